/*
 * Shows the logged-in user's treatment table as a web page inside a WebView, with pull-to-refresh
 * and an offline message. `instance` stores the tab id and start time as arguments, and
 * `onCreateView` reads them. If a user is logged in, `initView` builds a URL carrying that user's
 * credentials and loads it. The WebViewClient keeps links to the table's host in this view and
 * sends other links to an external viewer. It also shows the empty view whenever the network is
 * down. `refreshTab` rebuilds the URL for a new tab and start time, and tapping the empty view
 * reloads through `refresh`.
 */
package belsator.aiyouyun.ui.treat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.potato.library.util.NetUtil;
import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseFragment;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

public class TreatTableWebFragment extends BaseFragment {

    public static final String TAG = "TreatTableWebFragment";

    @Bind(R.id.empty_view)
    NormalEmptyView mEmptyView;

    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Bind(R.id.table_webView)
    WebView mWebView;

    /**
     * Public so a caller can set it before the view is created; `onCreateView` only falls back to
     * the "time" argument when this is null or empty.
     */
    public String mTime;

    /**
     * Current table URL; `shouldOverrideUrlLoading` also compares every link's host against this
     * URL's host.
     */
    private String url_Address = "";
    /**
     * Fallback address before a user URL is built; `onPageFinished` also compares finished URLs
     * against it to enable pull-to-refresh.
     */
    private String defaultURL = "https://v2.api.treatment-service.example/api/v1/";
    /**
     * Replaced in `initView` by 24 dp in pixels, e.g. density 2.0 gives 48 and density 1.5 gives
     * 36.
     */
    private int mEnd = 100;

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    /**
     * The `tabName` parameter is stored under "time" and later becomes `mTime`, the start time
     * sent in the URL.
     */
    public static TreatTableWebFragment instance(Context context, String tab_id, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", tab_id);
        bundle.putString("time", tabName);
        return (TreatTableWebFragment) Fragment.instantiate(context, TreatTableWebFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_treat_table_web, container, false);
        ButterKnife.bind(this, contentView);

        // With no arguments the tab id is empty, so the table URL ends up with an empty tab value.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        if (null == mTime || "".equals(mTime)) {
            mTime = getArguments() == null ? "" : getArguments().getString("time");
        }

        // Without a logged-in user, cookies are cleared and `initView` is skipped, so the WebView
        // gets no settings, clients or page.
        if (loginUser == null) {
            // 移除无效 Cookie
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();

        } else {

            // Keeps a usable address if `initView` finds no stored user and returns before
            // replacing it.
            if (TextUtils.isEmpty(url_Address)) {
                url_Address = defaultURL;
            }

            initView();
        }

        return contentView;
    }

    public void initView() {

        mEmptyView.setEmptyType(4);

        mEnd = (int) (getResources().getDisplayMetrics().density * 24.0F);

        swipeLayout.setColorSchemeResources(R.color.belsator_blue);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whatever page is showing rather than rebuilding `url_Address`, so the
                // user stays on the page they navigated to.
                mWebView.loadUrl(mWebView.getUrl());
            }
        });


        UserBean user = new UserBeanDao(mContext).getLoginedUser();
        // The `loginUser` check above is separate from this stored-user lookup; if the lookup
        // fails, no page is loaded at all.
        if (user == null) return;

        // Token, uid, uuid, user id, tab id and start time are appended as query parameters in
        // this fixed order.
        url_Address = "https://v2.api.treatment-service.example/api/v1/reservation/treatment/treatment_info.json?source=app&client_type=android&token=" + user.getLogin_token() + "&uid=" + user.getUid() + "&uuid=" + user.getUuid() + "&userid=" + user.getId() + "&tab=" + mId + "&start_time=" + mTime;

        initWebview(url_Address);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebview(String url) {

        // Page scripts can call this fragment as `appObj`, which is why the link handler below
        // keeps only same-host pages inside this view.
        mWebView.addJavascriptInterface(this, "appObj");

        // 获取页面的设置
        WebSettings settings = mWebView.getSettings();

        // 开放JS交互到页面
        settings.setJavaScriptEnabled(true);
        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 设置是否进行缩放控件的显示
        settings.setBuiltInZoomControls(false);
        // 使用宽视口
        settings.setUseWideViewPort(true);

        // 解除页面大小被限制
        settings.setLoadWithOverviewMode(true);

        // 隐藏滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        // 代码加载页面
        mWebView.loadUrl(url);

        // 页面加载开始、结束、下载WebView客户端
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // When offline, navigation is cancelled by returning true, and the no-network
                // empty view is shown instead.
                if (!PhoneUtils.isNetworkAvailable(mContext)) {

                    notConnect();

                    return true;
                }

                // Only the table's own host is loaded here, where the page reaches appObj; other
                // sites open in the browser.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(url_Address).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

                // Loads the link here explicitly; returning true stops the WebView from loading it
                // a second time.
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

                // Ends the pull-to-refresh spinner started by `onRefresh`, whether the load
                // succeeded or not.
                swipeLayout.setRefreshing(false);

                mProgressBar.setVisibility(View.GONE);

                if (!NetUtil.isNetworkAvailable(mContext)) {
                    notConnect();
                }

                // Pull-to-refresh stays enabled only on the default address or on pages whose URL
                // contains `do=home`; all other pages disable it.
                if (url.equals(defaultURL) || url.contains("do=home")){
                    swipeLayout.setEnabled(true);
                } else {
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

        // 设置WebChromeClient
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

                // `newProgress` runs from 0 to 100 and is passed straight to the bar, which is
                // hidden again in `onPageFinished`.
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
     * Rebuilds the URL with `tabName` as the tab and `startTime` as `mTime`, but leaves `mId`
     * unchanged. Nothing loads if no user is stored.
     */
    public void refreshTab(String tabName, String startTime) {

        UserBean user = new UserBeanDao(mContext).getLoginedUser();
        if (user == null) return;

        mTime = startTime;
        url_Address = "https://v2.api.treatment-service.example/api/v1/reservation/treatment/treatment_info.json?source=app&client_type=android&token=" + user.getLogin_token() + "&uid=" + user.getUid() + "&uuid=" + user.getUuid() + "&userid=" + user.getId() + "&tab=" + tabName + "&start_time=" + mTime;
        mWebView.loadUrl(url_Address);

    }

    /**
     * When online, resets the empty view to type 4. It then reloads the current page, or
     * `url_Address` if the WebView has no URL yet.
     */
    private void refresh() {
        if (!PhoneUtils.isNetworkAvailable(mContext)) {

            notConnect();

            return;
        }
        mEmptyView.setEmptyType(4);

        String url = TextUtils.isEmpty(mWebView.getUrl()) ? url_Address : mWebView.getUrl();
        mWebView.loadUrl(url);
    }

    /**
     * Shows a toast and switches the empty view to type 2 with the no-network text; tapping the
     * empty view then retries through `refresh`.
     */
    private void notConnect() {

        UIUtils.toast(mContext, R.string.potato_no_net);

        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setmErrorTxt(getResources().getString(R.string.potato_no_net));
        mEmptyView.setEmptyType(2);

    }

    @OnClick(R.id.empty_view)
    public void onClickempty_view(View view) {

        // Only the empty view is bound to this handler, so this switch has a single case.
        switch (view.getId()) {
            case R.id.empty_view:
                refresh();
                break;
        }
    }

}
