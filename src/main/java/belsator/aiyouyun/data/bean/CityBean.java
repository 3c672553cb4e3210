/*
 * Represents a city with its districts. It is filled from JSON, written to and read from database
 * rows, and exposes its district list as the third level of a LinkageSecond picker. Both
 * constructors seed dist with one blank DistBean. An empty JSON city array still produces one
 * blank CityBean, so a newly constructed city's dist and a city list parsed from a non-null array
 * always hold at least one entry.
 */
package belsator.aiyouyun.data.bean;

import android.content.ContentValues;
import android.database.Cursor;

import cn.qqtheme.framework.entity.LinkageSecond;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityBean extends ProvinceBean implements LinkageSecond<DistBean>{
    /**
     * id	城市id
     * code	城市序列号
     * name	城市名称
     * pcode	所属省份序列号
     * dist	城市内的所属区县
     */
    public ArrayList<DistBean> dist = new ArrayList<>();

    public CityBean(){
        super();
        dist.add(new DistBean());
    }

    public CityBean(String name){
        super();
        this.name = name;
        dist.add(new DistBean());
    }

    public static CityBean json2Bean(JSONObject js) throws JSONException {
        if(js==null)return null;
        CityBean cityBean = new CityBean();
        cityBean.setId(js.optString("id"));
        cityBean.setCode(js.optString("code"));
        cityBean.setName(js.optString("name"));
        cityBean.setPcode(js.optString("pcode"));
        cityBean.dist = DistBean.jsonArray2DistBeanList(js.optJSONArray("dist"));
        return cityBean;
    }

    /**
     * Null in gives null out. A non-object element makes optJSONObject return null, which
     * json2Bean passes through, so the list can hold nulls. An empty array gives a list of size 1
     * holding one blank CityBean.
     */
    public static ArrayList<CityBean> jsonArray2CityBeanList(JSONArray js) throws JSONException {
        if(js==null)return null;
        ArrayList<CityBean> list = new ArrayList<>();
        int size = js.length();
        for(int i = 0; i<size; i++){
            CityBean item = json2Bean(js.optJSONObject(i));
            list.add(item);
        }
        if(size==0){
            list.add(new CityBean());
        }
        return list;
    }


    /**
     * A null argument writes a blank city's null fields, and a non-CityBean argument throws
     * ClassCastException. dist is not stored in the values.
     */
    public static ContentValues bean2CV(BaseBean bean){
        CityBean cityBean = new CityBean();
        if(bean!=null) {
            cityBean = (CityBean) bean;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", cityBean.getId());
        contentValues.put("code", cityBean.getCode());
        contentValues.put("name", cityBean.getName());
        contentValues.put("pcode", cityBean.getPcode());
        return contentValues;
    }

    /**
     * Reads the cursor's current row, so the caller must position the cursor first; dist keeps
     * only the blank placeholder added by the constructor.
     */
    public static CityBean cursor2Bean(Cursor cursor){
        if(cursor==null) return null;
        CityBean cityBean = new CityBean();
        cityBean.setId(cursor.getString(cursor.getColumnIndex("id")));
        cityBean.setCode(cursor.getString(cursor.getColumnIndex("code")));
        cityBean.setName(cursor.getString(cursor.getColumnIndex("name")));
        cityBean.setPcode(cursor.getString(cursor.getColumnIndex("pcode")));
        return cityBean;
    }

    /**
     * Returns the live dist list rather than a copy, so changes made through it alter this city.
     */
    @Override
    public List<DistBean> getThirds() {
        return dist;
    }

    /**
     * These accessors read and write the id, code, name and pcode fields this class inherits.
     */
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
