/*
 * Holds a customer's fields as public strings that callers fill in directly or through accessors.
 * copyFrom builds one from a CustomerDetailBean by copying fields one at a time. It then turns the
 * introduced-customer ids and comma-separated names into referee_list and stores that list's
 * joined ids in ref. getIds and getNames flatten referee_list back into comma-separated strings,
 * and checkCustomers tests the list against this customer's own id. The two list converters move
 * entries between CustomerChild and CustomerBean.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerParamBean extends BaseBean {
    /**
     * Comma-joined ids of referee_list; starts as an empty string and is set by copyFrom from
     * getIds, so changing referee_list afterwards does not update it.
     */
    public String ref = "";
    public String uid;
    public String userid;
    public String cusid;
    public String cusno;
    public String case_no;
    public String l_account;
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String gender;
    public String birth;
    public String age;
    public String m_id;
    public String m_id_str;
    public String service_time;
    public String service_time_str;
    public String channel_id;
    public String channel_id_str;
    public String dev_channel_id;
    public String dev_channel_id_str;
    public String infosrc_id;
    public String infosrc_id_str;
    public String score;// 分数
    public String tag;// 标签

    public String province;
    public String city;
    public String area;
    public String dist;
    public String address;
    public String zx_id;
    public String zx_id_str;
    public String wdzx_id;
    public String wdzx_id_str;
    public String zxzl_id;
    public String zxzl_id_str;
    public String kf_id;
    public String kf_id_str;
    public String bio;
    public String description;
    public String dev_is_clerk;// 发展顾问是否是员工
    public String dev_user;// 发展顾问
    public String dev_id;

    public String referee_id;
    public String referee_id_str;
    /**
     * Built by copyFrom from introduce_customers_id and introduce_customers_str, then read by
     * getIds, getNames and checkCustomers; it stays null when copyFrom finds no ids.
     */
    public List<CustomerDetailBean.CustomerChild> referee_list;
    /**
     * Ids paired by position with the names in introduce_customers_str when copyFrom builds
     * referee_list.
     */
    public List<String> introduce_customers_id;
    public String introduce_customers_str;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns an empty string in place of null, which lets checkCustomers call equals on the
     * result without its own null check.
     */
    public String getCusid() {
        if (cusid == null) {
            return "";
        }
        return cusid;
    }

    public void setCusid(String cusid) {
        this.cusid = cusid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCusno() {
        return cusno;
    }

    public void setCusno(String cusno) {
        this.cusno = cusno;
    }

    public void setL_account(String l_account) {
        this.l_account = l_account;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDev_is_clerk() {
        return dev_is_clerk;
    }

    public void setDev_is_clerk(String dev_is_clerk) {
        this.dev_is_clerk = dev_is_clerk;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }


    public String getDev_channel_id_str() {
        return dev_channel_id_str;
    }

    public void setDev_channel_id_str(String dev_channel_id_str) {
        this.dev_channel_id_str = dev_channel_id_str;
    }

    public String getInfosrc_id_str() {
        return infosrc_id_str;
    }

    public void setInfosrc_id_str(String infosrc_id_str) {
        this.infosrc_id_str = infosrc_id_str;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_id_str() {
        return channel_id_str;
    }

    public void setChannel_id_str(String channel_id_str) {
        this.channel_id_str = channel_id_str;
    }

    /**
     * Copies the detail fields across, reading some through getters and some directly, then
     * rebuilds the introduced-customer list. The source's introduce_customers_id list object is
     * assigned, not duplicated, so changes through either bean show in both.
     */
    public static CustomerParamBean copyFrom(CustomerDetailBean from) {
        CustomerParamBean to = new CustomerParamBean();
        to.uid = from.getUid();
        to.cusno = from.getCusno();
        to.cusid = from.getId();
        to.case_no = from.case_no;
        to.l_account = from.l_account;
        to.realname = from.getRealname();
        to.mobile = from.getMobile();
        to.vice_mobile = from.vice_mobile;
        to.m_id = from.m_id;
        to.m_id_str = from.m_id_str;
        // service_time receives the source's service_time_str text, while this bean's own
        // service_time_str is left unset.
        to.service_time = from.service_time_str;
        to.channel_id = from.getChannel_id();
        to.channel_id_str = from.getChannel_id_str();
        to.gender = from.getGender();
        to.birth = from.getBirth();
        to.age = from.getAge();
        to.province = from.getProvince();
        to.city = from.getCity();
        to.area = from.getArea();
        to.address = from.getAddress();
        to.zx_id = from.zx_id;
        to.zx_id_str = from.zx_id_str;
        to.wdzx_id = from.wdzx_id;
        to.wdzx_id_str = from.wdzx_id_str;
        to.zxzl_id = from.zxzl_id;
        to.zxzl_id_str = from.zxzl_id_str;
        to.kf_id = from.kf_id;
        to.kf_id_str = from.kf_id_str;
        to.dev_is_clerk = from.getDev_is_clerk();
        to.dev_user = from.getDev_user();
        to.dev_id = from.getDev_id();
        to.dev_channel_id_str = from.getDev_channel_id_str();
        to.bio = from.getBio();
        to.description = from.getDescription();

        to.dev_channel_id = from.dev_channel_id;
        to.dev_channel_id_str = from.dev_channel_id_str;
        to.infosrc_id_str = from.infosrc_id_str;
        to.infosrc_id = from.infosrc_id;

        to.referee_id = from.referee_id;
        to.referee_id_str = from.referee_id_str;
        to.introduce_customers_str = from.introduce_customers_str;
        to.introduce_customers_id = from.introduce_customers_id;
        to.score = from.score;

        // referee_list is built only when there is at least one id; otherwise it stays null and
        // ref ends up as an empty string.
        if (to.introduce_customers_id.size() > 0) {
            // 按序号把id与逗号分隔的名称配对
            String[] names = to.introduce_customers_str == null
                    ? new String[0] : to.introduce_customers_str.split(",");
            List<CustomerDetailBean.CustomerChild> list = new ArrayList<>();
            int i = 0;
            for (String id : to.introduce_customers_id) {
                CustomerDetailBean.CustomerChild customer = new CustomerDetailBean.CustomerChild();
                // A missing name becomes an empty string and extra names are ignored: ids [7, 9,
                // 12] with "A,B" give (7, A), (9, B) and (12, ""), so ref becomes "7,9,12".
                customer.real_name = i < names.length ? names[i] : "";
                customer.real_id = id;
                list.add(customer);
                i++;
            }
            to.referee_list = list;
        }
        // Must run after referee_list is set, since getIds reads that list; with no ids it yields
        // an empty string.
        to.ref = to.getIds();
        return to;
    }

    /**
     * Maps each CustomerBean's id and realname to a CustomerChild's real_id and real_name in the
     * same order; a null list gives a new empty list. It reads no state of this bean.
     */
    public List<CustomerDetailBean.CustomerChild> getChildFromCustomer(List<CustomerBean> orgs) {
        List<CustomerDetailBean.CustomerChild> referee_list = new ArrayList<>();
        if (orgs == null) {
            return new ArrayList<>();
        }
        for (CustomerBean temp : orgs) {
            CustomerDetailBean.CustomerChild customer = new CustomerDetailBean.CustomerChild();
            customer.real_id = temp.id;
            customer.real_name = temp.realname;
            referee_list.add(customer);
        }
        return referee_list;
    }

    /**
     * Reverse of getChildFromCustomer: copies real_id and real_name back into id and realname,
     * keeping order, and returns a new empty list for null input.
     */
    public List<CustomerBean> getCustomerFromChild(List<CustomerDetailBean.CustomerChild> orgs) {
        List<CustomerBean> referee_list = new ArrayList<>();
        if (orgs == null) {
            return new ArrayList<>();
        }
        for (CustomerDetailBean.CustomerChild temp : orgs) {
            CustomerBean customer = new CustomerBean();
            customer.id = temp.real_id;
            customer.realname = temp.real_name;
            referee_list.add(customer);
        }
        return referee_list;
    }

    /**
     * Joins the real_name of each referee_list entry with commas and no trailing comma; a null
     * list and an empty list both give an empty string.
     */
    public String getNames() {
        if (referee_list == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < referee_list.size(); i++) {
            sb.append(referee_list.get(i).real_name);
            if (i < referee_list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Same join as getNames but over real_id, so entries with ids 3 and 5 give "3,5"; copyFrom
     * stores this result in ref.
     */
    public String getIds() {
        if (referee_list == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < referee_list.size(); i++) {
            sb.append(referee_list.get(i).real_id);
            if (i < referee_list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Returns false as soon as any referee_list entry's real_id equals this customer's id from
     * getCusid. It returns true when the list is null, empty or holds no such id, and an entry
     * whose real_id is null never matches.
     */
    public boolean checkCustomers() {
        if (referee_list == null) {
            return true;
        }
        for (int i = 0; i < referee_list.size(); i++) {
            if (getCusid().equals(referee_list.get(i).real_id)) {
                return false;
            }
        }
        return true;
    }
}
