// Stand-in for the GPrinter SDK's PortParamDataBase: saved printer ports, kept in SharedPreferences.
package com.gprinter.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.gprinter.io.PortParameters;

public class PortParamDataBase {
    private final SharedPreferences sp;

    public PortParamDataBase(Context context) {
        sp = context.getSharedPreferences("gprinter_port_param", Context.MODE_PRIVATE);
    }

    public void insertPortParam(int printerId, PortParameters param) {
        sp.edit().putInt(printerId + ".type", param.getPortType())
                .putString(printerId + ".addr", param.getBluetoothAddr()).apply();
    }

    public void deleteDataBase(String printerId) {
        sp.edit().remove(printerId + ".type").remove(printerId + ".addr").apply();
    }

    /** Never null: an unsaved port has an empty Bluetooth address. */
    public PortParameters queryPortParamDataBase(String printerId) {
        PortParameters param = new PortParameters();
        param.setPortType(sp.getInt(printerId + ".type", 0));
        param.setBluetoothAddr(sp.getString(printerId + ".addr", ""));
        return param;
    }
}
