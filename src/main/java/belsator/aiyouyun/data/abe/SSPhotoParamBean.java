/*
 * Edit form of a photo entry. copyFrom fills it from a loaded SSPhotoBean and turns the photo keys
 * into JSON text; getConids and getConNames join the projects picked into consList with commas.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.ConProjectBean;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The edit form of a photo entry. bphoto and aphoto are bphotoList and aphotoList as JSON text;
 * they are what is sent. conids and conidNames hold the chosen projects' ids and names, joined
 * with ",".
 */
public class SSPhotoParamBean extends BaseBean {
    public String id;
    public String c_id;
    public String conids;
    public String conidNames;
    public String remarks;
    public String bphoto;
    public String aphoto;
    public ArrayList<String> bphotoList = new ArrayList<>();
    public ArrayList<String> aphotoList = new ArrayList<>();
    public ArrayList<ConProjectBean> consList = new ArrayList<>();

    /**
     * Joins the ids of consList with "," between them and none at the end: ids 7 and 9 give "7,9";
     * an empty consList gives no text.
     */
    public String getConids() {
        StringBuilder sb = new StringBuilder();
        for (ConProjectBean bean : consList) {
            if (sb.length() > 0) sb.append(',');
            sb.append(bean.id);
        }
        return sb.toString();
    }

    /**
     * Same joining as getConids but over names, so both strings list the projects in the same
     * order.
     */
    public String getConNames() {
        StringBuilder sb = new StringBuilder();
        for (ConProjectBean bean : consList) {
            if (sb.length() > 0) sb.append(',');
            sb.append(bean.name);
        }
        return sb.toString();
    }

    /**
     * Fills the form for editing an entry: pname becomes conidNames, and consList stays empty, so
     * conids keeps the loaded ids while getConids reads none until projects are picked again.
     */
    public static SSPhotoParamBean copyFrom(SSPhotoBean bean) {
        SSPhotoParamBean param = new SSPhotoParamBean();
        param.id = bean.id;
        param.c_id = bean.c_id;
        param.conids = bean.conids;
        param.conidNames = bean.pname;
        param.remarks = bean.remarks;
        // Only the photo keys are kept; the times of the photos are not copied.
        for (SSPhotoBean.BasePhotoBean photo : bean.bphoto) param.bphotoList.add(photo.getPhotoUrl());
        for (SSPhotoBean.BasePhotoBean photo : bean.aphoto) param.aphotoList.add(photo.getPhotoUrl());
        // Encodes the keys as a JSON array, e.g. keys a and b give ["a","b"]; no photos give [].
        param.bphoto = new JSONArray(param.bphotoList).toString();
        param.aphoto = new JSONArray(param.aphotoList).toString();
        return param;
    }
}
