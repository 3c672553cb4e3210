// Stand-in for AMap search's PoiSearch: no network; each search is kept in queries and answered
// on the main looper with the place registered in places for its keyword, or with none.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiSearch {
    /** Every query searched, in order. */
    public static final List<Query> queries = new ArrayList<Query>();
    /** Known places by keyword, filled by tests. */
    public static final HashMap<String, LatLonPoint> places = new HashMap<String, LatLonPoint>();

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        queries.add(query);
        final ArrayList<PoiItem> items = new ArrayList<PoiItem>();
        LatLonPoint point = places.get(query.getQueryString());
        if (point != null) items.add(new PoiItem(query.getQueryString(), point));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(items), 1000);
            }
        });
    }

    public interface OnPoiSearchListener {
        /** errorCode 1000 means success. */
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    public static class Query {
        private final String keyword;

        public Query(String keyword, String type, String city) {
            // Type and city are ignored here; AMap narrows the search by them.
            this.keyword = keyword;
        }

        public String getQueryString() {
            return keyword;
        }
    }
}
