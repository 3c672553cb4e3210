/*
 * Holds the logged-in user's profile and tokens and converts them among JSON, a database cursor
 * row and ContentValues. All three converters use the same nineteen keys, which match the field
 * names, so a bean parsed by json2Bean, stored with bean2CV and read back with cursor2Bean keeps
 * every field. Each converter builds or reads a bean only through its setters and getters, and no
 * converter depends on another being called first.
 */
package belsator.aiyouyun.data.bean;

import android.content.ContentValues;
import android.database.Cursor;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息内容
 */
public class UserBean extends BaseBean implements Serializable {
    private String id;// 平台id
    private String uid;// 平台id
    private String uuid;// 平台uuid
    private String name;//商家名称
    private String clerkname;//商家名称
    private String mobile;//客服电话
    private String nickname;//平台客服昵称
    private String description;//平台客服头衔
    private String username;// 平台客服用户名
    private String pic;// 平台客服图像地址
    private String role;// 角色名
    private String systime;// 当前时间
    private String cdn_url;//图片地址域名
    private String business_name;//企业名称
    private String address;//企业地址
    /**
     * Stored as text, so test it with a string comparison such as "1".equals(getIslogin()), not as
     * a number or a boolean.
     */
    private String islogin;//是否已登陆，0 否，1 是
    private String login_token;//是否为登陆凭证
    /**
     * token, app_web_token and login_token are three separate keys and columns, and each converter
     * copies each one on its own.
     */
    private String token;
    private String app_web_token;//apptoken

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setClerkname(String clerkname) {
        this.clerkname = clerkname;
    }

    public String getClerkname() {
        return this.clerkname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return this.username;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return this.pic;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return this.role;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getSystime() {
        return this.systime;
    }

    public void setCdn_url(String cdn_url) {
        this.cdn_url = cdn_url;
    }

    public String getCdn_url() {
        return this.cdn_url;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApp_web_token() {
        return app_web_token;
    }

    public void setApp_web_token(String app_web_token) {
        this.app_web_token = app_web_token;
    }

    /**
     * Reads the cursor's current row, so the caller must move the cursor to a row first.
     * getColumnIndex returns -1 for a column absent from the query, so the projection must include
     * all nineteen names. The order of the setter calls does not matter, because each one writes
     * only its own field.
     */
    public static UserBean cursor2Bean(Cursor cursor) {
        if (cursor == null)
            return null;
        UserBean bean = new UserBean();
        bean.setId(cursor.getString(cursor.getColumnIndex("id")));
        bean.setUid(cursor.getString(cursor.getColumnIndex("uid")));
        bean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
        bean.setClerkname(cursor.getString(cursor.getColumnIndex("clerkname")));
        bean.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
        bean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
        bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        bean.setUsername(cursor.getString(cursor.getColumnIndex("username")));
        bean.setPic(cursor.getString(cursor.getColumnIndex("pic")));
        bean.setRole(cursor.getString(cursor.getColumnIndex("role")));
        bean.setSystime(cursor.getString(cursor.getColumnIndex("systime")));
        bean.setCdn_url(cursor.getString(cursor.getColumnIndex("cdn_url")));
        bean.setBusiness_name(cursor.getString(cursor.getColumnIndex("business_name")));
        bean.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        bean.setToken(cursor.getString(cursor.getColumnIndex("token")));
        bean.setApp_web_token(cursor.getString(cursor.getColumnIndex("app_web_token")));
        bean.setLogin_token(cursor.getString(cursor.getColumnIndex("login_token")));
        bean.setIslogin(cursor.getString(cursor.getColumnIndex("islogin")));
        return bean;
    }

    /**
     * optString returns an empty string for a missing key, so fields absent from the JSON become
     * "" rather than null. A JSON null value comes through as the text "null", not as a Java null.
     */
    public static UserBean json2Bean(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return null;
        UserBean bean = new UserBean();
        bean.setId(jsonObject.optString("id"));
        bean.setUid(jsonObject.optString("uid"));
        bean.setUuid(jsonObject.optString("uuid"));
        bean.setName(jsonObject.optString("name"));
        bean.setClerkname(jsonObject.optString("clerkname"));
        bean.setMobile(jsonObject.optString("mobile"));
        bean.setNickname(jsonObject.optString("nickname"));
        bean.setDescription(jsonObject.optString("description"));
        bean.setUsername(jsonObject.optString("username"));
        bean.setPic(jsonObject.optString("pic"));
        bean.setRole(jsonObject.optString("role"));
        bean.setSystime(jsonObject.optString("systime"));
        bean.setCdn_url(jsonObject.optString("cdn_url"));
        bean.setBusiness_name(jsonObject.optString("business_name"));
        bean.setAddress(jsonObject.optString("address"));
        bean.setToken(jsonObject.optString("token"));
        bean.setApp_web_token(jsonObject.optString("app_web_token"));
        bean.setLogin_token(jsonObject.optString("login_token"));
        bean.setIslogin(jsonObject.optString("islogin"));
        return bean;
    }

    /**
     * Returns null for a null array. Each element is parsed with json2Bean. An element that is not
     * an object makes optJSONObject return null and so gives a null entry, which keeps the list
     * length always equal to the array length.
     */
    public static ArrayList<UserBean> jsonArray2BeanList(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null)
            return null;
        ArrayList<UserBean> beanList = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; ++i)
            beanList.add(UserBean.json2Bean(jsonArray.optJSONObject(i)));
        return beanList;
    }

    /**
     * Writes all nineteen keys even when their values are null, so an update using this
     * ContentValues sets every column, including the null ones. A non-UserBean argument fails the
     * cast with ClassCastException.
     */
    public static ContentValues bean2CV(BaseBean obj) {
        // Starts from a fresh bean whose fields are all null. For a null argument the result
        // therefore has nineteen keys, each mapped to null, instead of throwing.
        UserBean bean = new UserBean();
        if (obj != null)
            bean = (UserBean) obj;
        ContentValues cv = new ContentValues();
        cv.put("id", bean.getId());
        cv.put("uid", bean.getUid());
        cv.put("uuid", bean.getUuid());
        cv.put("name", bean.getName());
        cv.put("clerkname", bean.getClerkname());
        cv.put("mobile", bean.getMobile());
        cv.put("nickname", bean.getNickname());
        cv.put("description", bean.getDescription());
        cv.put("username", bean.getUsername());
        cv.put("pic", bean.getPic());
        cv.put("role", bean.getRole());
        cv.put("systime", bean.getSystime());
        cv.put("cdn_url", bean.getCdn_url());
        cv.put("business_name", bean.getBusiness_name());
        cv.put("address", bean.getAddress());
        cv.put("token", bean.getToken());
        cv.put("app_web_token", bean.getApp_web_token());
        cv.put("login_token", bean.getLogin_token());
        cv.put("islogin", bean.getIslogin());
        return cv;
    }
}
