// Stand-in for the GPrinter SDK's PortParameters (the saved printer port).
package com.gprinter.io;

public class PortParameters {
    private int portType;
    private String bluetoothAddr = "";

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public String getBluetoothAddr() {
        return bluetoothAddr;
    }

    public void setBluetoothAddr(String bluetoothAddr) {
        this.bluetoothAddr = bluetoothAddr;
    }
}
