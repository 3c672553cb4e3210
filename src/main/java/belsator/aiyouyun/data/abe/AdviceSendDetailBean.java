/*
 * Holds the detail of one sent group as Gson maps it from the whole respResult object, including
 * the per-day schedule in settings.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdviceSendDetailBean extends BaseBean implements Serializable {

    public String client_phone;//电话
    public String realname;
    public String pname;//模板
    public String groupid;
    public String project_id;//项目id
    public String send_method;
    public String coupons;
    public String mid;
    public String mname;
    public String coupid;
    public String sendcouid;
    public ArrayList<AdviceSendDetailItemBean> settings;

    public static class AdviceSendDetailItemBean implements Serializable {
        public String id;
        public String day;
        public String send_time;
        /**
         * Gson keeps this default when the JSON has no status, so a missing status reads as "0".
         */
        public String status = "0";
        public String content;
    }
}
