/*
 * Loads the home screen's module list and reports it to the view, and holds two public static maps
 * from module type strings to activity classes. The adapter in MainActivity reads
 * current_version_map_modules to decide whether this build supports a type, and map_modules to
 * pick the screen to open. reqRefresh delivers permissions first, through onPower, and then the
 * list, through onRefreshSucc.
 */
package belsator.aiyouyun.ui.main;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ModulesEntity;
import belsator.aiyouyun.ui.advice.AdviceTabActivity;
import belsator.aiyouyun.ui.calendar.CalendarActivity;
import belsator.aiyouyun.ui.category.CategoryTabActivity;
import belsator.aiyouyun.ui.channel.ChannelListActivity;
import belsator.aiyouyun.ui.common.WebViewActivity;
import belsator.aiyouyun.ui.coupon.CouponListActivity;
import belsator.aiyouyun.ui.crm.CrmActivity;
import belsator.aiyouyun.ui.data.DataHomeActivity;
import belsator.aiyouyun.ui.fenxiao.FenxiaoMainActivity;
import belsator.aiyouyun.ui.fenzhen.FenzhenTabActivity;
import belsator.aiyouyun.ui.finance.FinanceTabActivity;
import belsator.aiyouyun.ui.huifang.HuifangTabActivity;
import belsator.aiyouyun.ui.medicalcase.list.MedicalCaseListActivity;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignCenterActivity;
import belsator.aiyouyun.ui.minus.main.MinusMainTabActivity;
import belsator.aiyouyun.ui.record.RecordActivity;
import belsator.aiyouyun.ui.sms.SmsListActivity;
import belsator.aiyouyun.ui.treat.TreatListActivity;
import belsator.aiyouyun.ui.wdzx.WDZXActivity;
import belsator.aiyouyun.ui.yuyue.YuyueTabActivity;
import belsator.aiyouyun.ui.zxsbench.ZxsBenchTabActivity;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

final class MainPresenter implements Main.P {
    /**
     * The screen that receives results; it is set once by the injected constructor.
     */
    private Main.V view;

    /**
     * Types this build can open; a server type absent here makes its cell show the upgrade toast.
     * Double-brace initialization builds it as an anonymous HashMap subclass. The map is public,
     * static and mutable, so a change made anywhere is seen by every adapter.
     */
    public static HashMap<String, Class<?>> current_version_map_modules =  new HashMap<String, Class<?>>() {{
        put("1", CrmActivity.class);
        put("2", YuyueTabActivity.class);
        put("3", MinusMainTabActivity.class);
        put("4", CouponListActivity.class);
        put("5", CalendarActivity.class);
        put("6", SmsListActivity.class);
        put("7", CategoryTabActivity.class);
        put("8", ChannelListActivity.class);
        put("9", FenzhenTabActivity.class);
        put("10", ZxsBenchTabActivity.class);
        put("11", HuifangTabActivity.class);
        put("12", FinanceTabActivity.class);
        put("13", TreatListActivity.class);
        put("14", AdviceTabActivity.class);
        put("15", RecordActivity.class);
        put("15-1", MedicalCaseListActivity.class);
        put("16", WebViewActivity.class);
        put("17", WDZXActivity.class);
        put("18", DataHomeActivity.class);
        put("19", FenxiaoMainActivity.class);
        put("20", MedicalCaseListActivity.class);
        put("21", MedicalSignCenterActivity.class);
    }};
    /**
     * Same entries as above plus "99", used to look up the activity to start; "15-1" and "20" both
     * lead to MedicalCaseListActivity.
     */
    public static HashMap<String, Class<?>> map_modules =  new HashMap<String, Class<?>>() {{
        put("1", CrmActivity.class);
        put("2", YuyueTabActivity.class);
        put("3", MinusMainTabActivity.class);
        put("4", CouponListActivity.class);
        put("5", CalendarActivity.class);
        put("6", SmsListActivity.class);
        put("7", CategoryTabActivity.class);
        put("8", ChannelListActivity.class);
        put("9", FenzhenTabActivity.class);
        put("10", ZxsBenchTabActivity.class);
        put("11", HuifangTabActivity.class);
        put("12", FinanceTabActivity.class);
        put("13", TreatListActivity.class);
        put("14", AdviceTabActivity.class);
        put("15", RecordActivity.class);
        put("15-1", MedicalCaseListActivity.class);
        put("16", WebViewActivity.class);
        put("17", WDZXActivity.class);
        put("18", DataHomeActivity.class);
        put("19", FenxiaoMainActivity.class);
        put("20", MedicalCaseListActivity.class);
        put("21", MedicalSignCenterActivity.class);
        put("99", WebViewActivity.class);
    }};

    @Inject
    MainPresenter(Main.V view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void reqRefresh(){
        // FIRST_CACHE_THEN_REQUEST can answer twice, first with cached data and then from the
        // network, so onPower and onRefreshSucc may each run two times for one call.
        AiyouyunApi.modules(CacheMode.FIRST_CACHE_THEN_REQUEST, new AiyouyunCallback<ModulesEntity>(){
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure is reported only when there is an exception and the error did not come
                // from the cache; errors flagged as from cache stay silent.
                if(e != null && !isFromCache){
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ModulesEntity modules, Request request, @Nullable Response response) {
                // Permissions and settings are stored first, so they are already in place when
                // onRefreshSucc runs.
                view.onPower(modules);
                view.onRefreshSucc(modules);
            }
        });
    }

    @Override
    public void reqDot(){
    }
}
