/*
 * Parses a package detail response. Code and message come from the envelope, and Gson builds a
 * TaoCanDetailsBean from the whole respResult object, so its detail and detailv2 keys fill the
 * bean's fields.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class TaoCanChildEntity extends AiyouyunResultEntity {
    public static final String TAG = "PostListEntity";
    public TaoCanDetailsBean bean = null;

    @Override
    public AiyouyunResultEntity parse(String response){
        try{
            JSONObject obj = new JSONObject(response);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject result = obj.optJSONObject("respResult");

            JSONObject obj2 =result.optJSONObject("detail");
                bean = new Gson().fromJson(result.toString(), TaoCanDetailsBean.class);
        }catch (Exception e){
            // On any failure, such as a missing respResult, the error is printed and bean stays
            // null; parse still returns this entity.
            e.printStackTrace();
        }


        return this;
    }
}
