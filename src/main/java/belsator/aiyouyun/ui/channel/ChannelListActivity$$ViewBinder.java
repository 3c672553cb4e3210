/*
 * Binds ChannelListActivity's create button and search field and routes taps on the create, back
 * and search views to onViewClicked. bind runs the base list binder first, then looks up each view
 * by id; unbind clears the two fields it set after the base unbind has run.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class ChannelListActivity$$ViewBinder<T extends ChannelListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at once if the layout lacks the id, so every view looked up here must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'onViewClicked'");
    target.btCreate = finder.castView(view, R.id.bt_create, "field 'btCreate'");
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btCreate = null;
    target.etSearch = null;
  }
}
