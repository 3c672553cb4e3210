/*
 * Request form of a care entry, sent by RecordCareApi.reqCreate and reqEdit; all fields start
 * empty instead of null.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.annotations.SerializedName;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RecordCareParamBean extends BaseBean implements Serializable {
    public String c_id = "";
    public String cs_id = "";
    public String caretime = "";
    public String pulse = "";
    public String body = "";
    public String nurse = "";

    public String nurse_name = "";

    @SerializedName("case")
    public String caseInfo = "";

    public RecordCareParamBean() {
    }

    /**
     * Starts a new entry for the record id. cs_id stays empty and every other field keeps its
     * empty default.
     */
    public static RecordCareParamBean copyFrom(String id) {
        RecordCareParamBean bean = new RecordCareParamBean();
        bean.c_id = id;
        return bean;
    }

    /**
     * Prepares an edit: the care bean's id becomes cs_id, and the id argument becomes the record's
     * c_id. Values are copied as they are, so a null in bean becomes null here.
     */
    public static RecordCareParamBean copyFrom(RecordCareBean bean, String id) {
        RecordCareParamBean paramBean = new RecordCareParamBean();
        paramBean.c_id = id;
        paramBean.cs_id = bean.id;
        paramBean.caretime = bean.caretime;
        paramBean.pulse = bean.pulse;
        paramBean.body = bean.body;
        paramBean.nurse = bean.nurse;
        paramBean.caseInfo = bean.caseInfo;
        paramBean.nurse_name = bean.nurse_name;

        return paramBean;
    }
}
