/*
 * Holds one row of the sent-message list, filled by Gson from each element of the reply's list
 * array in AdviceSendEntity; every field is kept as a string.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 发送的模板
 *
 */
public class AdviceSendBean extends BaseBean implements Serializable {

    public String realname;
    public String client_phone;//电话
    public String username;
    public String template_name;//模板
    public String project_name;//项目
    public String fsendtime_str;//发送时间
    public String addtime;//创建时间
    public String total;//全部条数
    public String groupid;
}
