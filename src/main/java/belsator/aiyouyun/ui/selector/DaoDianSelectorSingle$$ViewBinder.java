/*
 * Connects the store-visit popup's views to its fields. bind finds the list by id and stores it in
 * rv_list, then sends background clicks to click_v_bg. unbind clears rv_list. The quoted strings
 * name the member in the error raised when a required id is absent from the layout.
 */
package belsator.aiyouyun.ui.selector;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class DaoDianSelectorSingle$$ViewBinder<T extends belsator.aiyouyun.ui.selector.DaoDianSelectorSingle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.v_bg, "method 'click_v_bg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click_v_bg(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
  }
}
