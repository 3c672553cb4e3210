package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 *              "mobile":"13600000000",
 "con_id":"174",
 "realname":"顾客姓名",
 "cstime_str":"2017-11-27 17:56", //留店时间
 "channel_id_str":"宣传先生",
 "csid_str":"预约回访",
 "remark":"要求下次必须帅到掉渣",
 "tag_json":"[{"id":"1","name":"高端客户"},{"id":"2","name":"回头客"}]"

 "mobile":"13600000000",
 "con_id":"173",
 "poj_name":"帅哥养成项目",//项目名称
 "procat_id_str":"美发", //品类id
 "remark":"要求下次必须帅到掉渣",
 "tag_json":"[{"id":"1","name":"高端客户"},{"id":"2","name":"回头客"}]"
 */
public class WDZXInfoParamBean extends BaseBean implements Serializable{
    public String con_id;
    public String c_id;//平台id

    //不一定有
    public String csid;
    public String channel_id;
    public String remark;
    public String cstime;
    /**
     * tag_json holds the tag array already serialised to one string, as in the sample, not a list
     * of beans.
     */
    public String tag_json;
    public String procat_json;
    public String project_json;
}
