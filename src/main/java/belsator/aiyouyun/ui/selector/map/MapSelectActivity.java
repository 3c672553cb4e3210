/*
 * Searches places by keyword with the AMap POI search, marks the results on the map and lists them
 * below. A tap on a list row posts an AddressSelectEvent with the place's title and coordinates
 * and closes the screen. The search runs asynchronously and its answer arrives in onPoiSearched,
 * which replaces both the markers and the list. The MapView is tied to the activity lifecycle
 * through onCreate and the overrides below, which forward each state change to it.
 */
package belsator.aiyouyun.ui.selector.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.AddressSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 接车地址：按关键字搜索地点（标在地图上、列在下方），选中后发出 AddressSelectEvent 并关闭。
 */
public class MapSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    MapView mapView;
    EditText etKeyword;
    /**
     * Holds the current PoiItem results and is refilled by every search.
     */
    AAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_select);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView needs the saved state passed to its own onCreate before the map is used.
        mapView.onCreate(savedInstanceState);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AAdapter(mContext);
        list.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String keyword = etKeyword.getText().toString().trim();
                // A blank keyword only shows a toast, and the old results stay.
                if (TextUtils.isEmpty(keyword)) {
                    UIUtils.toast(mContext, "请输入地址关键字");
                    return;
                }
                // A new PoiSearch is built for every tap; only the keyword is given, and the other
                // two query fields are left empty.
                PoiSearch poiSearch = new PoiSearch(mContext, new PoiSearch.Query(keyword, "", ""));
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        // Only errorCode 1000 with a non-null result and list is taken; anything else becomes an
        // empty list, so the code below never sees a null.
        ArrayList<PoiItem> pois = errorCode == 1000 && result != null && result.getPois() != null ? result.getPois() : new ArrayList<PoiItem>();
        if (pois.isEmpty()) {
            UIUtils.toast(mContext, "未找到地址");
        }
        // Old markers are cleared first, so only the current search's places are shown.
        mapView.getMap().clear();
        for (PoiItem item : pois) {
            LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            mapView.getMap().addMarker(new MarkerOptions().position(latLng).title(item.getTitle()));
            // The camera moves for each marker, so it ends on the last place at zoom 13; with no
            // results it stays where it was.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        }
        // The list is replaced even when empty, which clears the previous results.
        mAdapter.setDataList(pois);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int errorCode) {
    }

    /**
     * Each lifecycle override forwards its state change to mapView after the base class has
     * handled it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_customer_src, parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Rows are PoiItem objects straight from the search result.
            final PoiItem item = (PoiItem) mData.get(position);
            holder.tv_title.setText(item.getTitle());
            holder.tv_content.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title goes first, then three empty fields, then latitude and longitude
                    // as decimal text, e.g. 39.9 becomes "39.9".
                    EventBus.getDefault().post(new AddressSelectEvent(item.getTitle(), "", "", "",
                            item.getLatLonPoint().getLatitude() + "", item.getLatLonPoint().getLongitude() + ""));
                    ((Activity) mContext).finish();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_content;

            public VH(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
