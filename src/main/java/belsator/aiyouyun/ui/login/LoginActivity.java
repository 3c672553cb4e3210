/*
 * Collects a username, password and SMS code. The code link asks AiyouyunApi.loginCode to send a
 * code for the username, and the login button sends all three values through AiyouyunApi.login. A
 * successful login marks the returned UserBean as logged in, inserts it with UserBeanDao and opens
 * the main screen. Every error only shows a toast. The progress dialog is used only for login and
 * is dismissed in both callbacks.
 */
package belsator.aiyouyun.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.LoginEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录：用户名、密码、短信验证码。成功后保存登录用户并进入首页。
 */
public class LoginActivity extends BaseActivity {
    public static final String TAG = "LoginActivity";

    EditText etUsername;
    EditText etPassword;
    EditText etCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUsername = (EditText) findViewById(R.id.et_username);
        etPassword = (EditText) findViewById(R.id.et_password);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.bt_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                reqCode();
                break;
            case R.id.bt_login:
                reqLogin();
                break;
        }
    }

    /**
     * Only the username is checked; an empty one is refused before any request is made.
     */
    public void reqCode() {
        String username = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            UIUtils.toast(mContext, "请输入用户名");
            return;
        }
        AiyouyunApi.loginCode(CacheMode.NET_ONLY, username, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                // Shows the server message when there is one, otherwise a default sent text.
                UIUtils.toast(mContext, TextUtils.isEmpty(result.getMsg()) ? "验证码已发送" : result.getMsg());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error that carries no exception shows nothing.
                if (e != null) {
                    UIUtils.toast(mContext, e.getMessage());
                }
            }
        });
    }

    public void reqLogin() {
        String username = etUsername.getText().toString().trim();
        // The password is not trimmed, so spaces are sent exactly as typed.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            UIUtils.toast(mContext, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UIUtils.toast(mContext, "请输入密码");
            return;
        }
        showProgressDialog("正在登录");
        // The code is trimmed but not checked, so an empty code is sent as "".
        AiyouyunApi.login(CacheMode.NET_ONLY, username, password, etCode.getText().toString().trim(), new AiyouyunCallback<LoginEntity>() {
            @Override
            public void onResponse(boolean isFromCache, LoginEntity result, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                UserBean bean = result.bean;
                // A response without a user bean saves nothing and leaves the user on this screen.
                if (bean == null) {
                    UIUtils.toast(mContext, "服务器数据错误");
                    return;
                }
                // Stored with islogin set to "1".
                bean.setIslogin("1");
                new UserBeanDao(mContext).insert(bean);
                // This activity is not finished after it opens the main screen.
                PageCtrl.start2MainActivity(mContext);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                if (e != null) {
                    UIUtils.toast(mContext, e.getMessage());
                }
            }
        });
    }
}
