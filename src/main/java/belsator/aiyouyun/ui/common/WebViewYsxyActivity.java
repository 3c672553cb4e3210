/*
 * Shows one web page in a WebView, with the page address and an optional title taken from the
 * launching intent. The refresh, progress, empty and settings views of the shared layout are
 * turned off. The back key walks back through the page history before it leaves the screen.
 */
package belsator.aiyouyun.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;

/**
 * 隐私协议等网页：extras "EXTRA_SHOW_TITLE"（标题）和 "url"。
 */
public class WebViewYsxyActivity extends BaseActivity {
    public static final String TAG = "WebViewYsxyActivity";

    WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // getStringExtra can still return null when the intent has no such key, which is why both
        // values go through TextUtils.isEmpty before use. With no title the layout's own title
        // stays; with no url nothing loads.
        String title = getIntent() == null ? "" : getIntent().getStringExtra(WebViewActivity.EXTRA_SHOW_TITLE);
        String url = getIntent() == null ? "" : getIntent().getStringExtra(WebViewActivity.URL_ADDRESS);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_setting).setVisibility(View.GONE);
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.swipe_container).setEnabled(false);
        mWebView = (WebView) findViewById(R.id.webView);
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // passing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history while there is any, and only then falls
        // through to the default handling. The top-left iv_back button finishes at once and skips
        // the history.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
