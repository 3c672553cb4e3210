package belsator.aiyouyun.common.api;

import com.lzy.okhttputils.callback.AbsCallback;

import okhttp3.Response;

/**
 * Parses the body into the entity set with setEntity and hands it to onResponse. A reply that is
 * not a success goes to onError with an Err: type 1 for an HTTP error status, 2 for a body that
 * does not parse, 3 for a server error code with the server's message. A failed connection goes
 * to onError with the IOException.
 */
public abstract class AiyouyunCallback<T> extends AbsCallback<T> {
    /**
     * Must be set with setEntity before the reply arrives, because parseNetworkResponse fills and
     * returns this very object.
     */
    public BaseResultEntity entity;

    public void setEntity(BaseResultEntity entity) {
        this.entity = entity;
    }

    public BaseResultEntity getEntity() {
        return entity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new Err(1, "服务器请求失败(" + response.code() + ")");
        }
        // The body can be read only once, and parse keeps the raw text in returnResult.
        entity.parse(response.body().string());
        // An empty code comes from a missing respCode or a body that is not JSON.
        if (entity.code == null || entity.code.isEmpty()) {
            throw new Err(2, "服务器数据错误");
        }
        if (!entity.isSucc()) {
            throw new Err(3, entity.getMsg());
        }
        // Unchecked: T must be the class of the entity that was set.
        return (T) entity;
    }
}
