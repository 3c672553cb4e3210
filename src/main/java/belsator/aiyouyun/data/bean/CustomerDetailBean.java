/*
 * Holds the full record for one customer as public fields, nearly all Strings. Many fields have
 * getter and setter pairs that store and return the value unchanged, with no validation or null
 * checks. Others, including vice_mobile, especially, dispute, wdzx_id and the referral and
 * assistant fields, have no accessors and are used directly, as CustomerBean.copyFrom does. Two
 * small nested beans, Tags and CustomerChild, sit at the end.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.List;

public class CustomerDetailBean extends BaseBean {

    /**
     id	客户id
     uid	用户id
     uniacid	cms 公司id
     openid	openid
     channel_id	渠道id
     channel_id_str	渠道名字
     infosrc_id	客户信息来源id
     infosrc_id_str	客户信息来源名字
     info_src_remark	客户来源自定义名称
     referee_id	转介绍客户id
     referee_id_str	转介绍客户名字
     introduce_customers_id	介绍人客户id
     introduce_customers_str	介绍人客户名字
     especially	特别关注标识
     cusno	客户初始编号
     case_no	病历号
     zxzl_id	指定咨询助理人
     zxzl_id_str	指定咨询助理名字
     status	用户审核标识
     zx_id	谘询师id
     zx_id_str	谘询师名字
     kf_id	客服ID
     kf_id_str	客服名字
     wdzx_id	我的咨询
     wdzx_id_str	我的咨询 名字
     m_id	C端师
     m_id_str	C端师名字
     dev_user	开发人
     dev_id	开发人id
     dev_channel_id	开发渠道ID
     dev_channel_id_str	开发渠道名字
     realname	真实姓名
     nickname	昵称
     mobile	手机号
     vice_mobile	备用手机号
     service_time	上次接待时间
     birth	阳历出生年日
     birthtime	出生时间
     qq	QQ
     wechat	微信号
     address	联系地址
     nationality	国籍
     province	籍贯-省份
     city	籍贯-城市
     area	籍贯-地区
     gender	性别
     bio	技能特长
     description	备注
     is_fk	是否回访 0 否 1 是
     service_time_end	接待时长
     score	积分
     birthyear	阳历出生年
     birthmonth	阳历出生月
     birthday	阳历出生日
     createtime_str	创建信息的时间
     service_time_str	上次接待时间str
     yuyue	预约项目
     yuyuedaodian	预约项目到店
     jiuzhen	就诊项目
     yhqlq	优惠券领取
     yhqhx	优惠券核销
     chengdan	成单
     chengdane	成单额
     isnew	新客
     zuijindaodian	最近到店
     isdaodian	是否到店
     zuijinjiuzhen	最近就诊项目
     zuijinlqyhx	最近领取优惠卷
     zuijinhexiao	最近核销项目
     systime	系统时间
     age	年龄
     deposit	定金
     give_money	赠送金额
     avg_consume	平均消费金额
     l_account	消费账户
     dev_is_clerk	开发人是否是助理
     dispute	争议状态
     */

    public String id;
    public String uid;
    public String uniacid;
    public String openid;
    public String channel_id;
    public String channel_id_str;
    /**
     * The fields from infosrc_id through introduce_customers_str, plus zxzl_id and zxzl_id_str,
     * have no accessors apart from infosrc_id_str and info_src_remark, and are used as public
     * fields.
     */
    public String infosrc_id;
    public String infosrc_id_str;
    public String info_src_remark;
    public String referee_id;
    public String referee_id_str;
    /**
     * The only non-String field, a list of ids; introduce_customers_str is a single string and is
     * what getNames returns.
     */
    public List<String> introduce_customers_id;
    public String introduce_customers_str;
    public String especially;
    public String cusno;
    public String case_no;
    public String zxzl_id;
    public String zxzl_id_str;
    public String status;

    /**
     * zx_id_str, kf_id_str and wdzx_id_str each pair with the id above them, and setting an id
     * does not change its matching name field.
     */
    public String zx_id;
    public String zx_id_str;
    public String kf_id;
    public String kf_id_str;
    /**
     * wdzx_id and wdzx_id_str have no accessors; copyFrom reads them directly into wdzx_id and
     * wdzx_name.
     */
    public String wdzx_id;
    public String wdzx_id_str;
    public String m_id;
    public String m_id_str;
    public String dev_user;
    public String dev_id;
    public String dev_channel_id;
    public String dev_channel_id_str;
    /**
     * from has no accessor and no entry in the field list above; it is read and written only as a
     * public field.
     */
    public String from;
    public String realname;
    public String nickname;
    public String mobile;
    /**
     * vice_mobile has no accessor; CustomerBean.copyFrom reads it directly.
     */
    public String vice_mobile;
    public String service_time;
    public String birth;
    public String birthtime;
    public String qq;
    public String wechat;
    public String address;
    public String nationality;
    public String province;
    public String city;
    public String area;
    public String gender;
    public String bio;
    public String description;
    public String is_fk;
    public String service_time_end;

    /**
     * Counts, amounts and date parts such as score, age, deposit and the birth fields are kept as
     * String. Arithmetic or comparison therefore needs parsing, and a missing value is null rather
     * than zero.
     */
    public String score;
    public String birthyear;
    public String birthmonth;
    public String birthday;
    public String createtime_str;
    public String service_time_str;
    public String yuyue;
    public String yuyuedaodian;
    public String jiuzhen;
    public String yhqlq;

    public String yhqhx;
    public String chengdan;
    public String chengdane;
    public String isnew;
    public String zuijindaodian;

    public String isdaodian;
    public String zuijinjiuzhen;
    public String zuijinlqyhx;
    public String zuijinhexiao;
    public String systime;

    public String age;
    public String deposit;
    public String give_money;
    public String avg_consume;
    public String l_account;

    /**
     * dev_is_clerk is text as well, so any yes/no test on it is a string comparison.
     */
    public String dev_is_clerk;

    /**
     * dispute and especially have no accessors; copyFrom in CustomerBean copies both straight from
     * these fields.
     */
    public String dispute;

    /**
     * Setters assign the value as given, so a null or empty value replaces an earlier one without
     * any check.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * getId and getUid are the accessors CustomerBean.copyFrom calls to fill the list bean's id
     * and uid.
     */
    public String getId() {
        return id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * mobile, like realname below, reaches CustomerBean through these getters.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * cusno has accessors, but copyFrom reads the field directly; both paths see the same value.
     */
    public String getCusno() {
        return cusno;
    }

    public void setCusno(String cusno) {
        this.cusno = cusno;
    }

    public void setCreatetime_str(String createtime_str) {
        this.createtime_str = createtime_str;
    }

    public String getCreatetime_str() {
        return createtime_str;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRealname() {
        return realname;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setBirthyear(String birthyear) {
        this.birthyear = birthyear;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBirth() {
        return birth;
    }

    /**
     * age is stored independently of birth, birthyear, birthmonth and birthday, so setting one
     * does not update the others.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setBirthmonth(String birthmonth) {
        this.birthmonth = birthmonth;
    }

    public String getBirthmonth() {
        return birthmonth;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthtime(String birthtime) {
        this.birthtime = birthtime;
    }

    public String getBirthtime() {
        return birthtime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationality() {
        return nationality;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBio() {
        return bio;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWechat() {
        return wechat;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * dev_id and dev_user are copied into CustomerBean through getDev_id and getDev_user.
     */
    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getDev_user() {
        return dev_user;
    }

    /**
     * Only the name half of the dev channel has accessors; dev_channel_id is reached only as a
     * field.
     */
    public void setDev_channel_id_str(String dev_channel_id_str) {
        this.dev_channel_id_str = dev_channel_id_str;
    }

    public String getDev_channel_id_str() {
        return dev_channel_id_str;
    }
    /**
     * Likewise, only infosrc_id_str and info_src_remark have accessors, not infosrc_id.
     */
    public void setInfosrc_id_str(String infosrc_id_str) {
        this.infosrc_id_str = infosrc_id_str;
    }
    public String getInfosrc_id_str() {
        return infosrc_id_str;
    }
    public void setInfo_src_remark(String info_src_remark) {
        this.info_src_remark = info_src_remark;
    }
    public String getInfo_src_remark() {
        return info_src_remark;
    }
    /**
     * status holds whatever string is set, and nothing here maps it to a state.
     */
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    /**
     * getZx_id and getKf_id supply CustomerBean's zx_id and kf_id. The matching _str fields are
     * read directly there, with kf_id_str landing in kf_name.
     */
    public void setZx_id(String zx_id) {
        this.zx_id = zx_id;
    }
    public String getZx_id() {
        return zx_id;
    }
    public void setKf_id(String kf_id) {
        this.kf_id = kf_id;
    }
    public String getKf_id() {
        return kf_id;
    }
    public void setM_id(String m_id) {
        this.m_id = m_id;
    }
    public String getM_id() {
        return m_id;
    }
    public void setDev_is_clerk(String dev_is_clerk) {
        this.dev_is_clerk = dev_is_clerk;
    }
    public String getDev_is_clerk() {
        return dev_is_clerk;
    }

    public void setCase_no(String case_no) {
        this.case_no = case_no;
    }
    public String getCase_no() {
        return case_no;
    }
    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
    public String getService_time() {
        return service_time;
    }
    public void setService_time_end(String service_time_end) {
        this.service_time_end = service_time_end;
    }
    public String getService_time_end() {
        return service_time_end;
    }
    /**
     * The is_fk, service_time and service_time_end accessors store raw text, and no duration is
     * computed from the two time fields.
     */
    public void setIs_fk(String is_fk) {
        this.is_fk = is_fk;
    }
    public String getIs_fk() {
        return is_fk;
    }


    public void setZx_id_str(String zx_id_str) {
        this.zx_id_str = zx_id_str;
    }
    public String getZx_id_str() {
        return zx_id_str;
    }

    public void setKf_id_str(String kf_id_str) {
        this.kf_id_str = kf_id_str;
    }
    public String getKf_id_str() {
        return kf_id_str;
    }

    public void setM_id_str(String m_id_str) {
        this.m_id_str = m_id_str;
    }
    public String getM_id_str() {
        return m_id_str;
    }
    /**
     * The fields from yuyue through systime are plain text pairs with no logic, and nothing here
     * derives one from another.
     */
    public void setYuyue(String yuyue) {
        this.yuyue = yuyue;
    }
    public String getYuyue() {
        return yuyue;
    }
    public void setYuyuedaodian(String yuyuedaodian) {
        this.yuyuedaodian = yuyuedaodian;
    }
    public String getYuyuedaodian() {
        return yuyuedaodian;
    }
    public void setJiuzhen(String jiuzhen) {
        this.jiuzhen = jiuzhen;
    }
    public String getJiuzhen() {
        return jiuzhen;
    }
    public void setYhqlq(String yhqlq) {
        this.yhqlq = yhqlq;
    }
    public String getYhqlq() {
        return yhqlq;
    }
    public void setYhqhx(String yhqhx) {
        this.yhqhx = yhqhx;
    }
    public String getYhqhx() {
        return yhqhx;
    }
    public void setChengdan(String chengdan) {
        this.chengdan = chengdan;
    }
    public String getChengdan() {
        return chengdan;
    }
    public void setChengdane(String chengdane) {
        this.chengdane = chengdane;
    }
    public String getChengdane() {
        return chengdane;
    }
    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }
    public String getIsnew() {
        return isnew;
    }
    public void setZuijindaodian(String zuijindaodian) {
        this.zuijindaodian = zuijindaodian;
    }
    public String getZuijindaodian() {
        return zuijindaodian;
    }
    public void setIsdaodian(String isdaodian) {
        this.isdaodian = isdaodian;
    }
    public String getIsdaodian() {
        return isdaodian;
    }
    public void setZuijinjiuzhen(String zuijinjiuzhen) {
        this.zuijinjiuzhen = zuijinjiuzhen;
    }
    public String getZuijinjiuzhen() {
        return zuijinjiuzhen;
    }
    public void setZuijinlqyhx(String zuijinlqyhx) {
        this.zuijinlqyhx = zuijinlqyhx;
    }
    public String getZuijinlqyhx() {
        return zuijinlqyhx;
    }
    public void setZuijinhexiao(String zuijinhexiao) {
        this.zuijinhexiao = zuijinhexiao;
    }
    public String getZuijinhexiao() {
        return zuijinhexiao;
    }
    public void setSystime(String systime) {
        this.systime = systime;
    }
    public String getSystime() {
        return systime;
    }


    /**
     * channel_id and channel_id_str are set independently, so keeping the name in step with the id
     * is up to the caller.
     */
    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_id_str() {
        return channel_id_str;
    }

    public void setChannel_id_str(String channel_id_str) {
        this.channel_id_str = channel_id_str;
    }

    /**
     * avg_consume is the only money field with accessors; deposit, give_money and l_account are
     * fields only.
     */
    public String getAvg_consume() {
        return avg_consume;
    }

    public void setAvg_consume(String avg_consume) {
        this.avg_consume = avg_consume;
    }

    /**
     * Returns introduce_customers_str, not the introduce_customers_id list, so the two can
     * disagree if only one of them is set.
     */
    public String getNames() {
        return introduce_customers_str;
    }

    /**
     * Unlike the outer bean, keeps tid and name private, so they are reachable only through these
     * accessors.
     */
    public static class Tags extends BaseBean {
        private String tid;
        private String name;

        public void setTid(String tid) {
            this.tid = tid;
        }
        public String getTid() {
            return tid;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Two public fields with no accessors or logic.
     */
    public static class CustomerChild extends BaseBean {
        public String real_id;
        public String real_name;
    }



}
