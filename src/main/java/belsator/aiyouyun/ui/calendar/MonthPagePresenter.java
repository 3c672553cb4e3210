/*
 * Loads the data for one month page and reports it to the view. loadOneMonthDays builds the day
 * list through CalendarFactory and calls the view back before it returns. reqMonthToDoList asks
 * the server with NET_ONLY caching and calls the view back later from the request's callback.
 */
package belsator.aiyouyun.ui.calendar;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.calendar.CalendarFactory;
import belsator.aiyouyun.data.abe.RCMonthEntity;
import belsator.aiyouyun.data.request.AiyouyunApi;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

final class MonthPagePresenter implements MonthPage.P {

    @Inject
    MonthPagePresenter(MonthPage.V view) {
        this.view = view;
    }

    private MonthPage.V view;

    @Override
    public void reqMonthToDoList(int mYear, int mMonth) {
        // The month is padded to two digits: year Y with month 3 gives Y-03, and with month 11
        // gives Y-11.
        String month = mYear + "-" + mMonth;
        if (mMonth < 10) {
            month = mYear + "-" + "0" + mMonth;
        }

        AiyouyunApi.rc_getmonth(CacheMode.NET_ONLY, month, new AiyouyunCallback<RCMonthEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors that carry no exception are dropped, so the view hears nothing in that
                // case.
                if (e != null) {
                    view.onReqMonthToDoListFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, RCMonthEntity bean, Request request, @Nullable Response response) {
                view.onReqMonthToDoList(bean);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void loadOneMonthDays(int year, int month) {

        List<CalendarBean> monthOfDayList = CalendarFactory.getMonthOfDayList(year, month);
        view.onloadOneMonthDays(monthOfDayList);
    }
}
