/*
 * Connects the table web fragment to its layout. bind fills the progress bar, web view, empty view
 * and swipe container fields from their ids, and sends clicks on the empty view to the fragment's
 * onClickempty_view. unbind sets all four fields back to null.
 */
package belsator.aiyouyun.ui.treat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;

public class TreatTableWebFragment$$ViewBinder<T extends belsator.aiyouyun.ui.treat.TreatTableWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.<ProgressBar>castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.table_webView, "field 'mWebView'");
    target.mWebView = finder.<WebView>castView(view, R.id.table_webView, "field 'mWebView'");
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClickempty_view'");
    target.mEmptyView = finder.<NormalEmptyView>castView(view, R.id.empty_view, "field 'mEmptyView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickempty_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_container, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the empty view keeps its listener, which still calls back into
    // the fragment.
    target.mProgressBar = null;
    target.mWebView = null;
    target.mEmptyView = null;
    target.swipeLayout = null;
  }
}
