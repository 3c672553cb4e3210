package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One line of an order as parsed by Gson from "orderdetails", "detail" or "list"; field names must
 * match the JSON keys exactly.
 */
public class ConsumeDetailBean extends BaseBean implements Serializable {

    /**
     * A project or package entry held in projects, projects_rx, yaopin and wupin.
     */
    public static class ConsumeDetailTaocanItemBean extends BaseBean {
        public String goods_num;
        public String s_name;//服务名称
        public String name;
        public String total;
        public String s_id;

    }

    /**
     ---------------会员信息-------------------
    */
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String cusno;
    public String print_name;
    public String uid;
    /**
     * -----------其它信息------------
     */
    public String refund_transfer_text;// 已退款

    public String id;// 订单id
    public String uniacid;
    public String dev_id;
    public String kf_id;
    public String t_id;
    public String c_id;
    public String c_number;
    public String r_id;
    public String r_number;
    public String zx_id;
    public String se_id;
    public String re_id;
    public String o_numbers;
    public String number;//订单号
    public String orderid;//订单id

    public String type;//订单类型
    /**
     * Starts as empty rather than null, so reads before or without that key in the JSON give "".
     */
    public String order_type = "";

    public String goods;
    public String goods_num;
    public String fw_id;
    public String money_hk;
    public String set_default_hk;
    public String give_money;//赠送
    public String debt;//欠款
    public String paid;//实付
    public String score;
    public String kd_id;
    public String kd_id_str;
    public String status;
    public String status_ser;
    public String addtime;
    public String con_time;
    public String makeuptime;
    public String starttime;//开始
    public String endtime;//结束
    public String s_id;
    public boolean collectOne;
    public String total_num;//总数量
    public String every_days; //节疗期 天
    public String term;//开始时间结束时间
    public String explain;
    public String projects_id;
    public String sale_price;
    public String price;
    public String receivable;
    public String is_del;
    public String r_type;
    public String kd_id2;
    public String channel_id;
    public String wdzx_id;
    public String xs_id;
    public String is_change;
    public String change_id;
    /**
     * Holds either "record_list" or "unpay_list", the list name sent by ConsumeDetailApi.
     */
    public String from;// 等于record_list 记录 unpay_list未结款
    public String usenum;
    public String pr_scprice;
    public String instructions;
    public String discount;// 折扣
    public String discount_str;
    public String is_sale;
    public String cu_give_money;//会员赠送金额
    public String cu_deposit;
    public String cu_jf;
    public String customerinfo_deposit;
    public String customerinfo_give_money;
    public String specifications;
    public String usage_mode;// 使用方式
    public String ylmt;// 适合人群

    public String s_id_str;
    public String change;
    public String fw_id_str;
    public String xs_name;
    public String del_id;
    public String del_role;
    public String del_time;
    public String unit;
    public String time;

    public String pay_debt;//欠款
    public String pzfs;//支付方式
    public String pay_paids;//还款
    public String json_other;//支付方式类型

    /** ---------     卡   ------ */
    public String change_time;// 卡有效期
    public String yongliang;//使用量
    public String injection;//最小注射剂量
    public String stock;//库存
    public ConsumeDetailButtonsItemBean buttons;

    /**
     * Initialised empty so callers can iterate even when the JSON has no such array; a JSON null
     * from the server would still replace it with null.
     */
    public ArrayList<ConsumeDetailTaocanItemBean> projects = new ArrayList();
    public ArrayList<ConsumeDetailTaocanItemBean> projects_rx = new ArrayList();
    public ArrayList<ConsumeDetailTaocanItemBean> yaopin = new ArrayList();
    public ArrayList<ConsumeDetailTaocanItemBean> wupin = new ArrayList();

    /**
     * Only button_collect_one is read from the buttons object here.
     */
    public static class ConsumeDetailButtonsItemBean extends BaseBean {
        public String button_collect_one;

    }
}
