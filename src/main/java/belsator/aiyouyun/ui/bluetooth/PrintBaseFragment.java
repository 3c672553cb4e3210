/*
 * Is the fragment version of the print base class. In onCreate it starts and binds GpPrintService
 * through the host activity. On connection it passes the wrapped GpService to
 * onGPServiceConnected, and then queries the printer status. Only a status of 3 sets
 * isPrintConneted and calls onPrinterConnected. The binding is released through the same activity
 * in onDestroy.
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

import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.UIUtils;

/**
 * 打印基类Fragment ，自动打开服务
 * 
 */
public abstract class PrintBaseFragment extends BaseListFragment {
    public static final String TAG = "PrintBaseFragment";
    public PrinterServiceConnection conn = null;          //GpService连接  
    public boolean isPrintConneted = false;               //打印机是否已连接
    public GpService mGpService;                          //打印机服务
    /**
     * Intent extra keys offered to callers and subclasses; nothing in this class reads them.
     */
    public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    public static final String EXTRA_ID = "EXTRA_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startAndBindService();
    }

    void startAndBindService() {
        Intent intentService = new Intent(getActivity(), GpPrintService.class);
        // Both start and bind go through getActivity(), which is non-null in onCreate because the
        // fragment is already attached.
        getActivity().startService(intentService);
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(getActivity(), GpPrintService.class);
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
            // mContext comes from the base fragment and is used here only to show the toast.
            UIUtils.toast(mContext, "打印服务启动失败");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            if (mGpService == null) return;

            // Subclasses get the service before the status query, so when both callbacks fire,
            // onGPServiceConnected runs first.
            onGPServiceConnected(mGpService);

            // Keeps the value -1 when the remote call throws, so the check below fails and
            // onPrinterConnected does not run.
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
        // Unbinds on the host activity, the same Context that registered the connection in
        // startAndBindService.
        getActivity().unbindService(conn);  //解绑服务
    }

    public abstract void onPrinterConnected();

    public abstract void onGPServiceConnected(GpService gpService);

}
