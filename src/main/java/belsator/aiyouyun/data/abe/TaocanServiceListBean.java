/*
 * Describes one package-service entry from the list response: customer fields, the package's
 * projects and a slot for the chosen project. clone returns a copy made by the superclass's clone,
 * or null if that throws CloneNotSupportedException.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.ClerkBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaocanServiceListBean extends BaseBean implements Serializable, Cloneable {

    public String id;
    public String c_id;
    public String realname;
    public String mobile;
    public String vice_mobile;
    /**
     * 疗程编号
     */
    public String projects_id;
    public String note;
    public String taocan_id;
    /**
     * Starts as an empty list on construction, while projects and selected remain null until they
     * are assigned.
     */
    public ArrayList<MinusFormParamBean.FwBean> sign_post = new ArrayList<>();
    public String goods;
    public String r_type; // 服务方式  码上服务 2 填 会员服务3

    public TaocanProject selected;

    public ArrayList<TaocanProject> projects;

    /**
     * One project inside a package. Its counts are kept as strings, and it can carry the ClerkBean
     * picked for it.
     */
    public static class TaocanProject extends BaseBean {

        public String cd_id;
        public String package_id;
        public String goods_num;
        public String name;
        public String total_goods_num;
        public ClerkBean selectClerkBean;
        public String total_num;

    }


    @Override
    public TaocanServiceListBean clone() {
        // Stays null when super.clone throws, so callers must handle a null copy.
        TaocanServiceListBean bean = null;
        try {
            bean = (TaocanServiceListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
