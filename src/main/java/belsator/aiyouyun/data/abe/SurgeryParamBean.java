/*
 * Carries the form state for creating or editing a surgery record; SurgeryApi turns it into
 * request parameters. It starts either from a customer record for a new entry, or from a
 * SurgeryDetailBean for an edit. It holds staff ids for sending and display names for the form.
 * The project list xm sits alongside xm_id, which copyFrom fills from xm through getProjIds.
 * Helpers convert xm to and from the ProjectBean lists used elsewhere.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑/新建外科手术/门诊
 */

public class SurgeryParamBean extends BaseBean implements Serializable {
    public String c_id = ""; // 客户id
    /**
     * Empty for a new record; copyFrom(SurgeryDetailBean) sets it to the id of the record being
     * edited.
     */
    public String sy_id = "";// 	（ 编辑门诊时传递）
    /**
     * Defaults to "1" unless copyFrom supplies a type.
     */
    public String type = "1";    // 手术类型（1：外科;2：皮肤科）
    public String s_date_time = "";  //手术日期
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
    /**
     * Starts as "[]" and keeps that value unless something assigns it. copyFrom(SurgeryDetailBean)
     * replaces it with the comma-joined ids, for example "5,9".
     */
    public String xm_id = "[]"; //  手术项目id

    public List<SurgeryDetailBean.SurgeryProjectItemInfo> xm = new ArrayList<>();

    /**
     * Joins each item's poj_id with commas, so ids 5 and 9 give "5,9". An empty or null list gives
     * "".
     */
    public String getProjIds(){
        if(xm == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<xm.size();i++){
            sb.append(xm.get(i).poj_id);
            if(i < xm.size() -1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Same joining as getProjIds but over poj_name, for showing the chosen projects as text.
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
     * Builds a new ProjectBean for each item in xm, copying id and name and keeping list order.
     */
    public ArrayList<ProjectBean> getProjectBeans(){
        ArrayList<ProjectBean> arr = new ArrayList<>();

        for(SurgeryDetailBean.SurgeryProjectItemInfo it : xm){
            ProjectBean bean = new ProjectBean();
            bean.id = it.poj_id;
            bean.name = it.poj_name;
            arr.add(bean);
        }

        return arr;
    }

    /**
     * Starts a new record for a customer. The customer id is taken from the record detail's id,
     * and only realname and type are set; every other field keeps its default.
     */
    public static SurgeryParamBean copyFrom(RecordDetailBean bean, String type){
        SurgeryParamBean param = new SurgeryParamBean();
        param.c_id = bean.id; // 客户id
        param.realname = bean.realname;
        param.type = type;

        return param;
    }

    /**
     * Prefills an edit form from a loaded detail; sy_id takes the detail's id so that the edit
     * targets that record.
     */
    public static SurgeryParamBean copyFrom(SurgeryDetailBean bean){
        SurgeryParamBean param = new SurgeryParamBean();
        param.c_id = bean.c_id;
        param.realname = bean.realname;
        param.sy_id = bean.id;
        param.type = bean.type;
        // s_time passes through TimeUtil twice, once to fill the date field and once to fill the
        // start time; e_time goes through the time conversion only.
        param.s_date_time = TimeUtil.getTimeYYYYMMDD(bean.s_time);
        param.s_time = TimeUtil.getTimeHHMM(bean.s_time);
        param.e_time = TimeUtil.getTimeHHMM(bean.e_time);
        param.preoperative = bean.preoperative;
        param.postoperative = bean.postoperative;
        param.surgeon = bean.surgeon;
        param.patients = bean.patients;
        param.one_help = bean.one_help;
        param.two_help = bean.two_help;
        param.nurse = bean.nurse;
        param.nur = bean.nur;
        param.circuit = bean.circuit;
        param.anesthesia = bean.anesthesia;
        param.anesthetist = bean.anesthetist;
        param.aob = bean.aob;
        param.process = bean.process;
        param.will = bean.will;
        param.signature_id = bean.signature_id;
        param.operation_process = bean.operation_process;
        // The same list object is assigned, not a copy, so changes to param.xm also show in the
        // detail bean.
        param.xm = bean.xm;
        // This must come after the xm assignment because getProjIds reads param.xm.
        param.xm_id = param.getProjIds();

        param.surgeon_name = bean.surgeon_name;
        param.patients_name = bean.patients_name;
        param.one_help_name = bean.one_help_name;
        param.two_help_name = bean.two_help_name;
        param.nurse_name = bean.nurse_name;
        param.nur_name = bean.nur_name;
        param.circuit_name = bean.circuit_name;
        param.anesthetist_name = bean.anesthetist_name;
        param.signature_name = bean.signature_name;
        param.waike = bean.waike;
        param.pifuke = bean.pifuke;
        return param;
    }

    /**
     * Converts picked ProjectBean items back into project items with the same id and name. It
     * reads no field of this bean.
     */
    public ArrayList<SurgeryDetailBean.SurgeryProjectItemInfo> p2s(List<ProjectBean> list){
        ArrayList<SurgeryDetailBean.SurgeryProjectItemInfo> arr = new ArrayList<>();

        for(ProjectBean bp : list){
            SurgeryDetailBean.SurgeryProjectItemInfo bs = new SurgeryDetailBean.SurgeryProjectItemInfo();
            bs.poj_id = bp.id;
            bs.poj_name = bp.name;
            arr.add(bs);
        }

        return arr;
    }

    public String surgeon_name = "";  // 手术者（name）
    public String patients_name = ""; // 被手术者（name）
    public String one_help_name = "";  // 一助（name）
    public String two_help_name = "";  // 二助（name）
    public String nurse_name = "";  // 洗手护士（name）
    public String nur_name = "";  // 巡回护士（name）
    public String circuit_name = "";  // 麻醉医生（name）
    public String anesthetist_name = "";  // 麻醉医师（name）
    public String signature_name = "";  // 签名（name）
    public String realname = "";    //客户名

    public RecordSurgeryWaikeBean waike; // 外科
    public RecordSurgeryPifukeBean pifuke; // 皮肤科
    /**
     * Not filled by either copyFrom.
     */
    public String waikeJSONString; // 外科 json 串
    public String pifukeJSONString; // 皮肤科 json 串
}
