/*
 * Collects what is needed to send a template to customers: the template and project, a send time,
 * the per-day content items and the selected customers. copyFrom seeds it from a template detail
 * and checkParams validates it. The JSON helpers turn the customer list into the string fields the
 * send request posts.
 */
package belsator.aiyouyun.data.abe;

import android.text.TextUtils;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdviceTplParamBean extends BaseBean {
    public String tpl_id;//模板
    public String project_id;//项目id
    public String project_name;
    public String pick;//发送时间
    public String mobile;//电话
    public String content;//内容，json类型
    public String c_ids;//客户ids,json 类型
    public boolean setYizhu;
    public ArrayList<AdviceItemParamBean> contentList = new ArrayList<>();
    public List<CustomerBean> customerBeans = new ArrayList<>();

    public static AdviceTplParamBean copyFrom(AdviceTplDetailBean bean) {
        AdviceTplParamBean paramBean = new AdviceTplParamBean();
        paramBean.tpl_id = bean.id;
        paramBean.project_id = bean.project_id;
        paramBean.project_name = bean.project_id_str;
        paramBean.mobile = "";
        // pick is the current time, cut to whole seconds and passed as a string to the formatter.
        paramBean.pick = TimeUtil.getTimeYYYYMMDDHHmm("" + System.currentTimeMillis() / 1000);
        // The list is shared, not copied, so edits to contentList also change the detail bean's
        // content.
        paramBean.contentList = bean.content;
        return paramBean;
    }

    public String getMobleJson() {
        // A null customer list yields "[]", the same text an empty list produces through
        // JSONArray.
        if (customerBeans == null) {
            return "[]";
        }
        ArrayList<String> mobles = new ArrayList<>();
        for (int i = 0; i < customerBeans.size(); i++) {
            mobles.add(customerBeans.get(i).mobile);
        }

        JSONArray jsonArray = new JSONArray(mobles);
        return jsonArray.toString();
    }
    public String getCidJson() {
        if (customerBeans == null) {
            return "[]";
        }
        ArrayList<String> mobles = new ArrayList<>();
        for (int i = 0; i < customerBeans.size(); i++) {
            mobles.add(customerBeans.get(i).id);
        }

        JSONArray jsonArray = new JSONArray(mobles);
        return jsonArray.toString();
    }

    /**
     * Joins real names with commas and no trailing comma, so A and B give "A,B".
     */
    public String getNames() {
        if (customerBeans == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < customerBeans.size(); i++) {
            buffer.append(customerBeans.get(i).realname);
            if(i<customerBeans.size()-1){
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Returns an empty string when valid, otherwise the first problem found. Customers are checked
     * first, then each content item in order, day before content, so an item missing both reports
     * only the day.
     */
    public String checkParams() {
        if (customerBeans == null || customerBeans.size() == 0) {
            return "请先选择客户";
        }
        for (int i = 0; i < contentList.size(); i++) {
            if (TextUtils.isEmpty(contentList.get(i).day)) {
                return "请填写正确的天数";
            }
            if (TextUtils.isEmpty(contentList.get(i).content)) {
                return "请填写发送内容";
            }
        }
        return "";
    }

    public static class AdviceItemParamBean extends BaseBean {

        public String day;
        public String content;
    }

}
