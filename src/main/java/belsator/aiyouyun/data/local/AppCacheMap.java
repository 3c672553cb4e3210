/*
 * Public mutable static flags, each starting as the string "0".
 */
package belsator.aiyouyun.data.local;

public class AppCacheMap {
    public static String voucher_set = "0";
    public static String haspirnt = "0";
    public static String yuyue_need_channel = "0";
    public static String display_channel = "0";
}
