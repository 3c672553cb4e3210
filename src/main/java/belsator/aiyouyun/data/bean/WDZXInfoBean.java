package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.abe.ProjectBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 [
 {
 "id": "64", //详细资料id

 "csid_str": "预约回访",
 "channel_id_str": "朋友圈",
 "procat_id_str": "美发",
 "cstime_str": "2017-12-08 13:53", //顾客留店时间
 "note": "", //备注
 "tag": [
 [
 {
 "id": "1",
 "name": "高端客户",
 "status": "1"
 },
 {
 "id": "2",
 "name": "回头客",
 "status": "1"
 }
 ]
 ],
 "probjectnames": [
 {
 "name": "男生项目"
 }
 ]
 }
 ]
 */
public class WDZXInfoBean extends BaseBean implements Serializable{

    public String id;

    /**
     * The *_str fields carry display text, such as "预约回访". They are kept separate from the csid,
     * channel_id and cstime fields further down.
     */
    public String csid_str;
    public String channel_id_str;
    public String cstime_str;

    public String remark;
    /**
     * Tag2Bean compares by id only, so contains and remove on this list match tags by id.
     */
    public ArrayList<Tag2Bean> tag = new ArrayList<>();
    public ArrayList<ProjectBean> probjectnames = new ArrayList<>();

    public String procat_ids;
    public ArrayList<ProjectBean> procat = new ArrayList<>();

    public String procat_id;
    public String cstime;
    public String csid;
    public String channel_id;
    public String intention_type;

}
