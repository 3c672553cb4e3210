package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.data.request.AiyouyunApi;

public class ConsumeDetailEditGetApi extends AiyouyunApi {
    /**
     * Fetches consume data for editing by customer cId and order number; cId is sent as "uid"
     * before addUid adds its own.
     */
    public static void req(CacheMode cacheMode, String cId, String number, AiyouyunCallback<ConsumeDetailEditGetEntity> callback) {
        callback.setEntity(new ConsumeDetailEditGetEntity());

        HttpParams params = new HttpParams();
        params.put("uid", cId);
        params.put("number", number);
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.clinicorders.example/api/v1/bpm/triage/get_consume.json", params, callback, cacheMode);
    }

    /**
     * Fetches order data for editing by orderid alone, from a different endpoint than the overload
     * above.
     */
    public static void req(CacheMode cacheMode, String orderid, AiyouyunCallback<ConsumeDetailEditGetEntity> callback) {
        callback.setEntity(new ConsumeDetailEditGetEntity());

        HttpParams params = new HttpParams();
        params.put("orderid", orderid);
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.clinicorders.example/api/v1/bpm/order/edit.json", params, callback, cacheMode);
    }
}
