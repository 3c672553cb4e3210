/*
 * Handles a single print request. It reads EXTRA_ID and a PrinterContentBean under EXTRA_OBJ from
 * the launching intent, then starts and binds GpPrintService. When the binder arrives, it prepares
 * the port database and Bluetooth adapter and calls autoConnect. If no Bluetooth address is saved,
 * or the status query does not return 3, the Bluetooth settings page opens. Otherwise, sendPrint
 * sends the bean's ESC content after a two-second delay and finishes the screen on success. A
 * service disconnect closes the screen with a toast.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.save.PortParamDataBase;
import com.gprinter.service.GpPrintService;

import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;

/**
 * 检测打印机连接状态，已连接则直接打印，否则跳转到蓝牙设置。
 * 
 */
public class PrinterActivity extends BaseActivity{
	public static final String TAG = "PrinterActivity";
	private GpService mGpService;
	private PrinterServiceConnection conn = null;
	private static final String DEBUG_TAG = "SamleApp";
	/** 
	 * 数据库对象 保存地址的一些信息
	 */
	private PortParamDataBase database;
	private BluetoothAdapter mBluetoothAdapter;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
		// Either extra can be null even when an intent is present; sendPrint reads
		// mPrinterContentBean.content, so callers must supply EXTRA_OBJ.
		mPrinterContentBean = getIntent() == null ? null : (PrinterContentBean) getIntent().getSerializableExtra("EXTRA_OBJ");
		// 启动打印服务
		startService();
		// 连接打印服务
		connectionGPService();
	}

	/** Called when the activity is destroy */
	@Override
	public void onDestroy() {
		Log.e(DEBUG_TAG, "onDestroy ");
		super.onDestroy();
		if (null != conn) {
			this.unbindService(conn);
		}
	}

	private void startService() {
		Intent intentService = new Intent(this, GpPrintService.class);
		startService(intentService);
		showProgressDialog("正在检测打印机");
		try {
			// The one-second sleep runs on the thread calling onCreate, so the bind in
			// connectionGPService starts about one second after the service is started.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();

		}
	}

	private void connectionGPService() {
		conn = new PrinterServiceConnection();
		Intent intent = new Intent(this, GpPrintService.class);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
		// This dialog is dismissed in whichever connection callback fires first.
		showProgressDialog("正在检测打印机");
	}

	class PrinterServiceConnection implements ServiceConnection {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mGpService = null;
			dissmissProgressDialog();
			UIUtils.toast(mContext,"打印服务启动失败");
			// Finishing here ends the print attempt when the service drops, rather than leaving
			// the screen open with mGpService null.
			finish();
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mGpService = GpService.Stub.asInterface(service);
			dissmissProgressDialog();
			// initBlueTooth must run first because autoConnect reads the database created there.
			initBlueTooth();
			autoConnect();
		}
	}
	PrinterContentBean mPrinterContentBean;
	void initBlueTooth() {
		database=new PortParamDataBase(mContext);
		// getDefaultAdapter returns null on hardware without Bluetooth, which the check below
		// handles.
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			// 设备不支持蓝牙
			UIUtils.toast(this, "设备不支持蓝牙", 0);
			finish();
		}
	}

	public void sendPrint(){
		showProgressDialog("正在打印");
		// Sending waits 2000 ms on mHandler after autoConnect has already seen status 3.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					int rel = mGpService.sendEscCommand(0, mPrinterContentBean.content);
					// Maps the returned int to a constant by its ordinal; any result other than
					// SUCCESS is treated as the printer not being connected.
					GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
					if (r != GpCom.ERROR_CODE.SUCCESS) {
						UIUtils.toast(mContext,"请先连接打印机");
						PageCtrl.start2BlueToothSetting(mContext, true);
					}else{
						// Only a SUCCESS result dismisses the dialog and closes the screen.
						dissmissProgressDialog();
						finish();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
					// A remote failure while sending is handled the same way as a failed result:
					// the Bluetooth settings page opens.
					PageCtrl.start2BlueToothSetting(mContext, true);
				}
			}
		}, 2000);	
	}

	public void autoConnect() {
			try {
				// Uses the key "0", the same value as the index passed to getPrinterConnectStatus
				// and sendEscCommand.
				String bluAdress=database.queryPortParamDataBase("0").getBluetoothAddr();
				// A null or empty address means no printer address has been saved, so the user is
				// sent to pick one.
				if(TextUtils.isEmpty(bluAdress)){
					// 从没有连接过蓝牙打印机
					PageCtrl.start2BlueToothSetting(mContext, true);
					return;
				}
				
				// 检查连接状态（3 表示已连接），已连接则直接打印
				if (mGpService.getPrinterConnectStatus(0) == 3) {
					sendPrint();
				}else{
					PageCtrl.start2BlueToothSetting(mContext, true);
				}
			} catch (RemoteException e) {
				// A failed status query leads to the settings page as well, with an extra toast so
				// the user sees that the connection check failed.
				e.printStackTrace();
				UIUtils.toast(mContext,"连接打印机失败");
				PageCtrl.start2BlueToothSetting(mContext, true);
			}
	}
}
