/*
 * Editable form of a patient record, built from a RecordDetailBean by copyFrom. Besides copying
 * the plain fields, it converts begin and each visit into ZhenduanItemInfoParam, then stores their
 * JSON in bign and visit_db. A bean made with the constructor alone keeps the "{}" and "[]"
 * placeholders and an empty begin.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordParamBean extends BaseBean implements Serializable {
    public String c_id = "";
    public String mobile = "";
    public String vice_mobile = "";
    public String realname = "";
    public String case_no = "";
    public String birthyear = "";
    public String birthmonth = "";
    public String birthday = "";
    public String birth = "";
    /**
     * Defaults to "2" for a fresh bean, and copyFrom replaces it with the detail bean's value.
     */
    public String is_marriage = "2";

    public String nationality = "";
    public String nation  = "";
    public String occupation  = "";
    public String l_account  = "";
    public String zip  = "";
    public String province  = "";
    public String city  = "";
    public String area  = "";
    public String address = "";

    public String lxr_name = "";
    public String lxr_mobile = "";
    /**
     * bign and visit_db hold the JSON text of begin and visit. Their defaults "{}" and "[]" are an
     * empty object and an empty list until copyFrom sets them.
     */
    public String bign = "{}";
    public String visit_db = "[]";


    public List<ZhenduanItemInfoParam> visit = new ArrayList<>();
    public ZhenduanItemInfoParam begin = new ZhenduanItemInfoParam();

    public static class ZhenduanItemInfoParam extends BaseBean {
        public String id = "";
        public String ks_id = "";
        public String ks_name = "";
        public String for_time = "";
        public String dr_id = "";
        public String dr_name = "";

        /**
         * Renames ks_id_str to ks_name and dr_id_str to dr_name, and passes for_time through
         * TimeUtil.getTimeYYYYMMDD. item must be non-null.
         */
        public static ZhenduanItemInfoParam copyFrom(RecordDetailBean.ZhenduanItemInfo item) {
            ZhenduanItemInfoParam bean = new ZhenduanItemInfoParam();
            bean.id = item.id;
            bean.ks_id = item.ks_id;
            bean.ks_name = item.ks_id_str;
            bean.for_time = TimeUtil.getTimeYYYYMMDD(item.for_time);
            bean.dr_id = item.dr_id;
            bean.dr_name = item.dr_id_str;
            return bean;
        }
    }

    public RecordParamBean() {
    }


    /**
     * detailBean.begin and detailBean.visit must both be set, as RecordDetailEntity does, because
     * both are read directly.
     */
    public static RecordParamBean copyFrom(RecordDetailBean detailBean) {
        RecordParamBean bean = new RecordParamBean();

        bean.c_id = detailBean.id;
        bean.mobile = detailBean.mobile;
        bean.vice_mobile = detailBean.vice_mobile;
        bean.realname = detailBean.realname;
        bean.case_no = detailBean.case_no;
        bean.birthyear = detailBean.birthyear;
        bean.birthmonth = detailBean.birthmonth;
        bean.birthday = detailBean.birthday;
        bean.birth = detailBean.birth;
        bean.is_marriage = detailBean.is_marriage;

        bean.nationality = detailBean.nationality;
        bean.nation = detailBean.nation;
        bean.occupation = detailBean.occupation;
        bean.l_account = detailBean.l_account;

        bean.zip = detailBean.zip;
        bean.province = detailBean.province;
        bean.city = detailBean.city;
        bean.area = detailBean.area;
        bean.address = detailBean.address;
        bean.lxr_name = detailBean.lxr_name;
        bean.lxr_mobile = detailBean.lxr_mobile;

        bean.begin = ZhenduanItemInfoParam.copyFrom(detailBean.begin);
        bean.visit = bean.copyVisitFrom(detailBean.visit);

        // Serializes the converted params, so the JSON carries ks_name, dr_name and the
        // formatted for_time.
        bean.bign = bean.bean2Json(bean.begin);
        bean.visit_db = bean.list2Json(bean.visit);

        return bean;
    }

    /**
     * Converts the items in order, one entry per item, and an empty list gives an empty list. It
     * uses no state of this bean.
     */
    public List<RecordParamBean.ZhenduanItemInfoParam> copyVisitFrom(List<RecordDetailBean.ZhenduanItemInfo> items) {
        List<ZhenduanItemInfoParam> visits = new ArrayList<>();
        for (RecordDetailBean.ZhenduanItemInfo item: items) {
            visits.add(ZhenduanItemInfoParam.copyFrom(item));
        }
        return visits;
    }

}
