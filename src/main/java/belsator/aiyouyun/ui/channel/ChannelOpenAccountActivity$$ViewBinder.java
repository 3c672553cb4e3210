/*
 * Binds the login-name field of ChannelOpenAccountActivity and sends taps on the done and back
 * views to click_view, through listeners that ignore a repeat tap before the first is handled;
 * unbind clears the one stored field.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class ChannelOpenAccountActivity$$ViewBinder<T extends ChannelOpenAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id looked up here must be present in the layout, or binding fails.
    view = finder.findRequiredView(source, R.id.et_logname, "field 'mlognameView'");
    target.mlognameView = finder.castView(view, R.id.et_logname, "field 'mlognameView'");
    view = finder.findRequiredView(source, R.id.tv_done, "method 'click_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'click_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_view(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mlognameView = null;
  }
}
