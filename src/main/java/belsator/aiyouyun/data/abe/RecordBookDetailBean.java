/*
 * Holds one record-book entry as Gson builds it from respResult. It combines history, vital sign,
 * examination and diagnosis fields with nested pifuke and waike objects.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 单个病历的详情对象，包含“外科”和“皮肤科”两个成员
 */
public class RecordBookDetailBean extends BaseBean implements Serializable {
    public String id;
    public String sort;
    public String case_no;
    public String time_str;

    /**
     * Several fields also have initializers, but the constructor body runs after them and assigns
     * again, so the constructor's value is the default that stands.
     */
    public String chief = "";//主诉
    public String hpi = "";//现病史
    public String trauma;//外伤史
    public String trauma_text = "";//外伤相关内容
    public String operation;//手术史
    public String operation_text = "";//手术史相关内容
    public String history;//高血压
    public String heart_bs;//心脏病
    public String diabetes;//糖尿病
    public String drug;//药物过敏
    public String treatment;//治疗方案
    public String treatment_text = "";//治疗方案相关内容

    public String body = "";//内科体征 T
    public String pulse = "";//体征 P
    public String breathing = "";//呼吸
    public String bp = "";//血压
    public String general = "";//一般


    /**
     * Because of the capital letter, Gson fills this field only from a key spelled Lungs.
     */
    public String Lungs = "";//肺
    public String heart = "";//心
    public String rhythm;//律
    public String pm;//杂音
    public String pm_text = "";//杂音  描述
    public String abdomen;//腹肌紧张
    public String liver;//肝肋下_级
    public String liver_text = "";
    public String spleen;//脾肋下_级

    public String spleen_text = "";

    public RecordBookPifukeBean pifuke;//皮科体检信息
    public RecordBookWaikeBean waike;//外科体检信息

    public String special = "";//专科情况

    public String blood = "";//血常规

    public String rapid = "";//快检信息

    public String initial = "";//初步诊断
    public String advice = "";//处置意见
    public String signature_id = "";
    public String signature_name = "";

    /**
     * Gson uses this no-argument constructor, so any key missing from the response keeps the value
     * set here rather than null; pifuke and waike are not set and stay null when absent.
     */
    public RecordBookDetailBean() {
        this.id = "";
        this.sort = "";
        this.case_no = "";
        this.time_str = "";

        this.chief = "";
        this.hpi = "";
        // The flag-style fields trauma, operation, history, heart_bs, diabetes, drug and treatment
        // start at "2", while their text companions start empty.
        this.trauma = "2";
        this.trauma_text = "";
        this.operation = "2";
        this.operation_text = "";
        this.history = "2";
        this.heart_bs = "2";
        this.diabetes = "2";
        this.drug = "2";
        this.treatment = "2";
        this.treatment_text = "";

        this.body = "";
        this.pulse = "";
        this.breathing = "";
        this.bp = "";
        this.general = "";

        // Lungs, pm and liver start at "2"; rhythm, abdomen and spleen start at "1"; heart starts
        // empty.
        this.Lungs = "2";
        this.heart = "";
        this.rhythm = "1";
        this.pm = "2";
        this.pm_text = "";

        this.abdomen = "1";
        this.liver = "2";
        this.liver_text = "";
        this.spleen = "1";
        this.spleen_text = "";

        this.special = "";
        this.blood = "";
        this.rapid = "";
        this.initial = "";
        this.advice = "";
        this.signature_id = "";
        this.signature_name = "";
    }
}
