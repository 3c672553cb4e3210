/*
 * Holds the fields of one channel's detail record, filled by Gson from the respResult object of
 * the detail reply. getChannelTypesNames turns the nested channel_types list into one
 * comma-separated string of type names.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelDetailBean extends BaseBean implements Serializable {
public String id;
public String systime;
public String name;
public String parentid;
public String status;
public String parent_name;
public String channelname;
public String channel_code;
public String clerkname;
public String mobile;
public String channel_kf_id;
public String channel_kf_name;
public String channel_kf_phone;
public String city;
public String customer_source;
public String customer_source_name;
public String channel_decor;
public String channel_desc;
public String channel_area;
public String channel_mrsnum;
public String channel_staffnum;
public String channel_mrsnum1;
public String channel_establish_date;
public String has_customers;
public String channel_status;
public String channel_phone;
public String channel_comment;
public String is_selfsupport;
/**
 * Parsed from a JSON array of type objects; getChannelTypesNames reads only each item's name.
 */
public ArrayList<ChannelTypeBean> channel_types;
public List<String> channel_photo;
public String channel_accounts;
public String uid;
public String channel_wh_id1;
public String channel_wh_id2;
public String channel_wh_id3;
public String channel_wh_name1;
public String channel_wh_name2;
public String channel_wh_name3;
public String channel_typedesc;//渠道类型 xxx,xxx,xxx
  public String address;
  public String district;
  public String province;

  /**
   * 将channel_types数据放入页面得到对应数据结构
   *
   * @return 渠道类型名称 xxx,xxx,xxx
   */
  public String getChannelTypesNames() {
    // A missing list gives an empty string, and so does an empty list, because the loop then never
    // runs.
    if (channel_types == null) return "";

    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < channel_types.size(); i++) {
      ChannelTypeBean item = channel_types.get(i);
      sb.append(item.name);
      // The comma goes after every name except the last, so names a, b, c give "a,b,c". A null
      // name is appended as the text "null".
      if (i < channel_types.size() - 1) {
        sb.append(",");
      }
    }
    return sb.toString();
  }
}
