/*
 * Holds one service-deduction record as public string fields, plus the list of sign_post entries
 * and a selected clerk, and offers a shallow clone for making editable copies. Callers read and
 * write the fields directly or through the getters and setters. getCo_id and setCo_id work on the
 * id field, not on a separate co_id field.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.abe.MinusFormParamBean;

import java.util.ArrayList;

/**
 *    "r_type": "1",//订单id
 "id": "A53232" ,//扣减单号，即其他字段
 "c_id": "8",//平台id
 "realname": //平台昵称
 "mobile": //平台手机号
 "vice_mobile": //副手机
 "note": "一个没有感情的机器人",//备注
 "goods": "美发",//商品
 "goods_num": "洗剪吹(1)",//扣减商品数量
 "total_num": "1",总数
 "service_type": "美发",//扣减类别
 "se_id": "15",//服务人员id
 "sign_post": [
 {
 "co_id": "24",//相当于订单明细id 列表item的id
 "fw_id": "1",//固定值
 "clerkname": //服务人员名称
 "projects_id": "1" //项目ID
 },
 {
 "co_id": "25",//相当于订单明细id 列表item的id
 "fw_id": "1",//固定值
 "clerkname": //服务人员名称
 "projects_id": "1" //项目ID
 }
 ]
 */
public class SingleServiceBean extends BaseBean implements Cloneable{
    public String id;
    public String c_id;
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String note;
    public String r_type;
    public String service_type;
    public String se_id;
    public String goods;
    public String goods_num;
    public String total_num;

    public String projects_id;
    /**
     * Initialized empty, so it is non-null on any new instance until it is reassigned.
     */
    public ArrayList<MinusFormParamBean.FwBean> sign_post = new ArrayList<>();

    public ClerkBean selectClerkBean;

    /**
     * setCo_id("24") stores "24" in id, and getCo_id() then returns "24". The value read through
     * getCo_id is the record's id.
     */
    public String getCo_id() {
        return id;
    }

    public void setCo_id(String co_id) {
        this.id = co_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getSe_id() {
        return se_id;
    }

    public void setSe_id(String se_id) {
        this.se_id = se_id;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same sign_post list and
     * selectClerkBean as the original. Adding an entry to one copy's list shows up in the other
     * copy. If super.clone throws, the stack trace is printed and null is returned.
     */
    @Override
    public SingleServiceBean clone(){
        SingleServiceBean temp = null;
        try{
            temp = (SingleServiceBean) super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return temp;
    }
}
