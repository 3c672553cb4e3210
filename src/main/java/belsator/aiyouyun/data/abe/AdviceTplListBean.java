package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

import org.json.JSONArray;

/**
 * 模板的item
 *
 */
public class AdviceTplListBean extends BaseBean implements Serializable {
    public String id;
    public String title;
    /**
     * The default is "1" when the JSON has no status.
     */
    public String status = "1";
    public String project_id_str;
    public String user_id_str;
    public String user_id;
    public String total;
    /**
     * Template content is not filled from the list JSON here. The detail bean holds it as typed
     * items instead.
     */
    public transient JSONArray content;
}
