/*
 * Generated ButterKnife binder for TagListActivity. After the base list binder runs, it finds the
 * back button and sends its taps to the activity's onClick through a debouncing listener.
 */
package belsator.aiyouyun.ui.selector.tag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class TagListActivity$$ViewBinder<T extends belsator.aiyouyun.ui.selector.tag.TagListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a runnable posted to
    // the view turns it back on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
