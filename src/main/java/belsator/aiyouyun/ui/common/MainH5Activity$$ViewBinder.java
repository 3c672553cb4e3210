/*
 * Binds MainH5Activity's views from the layout into its fields by resource id and wires two click
 * handlers through debouncing listeners. unbind() drops the field references again.
 */
package belsator.aiyouyun.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;

public class MainH5Activity$$ViewBinder<T extends MainH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each bound view must exist.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClickSetting'");
    // Kept as a plain View with no cast, since only its click handler and reference are needed.
    target.iv_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    // Bound for its click only; no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_sign, "method 'onClick_iv_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_iv_sign(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
    target.mEmptyView = null;
    target.iv_setting = null;
    target.tv_title = null;
    target.swipeLayout = null;
  }
}
