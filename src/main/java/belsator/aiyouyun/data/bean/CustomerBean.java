/*
 * Holds one customer for an index-bar contact list. BaseIndexPinyinBean drives indexing through
 * getTarget, isNeedToPinyin and isShowSuspension. The top flag exempts pinned entries from both
 * pinyin conversion and the suspended header. Instances are also built by copyFrom from a
 * CustomerDetailBean, and equality depends on id alone.
 */
package belsator.aiyouyun.data.bean;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class CustomerBean extends BaseIndexPinyinBean implements Serializable{


    /*"id": "1",
    "age": "26",
    "createtime": "1422621300",
    "status": "1",
    "dispute": "0正常;1投诉;2争议",
    "especially": "0无;1特别关注;",
    "dev_id": "88",
    "gender": "0",
    "vice_mobile": "",
    "channel_id": "0",
    "info_src": "",
    "dev_channel": "",
    "zx_id": "30",
    "visit_status": "等待咨询",
    "kf_id": "104",
    "m_id": ""*/


    public String id;
    public String uid;
    public String mobile;
    public String vice_mobile;
    public String realname;
    public String dev_id;

    public String dev_user;
    public String zx_id;
    public String zx_id_str;
    public String kf_id;
    /**
     * copyFrom fills kf_name from the detail bean's kf_id_str, and fills wdzx_name from
     * wdzx_id_str in the same way.
     */
    public String kf_name;
    public String wdzx_id;
    public String wdzx_name;
    public String case_no;
    /**
     * copyFrom does not fill dev_channel_id, dev_channel, infosrc_id, info_src, visit_status_id or
     * visit_status, so these stay null on copied beans.
     */
    public String dev_channel_id;
    public String dev_channel;
    public String cusno;

    public String infosrc_id;
    public String info_src;
    public String visit_status_id;
    public String visit_status;
    public String especially;
    public String dispute;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getZx_id() {
        return zx_id;
    }

    public void setZx_id(String zx_id) {
        this.zx_id = zx_id;
    }

    public String getKf_id() {
        return kf_id;
    }

    public void setKf_id(String kf_id) {
        this.kf_id = kf_id;
    }

    /**
     * Supplies the text the index works from; a null or empty realname becomes "#". For example,
     * realname "" gives "#".
     */
    @Override
    public String getTarget() {
        if (TextUtils.isEmpty(realname))
            return "#";
        return realname;
    }

    /**
     * False by default. setTop returns this so it can be chained after construction, and a true
     * value turns off both overrides below.
     */
    private boolean isTop;
    public boolean isTop() {
        return isTop;
    }
    public CustomerBean setTop(boolean top) {
        isTop = top;
        return this;
    }
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public String py;

    /**
     * Copies identity, contact, staff and flag fields, reading some through getters and the rest
     * as public fields; a null bean throws NullPointerException.
     */
    public static CustomerBean copyFrom(CustomerDetailBean bean){
        CustomerBean result = new CustomerBean();
        result.uid = bean.getUid();
        result.id = bean.getId();
        result.realname = bean.getRealname();
        result.mobile = bean.getMobile();
        result.vice_mobile = bean.vice_mobile;
        result.cusno = bean.cusno;
        result.case_no = bean.case_no;
        result.zx_id = bean.getZx_id();
        result.zx_id_str = bean.zx_id_str;
        result.kf_id = bean.getKf_id();
        result.kf_name = bean.kf_id_str;
        result.wdzx_id = bean.wdzx_id;
        result.wdzx_name = bean.wdzx_id_str;
        result.dev_user = bean.getDev_user();
        result.dev_id = bean.getDev_id();
        result.especially = bean.especially;
        result.dispute = bean.dispute;
        return result;
    }

    /**
     * Two beans are equal when their ids match, including when both ids are null, and all other
     * fields are ignored. Because getClass is compared, a subclass instance never equals a plain
     * CustomerBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerBean that = (CustomerBean) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;

        return true;
    }
}
