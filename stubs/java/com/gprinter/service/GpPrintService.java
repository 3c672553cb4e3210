// Stand-in for the GPrinter GpPrintService: no Bluetooth; any port opens; what is printed is kept for tests.
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GpPrintService extends Service {
    /** Open ports: printer id to the device address handed to openPort. */
    public static final Map<Integer, String> openPorts = new HashMap<Integer, String>();
    /** Every ESC/POS command the printers got (sendEscCommand and test pages), in order. */
    public static final List<byte[]> printed = new ArrayList<byte[]>();

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            // portType and portNumber are ignored and no device is reached: unlike the real
            // service, any address opens at once.
            if (openPorts.containsKey(printerId)) {
                return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
            }
            openPorts.put(printerId, deviceName);
            sendStatus(printerId, 3);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            if (openPorts.remove(printerId) != null) {
                sendStatus(printerId, 0);
            }
        }

        @Override
        public int getPrinterConnectStatus(int printerId) {
            return openPorts.containsKey(printerId) ? 3 : 0;
        }

        @Override
        public int printeTestPage(int printerId) {
            EscCommand esc = new EscCommand();
            esc.addText("Printer test page\n");
            esc.addPrintAndFeedLines((byte) 4);
            Vector<Byte> v = esc.getCommand();
            byte[] bytes = new byte[v.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = v.get(i);
            }
            return print(printerId, bytes);
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            return print(printerId, Base64.decode(b64, Base64.DEFAULT));
        }
    };

    private int print(int printerId, byte[] bytes) {
        if (!openPorts.containsKey(printerId)) {
            return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
        }
        printed.add(bytes);
        return GpCom.ERROR_CODE.SUCCESS.ordinal();
    }

    private void sendStatus(int printerId, int status) {
        Intent intent = new Intent("action.connect.status");
        intent.putExtra("connect.status", status);
        intent.putExtra("printer.id", printerId);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
