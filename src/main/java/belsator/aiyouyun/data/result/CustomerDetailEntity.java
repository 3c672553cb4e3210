/*
 * Builds one CustomerDetailBean from respResult after lifting the fields of its nested summary
 * object up one level, so a flat bean can read both sets.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.CustomerDetailBean;

import java.util.Iterator;

import org.json.JSONObject;

public class CustomerDetailEntity extends AiyouyunResultEntity {

    public CustomerDetailBean bean = null;

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");
            
            JSONObject summary = respResult.optJSONObject("summary");
            // 将 summary 中的字段合并到顶层
            if(summary != null){
                // Keys from summary overwrite top-level keys of the same name. respResult {name:a,
                // summary:{name:b}} ends as {name:b}.
                Iterator iter = summary.keys();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    respResult.put(key, summary.getString(key));
                }
                // Removing summary after the merge keeps it out of the JSON that Gson sees. The
                // merge has to finish before the fromJson call below.
                respResult.remove("summary");
            }
            
            bean = new Gson().fromJson(respResult.toString(), CustomerDetailBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
