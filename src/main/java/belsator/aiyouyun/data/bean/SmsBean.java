/*
 * Holds a notification in two parts. The display part has an icon, title, time, content, keyword
 * name/value pairs and a remark. The extra part carries a type, an Intent, a phone number, an
 * order type and a raw Gson JsonObject payload.
 */
package belsator.aiyouyun.data.bean;

import android.content.Intent;

import com.google.gson.JsonObject;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

/**
 * notification实体类
 */
public class SmsBean extends BaseBean {
    public Display display;
    public Extra extra;

    public static class Display {
        public String icon;
        public String title;//标题
        public String remindtime;//时间
        public String first;//内容
        public ArrayList<Keyword> keywords;
        public String remark;//备注
    }

    public static class Extra {
        public String type;
        public Intent it;

        public String number;//电话号码
        public String order_type;
        public JsonObject data;
    }

    public static class Keyword {
        public String name;
        public String value;//项目

    }
}
