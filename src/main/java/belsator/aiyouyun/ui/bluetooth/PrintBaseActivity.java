/*
 * Starts GpPrintService in onCreate and then binds to it, and reports the result to subclasses
 * through two abstract callbacks. When the binder arrives, it is wrapped as a GpService and passed
 * to onGPServiceConnected, and then the printer status is queried. Only when that query returns 3
 * is isPrintConneted set and onPrinterConnected called. The binding is released in onDestroy.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.gprinter.aidl.GpService;
import com.gprinter.service.GpPrintService;

import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;

/**
 * 打印基类，自动打开服务
 * 
 */
public abstract class PrintBaseActivity extends BaseActivity {
    public static final String TAG = "PrintBaseActivity";
    public PrinterServiceConnection conn = null;          //GpService连接  
    /**
     * Set to true only after a status query returns 3; nothing in this class sets it back to
     * false.
     */
    public boolean isPrintConneted = false;               //打印机是否已连接
    public GpService mGpService;                          //打印机服务

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startAndBindService();
    }

    void startAndBindService() {
        Intent intentService = new Intent(PrintBaseActivity.this, GpPrintService.class);
        // Because the service is started before it is bound, it keeps running after unbindService
        // in onDestroy.
        startService(intentService);
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that subclasses can tell the service is gone by checking mGpService for
            // null.
            mGpService = null;
            UIUtils.toast(mContext, "打印服务启动失败");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            if (mGpService == null) return;

            // Runs before the status query, so when both callbacks fire, onGPServiceConnected
            // always comes first.
            onGPServiceConnected(mGpService);

            // Stays -1 if the remote call throws; that fails the check below, so
            // onPrinterConnected is skipped.
            int status = -1;
            try {
                status = mGpService.getPrinterConnectStatus(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // 3 表示打印机已连接
            if (status == 3) {
                isPrintConneted = true;
                onPrinterConnected();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the connection that was created in startAndBindService during onCreate.
        unbindService(conn);  //解绑服务
    }

    public abstract void onPrinterConnected();

    public abstract void onGPServiceConnected(GpService gpService);

}
