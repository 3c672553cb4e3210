package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Order header parsed by Gson from the respResult or orderinfo object, plus button flags set by
 * ConsumeDetailEntity.
 */
public class ConsumeDetailInfoBean extends BaseBean implements Serializable {

    public ArrayList<PayWayBean> way = new ArrayList<>();// 支付方式

    public String showRefundBtn;//null 则按状态走 0 无 1 有
    public String showQKBtn;
    public String showAgreeBtn;
    public String showRefuseBtn;

    public String address;
    public String realname;
    public String cusno;
    public String mobile;
    public String vice_mobile;
    public String telephone;
    public String business_name;
    public String channel_name;
    public String case_no;
    public String fw_name;
    public String deposit;
    public String customerinfo_deposit;
    public String customerinfo_give_money;
    public String give_money;
    public String kd_id_str;
    public String sum_capitalp;// 剩余项目
    public String all_qiankuan;// 欠款
    public String co_count;
    public String pay_deposit;
    public String pay_give_money;
    public String pay_score;
    public String cu_jf;
    public String score;
    public String kf_id2_str;//接待人
    public String xs_id_str;//销售
    public String zx_id_str;//执行
    public String receivable;// 是否结帐
    public String pay_way_str;// 支付方式的字符串

    public String type;
    public String pay_status;
    public String pay_debt;//欠款
    public String pay_paids;//还款
    public String refund_transfer_text;


    public String id;
    public String number;
    public String con_time;
    public String addtime;
    public String sign_url;
    public String sign_time;
    public String is_refund;  //退款标志
    public String is_sign;  //签字标志

    /**
     * Refund is refused for card view ("4"), already refunded, or pay_status "-1"; otherwise
     * showRefundBtn decides, and null means allowed.
     */
    public boolean canRefund(String from) {
        if ("4".equals(from) ||//from== 卡项展示，不退
                "1".equals(is_refund) ||
                "-1".equals(pay_status)) {
            return false;
        }

        if (showRefundBtn == null) {
            return true;
        }
        return "1".equals(showRefundBtn);// 0 无 1= 有
    }

    /**
     * Always returns seven methods in fixed order, each with its amount or "" when absent;
     * payment_details must not be null.
     */
    public static ArrayList<PayWayBean> parsePayWay(JSONObject payment_details) {
        ArrayList<PayWayBean> payWays = new ArrayList<>();

        PayWayBean tmpBean = new PayWayBean();
        tmpBean.way_name = "现金";
        tmpBean.way = "cash_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        payWays.add(tmpBean);

        tmpBean = new PayWayBean();
        tmpBean.way_name = "微信";
        tmpBean.way = "weixin_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        payWays.add(tmpBean);

        tmpBean = new PayWayBean();
        tmpBean.way_name = "POS";
        tmpBean.way = "pos_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        payWays.add(tmpBean);

        tmpBean = new PayWayBean();
        tmpBean.way_name = "支付宝";
        tmpBean.way = "alipay_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        payWays.add(tmpBean);

        tmpBean = new PayWayBean();
        tmpBean.way_name = "积分兑换";
        tmpBean.way = "deposit_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        payWays.add(tmpBean);

        tmpBean = new PayWayBean();
        tmpBean.way_name = "银行卡";
        tmpBean.way = "bank_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        payWays.add(tmpBean);

        tmpBean = new PayWayBean();
        tmpBean.way_name = "其他方式";
        tmpBean.way = "orther_pays";
        tmpBean.paymoney = payment_details.optString(tmpBean.way);
        // Only the last method carries a custom name, taken from "orther".
        tmpBean.orther_pays_name = payment_details.optString("orther");

        payWays.add(tmpBean);
        return payWays;
    }
}
