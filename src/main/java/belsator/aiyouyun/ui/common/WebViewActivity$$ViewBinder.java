/*
 * Connects a WebViewActivity to its layout. bind finds six views by id and casts each to its
 * field's type. It sends clicks on empty_view, iv_setting and iv_back to onClickempty_view,
 * onClicktv_close and onClicktv_back. unbind nulls the six fields.
 */
package belsator.aiyouyun.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from the source, so the layout must
		// contain every one of these views.
		view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
		view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
		view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClickempty_view'");
		target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickempty_view(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClicktv_close'");
		target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicktv_close(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
		target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
		// iv_back gets only a click handler and no field keeps it, so unbind has nothing to clear
		// for it.
		view = finder.findRequiredView(source, R.id.iv_back, "method 'onClicktv_back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicktv_back(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the activity's references are dropped, and the click listeners stay on the views.
		target.mProgressBar = null;
		target.mWebView = null;
		target.mEmptyView = null;
		target.tv_title = null;
		target.iv_setting = null;
		target.swipeLayout = null;
	}
}
