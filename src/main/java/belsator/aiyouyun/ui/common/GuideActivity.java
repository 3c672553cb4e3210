/*
 * Guide screen whose button sends a logged-in user to the main screen and anyone else to the login
 * screen. The login state is read when the button is clicked, not when the screen opens.
 */
package belsator.aiyouyun.ui.common;

import android.os.Bundle;
import android.view.View;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.data.db.UserBeanDao;

/**
 * 引导页：点"立即体验"后按登录状态进入登录页或首页。
 */
public class GuideActivity extends BaseActivity {
    public static final String TAG = "GuideActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.bt_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // A new UserBeanDao is created on each click, so any change to the login state
                // made while the guide was open is picked up.
                if (!new UserBeanDao(mContext).isLogin()) {
                    PageCtrl.start2LoginActivity(mContext);
                } else {
                    PageCtrl.start2MainActivity(mContext);
                }
                break;
        }
    }
}
