/*
 * Gson target for one plan-detail row; getPlanInfoData copies these rows into PlanInfoBean items.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class HuifangPlanDetailBean extends BaseBean implements Serializable {
    public String id, visit_id, type, type_name, daytime, uid, state, explain;
}
