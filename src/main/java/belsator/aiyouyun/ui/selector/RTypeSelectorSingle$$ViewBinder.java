/*
 * Binds RTypeSelectorSingle to its inflated content view. bind looks up the list and the
 * background view inside source and stores the list in the target's rv_list field. A tap on the
 * background calls click_v_bg, and unbind clears the stored list reference.
 */
package belsator.aiyouyun.ui.selector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class RTypeSelectorSingle$$ViewBinder<T extends belsator.aiyouyun.ui.selector.RTypeSelectorSingle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both R.id.list and
    // R.id.v_bg.
    view = finder.findRequiredView(source, R.id.list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.v_bg, "method 'click_v_bg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.click_v_bg(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_list = null;
  }
}
