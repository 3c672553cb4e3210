/*
 * Parses a channel list reply into code, message, total and a list of ChannelListBean rows, then
 * moves the logged-in user's own row to the front. The user comes from a UserBeanDao opened on
 * MainApplication.context. If no user is returned, the id comparison throws, the catch swallows
 * it, and the list keeps its server order.
 */
package belsator.aiyouyun.data.abe;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChannelListEntity extends AiyouyunResultEntity{
    public static final String TAG = "ChannelListEntity";

    @SuppressWarnings("Duplicates")
    @Override
    public AiyouyunResultEntity parse(String s) {
        try{
            JSONObject jsonObject = new JSONObject(s);
            this.code = jsonObject.optString("respCode");
            this.message = jsonObject.optString("respMsg");
            JSONObject jsonChild = jsonObject.optJSONObject("respResult");
            this.total = jsonChild.optInt("count");
            // A count of 0, or a missing count, falls back to the total field, so {"total":25}
            // gives a total of 25.
            if (this.total == 0) this.total = jsonChild.optInt("total");

            ArrayList<ChannelListBean> list = new ArrayList<>();
            // If the list array is missing, toString on null throws, and the catch leaves
            // this.list untouched.
            String strList = jsonChild.optJSONArray("list").toString();
            list = new Gson().fromJson(strList,new TypeToken<ArrayList<ChannelListBean>>(){}.getType());
            this.list = list;

            // 如果用户自己为渠道经理需要将他本身放于首位
            Context ctx = MainApplication.context;
            UserBeanDao userBeanDao = new UserBeanDao(ctx);
            UserBean userBean = userBeanDao.getLoginedUser();
            boolean needMove = false;
            // This first pass only checks whether the user's row is present, so lists without it
            // skip the copy entirely.
            for (int i = 0; i < list.size(); i++) {
                ChannelListBean channelListBean = list.get(i);
                if (channelListBean.id != null && channelListBean.id.equals(userBean.getId())) {
                    needMove = true;
                    break;
                }
            }
            if (needMove) {
                // Copies the list, removes the first row whose id matches and reinserts it at
                // index 0. For example, ids A, B, U, C become U, A, B, C, and the other rows keep
                // their order.
                ArrayList<ChannelListBean> reList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    reList.add(list.get(i));
                }
                ChannelListBean firstBean = null;
                for (int i = 0; i < list.size(); i++) {
                    ChannelListBean channelListBean = list.get(i);
                    if (channelListBean.id != null &&
                            channelListBean.id.equals(userBean.getId())) {
                        reList.remove(i);
                        firstBean = channelListBean;
                        break;
                    }
                }
                if (firstBean != null) {
                    reList.add(0, firstBean);
                    this.list = reList;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }
}
