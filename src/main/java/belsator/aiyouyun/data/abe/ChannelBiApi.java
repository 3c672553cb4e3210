/*
 * Requests one channel's achievement records and summary for a single month, one page at a time,
 * and reports the result to a ListViewPage. A generation number taken when the request starts is
 * checked in each callback, so replies to a request that a newer one has superseded are dropped.
 * Page "0" or "1" counts as a refresh, and any other page as loading more.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.util.MonthDateRange;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelBiApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String channelId, String date, String page, String pagesize, ListViewPage pageView) {
        // This must be taken before the callback is built, because both callback paths compare
        // against it.
        final long generation = ListRequestGeneration.begin(pageView);
        AiyouyunCallback<ChannelBiEntity> callback = new AiyouyunCallback<ChannelBiEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(pageView, generation)) return;
                // Errors from the cache are ignored, so only a network failure reaches the view.
                // This check comes after the generation check.
                if (isFromCache) return;
                if (page.equals("0") || page.equals("1")) {
                    // When there is no exception, the view receives the fixed failure text.
                    pageView.onRefreshFail(e == null ? "网络请求失败" : e.getMessage());
                } else {
                    pageView.onLoadMoreFail(e == null ? "网络请求失败" : e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ChannelBiEntity s, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(pageView, generation)) return;
                if (page.equals("0") || page.equals("1")) {
                    pageView.onRefreshSucc(s);
                } else {
                    pageView.onLoadMoreSucc(s);
                }
            }
        };
        // ChannelBiEntity.parse turns the response body into the summary and list that are handed
        // to the view.
        callback.setEntity(new ChannelBiEntity());
        HttpParams params = new HttpParams();
        params.put("channel_id", channelId);
        params.put("time", date);
        // The date is the month as a string: appending "-01" gives the first day, and
        // MonthDateRange.endOfMonth gives the last.
        params.put("starttime", date + "-01");
        params.put("endtime", MonthDateRange.endOfMonth(date));
        params.put("page", page);
        params.put("pagesize", pagesize);
        boolean mustLogin = addUid(params, callback);
        // If addUid returns false, nothing is sent and neither view method is called here.
        if (!mustLogin) return;
        baseReq("https://v2.api.salon-admin.example/api/v1/admin/channel/achievements.json", params, callback, cacheMode);
    }

}
