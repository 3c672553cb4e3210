/*
 * A serializable order row, filled by Gson from the list array that UnprocessedOrderEntity parses.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class UnprocessedOrderBean extends BaseBean implements Serializable {
    public String type;                     //订单类型
    /**
     * Both orderid and number carry an order-number comment. Each is filled only if the JSON has a
     * key with that exact name.
     */
    public String orderid;                  //订单编号
    public String addtime;                  //下单时间
    public String customerinfo_deposit;     //患者定金
    public String customerinfo_give_money;  //患者赠金
    public String paid;                     //已付金额
    public String debt;                     //欠款金额
    public String zx_id_str;                //咨询顾问
    public String score;                    //所得积分
    public String receivable;               //应收金额
    public String number;                   //订单编号
    public String kd_id_str;                // 客户经理
    public String realname;                 // 客户姓名
    /**
     * deposit sits alongside customerinfo_deposit, and each is filled from its own JSON key.
     */
    public String deposit;                  // 定金
    public String c_id;                     // 客户ID
    public String kd_id;                    // 客户经理ID
}
