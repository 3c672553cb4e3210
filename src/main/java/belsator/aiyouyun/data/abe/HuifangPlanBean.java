/*
 * Gson target for one plan row in HuifangPlanEntity; every field is a string.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class HuifangPlanBean extends BaseBean implements Serializable {
    public String id, uid, plan_name, state, explain;
}
