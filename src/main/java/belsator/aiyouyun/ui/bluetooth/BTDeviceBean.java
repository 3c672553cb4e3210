/*
 * Row model for one Bluetooth device. create copies a BluetoothDevice's name and address and sets
 * printer id 0, and equality looks only at the address, which lets the activity skip devices
 * already listed.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.bluetooth.BluetoothDevice;

import belsator.aiyouyun.common.base.BaseBean;

public class BTDeviceBean extends BaseBean{
    public String deviceName;
    public String deviceAddr;
    public int PrinterId = 0;
    // 4: 蓝牙端口类型
    public int PortType = 4;
    public int status = 0;

    /**
     *  绑定的bluetooth设备对象
     */
    public BluetoothDevice device;
    public int PortNumber;

    public static BTDeviceBean create(BluetoothDevice device){
        BTDeviceBean bean = new BTDeviceBean();
        bean.device = device;
        bean.deviceName = device.getName();
        bean.deviceAddr = device.getAddress();
        bean.PrinterId = 0;
        return bean;
    }



    ///转换为打印机id
    public int convertId(){
        ///DD:DD:DD:DD:DD:DD
        String mac = deviceAddr;
        // Example: "DD:DD:DD:DD:DD:DD" becomes "DDDDDDDDDDDD", then "ddddd", which parses as hex
        // 0xddddd = 908765. Fewer than five characters left after removing the colons makes
        // substring throw.
        mac = mac.replace(":","").substring(0, 5).toLowerCase();
        return Integer.parseInt(mac, 16);
    }

    /**
     * Runs the same conversion on a sample string: "dd:dd:dd:dd:dd" gives "ddddd" and prints
     * 908765.
     */
    public static void main(String[] args){
        String mac = "dd:dd:dd:dd:dd";
        mac = mac.replace(":","").substring(0, 5).toLowerCase();
        int id = Integer.parseInt(mac, 16);
        System.out.print(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BTDeviceBean that = (BTDeviceBean) o;

        // Name, id and status are ignored, so the same address under a different name counts as
        // equal; two null addresses are also equal.
        if (deviceAddr != null ? !deviceAddr.equals(that.deviceAddr) : that.deviceAddr != null) return false;

        return true;
    }
}
