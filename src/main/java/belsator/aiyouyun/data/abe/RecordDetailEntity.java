/*
 * Parses a detail response: info becomes a RecordDetailBean, and the visit array is split so that
 * its first entry becomes bean.begin and the remainder becomes bean.visit.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecordDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "RecordDetailEntity";

    public RecordDetailBean bean;


    @Override
    public AiyouyunResultEntity parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            code = json.optString("respCode");
            message = json.optString("respMsg");

            JSONObject result = json.optJSONObject("respResult");
            JSONObject info = result.optJSONObject("info");

            // bean is assigned before the visit array is read. If that later step throws, bean
            // keeps its Gson values along with its default visit and begin.
            bean = new Gson().fromJson(info.toString(), RecordDetailBean.class);
            List<RecordDetailBean.ZhenduanItemInfo> visit = new Gson().fromJson(result.optJSONArray("visit").toString(), new TypeToken<ArrayList<RecordDetailBean.ZhenduanItemInfo>>(){}.getType());

            // the first visit is the initial diagnosis
            RecordDetailBean.ZhenduanItemInfo begin = new RecordDetailBean.ZhenduanItemInfo();
            // With 3 visits, begin is the first one and bean.visit keeps 2. With none, begin is an
            // empty ZhenduanItemInfo rather than null.
            if (visit.size()>0) {
                begin = visit.get(0);
                visit.remove(0);
            }
            bean.visit = visit;
            bean.begin = begin;
        } catch (Exception e) {
            // Failures are printed and swallowed, and parse still returns this with whatever was
            // set before the failure.
            e.printStackTrace();
        }
        return this;
    }
}
