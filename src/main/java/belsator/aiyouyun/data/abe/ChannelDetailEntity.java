/*
 * Parses the channel detail reply. Code and message come from respCode and respMsg, and respResult
 * is mapped by Gson into a ChannelDetailBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class ChannelDetailEntity extends AiyouyunResultEntity{
    public ChannelDetailBean bean;
    public static final String TAG = "ChannelDetailEntity";
    @Override
    public AiyouyunResultEntity parse(String s) {
        try{
            JSONObject jsonObject = new JSONObject(s);
            this.code = jsonObject.optString("respCode");
            this.message = jsonObject.optString("respMsg");
            JSONObject jsonChild = jsonObject.optJSONObject("respResult");

            bean = new Gson().fromJson(jsonChild.toString(),ChannelDetailBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }
}
