/*
 * Holds the full detail of one surgery record as parsed from the detail response. It covers the
 * customer, timing, diagnoses, staff ids with their display names, consent, signature, the project
 * list and optional department parts. getProjNames turns the project list into one comma-separated
 * string. SurgeryParamBean.copyFrom reads these fields to prefill an edit form.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 外科手术详情
 */

public class SurgeryDetailBean extends BaseBean implements Serializable {
    public String realname = "";    //客户名
    public String c_id = ""; // 客户id
    public String id = "";  // 外科手术记录id
    public String type = "";    // 手术类型（1：外科;2：皮肤科）
    public String s_time = ""; // 手术开始时间
    public String e_time = ""; // 手术结束时间
    public String preoperative = ""; // 术前诊断
    public String postoperative = ""; // 术后诊断
    public String surgeon = "";  // 手术者（id）
    public String patients = ""; // 被手术者（id）
    public String one_help = "";  // 一助（id）
    public String two_help = ""; // 二助（id）
    public String nurse = ""; // 洗手护士（id）
    public String nur = ""; // 巡回护士（id）
    public String circuit = ""; // 麻醉医生（id）
    public String anesthesia = ""; // 麻醉方式
    public String anesthetist = "";  // 麻醉医师（id）
    public String aob = "";  // 失血量
    public String process = "";    // 手术经过及处理意见
    public String will = "";   // 知情同意
    public String signature_id = ""; // 签名（id）
    public String operation_process = ""; //  手术经过介绍
    public String surgeon_name = "";  // 手术者（name）
    public String patients_name = ""; // 被手术者（name）
    public String one_help_name = "";  // 一助（name）
    public String two_help_name = "";  // 二助（name）
    public String nurse_name = "";  // 洗手护士（name）
    public String nur_name = "";  // 巡回护士（name）
    public String circuit_name = "";  // 麻醉医生（name）
    public String anesthetist_name = "";  // 麻醉医师（name）
    public String signature_name = "";  // 签名（name）
    public List<SurgeryProjectItemInfo> xm = new ArrayList<>();

    /**
     * Joins each item's poj_name with commas and leaves no trailing comma. For names "A" and "B"
     * the result is "A,B"; an empty list gives "", and so does a null list.
     */
    public String getProjNames(){
        if(xm == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<xm.size();i++){
            sb.append(xm.get(i).poj_name);
            if(i < xm.size() -1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Left null when the response has no JSON object under this key, because SurgeryDetailEntity
     * removes such keys before Gson runs.
     */
    public RecordSurgeryWaikeBean waike;
    public RecordSurgeryPifukeBean pifuke;

    /**
     * One project attached to a record, holding its id and name, both empty by default.
     */
    public static class SurgeryProjectItemInfo extends BaseBean{
        public String poj_id="";
        public String poj_name="";
    }
}
