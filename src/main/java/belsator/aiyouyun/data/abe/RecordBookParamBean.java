/*
 * Holds the editable form of one record book entry, filled by copyFrom from two sources. It takes
 * either an existing RecordBookDetailBean with its RecordDetailBean, or a RecordDetailBean alone
 * when starting a new entry. Every String field starts non-null, either empty or holding a fixed
 * code such as "1" or "2", so a bean built by the one-argument copyFrom carries those codes
 * instead of nulls. The waike and pifuke section beans sit beside String slots for their JSON
 * forms, and neither copyFrom fills those slots.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RecordBookParamBean extends BaseBean implements Serializable {
    /**
     * Taken from the RecordDetailBean id, while rd_id below comes from the book's own id; the two
     * must not be swapped.
     */
    public String c_id = "";
    public String rd_id = "";
    public String sort = "";
    public String case_no = "";
    /**
     * Neither copyFrom sets time, so it stays empty; only time_str is carried over from a book.
     */
    public String time = "";
    public String time_str = "";
    public String chief = "";
    public String hpi = "";
    public String trauma = "2";
    public String trauma_text = "";
    public String operation = "2";
    public String operation_text = "";
    public String history = "2";
    public String heart_bs = "2";
    public String diabetes = "2";
    public String drug = "2";
    public String treatment = "2";
    public String treatment_text = "";
    public String body = "";
    public String pulse = "";
    public String breathing = "";
    public String bp = "";
    public String general = "";
    public String Lungs = "2";
    public String heart = "";
    public String rhythm = "1";
    public String pm = "1";
    public String pm_text = "";
    public String abdomen = "1";
    public String liver = "1";
    public String liver_text = "";
    public String spleen = "1";
    public String spleen_text = "";
    public String special = "";
    public String blood = "";
    public String rapid = "";
    public String initial = "";
    public String advice = "";
    public String signature_id = "";
    public String signature_name = "";

    public String realname = "";

    public RecordBookParamBean() {
    }

    /**
     * Assigned by reference from the book bean, so changes made through this field also show in
     * the RecordBookDetailBean it came from.
     */
    public RecordBookWaikeBean waike;
    /**
     * Neither copyFrom assigns this or pifukeJSONString, so both stay null until a caller sets
     * them.
     */
    public String waikeJSONString;
    public RecordBookPifukeBean pifuke;
    public String pifukeJSONString;

    /**
     * Copies the fields one by one, and both arguments must be non-null because their fields are
     * read directly. Book values overwrite the defaults, so a null field in bookBean becomes null
     * here instead of "" or "2".
     */
    public static RecordBookParamBean copyFrom(RecordBookDetailBean bookBean, RecordDetailBean recordBean) {
        RecordBookParamBean bean = new RecordBookParamBean();

        bean.c_id = recordBean.id;
        bean.realname  = recordBean.realname;
        bean.rd_id = bookBean.id;
        bean.sort = bookBean.sort;
        bean.case_no = bookBean.case_no;
        bean.time_str = bookBean.time_str;
        bean.chief = bookBean.chief;
        bean.hpi = bookBean.hpi;
        bean.trauma = bookBean.trauma;
        bean.trauma_text = bookBean.trauma_text;
        bean.operation= bookBean.operation;
        bean.operation_text= bookBean.operation_text;
        bean.history= bookBean.history;
        bean.heart_bs= bookBean.heart_bs;
        bean.diabetes = bookBean.diabetes;
        bean.drug = bookBean.drug;
        bean.treatment = bookBean.treatment;
        bean.treatment_text = bookBean.treatment_text;
        bean.body = bookBean.body;
        bean.pulse = bookBean.pulse;
        bean.breathing  = bookBean.breathing ;
        bean.bp = bookBean.bp;
        bean.general = bookBean.general;

        bean.Lungs = bookBean.Lungs;
        bean.heart = bookBean.heart;
        bean.rhythm = bookBean.rhythm;
        bean.pm = bookBean.pm;
        bean.pm_text = bookBean.pm_text;
        bean.abdomen = bookBean.abdomen;
        bean.liver = bookBean.liver;
        bean.liver_text = bookBean.liver_text;
        bean.spleen = bookBean.spleen;
        bean.spleen_text = bookBean.spleen_text;

        bean.special  = bookBean.special ;
        bean.blood = bookBean.blood;
        bean.rapid = bookBean.rapid;
        bean.initial  = bookBean.initial ;
        bean.advice  = bookBean.advice ;

        bean.signature_id = bookBean.signature_id;
        bean.signature_name  = bookBean.signature_name ;
        bean.waike = bookBean.waike;
        bean.pifuke = bookBean.pifuke;

        return bean;
    }

    /**
     * Starts a blank entry for a patient record by setting only c_id and realname. Every other
     * field keeps its default, for example trauma stays "2" and rhythm stays "1".
     */
    public static RecordBookParamBean copyFrom(RecordDetailBean recordBean) {
        RecordBookParamBean bean = new RecordBookParamBean();

        bean.c_id = recordBean.id;
        bean.realname  = recordBean.realname;
        return bean;
    }



}
