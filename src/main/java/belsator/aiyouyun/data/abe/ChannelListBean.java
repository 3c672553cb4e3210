/*
 * Holds one row of the channel list, filled by Gson from items of the reply's list array.
 * ChannelListEntity compares its id with the logged-in user's id to decide the row order.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ChannelListBean extends BaseBean implements Serializable {
  public String id;
  public String name;
  public String name_str;
  public String channel_kf_id;
  public String channel_kf_id_str;
  public String channelname;
  public String status;
  public String mobile;
  public String clerkname;
  public String channel_kf_phone;
  public String channel_status;
  public String channel_status_str;
  public String chengjiaoe;
  public String has_customers;
}
