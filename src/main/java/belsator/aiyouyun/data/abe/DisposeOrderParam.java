/*
 * Carries the order fields and payment lines submitted by the pay and collect requests. One
 * factory fills it from a consumption detail and another from an unprocessed order. check() checks
 * the payment lines before submission, and the request classes turn paysArray into the pays JSON
 * string.
 */
package belsator.aiyouyun.data.abe;

import android.text.TextUtils;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class DisposeOrderParam extends BaseBean implements Serializable {
    public String number;
    public String orderid;
    public String customerinfo_deposit;
    public String customerinfo_give_money;
    /**
     * Order type code: 1 consumption, 2 recharge, 3 refund.
     */
    public String type; //1：消费 2：充值 3：退款

    /**
     * Controls which endpoint the collect request uses. Only "2" selects the single-order path.
     */
    public String is_collect_debts = "0"; //0.正常提交订单。1.全部催收。2.单笔催收

    /**
     * co_id is not set by either factory, so callers must fill it themselves.
     */
    public String receivable,paid,debt,co_id;
    public String pay_debt; //付款欠款

    //输入的参数：
    public String pays = "[]";
    //输入的参数array需自己转成JSONArray
    public ArrayList<PayWayBean> paysArray = new ArrayList<>();


    /**
     * Copies amounts from entity.bean, taking paid from pay_paids and both debt and pay_debt from
     * pay_debt. The type starts as "1" and becomes "2" if any list line has r_type "4". For
     * example, r_types ["1","4","1"] give type "2", and the loop stops at the second line.
     */
    public static DisposeOrderParam copyFrom(ConsumeDetailEntity entity) {
        DisposeOrderParam param = new DisposeOrderParam();
        param.number = entity.bean.number;
        param.orderid = entity.bean.id;
        param.customerinfo_deposit = entity.bean.customerinfo_deposit;
        param.customerinfo_give_money = entity.bean.customerinfo_give_money;
        param.receivable = entity.bean.receivable;
        param.paid = entity.bean.pay_paids;
        param.debt = entity.bean.pay_debt;
        param.pay_debt = entity.bean.pay_debt;
        param.type = "1";
        for(int i=0;i<entity.list.size();i++){
            // Every list element is assumed to be a ConsumeDetailBean, because the cast throws
            // otherwise.
            ConsumeDetailBean b = (ConsumeDetailBean) entity.list.get(i);
            if(b.r_type.equals("4")){
                param.type = "2";
                break;
            }
        }
        return param;
    }

    //由状态未处理订单转进来
    public static DisposeOrderParam copyFrom(UnprocessedOrderBean bean) {
        // The type is copied from bean. For type "2", a non-null deposit replaces the amounts:
        // deposit "500" gives receivable "500", paid "500" and debt "". With a null deposit, or
        // for any other type, receivable, paid and debt are copied directly.
        DisposeOrderParam param = new DisposeOrderParam();
        param.number = bean.number;
        param.orderid = bean.orderid;
        param.customerinfo_deposit = bean.customerinfo_deposit;
        param.customerinfo_give_money = bean.customerinfo_give_money;
        param.type = bean.type;

        // A null bean.type would throw here.
        if(bean.type.equals("2")){
            if(bean.deposit == null){
                param.receivable = bean.receivable;
                param.paid = bean.paid;
                param.debt = bean.debt;
            }else{
                param.receivable = bean.deposit;
                param.paid = bean.deposit;
                param.debt = "";
            }
        }else{
            param.receivable = bean.receivable;
            param.paid = bean.paid;
            param.debt = bean.debt;
        }

        return param;
    }

    /**
     * Returns false for an empty payment list, for any line missing way or paymoney, and for an
     * "orther_pays" line without orther_pays_name. Otherwise it returns true.
     */
    public boolean check(){
        //空判断
        if(paysArray.size()<1) return false;
        for(PayWayBean bean:paysArray){
            if(TextUtils.isEmpty(bean.way)||TextUtils.isEmpty(bean.paymoney)){
                return false;
            }else if(bean.way.equals("orther_pays")){
                if(TextUtils.isEmpty(bean.orther_pays_name)){
                    return false;
                }
            }
        }
        return true;
    }
}
