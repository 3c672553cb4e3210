/*
 * Shows the signed-in user's web pages in a WebView and wires the native screen around them.
 * onCreate looks up the stored user. Without one it clears cookies and opens the login screen.
 * With one it takes the start URL from the intent extra or the default, builds the views and
 * WebView, and posts a push event for that user. The WebView client keeps same-host links inside,
 * sends other hosts to an outside app, and enables pull-to-refresh per page. The page can call
 * back into showMap through the appObj bridge, back keys walk WebView history before asking to
 * quit, and RefreshEvent posts reload the current page.
 */
package belsator.aiyouyun.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.potato.library.util.NetUtil;
import com.potato.library.view.NormalEmptyView;
import com.potato.library.view.dialog.DialogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.event.PushEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.update.AppUpdateUtil;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainH5Activity extends Activity implements View.OnClickListener{
    /**
     * Intent extra key read in onCreate; an absent or empty value falls back to defaultURL.
     */
    public static final String URL_ADDRESS="url";
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.empty_view)
    NormalEmptyView mEmptyView;
    @Bind(R.id.iv_setting)
    View iv_setting;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    public final static String TAG = "MainH5Activity";
    /**
     * Start URL; its host decides which links stay in the WebView, and refresh falls back to it
     * when the WebView has no URL yet.
     */
    private String url_Address;
    private String defaultURL="https://v2.api.cloudhost.example/app/default.php?c=entry&do=home&m=paycenter";
    protected Context mContext = null;
    /**
     * Null when nobody is signed in; initViews and the logout handler read its name and id, so
     * they rely on onCreate having found a user.
     */
    private UserBean loginedUser;
    /**
     * End offset in pixels for the refresh spinner, set by initViews from 24 density-independent
     * pixels: on a screen with density 2.0 it is 48.
     */
    private int mEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_aidao_main);
        ButterKnife.bind(this);
        // Registered in both branches so the unregister in onDestroy always has a matching
        // registration.
        EventBus.getDefault().register(this);
        PushAgent.getInstance(mContext).onAppStart();
        loginedUser=new UserBeanDao(mContext).getLoginedUser();
        if (loginedUser==null){
            // With no stored user, cookies from an earlier session are dropped before the login
            // screen opens, so pages start without them.
            CookieManager cm=CookieManager.getInstance();
            cm.setAcceptCookie(true);
            cm.removeAllCookie();;
            PageCtrl.start2LoginActivity(mContext);
        }else {
            url_Address =getIntent().getStringExtra(URL_ADDRESS);
            if (TextUtils.isEmpty(url_Address)){
                url_Address=defaultURL;
            }
            initViews();
            initWebview(url_Address);
            // Posts the signed-in user's id; the logout handler posts the same event type with a
            // different code.
            EventBus.getDefault().post(new PushEvent(1,loginedUser.getId()));
        }
        // The update check runs whether or not a user was found.
        AppUpdateUtil.checkUpdate(this);
    }

    void initViews(){
        tv_title.setText(loginedUser.getClerkname());
        mEmptyView.setOnClickListener(this);
        mEmptyView.setEmptyType(4);
        float mDensity = getResources().getDisplayMetrics().density;
        // The cast truncates, so density 1.5 gives 36 and density 2.625 gives 63.
        mEnd = (int)(24.0f * mDensity);
        swipeLayout.setColorSchemeResources(R.color.belsator_blue);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads whatever page is showing; onPageFinished stops the spinner.
                mWebView.loadUrl(mWebView.getUrl());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键之后的操作
            if (mWebView.canGoBack()) {
                mWebView.goBack(); //后退
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebview(String url) {

        // Page scripts reach this activity as the global appObj; only methods marked
        // @JavascriptInterface, here showMap, are callable.
        mWebView.addJavascriptInterface(this,"appObj");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//允许使用js
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);// 不显示缩放控件

        settings.setUseWideViewPort(true);// 将图片调整到适合webView的大小兼容多屏幕
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebView.setVerticalScrollBarEnabled(false);//不显示垂直滚动条
        mWebView.setHorizontalScrollBarEnabled(false);//不显示水平滚动条

        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true without loading keeps the current page while the offline notice
                // shows.
                if (!PhoneUtils.isNetworkAvailable(MainH5Activity.this)){
                    notConnect();
                    return true;
                }
                // Only the first page's host is loaded here, where the page reaches appObj; other
                // sites open in the browser.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(url_Address).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Every branch returns true, so the WebView never navigates on its own; same-host
                // pages are loaded here explicitly.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends both a user pull and a spinner started by onMessageEvent.
                swipeLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);

                if (!NetUtil.isNetworkAvailable(mContext)){
                    notConnect();
                }

                // Pull-to-refresh is allowed only on home pages, meaning defaultURL or any URL
                // containing do=home; every other URL disables it.
                if (url.equals(defaultURL)||url.contains("do=home")){
                    swipeLayout.setEnabled(true);
                }else {
                    swipeLayout.setEnabled(false);
                }
                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Retry from the empty view: checks the network again, resets the empty view's listener and
     * type, then reloads the current page. It falls back to url_Address when the WebView has no
     * URL yet.
     */
    private void refresh() {
        if (!PhoneUtils.isNetworkAvailable(this)){
            notConnect();
            return;
        }
        mEmptyView.setOnClickListener(this);
        mEmptyView.setEmptyType(4);
        String reloadUrl=TextUtils.isEmpty(mWebView.getUrl())?url_Address:mWebView.getUrl();
        mWebView.loadUrl(reloadUrl);
    }

    /**
     * Shows a toast, makes the empty view visible and switches it to the no-network text and type;
     * tapping it goes through onClick to refresh.
     */
    private void notConnect() {
        UIUtils.toast(mContext,R.string.potato_no_net);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setmErrorTxt(getResources().getString(R.string.potato_no_net));
        mEmptyView.setEmptyType(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.empty_view:
                refresh();
                break;

        }
    }

    @OnClick({R.id.iv_setting})
    public void onClickSetting(View view) {
        createUpdateDialog().show();
    }

    @OnClick({R.id.iv_sign})
    public void onClick_iv_sign(View view) {
        PageCtrl.start2VipMainTabActivity(mContext);
    }

    /**
     * Builds the settings dialog; dialog is final so the row listeners can dismiss it before
     * acting.
     */
    protected Dialog createUpdateDialog() {
            View viewDialogU = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting, null, false);
            View ll_version = viewDialogU.findViewById(R.id.ll_version);
            TextView tv_version = (TextView) viewDialogU.findViewById(R.id.tv_version);
            View tv_logout = viewDialogU.findViewById(R.id.tv_logout);
            tv_version.setText("当前版本3.1.26");
        final Dialog dialog=DialogUtil.createDialog(mContext, viewDialogU);
        ll_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The version row asks for an update check that does not force the update.
                AppUpdateUtil.checkUpdateNeverForce(MainH5Activity.this);
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.toast(mContext,"退出登录");
                dialog.dismiss();
                new UserBeanDao(mContext).logout();
                // Posted before loginedUser is cleared because the event needs the user's id.
                EventBus.getDefault().post(new PushEvent(2,loginedUser.getId()));
                loginedUser=null;
                PageCtrl.start2LoginActivity(mContext);
            }
        });
        return dialog;
    }

    /**
     * 同步cookies
     * @param token_str
     */
    public void synCookies(Context context, String url,String token_str) {
        removeCookie(context); //保存之前，先清除
        // createInstance must come before getInstance on CookieSyncManager, which otherwise
        // throws.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().setCookie(url,token_str);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 清除cookie
     * @param context
     */
    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Called by page script as appObj.showMap(from, to, progress); it echoes the two endpoints in
     * a toast and hands all three strings to the map screen.
     */
    @JavascriptInterface
    public void showMap(String from,String to, String progress){
        Toast.makeText(mContext,"from:"+from+"\n,to:"+to,Toast.LENGTH_SHORT).show();
        PageCtrl.start2MapActivity(mContext,from,to,progress);
    }

    @Override
    public void onBackPressed() {
        // Quitting asks first; the negative button only closes the dialog.
        new AlertDialog.Builder(this).setTitle("退出")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“确认”后的操作
                        MainH5Activity.this.finish();
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“返回”后的操作,这里不设置没有任何操作
                    }
                }).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed here. Only the first ACTION_DOWN acts, going back in
        // WebView history when possible and otherwise asking to quit, while repeats and ACTION_UP
        // are swallowed.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
                if(mWebView.canGoBack())
                {
                    mWebView.goBack();
                }
                else
                {
                    onBackPressed();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering RefreshEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps the WebView and refresh layout calls on the UI thread whichever
     * thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        // The offset makes the spinner show between 0 and mEnd. setRefreshing(true) alone does not
        // fire the refresh listener, so the reload is started here too.
        swipeLayout.setProgressViewOffset(false, 0, mEnd);
        swipeLayout.setRefreshing(true);
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses analytics session tracking, paired with the resume call in onResume.
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }
}
