/*
 * Carries the channel form fields as public strings, plus the channel type list and the photo
 * list. copyFrom fills a new instance from a ChannelDetailBean. During that copy it derives three
 * values: the is_customer_source flag, the comma-joined type ids in channel_type, and the JSON
 * text of the photo list in channel_photo. The getters and setters only read and write single
 * fields. getChannelTypeIds and getChannelTypesNames join the current channel_types list on
 * demand, so they reflect whatever list the instance holds when they are called.
 */
package belsator.aiyouyun.data.abe;

import android.text.TextUtils;

import com.google.gson.Gson;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelParamBean extends BaseBean {
    // create 接口参数
    public String uid;
    public String userid;
    public String id;
    public String logname; //渠道归属
    public String clerkname; //邀约员
    public String mobile; //联系电话
    public String channelname; //渠道名
    public String province;
    public String city;
    public String district;
    public String address;
    public String is_selfsupport; //是否自营
    public String channel_kf_id; //客服id
    public String channel_kf_name; //客服名字
    public String channel_wh_id1; //所属仓库id
    public String channel_wh_name1; //所属仓库名字
    public String channel_wh_id2;
    public String channel_wh_name2;
    public String channel_wh_id3;
    public String channel_wh_name3;
    public String status;
    public String channel_status; //渠道状态
    public String has_customers; //是否有意向客户 0无 1有
    public String customer_source;
    public String customer_source_name;
    /**
     * Set by copyFrom to "0" when the detail has no customer source and to "1" otherwise.
     */
    public String is_customer_source;
    public String parentid; //上级id
    public String parent_name; //上级渠道名
    public String channel_phone; //门店电话
    public String channel_code; //渠道代码
    public String channel_accounts; //门店对公账号
    public String channel_area; //开关面积
    public String channel_staffnum; //门店员工数
    public String channel_mrsnum; //开发筹数
    public String channel_mrsnum1; //预估月筹数
    public String channel_typedesc; //门店性质
    public String channel_establish_date; //开店时间
    public String channel_decor; //门店装修情况
    public String channel_kf_phone; //客服电话
    public String channel_desc; //渠道概况
    public String channel_comment; //备注
    /**
     * In copyFrom this is the same list object as the detail's channel_types, not a copy.
     */
    public ArrayList<ChannelTypeBean> channel_types; //渠道业务类型编辑后
    /**
     * Comma-joined ids taken from channel_types at copy time, so it keeps the types as they were
     * before any edit to the list.
     */
    public String channel_type; //渠道业务类型编辑前
    /**
     * Kept in step with channel_photo_list; an empty list serialises to this "[]" default.
     */
    public String channel_photo = "[]";
    public List<String> channel_photo_list = new ArrayList<String>(); //照片url


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_source_name() {
        return customer_source_name;
    }

    public void setCustomer_source_name(String customer_source_name) {
        this.customer_source_name = customer_source_name;
    }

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

    public String getLogname() {
        return logname;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public String getClerkname() {
        return clerkname;
    }

    public void setClerkname(String clerkname) {
        this.clerkname = clerkname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_selfsupport() {
        return is_selfsupport;
    }

    public void setIs_selfsupport(String is_selfsupport) {
        this.is_selfsupport = is_selfsupport;
    }

    public String getIs_customer_source() {
        return is_customer_source;
    }

    public void setIs_customer_source(String is_customer_source) {
        this.is_customer_source = is_customer_source;
    }

    public String getCustomer_source() {
        return customer_source;
    }

    public void setCustomer_source(String customer_source) {
        this.customer_source = customer_source;
    }

    public String getChannel_kf_id() {
        return channel_kf_id;
    }

    public void setChannel_kf_id(String channel_kf_id) {
        this.channel_kf_id = channel_kf_id;
    }

    public String getChannel_kf_name() {
        return channel_kf_name;
    }

    public void setChannel_kf_name(String channel_kf_name) {
        this.channel_kf_name = channel_kf_name;
    }

    public String getChannel_wh_id1() {
        return channel_wh_id1;
    }

    public void setChannel_wh_id1(String channel_wh_id1) {
        this.channel_wh_id1 = channel_wh_id1;
    }

    public String getChannel_wh_name1() {
        return channel_wh_name1;
    }

    public void setChannel_wh_name1(String channel_wh_name1) {
        this.channel_wh_name1 = channel_wh_name1;
    }

    public String getChannel_wh_id2() {
        return channel_wh_id2;
    }

    public void setChannel_wh_id2(String channel_wh_id2) {
        this.channel_wh_id2 = channel_wh_id2;
    }

    public String getChannel_wh_name2() {
        return channel_wh_name2;
    }

    public void setChannel_wh_name2(String channel_wh_name2) {
        this.channel_wh_name2 = channel_wh_name2;
    }

    public String getChannel_wh_id3() {
        return channel_wh_id3;
    }

    public void setChannel_wh_id3(String channel_wh_id3) {
        this.channel_wh_id3 = channel_wh_id3;
    }

    public String getChannel_wh_name3() {
        return channel_wh_name3;
    }

    public void setChannel_wh_name3(String channel_wh_name3) {
        this.channel_wh_name3 = channel_wh_name3;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHas_customers() {
        return has_customers;
    }

    public void setHas_customers(String has_customers) {
        this.has_customers = has_customers;
    }

    public String getChannel_status() {
        return channel_status;
    }

    public void setChannel_status(String channel_status) {
        this.channel_status = channel_status;
    }

    /**
     * Copies the detail field by field. userid is not copied and stays null, and logname is taken
     * from the detail's name field.
     */
    public static ChannelParamBean copyFrom(ChannelDetailBean mDetail){
        ChannelParamBean mBean = new ChannelParamBean();
        mBean.uid = mDetail.uid;
        mBean.id = mDetail.id;
        mBean.logname = mDetail.name; //渠道归属
        mBean.clerkname = mDetail.clerkname; //邀约员
        mBean.mobile = mDetail.mobile; //联系电话
        mBean.channelname = mDetail.channelname; //渠道名
        mBean.province = mDetail.province;
        mBean.city = mDetail.city;
        mBean.district = mDetail.district;
        mBean.address = mDetail.address;
        mBean.is_selfsupport = mDetail.is_selfsupport; //是否自营
        mBean.channel_kf_id = mDetail.channel_kf_id; //客服id
        mBean.channel_kf_name = mDetail.channel_kf_name; //客服名字
        mBean.channel_wh_id1 = mDetail.channel_wh_id1; //所属仓库id
        mBean.channel_wh_name1 = mDetail.channel_wh_name1; //所属仓库名字
        mBean.channel_wh_id2 = mDetail.channel_wh_id2;
        mBean.channel_wh_name2 = mDetail.channel_wh_name2;
        mBean.channel_wh_id3 = mDetail.channel_wh_id3;
        mBean.channel_wh_name3 = mDetail.channel_wh_name3;
        mBean.status = mDetail.status;
        mBean.channel_status = mDetail.channel_status; //渠道状态
        mBean.has_customers = mDetail.has_customers; //是否有意向客户 0无 1有
        {
            // 来源
            mBean.customer_source = mDetail.customer_source;
            // TextUtils.isEmpty covers both null and "". In that branch customer_source keeps the
            // detail's value (null, "" or "0") and customer_source_name stays null. For example, a
            // source of "12" takes the else branch, giving flag "1" and copying the name.
            if (TextUtils.isEmpty(mDetail.customer_source) || mDetail.customer_source.equals("0")) {
                mBean.is_customer_source = "0";
            } else {
                mBean.is_customer_source = "1";
                mBean.customer_source = mDetail.customer_source;
                mBean.customer_source_name = mDetail.customer_source_name;
            }
        }
        mBean.parentid = mDetail.parentid; //上级id
        mBean.parent_name = mDetail.parent_name; //上级渠道名
        mBean.channel_phone = mDetail.channel_phone; //门店电话
        mBean.channel_code = mDetail.channel_code; //渠道代码
        mBean.channel_accounts = mDetail.channel_accounts; //门店对公账号
        mBean.channel_area = mDetail.channel_area; //开关面积
        mBean.channel_staffnum = mDetail.channel_staffnum; //门店员工数
        mBean.channel_mrsnum = mDetail.channel_mrsnum; //开发筹数
        mBean.channel_mrsnum1 = mDetail.channel_mrsnum1; //预估月筹数
        mBean.channel_typedesc = mDetail.channel_typedesc; //门店性质
        mBean.channel_establish_date = mDetail.channel_establish_date; //开店时间
        mBean.channel_decor = mDetail.channel_decor; //门店装修情况
        mBean.channel_kf_phone = mDetail.channel_kf_phone; //客服电话
        mBean.channel_desc = mDetail.channel_desc; //渠道概况
        mBean.channel_comment = mDetail.channel_comment; //备注
        mBean.channel_types = mDetail.channel_types; //渠道业务类型编辑后
        // Must come after channel_types is assigned, because getChannelTypeIds reads
        // mBean.channel_types; types with ids 3 and 7 give "3,7".
        mBean.channel_type = mBean.getChannelTypeIds(); //渠道业务类型编辑前
        // On the non-null path the list is shared with the detail and its Gson JSON is stored,
        // e.g. ["a.jpg","b.jpg"]. On the null path both fields get empty values, so neither is
        // null after copyFrom.
        if (mDetail.channel_photo != null) {
            mBean.channel_photo_list = mDetail.channel_photo;
            mBean.channel_photo = new Gson().toJson(mBean.channel_photo_list);
        } else {
            mBean.channel_photo_list = new ArrayList<String>();
            mBean.channel_photo = "[]";
        }
        return mBean;
    }

    /**
     * A null list and an empty list both return "". Commas go only between items, so there is no
     * trailing comma. A null id is appended by StringBuffer as the text "null".
     */
    public String getChannelTypeIds() {
        if (channel_types == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < channel_types.size(); ++i) {
            buffer.append(channel_types.get(i).id);
            if (i < channel_types.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Same joining rules as getChannelTypeIds, applied to each type's name instead of its id.
     */
    public String getChannelTypesNames() {
        if (channel_types == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < channel_types.size(); ++i) {
            buffer.append(channel_types.get(i).name);
            if (i < channel_types.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
