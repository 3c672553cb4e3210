/*
 * Stores a history entry of type, word and ts strings and converts it to and from a database
 * cursor row, a JSON object and ContentValues under those same three keys. The class is
 * Serializable, and its fields are private, so they are reached only through the accessors.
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

public class HistoryBean extends BaseBean implements Serializable {
    private String type;
    private String word;
    private String ts;

    /**
     * Reads the cursor's current row, so the cursor must already be positioned; a null cursor
     * gives null.
     */
    public static HistoryBean cursor2Bean(Cursor c) {
        if (c == null)
            return null;
        HistoryBean bean = new HistoryBean();
        bean.setType(c.getString(c
                .getColumnIndex("type")));
        bean.setWord(c.getString(c
                .getColumnIndex("word")));
        bean.setTs(c.getString(c
                .getColumnIndex("ts")));
        return bean;
    }

    public static HistoryBean json2Bean(JSONObject o) throws JSONException {
        if (o == null)
            return null;
        HistoryBean bean = new HistoryBean();
        // Missing keys become empty strings through optString rather than null.
        bean.setType(o.optString("type"));
        bean.setWord(o.optString("word"));
        bean.setTs(o.optString("ts"));
        return bean;
    }

    /**
     * Null gives null and an empty array gives an empty list with no placeholder entry; a
     * non-object element adds a null entry.
     */
    public static ArrayList<HistoryBean> jsonArray2BeanList(JSONArray jsonArray)
            throws JSONException {
        ArrayList<HistoryBean> list = null;
        if (jsonArray == null)
            return list;
        list = new ArrayList<HistoryBean>();
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            list.add(json2Bean(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    /**
     * A null argument writes the null fields of a new HistoryBean; any non-null argument must be a
     * HistoryBean or the cast throws.
     */
    public static ContentValues bean2CV(BaseBean bean) {
        HistoryBean historyBean = new HistoryBean();
        if (bean != null)
            historyBean = (HistoryBean) bean;
        ContentValues cv = new ContentValues();
        cv.put("type",
                historyBean.getType());
        cv.put("word",
                historyBean.getWord());
        cv.put("ts",
                historyBean.getTs());
        return cv;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
