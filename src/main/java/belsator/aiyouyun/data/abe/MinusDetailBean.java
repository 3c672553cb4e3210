/*
 * Detail of one sign record, built by Gson and then edited by MinusDetailEntity.parse, which puts
 * the sign id in id and the detail's own id in co_id.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MinusDetailBean extends BaseBean implements Serializable {
    public String id = "";
    public String co_id = "";
    public String r_type = "";
    public String goods = "";
    public String time = "";
    public String realname = "";
    public String remaining_after = "";
    public String residual = "";
    public String goods_num = "";
    public String total_num = "";
    public String deduction = "";
    public String status = "";
    public String img_dir = "";
    public String residual_single = "";
    /**
     * note and projects_id have no default, so they stay null when their keys are absent.
     */
    public String note;
    public String projects_id;
    public String package_id = "";
    /**
     * Holds the staff and post entries that copyFrom passes on as fw_list.
     */
    public ArrayList<MinusFormParamBean.FwBean> sign_post = new ArrayList<>();
}
