/*
 * Wraps the consultation endpoints: paged lists by date range or by customer, a paged customer
 * search, detail fetch, creation for new or existing customers, save and delete. Every method
 * follows one pattern. It builds an anonymous AiyouyunCallback that routes success or a non-null
 * exception to a specific view method, then assigns a fresh result entity and fills HttpParams. It
 * adds the user id and sends the request through baseReq with the caller's cache mode. Paged
 * methods pick refresh or load-more handlers from the page string. The others report through on1,
 * on2 or onReqCreate pairs, so reqAdd and reqDel on one ListViewPage arrive on different methods.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.WDZXInfoParamBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.WDZXInfoEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class WDZXApi extends AiyouyunApi {
    public WDZXApi() {
        super();
    }

    public void req(CacheMode cacheMode, String startTime, String endTimne, String page, String pageSize, final ListViewPage view) {
        AiyouyunCallback<WDZXEntity> callback = new AiyouyunCallback<WDZXEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    // "0" and "1" both count as a first page and report through onRefreshFail; any
                    // other page string, such as "2", reports through onLoadMoreFail. page must be
                    // non-null, since equals is called on it.
                    if (page.equals(0+"") || page.equals(1+"")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean b, WDZXEntity wdzxEntity, Request request, @Nullable Response response) {
                // Same split on success: page "1" reaches onRefreshSucc, page "3" reaches
                // onLoadMoreSucc.
                if (page.equals(0+"") || page.equals(1+"")) {
                    view.onRefreshSucc(wdzxEntity);
                } else {
                    view.onLoadMoreSucc(wdzxEntity);
                }
            }
        };
        // The entity field is assigned directly in this class, where the other APIs in this
        // package call setEntity.
        callback.entity = new WDZXEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/index.json";

        HttpParams params = new HttpParams();
        // Dates and paging values travel as strings exactly as passed in; nothing here validates
        // or formats them.
        params.put("starttime", startTime);
        params.put("endtime", endTimne);
        params.put("page", page);
        params.put("pagesize", pageSize);
        // If addUid returns false the method ends before baseReq and no request is sent.
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Lists consultations for one customer, sent as c_id, using the same first-page rule and view
     * methods as req.
     */
    public void reqCustomer(CacheMode cacheMode, String customerId, String page, String pageSize, final ListViewPage view) {
        AiyouyunCallback<WDZXEntity> callback = new AiyouyunCallback<WDZXEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals(0+"") || page.equals(1+"")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean b, WDZXEntity wdzxEntity, Request request, @Nullable Response response) {
                if (page.equals(0+"") || page.equals(1+"")) {
                    view.onRefreshSucc(wdzxEntity);
                } else {
                    view.onLoadMoreSucc(wdzxEntity);
                }
            }
        };
        callback.entity = new WDZXEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/bpm/customer/consultation_list.json";

        HttpParams params = new HttpParams();
        params.put("c_id", customerId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Fetches one consultation: the customer id and consultation id are both sent, and the parsed
     * WDZXInfoEntity goes to on1Succ.
     */
    public void reqInfo(CacheMode cacheMode, String customerId, String conId, final EditViewPage view) {
        AiyouyunCallback<WDZXInfoEntity> callback = new AiyouyunCallback<WDZXInfoEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, WDZXInfoEntity wdzxInfoEntity, Request request, @Nullable Response response) {
                view.on1Succ(wdzxInfoEntity);
            }
        };
        callback.entity = new WDZXInfoEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/info.json";

        HttpParams params = new HttpParams();
        params.put("c_id", customerId);
        params.put("con_id", conId);
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * reqNewAdd and reqAdd post to the same add_info endpoint and differ in the isnew flag, the
     * c_id value and the view methods they report to.
     */
    public void reqNewAdd(CacheMode cacheMode, CustomerBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity resultEntity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(resultEntity);
            }
        };
        callback.entity = new AiyouyunResultEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/add_info.json";

        HttpParams params = new HttpParams();
        // isnew "1" is paired with an empty c_id; only the number, mobile and name are taken from
        // the bean, so bean.id is not sent.
        params.put("isnew", "1");
        params.put("c_id", "");
        params.put("cusno", bean.cusno);
        params.put("mobile", bean.mobile);
        params.put("realname", bean.realname);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Posts to the same endpoint as reqNewAdd, but with isnew "0" and bean.id as c_id. Replies go
     * to on1 methods of a ListViewPage rather than onReqCreate of an EditViewPage.
     */
    public void reqAdd(CacheMode cacheMode, CustomerBean bean, final ListViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                view.on1Succ(aiyouyunResultEntity);
            }
        };
        callback.entity = new AiyouyunResultEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/add_info.json";

        HttpParams params = new HttpParams();
        params.put("isnew", "0");
        params.put("c_id", bean.id);
        params.put("cusno", bean.cusno);
        params.put("mobile", bean.mobile);
        params.put("realname", bean.realname);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Searches customers by keyword with paging; results parse as WDZXCustomerEntity, and page "0"
     * or "1" again means refresh.
     */
    public void reqQuery(CacheMode cacheMode, String keyword, String page, String pageSize, final ListViewPage view) {
        AiyouyunCallback<WDZXCustomerEntity> callback = new AiyouyunCallback<WDZXCustomerEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals(0+"") || page.equals(1+"")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean b, WDZXCustomerEntity wdzxCustomerEntity, Request request, @Nullable Response response) {
                if (page.equals(0+"") || page.equals(1+"")) {
                    view.onRefreshSucc(wdzxCustomerEntity);
                } else {
                    view.onLoadMoreSucc(wdzxCustomerEntity);
                }
            }
        };
        callback.entity = new WDZXCustomerEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/customer_list.json";

        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pagesize", pageSize);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Deletes one consultation by id and reports through on2, keeping it apart from the on1
     * replies of reqAdd on the same view.
     */
    public void reqDel(CacheMode cacheMode, String id, final ListViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.on2Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                view.on2Succ(aiyouyunResultEntity);
            }
        };
        callback.entity = new AiyouyunResultEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/delete.json";

        HttpParams params = new HttpParams();
        params.put("id", id);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    public void reqSaveInfo(CacheMode cacheMode, WDZXInfoParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(aiyouyunResultEntity);
            }
        };
        callback.entity = new AiyouyunResultEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/consultation/index/save_info.json";

        HttpParams params = new HttpParams();
        // The object returned by bean2Map replaces the empty params created above, so the request
        // carries that object's entries plus whatever addUid adds.
        HttpParams temp = ApiTool.bean2Map(bean);
        params = temp;

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }
}
