/*
 * Shows a driving route on a map for one appointment and lets the user send reqJiedao and then
 * reqDaodian through the presenter. onCreate injects the presenter and reads the appointment from
 * the intent. Once coarse location is granted, dosth copies addresses, the order id and guest
 * coordinates into the presenter and starts it on the map view. The presenter answers through the
 * Map.V callbacks, which swap the two action buttons, fill the route summary, toggle the progress
 * dialog and post a JiedaoEvent so other screens refresh.
 */
package belsator.aiyouyun.ui.map;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.nostra13.universalimageloader.utils.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.JiedaoEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.YuyueListBean;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MapActivity extends BaseActivity implements Map.V {
    @Inject
    MapPresenter presenter;



    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.bt_jiedao)
    View bt_jiedao;
    @Bind(R.id.bt_done)
    View bt_done;
    @Bind(R.id.bottom_layout)
    View mBottomLayout;
    @Bind(R.id.firstline)
    TextView mRotueTimeDes;
    @Bind(R.id.secondline)
    TextView mRouteDetailDes;

    UserBean mUser;
    UserBeanDao dao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Binding must come before mapView.onCreate below, because mapView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        // This activity is handed to Map.Module, which provides the Map.V that MapPresenter is
        // built with; inject then sets the presenter field.
        Map.C c = DaggerMap_C.builder().module(new Map.Module(this)).build();
        c.inject(this);

        // mUser stays null when no one is logged in; clickJiedao checks for that, and onResume
        // reloads it.
        dao = new UserBeanDao(mContext);
        mUser = dao.getLoginedUser();

        presenter.setContext(mContext);

        mapView.onCreate(savedInstanceState);

        // The appointment arrives as a serializable extra under YUYUEBEAN; if the extra is absent,
        // the value is null.
        presenter.yuyueListBean = getIntent() == null ? null: (YuyueListBean) getIntent().getSerializableExtra(YUYUEBEAN);

//先判断权限再
        checkPermission2dosth();
    }

    @Override
    public void viewOnJiedao(AiyouyunResultEntity r) {
        bt_done.setVisibility(View.VISIBLE);
        bt_jiedao.setVisibility(View.GONE);



        presenter.doPoiSearch(presenter.address_jigou, true);

//      刷新有约
        EventBus.getDefault().post(new JiedaoEvent(0));


    }

    @Override
    public void viewOnDaodian(AiyouyunResultEntity r) {
        dissmissProgressDialog();

        bt_done.setVisibility(View.GONE);
        bt_jiedao.setVisibility(View.VISIBLE);
//        刷新有约
        EventBus.getDefault().post(new JiedaoEvent(0));
        finish();
    }

    @Override
    public void viewOnRoutSearched(int duration, int distance, DriveRouteResult mDriveRouteResult,
                                   DrivePath drivePath) {
        // The bottom panel appears only after a route has arrived; its text reads as the formatted
        // time followed by the length in parentheses.
        mBottomLayout.setVisibility(View.VISIBLE);
        int dis = distance;
        int dur = duration;

        String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis)
                + ")";
        mRotueTimeDes.setText(des);

        // Setting the listener on each result replaces the previous one, so a tap always opens
        // DriveRouteDetailActivity with the latest path and result as extras.
        mBottomLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(mContext,
                        DriveRouteDetailActivity.class);
                intent.putExtra("drive_path", drivePath);
                intent.putExtra("drive_result", mDriveRouteResult);
                startActivity(intent);
            }
        });
    }

    @Override
    public void viewDialogStatus(boolean isShow) {
        if(isShow){
            showProgressDialog("加载中");
        }else{
            dissmissProgressDialog();
        }

    }

    @Override
    public void viewError(String m) {
        UIUtils.toast(mContext,m);
    }

    @Override
    public void viewOnPoiSearched() {

    }


    @OnClick({R.id.bt_jiedao})
    public void clickJiedao(View v){

        if(mUser==null){
            UIUtils.toast(mContext,"请先登录");
            return;
        }

        presenter.reqJiedao();

    }

    @OnClick({R.id.bt_done})
    public void clickDone(View v){
        // The dialog opened here is closed in viewOnDaodian.
        showProgressDialog("加载中");

        presenter.reqDaodian();

    }
    @OnClick({R.id.iv_back})
    public void clickBack(View v){
        finish();

    }



    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloading the user here picks up a login made on another screen without recreating the
        // activity.
        mUser = dao.getLoginedUser();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and needs the bundle so it can restore itself after
        // recreation.
        mapView.onSaveInstanceState(outState);
    }



    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.deactivate();
        mapView.onDestroy();

    }
    /**
     * Extra key under which callers pass the YuyueListBean read in onCreate.
     */
    public static final String YUYUEBEAN = "YUYUEBEAN";
    public static final String TAG = "MapActivity";

    public static final String ORDERID = "ORDERID";
    public static final String TO_ADDRESS = "TO_ADDRESS";
    public static final String FROM_ADDRESS = "FROM_ADDRESS";

    /**
     * Expects a logged-in mUser and a non-null appointment, since it reads fields from both.
     */
    public void dosth() {
        presenter.address_jigou = mUser.getAddress();
        presenter.address_guest  = presenter.yuyueListBean.address;
        presenter.orderId = presenter.yuyueListBean.id;
        // The guest point is set only when both strings are non-empty and neither equals "0". For
        // example, latitude "31.2" with longitude "0" skips it. A value that fails to parse is
        // logged and guest_lat is left as it was.
        if(!TextUtils.isEmpty(presenter.yuyueListBean.latitude)&&!TextUtils.isEmpty(presenter.yuyueListBean.longitude)&&!presenter.yuyueListBean.latitude.equals("0")&&!presenter.yuyueListBean.longitude.equals("0")){
            try{
                presenter.guest_lat = new LatLonPoint(Double.parseDouble(presenter.yuyueListBean.latitude), Double.parseDouble(presenter.yuyueListBean.longitude));
            }catch (Exception e){
                L.e("belsator",e.getMessage());
            }

        }
        // init runs last so the presenter already holds the addresses, order id and coordinates
        // when it starts on the map.
        presenter.init(mapView);

    }

    private static final int REQUEST_PERMISSION_LOCATION = 1;


    /**
     * Runs dosth at once if coarse location is already granted; otherwise it requests it and
     * continues in onPermissionsGranted or onPermissionsDenied.
     */
    public void checkPermission2dosth() {
        // Check for location permission.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            L.i(TAG,"has permission");
            // Already have permission, do the thing

            dosth();
        } else {
            // Do not have permission, request it now
            EasyPermissions.requestPermissions(this, "需要位置权限",
                    REQUEST_PERMISSION_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        L.d("BaseActivity","onRequestPermissionsResult:");
        // EasyPermissions routes the result back to onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.d("BaseActivity","onPermissionsGranted:" + perms);
        dosth();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.d("BaseActivity","onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A permanent denial opens the settings dialog; any other denial leaves the screen, since
        // dosth never runs without the permission.
        if (EasyPermissions.somePermissionPermanentlyDenied(MapActivity.this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("授权请求")
                    .setRationale("为了您的正常使用，需要获得权限，请您进去设置->应用->权限进行设置")
                    .build()
                    .show();
        } else {
            onBackPressed();
        }
    }
}
