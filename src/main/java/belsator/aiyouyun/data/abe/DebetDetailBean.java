/*
 * Holds one detail record as public string fields plus a list of PayWayBean entries, and is
 * Serializable.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class DebetDetailBean extends BaseBean implements Serializable {
    public String address;
    public String addtime;
    public String business_name;
    public String case_no;
    public String channel_name;
    public String co_number;
    public String collect_fw_id_str;
    public String collect_time_str;
    public String con_time;
    public String cu_deposit;
    public String cu_give_money;
    public String cu_jf;
    public String cusno;
    public String dev_user;
    public String fw_id_str;
    public String is_sign;
    public String kd_name;
    public String m_id;
    public String mobile;
    public String money;
    public String money_capital;
    public String number;
    public String realname;
    public String sign_url;
    public String telephone;
    public String vice_mobile;
    public String zx_id_str;
    /**
     * way starts as an empty list, so reading it yields a non-null list unless something assigns
     * null to it.
     */
    public ArrayList<PayWayBean> way = new ArrayList<>();
}
