/*
 * Holds one template with its per-day content items. It is either mapped by Gson from a detail
 * reply or partly copied from a list row.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 模板的详情
 *
 */
public class AdviceTplDetailBean extends BaseBean implements Serializable {
    public String id;
    public String title;
    public String status;
    public String project_id;
    public String project_id_str;
    public String user_id;
    public String user_id_str;
    public ArrayList<AdviceTplParamBean.AdviceItemParamBean> content = new ArrayList<>();

    /**
     * project_id is not copied and content stays an empty list, so a copied bean lacks both until
     * a detail reply fills them.
     */
    public static AdviceTplDetailBean copyFromListBean(AdviceTplListBean listBean) {
        AdviceTplDetailBean bean = new AdviceTplDetailBean();
        bean.id = listBean.id;
        bean.title = listBean.title;
        bean.status = listBean.status;
        bean.project_id_str = listBean.project_id_str;
        bean.user_id_str = listBean.user_id_str;
        bean.user_id = listBean.user_id;
        return bean;
    }
}
