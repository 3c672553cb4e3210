/*
 * Request-side model for creating and editing a record; JiuzhenCreateApi turns its fields into
 * request parameters through ApiTool.bean2Map. Four copyFrom overloads seed a new instance from a
 * detail bean, a NoFenzhenListBean, a CustomerBean or a ZxJiuzhenListBean, and each copies only
 * the fields it assigns. The comma-join helpers build the string forms of projects, reasonlist and
 * referee_list. Strings already stored, such as projects_id or referee, do not change when a list
 * is edited later, so they must be rebuilt from the helpers.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.Tables;

import java.util.ArrayList;
import java.util.List;

public class JiuzhenParamBean extends BaseBean {

    public String uid;
    public String s_id;
    public String s_name;
    public String c_id;
    public String triage;
    public String triage_name;
    public String allot_uid;
    public String allot_uname;
    public String reasons;
    public String realname;
    public String mobile;
    public String cusno;
    public String case_no;
    public String zx_id;
    public String zx_id_str;
    public String t_id;
    public String situation;
    public String visit_status;
    public String visit_status_str;
    public String projects_id;

    public ArrayList<ReasonBean> reasonlist = new ArrayList<>();
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public String customer_type;

    // 添加提交参数
    public String photos = "[]";
    public List<String> photos_list = new ArrayList<>();
    public String videos = "[]";
    public List<String> videos_list = new ArrayList<>();

    /**
     * The referee fields start as empty strings rather than null, so a new bean with no referee
     * has empty values here.
     */
    public String referee_id = "";
    public String referee_name = "";
    public List<CustomerDetailBean.CustomerChild> referee_list = new ArrayList<>();
    public String referee = "";

    // 意向疗程
    public String zxzl_id_str = "";
    public String zxzl_id;

    /**
     * Builds one CustomerChild for each CustomerBean, copying id to real_id and realname to
     * real_name; a null input gives an empty list.
     */
    public List<CustomerDetailBean.CustomerChild> getChildFromCustomer(List<CustomerBean> customers) {
        List<CustomerDetailBean.CustomerChild> children = new ArrayList<>();
        if (customers == null) {
            return new ArrayList<>();
        }
        for (CustomerBean customer : customers) {
            CustomerDetailBean.CustomerChild child = new CustomerDetailBean.CustomerChild();
            child.real_id = customer.id;
            child.real_name = customer.realname;
            children.add(child);
        }
        return children;
    }

    /**
     * The inverse of getChildFromCustomer: real_id becomes id and real_name becomes realname, and
     * a null input gives an empty list.
     */
    public List<CustomerBean> getCustomerFromChild(List<CustomerDetailBean.CustomerChild> children) {
        List<CustomerBean> customers = new ArrayList<>();
        if (children == null) {
            return new ArrayList<>();
        }
        for (CustomerDetailBean.CustomerChild child : children) {
            CustomerBean customer = new CustomerBean();
            customer.id = child.real_id;
            customer.realname = child.real_name;
            customers.add(customer);
        }
        return customers;
    }

    /**
     * Joins the referee real_name values with commas, so referees A and B give "A,B"; a null or
     * empty list gives "".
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
     * The same join over real_id; copyFrom(JiuzhenDetailBean) stores its result in referee.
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
     * Prepares an existing record for editing. The detail's id becomes t_id, allot_name becomes
     * allot_uname, and referee_list is the detail's own referee list object rather than a new
     * list, so edits made through one show in the other.
     */
    public static JiuzhenParamBean copyFrom(JiuzhenDetailBean detailBean) {
        JiuzhenParamBean bean = new JiuzhenParamBean();

        bean.t_id = detailBean.id;
        bean.c_id = detailBean.c_id;
        bean.mobile = detailBean.mobile;
        bean.realname = detailBean.realname;
        bean.case_no = detailBean.case_no;
        bean.cusno = detailBean.cusno;
        bean.visit_status = detailBean.visit_status_str;

        bean.zx_id = detailBean.zx_id;
        bean.zx_id_str = detailBean.zx_id_str;

        bean.s_id = detailBean.s_id;
        bean.s_name = detailBean.s_name;
        bean.triage = detailBean.triage;
        bean.triage_name = detailBean.triage_name;
        bean.allot_uid = detailBean.allot_uid;
        bean.allot_uname = detailBean.allot_name;

        // This assignment is the one that remains: visit_status ends as the detail's visit_status
        // turned into text.
        bean.visit_status = detailBean.visit_status + "";
        bean.visit_status_str = detailBean.visit_status_str;

        // change2Project runs on the source's own list, and that same list object becomes
        // projects, so the source bean sees the change too; projects_id is built only after it.
        ProjectBean.change2Project(detailBean.projects);
        bean.projects = detailBean.projects;
        bean.projects_id = bean.getProjects_id();

        // 推荐人，用ID
        bean.referee_id = detailBean.referee_id;
        bean.referee_name = detailBean.referee_name;
        bean.referee_list = detailBean.referee;
        // referee is computed from referee_list, so it relies on the assignment on the line
        // before.
        bean.referee = bean.getIds();

        // 意向疗程
        bean.zxzl_id = detailBean.zxzl_id;
        bean.zxzl_id_str = detailBean.zxzl_id_str;

        return bean;
    }

    /**
     * Seeds a bean from a NoFenzhenListBean, copying only the customer identity, zx, visit status
     * and project fields; t_id, triage and allot fields stay null.
     */
    public static JiuzhenParamBean copyFrom(NoFenzhenListBean fenzhenBean) {
        JiuzhenParamBean bean = new JiuzhenParamBean();

        bean.c_id = fenzhenBean.c_id;
        bean.cusno = fenzhenBean.cusno;
        bean.mobile = fenzhenBean.mobile;
        bean.realname = fenzhenBean.realname;

        bean.zx_id = fenzhenBean.zx_id;
        bean.zx_id_str = fenzhenBean.zx_id_str;

        bean.visit_status = fenzhenBean.visit_status_id + "";
        bean.visit_status_str = fenzhenBean.visit_status_str;

        ProjectBean.change2Project(fenzhenBean.projects);
        bean.projects = fenzhenBean.projects;
        bean.projects_id = bean.getProjects_id();

        return bean;
    }

    /**
     * A null customer gives an empty bean. visit_status is the id of the JZ_STATUS_TB entry that
     * Tables.getByValue finds for the customer's status text, so that lookup must return an entry
     * or reading .id throws.
     */
    public static JiuzhenParamBean copyFrom(CustomerBean customerBean) {
        JiuzhenParamBean bean = new JiuzhenParamBean();

        if (customerBean == null) {
            return bean;
        }

        bean.c_id = customerBean.getId();
        bean.mobile = customerBean.getMobile();
        bean.realname = customerBean.getRealname();

        bean.cusno = customerBean.cusno;
        bean.case_no = customerBean.case_no;
        bean.visit_status = Tables.getByValue(customerBean.visit_status, Tables.JZ_STATUS_TB).id + "";
        bean.zx_id = customerBean.zx_id;
        bean.zx_id_str = customerBean.zx_id_str;

        return bean;
    }

    /**
     * Copies from a ZxJiuzhenListBean, including its reasons into reasonlist and situation, with
     * visit_status again mapped through Tables.getByValue on JZ_STATUS_TB.
     */
    public static JiuzhenParamBean copyFrom(ZxJiuzhenListBean zxListBean) {
        JiuzhenParamBean paramBean = new JiuzhenParamBean();

        paramBean.t_id = zxListBean.t_id;
        paramBean.c_id = zxListBean.c_id;
        paramBean.mobile = zxListBean.mobile;
        paramBean.realname = zxListBean.realname;

        paramBean.zx_id = zxListBean.zx_id;
        paramBean.zx_id_str = zxListBean.zx_id_str;

        paramBean.s_id = zxListBean.s_id;
        paramBean.s_name = zxListBean.s_name;
        paramBean.triage = zxListBean.triage;
        paramBean.triage_name = zxListBean.triage_name;
        paramBean.allot_uid = zxListBean.allot_uid;
        paramBean.allot_uname = zxListBean.allot_uname;

        paramBean.reasonlist = zxListBean.reasons;
        paramBean.situation = zxListBean.situation;
        paramBean.visit_status = Tables.getByValue(zxListBean.visit_status, Tables.JZ_STATUS_TB).id + "";

        ProjectBean.change2Project(zxListBean.projects);
        paramBean.projects = zxListBean.projects;
        paramBean.projects_id = paramBean.getProjects_id();
        return paramBean;
    }

    /**
     * Joins the reason ids with commas, so ids 2 and 5 give "2,5"; a null or empty list gives "".
     */
    public String getReasonIds() {
        if (reasonlist == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reasonlist.size(); i++) {
            sb.append(reasonlist.get(i).id);
            if (i < reasonlist.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Joins the reason text with commas, matching getReasonIds entry for entry.
     */
    public String getReasonNames() {
        if (reasonlist == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reasonlist.size(); i++) {
            sb.append(reasonlist.get(i).reason);
            if (i < reasonlist.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    /**
     * Joins the project ids with commas, so ids 3 and 7 give "3,7". An empty list gives "", which
     * reqEdit then changes to "0".
     */
    public String getProjects_id() {
        if (projects == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < projects.size(); i++) {
            sb.append(projects.get(i).id);
            if (i < projects.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Joins the project names with commas for display, in the same order as getProjects_id.
     */
    public String getProjectNames() {
        if (projects == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < projects.size(); i++) {
            sb.append(projects.get(i).name);
            if (i < projects.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
