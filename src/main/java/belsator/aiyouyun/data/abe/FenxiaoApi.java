/*
 * Sends the distribution-activity requests to the backend and passes each result back to a view
 * page. Each method follows the same steps: it builds an anonymous callback that forwards the
 * outcome to one pair of view hooks, and it puts a fresh entity on that callback. It then fills
 * HttpParams, appends the user id through addUid, and hands the request to baseReq with the
 * caller's cache mode. If addUid returns false, nothing is sent and no hook fires. Paged list
 * methods choose between refresh and load-more hooks by the page string, so that one view can
 * serve both first loads and appended pages.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.bean.FXFilterParamBean;
import belsator.aiyouyun.data.bean.FXFollowInfoBean;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Inherits addUid, addCommonParams and baseReq from AiyouyunApi. Its methods keep no state between
 * calls; each call builds its own callback and parameter set.
 */
public class FenxiaoApi extends AiyouyunApi {

    /**
     * Sends the claim request for one activity id and reports to the view's first hook pair
     * (on1Succ / on1Fail).
     */
    public void reqRenling(CacheMode cacheMode, String acid, ListViewPage view) {
        // The raw callback type is paired with the AiyouyunResultEntity generic, so the response
        // arrives already typed as the base result entity.
        AiyouyunCallback cb = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // The failure hook runs only when an exception is present; an error reported with
                // a null exception reaches no hook, and the view gets no signal for it.
                if (e != null)
                    view.on1Fail(e.getMessage());
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                view.on1Succ(s);
            }
        };
        // A new entity is set before the request is sent, so every call starts with its own result
        // object and never reuses one from an earlier request.
        cb.entity = new AiyouyunResultEntity();
        HttpParams params = new HttpParams();
        params.put("acid", acid);
        // addUid adds the user id to params and reports whether it could; the request depends on
        // that value.
        boolean r = addUid(params, cb);
        // Returning here means baseReq is never reached, so neither callback method runs and the
        // view gets no reply from this method.
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/claim.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Asks the backend to create a poster for an activity and reports to the view's second hook
     * pair (on2Succ / on2Fail), so it can run next to reqRenling on the same page without mixing
     * results.
     */
    public void reqCreatPoster(CacheMode cacheMode, String acid, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null)
                    view.on2Fail(e.getMessage());
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                view.on2Succ(s);
            }
        };
        cb.entity = new AiyouyunResultEntity();
        HttpParams params = new HttpParams();
        params.put("acid", acid);
        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/create_poster.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * The page value also picks refresh or load-more hooks here; page and pageSize are sent to
     * the server.
     */
    public void reqCustomerList(CacheMode cacheMode, String tab, String acid, String page, String pageSize, ListViewPage view) {
        // The callback is typed to FXCustomerEntity, so the view's refresh or load-more hooks
        // receive that entity's parsed customer list.
        AiyouyunCallback cb = new AiyouyunCallback<FXCustomerEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    // Both "0" and "1" count as a first page, which lets callers that count pages
                    // from zero and from one share the code. For example, page "1" calls
                    // onRefreshFail and page "2" calls onLoadMoreFail. page must not be null,
                    // because equals is called on it inside the callback.
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, FXCustomerEntity s, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.entity = new FXCustomerEntity();
        HttpParams params = new HttpParams();
        params.put("tab", tab);
        params.put("acid", acid);
        params.put("page", page);
        // The page size goes out under the lowercase key "pagesize", the same key every paged
        // request in this file uses.
        params.put("pagesize", pageSize);
        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/customers.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Saves a follow-up record for one activity customer and reports to the edit page's first hook
     * pair.
     */
    public void reqFollow(CacheMode cacheMode, FXFollowInfoBean param, EditViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null)
                    view.on1Fail(e.getMessage());
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                view.on1Succ(s);
            }
        };
        cb.entity = new AiyouyunResultEntity();
        HttpParams params = new HttpParams();
        // Each field of the follow-up bean is copied to a request key of the same name, so the
        // bean's field names must match the backend's keys. param must not be null.
        params.put("ac_cus_id", param.ac_cus_id);
        params.put("acid", param.acid);
        params.put("remark", param.remark);
        params.put("period", param.period);
        params.put("aspiration", param.aspiration);
        params.put("isfriend", param.isfriend);
        params.put("isaddcus", param.isaddcus);
        params.put("realname", param.realname);
        params.put("mobile", param.mobile);

        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/followup.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Changes one activity customer's status and reports through the view's delete hooks, so a
     * list page can drop the row on success.
     */
    public void reqConvert(CacheMode cacheMode, String acCusId, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onDelFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                view.onDelSucc(s);
            }
        };
        cb.entity = new AiyouyunResultEntity();
        HttpParams params = new HttpParams();
        // The status is a fixed literal; this method gives the caller no way to send any other
        // value.
        params.put("status", "5");
        params.put("ac_cus_id", acCusId);
        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/change_status.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Loads one page of activities with no time filter; it calls the same endpoint as
     * reqActivityList but leaves out the timestatus key.
     */
    public void req(CacheMode cacheMode, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<FXActivityEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, FXActivityEntity s, Request request, @Nullable Response response) {
                // Same page rule as the other paged methods: "0" or "1" goes to the refresh hooks,
                // any other value to the load-more hooks.
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.entity = new FXActivityEntity();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);

        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/lists.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Same as req, but it also sends timestatus so the server can filter the activity list.
     */
    public void reqActivityList(CacheMode cacheMode, String timeStatus, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<FXActivityEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, FXActivityEntity s, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.entity = new FXActivityEntity();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("timestatus", timeStatus);

        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/lists.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Pages through the consultation records of one customer; unlike the others in this file it
     * uses a bpm customer path and parses into WDZXEntity.
     */
    public void reqCustomer(CacheMode cacheMode, String cId, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<WDZXEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, WDZXEntity s, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.entity = new WDZXEntity();
        HttpParams params = new HttpParams();
        // The customer id is sent under the key "c_id".
        params.put("c_id",cId);
        params.put("page",page);
        params.put("pagesize", pageSize);

        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/bpm/customer/consultation_list.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Loads the caller's own activity list. filter is dereferenced with no null check, so it must
     * not be null here, unlike in reqAdminList.
     */
    public void reqMineList(CacheMode cacheMode, FXFilterParamBean filter, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<FXActivityMineEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, FXActivityMineEntity s, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.entity = new FXActivityMineEntity();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);
        // The filter's activity id is sent under the key "id", not "acid".
        params.put("id", filter.acid);
        params.put("timestatus", filter.timestatus);

        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/mine_list.json";
        baseReq(server, params, cb, cacheMode);
    }

    /**
     * Pages through claim records, filtered by activity, the s_id value and claim status, and
     * parses into FXRenlingInfoEntity.
     */
    public void reqClaimList(CacheMode cacheMode, String acid, String sId, String claimStatus, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback cb = new AiyouyunCallback<FXRenlingInfoEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, FXRenlingInfoEntity s, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.entity = new FXRenlingInfoEntity();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);

        params.put("acid", acid);
        params.put("s_id", sId);
        params.put("claim_status",claimStatus);

        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/claim_list.json";
        baseReq(server, params, cb, cacheMode);
    }


    /**
     * Loads the admin customer list for a tab and subtab, with optional filters, and uses the same
     * refresh or load-more routing as the other paged methods.
     */
    public void reqAdminList(CacheMode cacheMode, String tab, String subtab, FXFilterParamBean filter, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback<FXActivityAdminEntity> cb = new AiyouyunCallback<FXActivityAdminEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, FXActivityAdminEntity s, Request request, @Nullable Response response) {
                 if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        // The typed callback variable lets the entity go through setEntity; the raw-typed methods
        // above assign the field directly.
        cb.setEntity(new FXActivityAdminEntity());
        HttpParams params = new HttpParams();
        params.put("tab", tab);
        params.put("subtab", subtab);

        // With a null filter only tab, subtab, page keys and uid-related values are sent, and no
        // filter keys are added.
        if (filter != null) {
            // The activity ids come from getAcIds rather than a raw field, so the string is
            // whatever that method builds from the filter.
            params.put("acids_str", filter.getAcIds());
            params.put("timestatus", filter.timestatus);
            params.put("starttime", filter.starttime);
            params.put("endtime", filter.endtime);
            params.put("clerkid", filter.clerkid);
            params.put("staytime_start", filter.staytime_start);
            params.put("staytime_end", filter.staytime_end);
            params.put("s_id", filter.s_id);
            params.put("followed", filter.followed);
            params.put("booked", filter.booked);
            params.put("sharechannel", filter.sharechannel);
        }

        // Only this method in the file calls addCommonParams, and it does so before addUid, so
        // both sets of values are in params before baseReq sends them.
        addCommonParams(params);
        boolean r = addUid(params, cb);
        if (false == r) return;
        String server = "https://api.backend.example/api/v1/activity/admin/admin_list.json";
        baseReq(server, params, cb, cacheMode);
    }
}
