/*
 * Finds Bluetooth printers, lists them, and opens or closes a printer port through a bound print
 * service. onCreate starts and binds GpPrintService, and only when binding completes does
 * PrinterServiceConnection register the receivers, create the port database and list the already
 * paired devices, so scanning and connecting depend on that callback. The scan button checks that
 * Bluetooth is on and that fine location is granted before starting discovery, whose found-device
 * broadcasts add rows without duplicates. Each row reads the saved port address and the service's
 * connection status for printer id 0 to pick its layout, and status broadcasts from the service
 * trigger a redraw.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.io.PortParameters;
import com.gprinter.save.PortParamDataBase;
import com.gprinter.service.GpPrintService;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.util.UIUtils;

import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BTDeviceActivity extends BaseListActivity implements EasyPermissions.PermissionCallbacks{
    private static final String DEBUG_TAG = "SamleApp";
    public static final String TAG = "BTDeviceActivity";
    ///打印id
    public static final int PRINT_ID_0 = 0;

    @Bind(R.id.btn_scan)
    Button btn_scan;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; startScanRefresh and
     * startScanLocal check it before doing anything.
     */
    private GpService mGpService;
    /**
     * Assigned before bindService is called, so onDestroy can unbind whenever binding was
     * attempted.
     */
    private PrinterServiceConnection conn = null;
    /**
     * Created in initBlueTooth, after the service connects; rows and connectClicked use it to read
     * and store the saved port under id "0".
     */
    private PortParamDataBase database;
    private BluetoothAdapter mBluetoothAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_device);
        ButterKnife.bind(this);
        // With no intent the id is empty; an intent without the extra gives null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the screen closes before the service is started or bound, so conn
        // stays null and onDestroy skips the unbind.
        if (mBluetoothAdapter == null) {
            UIUtils.toast(this, "设备不支持蓝牙", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        startService();
        connectionGPService();
        initListView();

        // Refresh and load-more are turned off because rows come only from the paired-device list
        // and discovery broadcasts; the empty view stays until the first device arrives.
        mSwipeContainer.setRefreshEnable(false);
        mSwipeContainer.setmLoadMoreNever(true);
        mSwipeContainer.showEmptyViewNoContent();
    }

    @Override
    public void onDestroy() {
        Log.e(DEBUG_TAG, "onDestroy ");
        super.onDestroy();
        // The receiver fields are set when the activity is constructed, so their null checks pass
        // even when the service never connected; an exception from unregistering one that was
        // never registered is caught and ignored.
        try {
            if (mPrinterStatusBroadcastReceiver != null) {
                unregisterReceiver(mPrinterStatusBroadcastReceiver);
            }
            if (mBluetoothCloseReceiver != null) {
                unregisterReceiver(mBluetoothCloseReceiver);
            }
            if (mDeviceFinderBR != null) {
                unregisterReceiver(mDeviceFinderBR);
            }
            if (conn != null) {
                unbindService(conn);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Starts the print service and shows a progress dialog, then blocks the calling thread for one
     * second before onCreate goes on to bind.
     */
    private void startService() {
        Intent intent = new Intent(this, GpPrintService.class);
        // Starting the service as well as binding it keeps it running on its own, not only while
        // this screen is bound.
        startService(intent); // 启动打印服务
        showProgressDialog("正在检测打印机");
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /*
        * 用于绑定打印机服务
        */
    private void connectionGPService() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected dismisses the dialog
        // shown here and continues setup.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        showProgressDialog("正在初始化打印机服务");

    }

    /**
     * 用于listview刷新设备列表
     */
    BroadcastReceiver mDeviceFinderBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,
                              android.content.Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // BTDeviceBean equality compares only the address, so a device reported again by
                // discovery, or already added from the paired list, is skipped.
                if (!mAdapter.mData.contains(BTDeviceBean.create(device))) {
                    mAdapter.mData.add(BTDeviceBean.create(device));
                    mSwipeContainer.showSucc();
                    mAdapter.notifyDataSetChanged();
                    mSwipeContainer.autoShowByTotal(0);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) {
                // Discovery ending closes the dialog opened by startScanRefresh, even when no
                // device was found.
                dissmissProgressDialog();
                mSwipeContainer.showSucc();
                mSwipeContainer.autoShowByTotal(0);
            }

        }
    };

    /**
     * 初始化蓝牙和重新注册广播
     */
    void initBlueTooth(){

        // Runs from onServiceConnected, so the database and all three receivers exist only once
        // the service is bound.
        database = new PortParamDataBase(mContext);


        IntentFilter foundFilter = new IntentFilter(
                BluetoothDevice.ACTION_FOUND);
        // Both registrations use mDeviceFinderBR, which tells found-device and discovery-finished
        // events apart by action.
        this.registerReceiver(mDeviceFinderBR, foundFilter);

        IntentFilter discoveryFilter = new IntentFilter(
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mDeviceFinderBR, discoveryFilter);
        registerStatusChangeBR();
        registerBoothCloseBroadcast();
        // When Bluetooth is off, the system enable prompt opens; the checkPermissionBlueTooth call
        // that follows in onServiceConnected then stops at its own disabled check, so paired
        // devices are listed only on a later check.
        if (!mBluetoothAdapter.isEnabled()) {
            // 提示用户打开蓝牙
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    /**
     * Left empty because refresh and load-more are disabled in onCreate.
     */
    @Override
    public void reqRefresh() {

    }

    @Override
    public void reqLoadMore() {

    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Stores the new adapter in mAdapter as well as returning it; the receivers and scan
        // methods add rows through mAdapter.mData.
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    @OnClick({R.id.btn_scan, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_scan:
                // true starts a fresh discovery, while the service-connect path passes false to
                // list only paired devices.
                checkPermissionBlueTooth(true);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Prints a test page on printer id 0 and shows the error text as a toast when the result is
     * not SUCCESS.
     */
    public void printTestPageClicked() {
        int printerId = PRINT_ID_0;
        try {
            int result = mGpService.printeTestPage(printerId);
            Log.i("ServiceConnection", "rel " + result);
            // The returned int is used as an ordinal into ERROR_CODE values, so it must lie within
            // that enum's range.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[result];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(),
                        GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens printer id 0 on the chosen device's address and, on success, replaces the saved port
     * record "0" with that address so rows can recognise the connected device.
     */
    public void connectClicked(final BTDeviceBean bleDevice){
        int printerId = 0;
        try {

            // 4: 蓝牙端口类型
            int result = mGpService.openPort(printerId, 4, bleDevice.deviceAddr, 0);
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[result];
            Log.e(DEBUG_TAG, "result :" + r);

            if (r != GpCom.ERROR_CODE.SUCCESS) {
                // An already-open port redraws the rows so the connected one shows its state; the
                // error text is still shown.
                if(r == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN){
                    mAdapter.notifyDataSetChanged();
                }
                UIUtils.toast(mContext, GpCom.getErrorText(r));
            } else {

                PortParameters portParameters = new PortParameters();
                portParameters.setPortType(4);
                portParameters.setBluetoothAddr(bleDevice.deviceAddr);
                // Deleting before inserting keeps a single saved record for id 0, which
                // onBindViewHolder reads back by "0".
                database.deleteDataBase("0");
                database.insertPortParam(0, portParameters);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    void startScanRefresh(){
        if (mGpService == null){
            UIUtils.toast(mContext, "打印服务启动失败");
            return;
        }
        showProgressDialog("正在搜索打印机");
        // A discovery already running is cancelled first so that startDiscovery begins a new pass;
        // its found and finished events arrive at mDeviceFinderBR.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Lists bonded devices without running discovery, so no progress dialog is shown or dismissed.
     */
    void startScanLocal(){
        if (mGpService == null){
            UIUtils.toast(mContext, "打印服务启动失败");
            return;
        }
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                .getBondedDevices();
        // An empty bonded set adds nothing and leaves the empty view in place.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                if (!mAdapter.mData.contains(BTDeviceBean.create(device))) {
                    mAdapter.mData.add(BTDeviceBean.create(device));
                    mSwipeContainer.showSucc();
                    mAdapter.notifyDataSetChanged();
                    mSwipeContainer.autoShowByTotal(0);
                }
            }
        }
    }

    /**
     * Bluetooth must be on before the permission check; when fine location is missing, a request
     * with code 1 is made and scanning resumes in onPermissionsGranted.
     */
    public void checkPermissionBlueTooth(boolean isSacn){

        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_LONG).show();
            return;
        }
        String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            L.i("checkPermissionBlueTooth", "has permission");
            if (isSacn){
                startScanRefresh();
            } else {
                startScanLocal();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要蓝牙权限",
                    1, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        L.d("BaseActivity", "onRequestPermissionsResult:");
        EasyPermissions.onRequestPermissionsResult(requestCode,
                permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        L.d("BaseActivity", "onPermissionsGranted:" + list);
        // A grant always starts a fresh discovery, even when the request came from the paired-only
        // path with isSacn false.
        startScanRefresh();
    }

    /**
     * A permanent denial opens a dialog that points to the app's settings; any other denial closes
     * the screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        L.d("BaseActivity", "onPermissionsDenied:" + requestCode + ":"
                + list.size());

        // 这方法是有某些权限授权失败时调用
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            //somePermissionPermanentlyDenied 检查是否用户是否点击了 "Never show again.”或者 "不再提示"
            new AppSettingsDialog.Builder(this).setTitle("授权请求")
                    .setRationale("当前手机扫描蓝牙需要打开定位功能，请您进去设置->应用->权限进行设置")
                    .build().show();

        } else {
            finish();
        }
    }

    /**
     * Drives setup after binding: connecting stores the proxy, closes the dialog, runs
     * initBlueTooth and lists paired devices, while disconnecting nulls the proxy so the scan
     * methods refuse to run.
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
            dissmissProgressDialog();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            dissmissProgressDialog();
            // initBlueTooth must run before the paired devices are listed, since rows read the
            // database it creates.
            initBlueTooth();
            checkPermissionBlueTooth(false);
        }
    }


    /**
     * 适配器
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_blue_tooth_device, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // mData holds the BTDeviceBean items added by the receivers and scan methods; the cast
            // fails on any other type.
            final BTDeviceBean bleDevice = (BTDeviceBean) mData.get(position);
            if (bleDevice != null) {
                String name = bleDevice.deviceName;
                String address = bleDevice.deviceAddr;
                holder.txt_name.setText(name);
                holder.txt_mac.setText(address);
                // rel stays 0 if the service call throws, so the row is then drawn as not
                // connected.
                int rel = 0;
                PortParameters ppt = new PortParameters();
                try {
                    ppt = database.queryPortParamDataBase("0");
                    rel = mGpService.getPrinterConnectStatus(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }


                // 3: 已连接
                if (rel == 3 && !TextUtils.isEmpty(ppt.getBluetoothAddr())
                        && ppt.getBluetoothAddr().equals(bleDevice.deviceAddr)) {
                    // Connected is decided for printer id 0 only: status 3 together with a saved
                    // address equal to this row's address. For example, with status 3 and a saved
                    // address of DD:DD:DD:DD:DD:DD, only the row with that address gets the
                    // connected layout and every other row gets the idle one.
                    holder.img_blue.setImageResource(R.drawable.ic_blue_connected);
                    holder.txt_name.setTextColor(0xFF1DE9B6);
                    holder.txt_mac.setTextColor(0xFF1DE9B6);
                    holder.layout_idle.setVisibility(View.GONE);
                    holder.layout_connected.setVisibility(View.VISIBLE);
                } else {
                    holder.img_blue.setImageResource(R.drawable.ic_blue_remote);
                    holder.txt_name.setTextColor(Color.BLACK);
                    holder.txt_mac.setTextColor(Color.BLACK);
                    holder.layout_idle.setVisibility(View.VISIBLE);
                    holder.layout_connected.setVisibility(View.GONE);
                }

            }
            // Listeners are reassigned on each bind, so a recycled holder acts on the device it
            // now shows.
            holder.btn_connect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectClicked(bleDevice);
                }
            });
            holder.btn_disconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disconnect always closes port 0, the only printer id this screen opens;
                        // a following status broadcast for id 0 redraws the list.
                        mGpService.closePort(0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.img_blue)
            ImageView img_blue;
            @Bind(R.id.txt_name)
            TextView txt_name;
            @Bind(R.id.txt_mac)
            TextView txt_mac;
            @Bind(R.id.txt_rssi)
            TextView txt_rssi;
            @Bind(R.id.layout_idle)
            LinearLayout layout_idle;
            @Bind(R.id.layout_connected)
            LinearLayout layout_connected;
            @Bind(R.id.btn_disconnect)
            Button btn_disconnect;
            @Bind(R.id.btn_connect)
            Button btn_connect;
            @Bind(R.id.btn_detail)
            Button btn_detail;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Listens for the service's connect-status action; the receiver ignores every printer other
     * than id 0.
     */
    void registerStatusChangeBR() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        registerReceiver(mPrinterStatusBroadcastReceiver, filter);
    }

    /**
     * 用于listview刷新更新打印机连接状态
     */
    BroadcastReceiver mPrinterStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action.connect.status".equals(action)) {
                // Missing extras default to 0, so an intent without printer.id is handled as
                // printer 0, and one without connect.status as type 0.
                int type = intent.getIntExtra("connect.status", 0);
                int id = intent.getIntExtra("printer.id", 0);
                Log.d(DEBUG_TAG, "connect status " + type);
                if (id != PRINT_ID_0) {
                    return;
                }
                // Each handled status redraws the rows, since onBindViewHolder queries the
                // connection status again; type 3 is the status that gives a row the connected
                // layout. Other values, such as 1, are only logged.
                if (type == 3) {
                    mAdapter.notifyDataSetChanged();
                    UIUtils.toast(mContext, "已连接");
                } else if (type == 2) {
                    mAdapter.notifyDataSetChanged();
                    UIUtils.toast(mContext, "正在连接");
                } else if (type == 0) {
                    UIUtils.toast(mContext, "连接断开");
                    mAdapter.notifyDataSetChanged();
                } else if (type == 5) {
                    UIUtils.toast(mContext, "有效的打印机");
                    mAdapter.notifyDataSetChanged();
                } else if (type == 4) {
                    mAdapter.notifyDataSetChanged();
                    UIUtils.toast(mContext, "无效的打印机");
                }
            }
        }
    };


    /**
     * 蓝牙关闭断开广播
     */
    void registerBoothCloseBroadcast(){
        // Registered from initBlueTooth, once the service has bound.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mBluetoothCloseReceiver, filter);
    }

    /**
     * 蓝牙关闭断开广播
     */
    final BroadcastReceiver mBluetoothCloseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) { ///连接断开
                try {
                    // Any ACL disconnect the system reports closes port 0, whichever device
                    // dropped.
                    mGpService.closePort(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
            if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED
                    .equals(action)) {
                try {
                    mGpService.closePort(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }
    };
}
