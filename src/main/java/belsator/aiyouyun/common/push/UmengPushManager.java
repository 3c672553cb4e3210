/*
 * Sets up Umeng push, storing the agent in the static MainApplication.mPushAgent, and wires how
 * pushes are shown and clicked. Incoming notifications get a custom layout; a click copies every
 * extra of the message into an intent for action belsator.aiyouyun.action.push.click, marked with
 * EXTRA_From_Push, the same keys NaviActivity routes on. After registration the device is tied to
 * the logged-in user id, or "nologin", under alias type AIDAOAPP.
 */
package belsator.aiyouyun.common.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import java.util.Iterator;
import java.util.Map;

public class UmengPushManager {


    public static void init(Context context) {

        // 获取消息推送代理示例
        MainApplication.mPushAgent = PushAgent.getInstance(context);
        // 关闭调试模式
        MainApplication.mPushAgent.setDebugMode(false);

        MainApplication.mPushAgent.setMessageHandler(new UmengMessageHandler() {
            /**
             * 自定义通知栏样式
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Builds the tray notification from the push title and text; auto-cancel removes
                // it once tapped.
                return new NotificationCompat.Builder(context)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.umeng_push_notification_default_large_icon))
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setFullScreenIntent(null, true)
                        .build();
            }
        });

        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
            //把消息的extra转交给处理推送点击的页面。
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                String type = msg.extra.get("type");
                // Each entry with a non-null key is copied as a string extra, so type and ids
                // arrive as strings, matching the string comparisons in NaviActivity.
                Intent intent = new Intent("belsator.aiyouyun.action.push.click");
                Iterator iter = msg.extra.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    String val = (String) entry.getValue();
                    if (key != null) {
                        intent.putExtra(key, val);
                    }
                }
                intent.putExtra("EXTRA_From_Push", true);
                // NEW_TASK is needed because the start comes from the handler's context, not from
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        //使用自定义的点击处理
        MainApplication.mPushAgent.setNotificationClickHandler(clickHandler);
        // Limits the push notifications displayed at once to five.
        MainApplication.mPushAgent.setDisplayNotificationNumber(5);

        MainApplication.mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                // The alias is taken at registration time; with no logged-in user every such
                // device shares the alias "nologin".
                UserBean userBean = new UserBeanDao(context).getLoginedUser();
                String userid = "nologin";
                if (userBean != null) {
                    userid = userBean.getId();
                }
                // The result callbacks here and in register are empty, so alias and registration
                // outcomes are not reported anywhere.
                MainApplication.mPushAgent.addAlias(userid, "AIDAOAPP", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {

                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

}
