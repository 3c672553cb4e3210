// Stand-in for UpdatePlugin's UpdateBuilder: sends the configured check request, parses the answer with the app's parser and reports to the app's callback; a newer version is offered in a dialog that opens its download link.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okhttputils.request.BaseRequest;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateBuilder {
    private CheckCallback checkCallback;
    private UpdateParser updateParser;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public UpdateBuilder setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    /**
     * The request runs off the main thread; parsing and the callbacks run on the main thread.
     */
    public void check() {
        final UpdateConfig config = UpdateConfig.getConfig();
        final UpdateParser parser = updateParser != null ? updateParser : config.updateParser;
        final CheckEntity entity = config.checkEntity;
        final Handler handler = new Handler(Looper.getMainLooper());
        if (checkCallback != null) {
            checkCallback.onCheckStart();
        }
        if (entity == null || parser == null) {
            onError(new IllegalStateException("update check is not configured"));
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    final String body = request(entity);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onResponse(config, parser.parse(body));
                            } catch (Exception e) {
                                onError(e);
                            }
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onError(e);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * With the system property aiyouyun.api set, its scheme, host and port replace those of the
     * check url.
     */
    private static String request(CheckEntity entity) throws IOException {
        HttpUrl url = BaseRequest.apiUrl(HttpUrl.parse(entity.getUrl()));
        Request.Builder builder = new Request.Builder();
        if ("POST".equalsIgnoreCase(entity.getMethod())) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(query.build());
        }
        Response response = new OkHttpClient().newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body().string();
    }

    private void onError(Throwable t) {
        if (checkCallback != null) {
            checkCallback.onCheckError(t);
        }
    }

    /**
     * An update is one with a download link and a version code above the installed one.
     */
    private void onResponse(UpdateConfig config, final Update update) throws Exception {
        int installed = config.application.getPackageManager().getPackageInfo(config.application.getPackageName(), 0).versionCode;
        // This stub keeps no record of ignored versions and never calls onCheckIgnore, so a
        // version the user skipped is offered again on the next check, unlike UpdatePlugin.
        if (TextUtils.isEmpty(update.getUpdateUrl()) || update.getVersionCode() <= installed) {
            if (checkCallback != null) {
                checkCallback.noUpdate();
            }
            return;
        }
        if (checkCallback != null) {
            checkCallback.hasUpdate(update);
        }
        final Activity activity = config.topActivity;
        if (activity == null || (config.updateStrategy != null && !config.updateStrategy.isShowUpdateDialog(update))) {
            return;
        }
        // Unlike UpdatePlugin, which downloads and installs the APK itself, the positive button
        // here only hands the update URL to an ACTION_VIEW intent, and the strategy's
        // isAutoInstall and isShowDownloadDialog are never read.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl())));
                    }
                });
        if (!update.isForced()) {
            dialog.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (checkCallback != null) {
                        checkCallback.onUserCancel();
                    }
                }
            });
        }
        dialog.show();
    }
}
