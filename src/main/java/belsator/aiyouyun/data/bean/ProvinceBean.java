/*
 * Models one province for a two-level province-to-city picker and moves its flat fields between
 * JSON, database cursors and ContentValues. json2Bean fills the city list from the nested "city"
 * array. cursor2Bean and bean2CV carry only id, code, name and pcode, so a province read back from
 * the database has an empty city list until the caller fills it.
 */
package belsator.aiyouyun.data.bean;

import android.content.ContentValues;
import android.database.Cursor;

import cn.qqtheme.framework.entity.LinkageFirst;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceBean extends BaseBean implements Serializable, LinkageFirst<CityBean> {
    public String id = "";// 省Id
    public String code = "";// 省编码
    /**
     * Defaults to a single space, while the other string fields default to an empty string.
     */
    public String name = " ";// 省名字
    public String pcode = "";
    public ArrayList<CityBean> city = new ArrayList<>();

    public ProvinceBean() {
    }

    /**
     * Adds one blank CityBean, so for a province built this way the second level returned by
     * getSeconds has exactly one entry instead of none.
     */
    public ProvinceBean(String name) {
        this.name = name;
        city.add(new CityBean());
    }

    /**
     * Reads the cursor's current row, so the caller must move the cursor to a row first.
     * getColumnIndex returns -1 for a column absent from the query, so the projection must include
     * all four names. The city list stays empty.
     */
    public static ProvinceBean cursor2Bean(Cursor cursor) {
        if (cursor == null)
            return null;
        ProvinceBean bean = new ProvinceBean();
        bean.setId(cursor.getString(cursor.getColumnIndex("id")));
        bean.setCode(cursor.getString(cursor.getColumnIndex("code")));
        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
        bean.setPcode(cursor.getString(cursor.getColumnIndex("pcode")));
        return bean;
    }

    /**
     * optString returns an empty string for a missing key, so absent scalar fields become ""
     * rather than null.
     */
    public static ProvinceBean json2Bean(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return null;
        ProvinceBean bean = new ProvinceBean();
        bean.setId(jsonObject.optString("id"));
        bean.setCode(jsonObject.optString("code"));
        bean.setName(jsonObject.optString("name"));
        bean.setPcode(jsonObject.optString("pcode"));
        bean.city = CityBean.jsonArray2CityBeanList(jsonObject.optJSONArray("city"));
        return bean;
    }

    public static ArrayList<ProvinceBean> jsonArray2BeanList(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null)
            return null;
        ArrayList<ProvinceBean> beanList = new ArrayList<>();
        int length = jsonArray.length();
        // A non-object element makes optJSONObject return null, and json2Bean then returns null,
        // so the list can hold null entries. Its size always equals the array length.
        for (int i = 0; i < length; i++)
            beanList.add(ProvinceBean.json2Bean(jsonArray.optJSONObject(i)));
        return beanList;
    }

    /**
     * A null argument produces ContentValues holding a fresh bean's defaults: empty id, code and
     * pcode, and a one-space name. A non-null argument that is not a ProvinceBean fails the cast
     * with ClassCastException.
     */
    public static ContentValues bean2CV(BaseBean obj) {
        ProvinceBean bean = new ProvinceBean();
        if (obj != null)
            bean = (ProvinceBean) obj;
        ContentValues cv = new ContentValues();
        cv.put("id", bean.getId());
        cv.put("code", bean.getCode());
        cv.put("name", bean.getName());
        cv.put("pcode", bean.getPcode());
        return cv;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    /**
     * Returns the city list itself rather than a copy, so changes made through either reference
     * are shared.
     */
    @Override
    public List<CityBean> getSeconds() {
        return city;
    }
}
