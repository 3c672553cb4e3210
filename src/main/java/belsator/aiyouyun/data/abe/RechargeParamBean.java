/*
 * Carries the recharge form fields that RechargeApi.req turns into request parameters, with
 * copyFrom prefilling them from a consultation list row.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 提交和编辑表单字段
 *
 */
public class RechargeParamBean extends BaseBean implements Serializable {
    public String c_id;//病历id

    public String choose_sale;//指定销售人员
    public String xs_id;//销售人员id
    public String xs_name;//销售人员名字
    public String receivable;//充值金额
    public String give_money;//赠送金额
    public String explain;//备注

    public RechargeParamBean(){
        // Every new instance, including those made by copyFrom, starts with choose_sale set to
        // "2".
        this.choose_sale = "2";

    }
    /**
     * 创建病例基本数据，取病例列表page中的数据
     */
    public static RechargeParamBean copyFrom(ZxJiuzhenListBean data) {
        // Only c_id, xs_id and xs_name are copied; receivable, give_money and explain stay null.
        RechargeParamBean detail = new RechargeParamBean();
        detail.c_id = data.c_id;//病历id
        detail.xs_id = data.yyr_id;
        detail.xs_name = data.yyr_name;

        return detail;
    }

}
