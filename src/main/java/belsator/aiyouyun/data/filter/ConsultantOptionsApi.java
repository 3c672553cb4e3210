/*
 * Loads the consultant choices for one module on behalf of the logged-in user. The entity is built
 * from that user first. Without the module's data permission, the callback gets a self-only answer
 * at once and no network call is made. Otherwise the entity is attached to the callback, and
 * clerks with role "3" are requested from the network only, never from cache.
 */
package belsator.aiyouyun.data.filter;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.request.AiyouyunApi;

public final class ConsultantOptionsApi extends AiyouyunApi {
    public void request(String module, AiyouyunCallback<ConsultantOptionsEntity> callback) {
        UserBean user = new UserBeanDao(MainApplication.context).getLoginedUser();
        if (user == null) {
            // With no logged-in user, only this error is reported.
            callback.onError(false, null, null, new Exception("not login"));
            return;
        }
        boolean selectable = canSelectOthers(module);
        // Only the "consume" module passes true for defaulting to self.
        ConsultantOptionsEntity entity = new ConsultantOptionsEntity(user.getId(), user.getClerkname(), user.getRole(), selectable, "consume".equals(module));
        if (!selectable) {
            callback.onResponse(false, entity.selfOnly(), null, null);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("roles", "3");
        callback.setEntity(entity);
        // Stops without sending a request when addUid returns false.
        if (!addUid(params, callback)) return;
        String url = "https://v2.api.clinic-service.example/api/v1/basis/index/clerks.json";
        baseReq(url, params, callback, CacheMode.NET_ONLY);
    }

    /**
     * Null or unknown modules return false. "consume" needs both an action power and a data power.
     */
    public static boolean canSelectOthers(String module) {
        if ("unvisit".equals(module)) return PowerTable.hasDataPower("visit_index_kckwhfjlfw");
        if ("visit".equals(module)) return PowerTable.hasDataPower("visit_index_kckyhfjlfw");
        if ("triage".equals(module)) return PowerTable.hasDataPower("bpm_triage_ckyzjllb");
        return "consume".equals(module) && PowerTable.hasPower("bpm/order/index")
                && PowerTable.hasDataPower("bpm_order_kckszjlfw");
    }
}
