/*
 * Wires up the record-list fragment's views. It first runs the base list fragment's bindings, then
 * finds the create button in the given source and sends each debounced click on it to the
 * fragment's onClick. unbind only passes the target on to the base class.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class RecordBookFragment$$ViewBinder<T extends RecordBookFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, rather than returning null, when bt_create is absent from the
    // source, so the fragment's layout must contain that id.
    view = finder.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
