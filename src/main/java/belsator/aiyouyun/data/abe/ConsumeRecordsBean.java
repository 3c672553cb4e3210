package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Record list item; its fields mirror the JSON keys, though ConsumeRecordsEntity parses the list
 * as ConsumeDetailBean.
 */
public class ConsumeRecordsBean extends BaseBean implements Serializable {
    public static class DetailTaocanProject extends BaseBean {
        public String name;// 服务名称
        public String s_id;// 序号
        public String s_name;// 项目名
        public String goods_num;
        public String total;// 售价

    }

    public String uniacid;
    public String uid;
    public String id;
    public String zx_id;
    public String dev_id;
    public String se_id;
    public String re_id;
    public String t_id;
    public String c_id;
    public String number;
    public String c_number;
    public String o_numbers;
    public String r_id;
    public String r_number;
    public String goods;
    public String paid;
    public String receivable;// 是否结帐 0 1
    public String money_hk;
    public String set_default_hk;
    public String give_money;
    public String debt;
    public String score;
    public String con_time;
    public String makeuptime;
    public String addtime;
    public String starttime;
    public String endtime;
    public String type;
    public String explain;
    public String kd_id;
    public String kd_id2;
    public String kd_name;
    public String kf_id;
    public String fw_id;
    public String projects_id;
    public String json_other;
    public String status;
    public String status_ser;
    public String goods_num;
    public String sale_price;
    public String price;
    public String s_id;
    public String s_name;// 服务名称
    public String total_num;
    public String unit;
    public String discount;
    public String is_del;
    public String del_id;
    public String del_time;
    public String del_role;
    public String is_change;
    public String change;
    public String change_id;
    public String change_time;
    public String time;
    public String is_sale;
    public String channel_id;
    public String wdzx_id;
    public String xs_id;
    public String from;
    /**
     * One of activity, consume or active_order.
     */
    public String order_type;// activity|consume|active_order
    /**
     * Defaults to "" so stored value rows show nothing rather than null.
     */
    public String term = "";// 储值显示的
    public String r_type;

    /**
     * No default list, so this is null when the JSON lacks projects.
     */
    public ArrayList<DetailTaocanProject> projects;//项目 或者套餐
}
