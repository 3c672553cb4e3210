/*
 * Connects FXPeriodSelectorSingle to its inflated layout: bind looks up the list and background
 * views by id, stores the list in rv_list and routes background clicks to click_v_bg, while unbind
 * clears rv_list.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class FXPeriodSelectorSingle$$ViewBinder<T extends FXPeriodSelectorSingle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.v_bg, "method 'click_v_bg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click_v_bg(v);
      }
    });
  }

  /**
   * Only the field is cleared; the click listener stays attached to the background view.
   */
  @Override public void unbind(T target) {
    target.rv_list = null;
  }
}
