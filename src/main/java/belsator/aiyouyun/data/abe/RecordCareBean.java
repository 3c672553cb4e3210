/*
 * One care entry as read from the list response, with the JSON key case mapped to caseInfo through
 * @SerializedName. RecordCareParamBean.copyFrom copies these fields for editing, and id becomes
 * cs_id there.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.annotations.SerializedName;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RecordCareBean extends BaseBean implements Serializable {
    public RecordCareBean() {
    }

    public String id="";

    public String caretime="";
    public String pulse="";
    public String body="";
    @SerializedName("case")
    public String caseInfo="";
    public String nurse="";

    public String nurse_name="";
}
