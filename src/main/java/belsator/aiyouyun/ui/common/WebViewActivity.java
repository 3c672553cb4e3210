/*
 * Shows a web page for a signed-in user in a WebView with pull-to-refresh, a progress bar, a title
 * bar and an empty/error view. onCreate reads the URL, close-button flag and title from the
 * launching Intent, falls back to defaultURL, then runs initViews and initWebview. initWebview
 * exposes the activity to page scripts as "appObj" and installs clients that keep same-host links
 * in the view, hand other hosts to an ACTION_VIEW intent, and drive the progress bar, spinner and
 * title. Back presses walk the WebView history before leaving, and a RefreshEvent reloads the
 * current page with the spinner shown.
 */
package belsator.aiyouyun.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.potato.library.util.NetUtil;
import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.UIUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 跟H5交互的webview
 */
public class WebViewActivity extends BaseActivity {
    public static final String TAG = "MainH5Activity";
    public static final String URL_ADDRESS = "url";
    public static final String EXTRA_SHOW_CLOSE = "EXTRA_SHOW_CLOSE";
    public static final String EXTRA_SHOW_TITLE = "EXTRA_SHOW_TITLE";
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.empty_view)
    NormalEmptyView mEmptyView;
    @Bind(R.id.tv_title)
    TextView tv_title;//标题
    @Bind(R.id.iv_setting)
    ImageView iv_setting;//设置
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    private String defaultURL = "https://v2.api.example/api/v1/";
    private String url_Address = "";
    private boolean show_close = false;
    private String show_title = "";
    /**
     * End offset in pixels for the refresh spinner in onMessageEvent; initViews replaces the
     * default 100 with 24dp, e.g. 72 at density 3.0.
     */
    private int mEnd = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // With no loginUser, all cookies are cleared and neither initViews nor initWebview runs,
        // so no page is loaded.
        if (loginUser == null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
        } else {
            url_Address = getIntent().getStringExtra(URL_ADDRESS);
            show_close = getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false);
            show_title = getIntent().getStringExtra(EXTRA_SHOW_TITLE);
            // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats
            // null and "" alike, so both fall back to defaultURL.
            if (TextUtils.isEmpty(url_Address)) {
                url_Address = defaultURL;
            }
            initViews();
            initWebview(url_Address);
        }
    }

    void initViews() {
        mEmptyView.setEmptyType(4);
        // Truncates 24dp to whole pixels, e.g. density 2.75 gives 66.
        mEnd = (int) (this.getResources().getDisplayMetrics().density * 24);
        swipeLayout.setColorSchemeResources(R.color.belsator_blue);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A pull reloads whatever page is showing now, not the first URL.
                mWebView.loadUrl(mWebView.getUrl());
            }
        });
        // The settings icon becomes a close button; its click handler finishes the activity.
        if (show_close) {
            iv_setting.setVisibility(View.VISIBLE);
            iv_setting.setImageResource(R.drawable.icon_close);
        }
        if (!TextUtils.isEmpty(show_title)) {
            tv_title.setText(show_title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化webview
     *
     * @param url
     */
    @SuppressLint("JavascriptInterface")
    private void initWebview(String url) {
        // Page JavaScript can call the @JavascriptInterface methods of this activity, here
        // showMap, as appObj.showMap(from, to, things).
        mWebView.addJavascriptInterface(this, "appObj");
        // 设置webview的behavior
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /*解决无网络的问题*/
                if (!PhoneUtils.isNetworkAvailable(WebViewActivity.this)) {
                    notConnect();
                    return true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(url_Address).getHost())) {
                    // Only the first page's host is loaded here, where the page reaches appObj;
                    // other sites open in the browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // Same-host links are loaded by hand, and the shared return of true stops the
                    // WebView loading them a second time.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the spinner whether the load came from a pull, a RefreshEvent or the error
                // view.
                swipeLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
                if (!NetUtil.isNetworkAvailable(mContext)) {
                    notConnect();
                }
                // Pull-to-refresh stays on only for defaultURL itself or a URL containing
                // "do=home", e.g. "...?do=home&id=3"; the match is exact, so defaultURL without
                // its trailing slash disables it.
                if (!url.equals(defaultURL)&&!url.contains("do=home")) {
                    swipeLayout.setEnabled(false);
                } else {
                    swipeLayout.setEnabled(true);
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
        mWebView.setWebChromeClient(new WebChromeClient() {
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
                // newProgress runs 0 to 100, matching the bar's scale only if its max is 100.
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the Intent wins; the page's own title is shown only when none
                // was given.
                if (TextUtils.isEmpty(show_title)) {
                    tv_title.setText(title);
                }
            }
        });
    }


    /**
     * Reloads the current page, or url_Address if the WebView has no URL yet; offline it shows the
     * error view instead.
     */
    private void refresh() {
        if (!PhoneUtils.isNetworkAvailable(this)) {
            notConnect();
        } else {
            mEmptyView.setEmptyType(4);
            String url = TextUtils.isEmpty(mWebView.getUrl()) ? url_Address : mWebView.getUrl();
            mWebView.loadUrl(url);
        }
    }

    /**
     * Shows a toast and switches the empty view to its error state with the no-network text;
     * tapping that view calls refresh.
     */
    private void notConnect() {
        UIUtils.toast(mContext, R.string.potato_no_net);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setmErrorTxt(getResources().getString(
                R.string.potato_no_net));
        mEmptyView.setEmptyType(2);
    }

    @OnClick(R.id.empty_view)
    public void onClickempty_view(View view) {
        if (view.getId() == R.id.empty_view) {
            // 刷新
            refresh();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClicktv_back(View view) {
        // The on-screen back arrow follows the same rule as the hardware back key.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.iv_setting)
    public void onClicktv_close(View view) {
        finish();
    }

    /**
     * 同步cookies信息
     */
    public void synCookies(Context context, String url, String cookies) {
        // All earlier cookies are cleared first, so afterwards only this cookie string is set.
        removeCookie(context);// 清除之前的cookie数据
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has
        // run, so the create must come before the sync.
        CookieSyncManager.createInstance(context);// 创建CookieSyncManager
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookies);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 移除浏览器所有cookie
     */
    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /*JS回调，定位*/
    @JavascriptInterface
    public void showMap(String from, String to, String things) {
        // Called from page JavaScript; the toast echoes from and to, and all three arguments go to
        // the map screen.
        Toast.makeText(mContext, "from:" + from + "\n,to:" + to, Toast.LENGTH_SHORT).show();
        PageCtrl.start2MapActivity(mContext, from, to, things);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event is consumed here. Only the first ACTION_DOWN with no repeats acts, so
        // holding the key steps back once and the matching ACTION_UP is swallowed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
    /*刷新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event){
        // Sets the spinner's travel from 0 to mEnd so it shows when refresh is started in code
        // rather than by a pull.
        swipeLayout.setProgressViewOffset(false, 0, mEnd);
        swipeLayout.setRefreshing(true);
        // Reloads the URL now shown; onPageFinished then turns the spinner off.
        mWebView.loadUrl(mWebView.getUrl());
    }
}
