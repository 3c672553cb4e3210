/*
 * Holds patient record details as returned under info, plus the record's visits.
 * RecordDetailEntity fills visit and begin after parsing: the first visit becomes begin and the
 * rest stay in visit. RecordParamBean.copyFrom then reads all of these to build an editable copy.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordDetailBean extends BaseBean implements Serializable {
    public RecordDetailBean() {
    }

    public String id = "";
    public String mobile = "";
    public String vice_mobile = "";
    public String realname = "";
    public String case_no = "";
    public String birthyear = "";
    public String birthmonth = "";
    public String birthday = "";
    public String birth = "";
    public String is_marriage = "";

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
    public String begin_db = "";
    public String vist_db = "";

    public List<ZhenduanItemInfo> visit = new ArrayList<>();
    /**
     * Null until RecordDetailEntity sets it; that parse supplies an empty ZhenduanItemInfo when
     * there are no visits.
     */
    public ZhenduanItemInfo begin = null;

    public static class ZhenduanItemInfo extends BaseBean {
        public String id = "";
        public String ks_id = "";
        /**
         * ks_id_str and dr_id_str are copied into ks_name and dr_name by
         * RecordParamBean.ZhenduanItemInfoParam.copyFrom.
         */
        public String ks_id_str = "";
        public String for_time = "";
        public String dr_id = "";
        public String dr_id_str = "";

    }
}
