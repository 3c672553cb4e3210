/*
 * Drives the pick-up map. init marks the guest; doPoiSearch then looks up the clinic address as a
 * POI, marks it and starts a driving-route search whose first path goes to the view. Two
 * order-status requests report pick-up and arrival for orderId. The context, the addresses and
 * guest_lat must be set before init, which builds the RouteSearch and reads them. The active flag
 * is set by init and cleared by deactivate, and it makes late search callbacks return without
 * touching the view.
 */
package belsator.aiyouyun.ui.map;

import android.content.Context;
import android.support.annotation.Nullable;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.abe.YuyueListBean;
import belsator.aiyouyun.data.request.AiyouyunApi;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The driver's pick-up map: the clinic address is looked up as a POI and a driving route is
 * searched between it and the guest; picking up (reception "1") and arriving (reception "2") are
 * reported to the booking.
 */
final class MapPresenter implements Map.P {
    private static final String RECEPTION_PICKED_UP = "1";
    private static final String RECEPTION_ARRIVED = "2";

    private final Map.V view;
    private Context context;
    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * Gates doPoiSearch and both search callbacks; it is false until init runs and becomes false
     * again after deactivate.
     */
    private boolean active;

    public YuyueListBean yuyueListBean;
    /** The clinic's address, the route's end once the guest is picked up. */
    public String address_jigou;
    public String address_guest;
    public String orderId;
    /** The guest's position from the booking; null when the booking has none. */
    public LatLonPoint guest_lat;

    @Inject
    MapPresenter(Map.V view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * Must be called before init, because RouteSearch and PoiSearch are both built with this
     * context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Shows the guest and searches the route from the clinic to the guest.
     */
    public void init(MapView mapView) {
        // Has to be true before the doPoiSearch call at the end of this method, which otherwise
        // returns at once.
        active = true;
        aMap = mapView.getMap();
        routeSearch = new RouteSearch(context);
        // One listener serves every route search of this presenter; it hides the dialog, then
        // reports either an error or the first path.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                if (!active) return;
                view.viewDialogStatus(false);
                // Any error code other than 1000, a null result, or a result with no paths counts
                // as no route found.
                if (errorCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    view.viewError("未找到驾车路线");
                    return;
                }
                // Only the first path is passed on, and its duration and distance are cast to int
                // for the view.
                DrivePath path = result.getPaths().get(0);
                view.viewOnRoutSearched((int) path.getDuration(), (int) path.getDistance(), result, path);
            }
        });
        // The guest marker goes first. mark skips a null position, and doPoiSearch then reports
        // the unknown guest position as an error.
        mark(guest_lat, address_guest);
        doPoiSearch(address_jigou, false);
    }

    /**
     * Looks the address up; toAddress true routes from the guest to it, false from it to the guest.
     */
    public void doPoiSearch(String address, final boolean toAddress) {
        // Checks run in this order: inactive presenter, blank address, unknown guest position.
        // Each one returns before the dialog is shown.
        if (!active) return;
        if (address == null || address.trim().isEmpty()) {
            view.viewError("门店地址为空，无法规划路线");
            return;
        }
        if (guest_lat == null) {
            view.viewError("客户位置未知，无法规划路线");
            return;
        }
        // The dialog stays up through the POI search and is hidden either by the POI failure
        // branch or by the route listener.
        view.viewDialogStatus(true);
        PoiSearch.Query query = new PoiSearch.Query(address, "", "");
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int errorCode) {
                if (!active) return;
                if (errorCode != 1000 || result == null || result.getPois() == null || result.getPois().isEmpty()) {
                    view.viewDialogStatus(false);
                    view.viewError("未找到门店位置");
                    return;
                }
                // The first POI is taken as the shop, and it is marked with address_jigou as its
                // title.
                LatLonPoint shop = result.getPois().get(0).getLatLonPoint();
                mark(shop, address_jigou);
                view.viewOnPoiSearched();
                // toAddress true routes from the guest to the shop; false routes from the shop to
                // the guest, which is what init asks for.
                RouteSearch.FromAndTo fromAndTo = toAddress
                        ? new RouteSearch.FromAndTo(guest_lat, shop) : new RouteSearch.FromAndTo(shop, guest_lat);
                // The result arrives in the listener registered in init; init must have run, since
                // active is only true after it.
                routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
                        RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
            }

            public void onPoiItemSearched(PoiItem item, int errorCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /** The guest has been picked up. */
    public void reqJiedao() {
        // On success the view receives the entity. A refused entity, or a request error, shows its
        // message instead, with a fallback text when no exception is given.
        view.viewDialogStatus(true);
        AiyouyunApi.orderStatus(CacheMode.NET_ONLY, RECEPTION_PICKED_UP, orderId, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                view.viewDialogStatus(false);
                view.viewError(e == null ? "服务器请求失败" : e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.viewDialogStatus(false);
                if (entity.isSucc()) view.viewOnJiedao(entity); else view.viewError(entity.getMsg());
            }
        });
    }

    /** The guest has arrived at the clinic; the view closes the map. */
    public void reqDaodian() {
        // On success only viewOnDaodian is called and the dialog is left as it is; errors and
        // refused entities hide the dialog and show the message.
        AiyouyunApi.orderStatus(CacheMode.NET_ONLY, RECEPTION_ARRIVED, orderId, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                view.viewDialogStatus(false);
                view.viewError(e == null ? "服务器请求失败" : e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                if (entity.isSucc()) {
                    view.viewOnDaodian(entity);
                    return;
                }
                view.viewDialogStatus(false);
                view.viewError(entity.getMsg());
            }
        });
    }

    /**
     * Later search results are dropped, so nothing reaches a view whose map is being destroyed.
     */
    public void deactivate() {
        // Clearing the flag also silences a pending POI search, whose listener checks it; the
        // route listener is removed as well.
        active = false;
        if (routeSearch != null) routeSearch.setRouteSearchListener(null);
    }

    /**
     * Adds a titled marker and moves the camera there at zoom level 13. It does nothing before
     * init sets aMap or for a null point, so the last point marked ends up centred.
     */
    private void mark(LatLonPoint point, String title) {
        if (aMap == null || point == null) return;
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        aMap.addMarker(new MarkerOptions().position(latLng).title(title));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
    }
}
