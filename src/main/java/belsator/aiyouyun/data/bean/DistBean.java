/*
 * Maps a district record between a database cursor row, a JSON object and ContentValues, using the
 * keys id, code, name and pcode throughout. The accessor overrides read and write the inherited
 * fields directly.
 */
package belsator.aiyouyun.data.bean;

import android.content.ContentValues;
import android.database.Cursor;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistBean extends ProvinceBean {

    public DistBean() {
    }

    public DistBean(String name_) {
        setName(name_);
    }

    /**
     * @return 当前cursor所指向的对象
     */
    public static DistBean cursor2Bean(Cursor c) {
        // Reads the row the cursor currently points at, so the caller must already have moved it
        // to a valid row; a null cursor gives null.
        if (c == null)
            return null;
        DistBean bean = new DistBean();
        bean.setId(c.getString(c.getColumnIndex("id")));
        bean.setCode(c.getString(c.getColumnIndex("code")));
        bean.setName(c.getString(c.getColumnIndex("name")));
        bean.setPcode(c.getString(c.getColumnIndex("pcode")));
        return bean;
    }

    public static DistBean json2Bean(JSONObject o) throws JSONException {
        if (o == null)
            return null;
        DistBean bean = new DistBean();
        // optString gives an empty string rather than null for a missing key.
        bean.setId(o.optString("id"));
        bean.setCode(o.optString("code"));
        bean.setName(o.optString("name"));
        bean.setPcode(o.optString("pcode"));
        return bean;
    }

    public static ArrayList<DistBean> jsonArray2DistBeanList(JSONArray jsonArray)
            throws JSONException {
        ArrayList<DistBean> list = null;
        if (jsonArray == null)
            return list;
        list = new ArrayList<DistBean>();
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            // A non-object element makes optJSONObject return null, and json2Bean then adds a null
            // entry.
            list.add(json2Bean(jsonArray.optJSONObject(i)));
        }
        // An empty array still yields a list holding one blank DistBean, while a null array
        // returns null.
        if (size == 0) {
            list.add(new DistBean());
        }
        return list;
    }

    /**
     * The argument must be a DistBean or null, since it is cast directly; null writes the fields
     * of a fresh DistBean instead.
     */
    public static ContentValues bean2CV(BaseBean bean) {

        DistBean distBean = new DistBean();
        if (bean != null)
            distBean = (DistBean) bean;
        ContentValues cv = new ContentValues();

        cv.put("id", distBean.getId());
        cv.put("code", distBean.getCode());
        cv.put("name", distBean.getName());
        cv.put("pcode", distBean.getPcode());
        return cv;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPcode() {
        return pcode;
    }

    @Override
    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
