// Stand-in for the app maker's unpublished HTTP framework (com.lzy.okhttputils), written from the app's calls.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * parseNetworkResponse runs on the network thread; onResponse and onError run on the main thread.
 * An exception thrown by parseNetworkResponse, or a failed connection, goes to onError.
 */
public abstract class AbsCallback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    public abstract void onError(boolean isFromCache, Call call, Response response, Exception e);
}
