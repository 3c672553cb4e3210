/*
 * Parses an appointment-detail response. respCode and respMsg go into code and message, then Gson
 * maps the respResult object to a YuyueDetailBean, with ProjectBeanArrayAdapter registered for
 * ArrayList. Its projects are passed to ProjectBean.change2Project. Any exception is printed and
 * swallowed, and parse still returns this.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.request.ProjectBeanArrayAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class YuyueDetailEntity extends AiyouyunResultEntity {

    public YuyueDetailBean bean = null;
    public YuyueDetailEntity() {
    }


    @Override
    public AiyouyunResultEntity parse(String respJson) {
        try {
            JSONObject object = new JSONObject(respJson);
            code = object.optString("respCode");
            message = object.optString("respMsg");
            JSONObject objectresult = object.optJSONObject("respResult");
            GsonBuilder gb = new GsonBuilder();
            gb.registerTypeAdapter(ArrayList.class, new ProjectBeanArrayAdapter());//注意找正确的包名，切记不可导错包。
            Gson gson = gb.create();
            // If respResult is absent, objectresult is null and this line throws, so bean stays
            // null and the catch below takes over.
            bean = gson.fromJson(objectresult.toString(), YuyueDetailBean.class);
            ProjectBean.change2Project(bean.projects);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns this even after a failure, so callers check code, message and bean for the
        // outcome.
        return this;
    }

}
