/*
 * Holds one achievement record from the channel list, filled by Gson from the response's list
 * array.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ChannelBiBean extends BaseBean implements Serializable {

    public String orderid;
    public String realname;
    public String addtime_str;
    public String receivable;
    public String con_time;
    public String type;
    public String number;

}
