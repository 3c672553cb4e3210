// Stand-in for the app maker's unpublished HTTP framework (com.lzy.okhttputils), written from the app's calls.
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being built. execute sends it with the shared okhttp client and hands the outcome to
 * the callback on the main thread. When the system property "aiyouyun.api" is set (for example
 * http://127.0.0.1:8765), its scheme, host and port replace those of the URL; the path stays.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NET_ONLY;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return self();
    }

    public R params(String key, String value) {
        this.params.put(key, value);
        return self();
    }

    /** The URL after the "aiyouyun.api" setting is applied. */
    protected HttpUrl httpUrl() {
        return apiUrl(HttpUrl.get(url));
    }

    /** u with the scheme, host and port of the "aiyouyun.api" setting, when that is set. */
    public static HttpUrl apiUrl(HttpUrl u) {
        String api = System.getProperty("aiyouyun.api");
        if (api == null || api.isEmpty()) return u;
        HttpUrl base = HttpUrl.get(api);
        return u.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    protected abstract Request buildRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        final Request request = buildRequest();
        final Handler main = new Handler(Looper.getMainLooper());
        final String key = cacheKey == null ? url + params : cacheKey;
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            @SuppressWarnings("unchecked")
            final T cached = (T) OkHttpUtils.getInstance().getCache(key);
            if (cached != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(true, cached, request, null);
                    }
                });
            }
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(false, call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final T t = callback.parseNetworkResponse(response);
                    if (cacheMode != CacheMode.NET_ONLY) OkHttpUtils.getInstance().putCache(key, t);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(false, t, request, response);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(false, call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
