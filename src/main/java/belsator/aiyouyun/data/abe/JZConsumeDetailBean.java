/*
 * Holds one consumption or order record as public String fields, with no accessors or checks.
 * Numeric values such as price, discount, paid, receivable and debt stay as text, so any code that
 * computes with them must parse them first. The items inside the record sit in projects as
 * DetailTaocanProject entries.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class JZConsumeDetailBean extends BaseBean implements Serializable {

    public String id;
    public String c_id;
    public String order_type;
    public String time;
    public String type;
    public String total_num;
    public String goods;
    public String goods_num;
    public String projects_id;
    public String sale_price;
    public String fw_id;
    public String addtime;
    public String score;
    public String uid;
    public String change;
    public String is_change;
    public String change_id;
    public String change_time;
    public String is_sale;
    public String status;
    public String is_del;
    public String del_id;
    public String del_time;
    public String del_role;
    public String o_numbers;
    public String number;
    public String s_id;
    public String price;
    public String starttime;
    public String endtime;
    public String unit;
    public String discount;
    public String paid;
    public String receivable;
    public String give_money;
    public String debt;
    public String money_hk;
    public String re_id;
    public String r_id;
    public String explain;
    public String xs_id;
    public String kd_id;
    public String kd_id2;
    public String kf_id;
    public String status_ser;
    public String uniacid;
    public String c_number;
    public String r_number;
    public String r_type;
    public String con_time;
    public String makeuptime;
    public String zx_id;
    public String channel_id;
    public String dev_id;
    public String wdzx_id;
    public String term;
    public String kd_name;
    public String set_default_hk;
    public String from;
    public String s_name;
    public String se_id;
    public String t_id;
    public String json_other;

    /**
     * This field has no initializer, unlike the list fields of the Jiuzhen beans, so it stays null
     * until something assigns it and callers must check before iterating.
     */
    public ArrayList<DetailTaocanProject> projects;

    /**
     * One line item of projects; goods_num and total are strings like the outer fields, so sums
     * over items need parsing.
     */
    public static class DetailTaocanProject extends BaseBean {
        public String name;
        public String goods_num;
        public String total;
        public String s_id;
        public String s_name;
    }
}
