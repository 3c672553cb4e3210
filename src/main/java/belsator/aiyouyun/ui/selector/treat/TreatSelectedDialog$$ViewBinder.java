/*
 * Binds the popup's RecyclerView field and routes taps on both background views, v_bg and v_bg2,
 * to onClickView, which dismisses the popup. Each tap listener is debounced. unbind clears only
 * rvSelected.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class TreatSelectedDialog$$ViewBinder<T extends TreatSelectedDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View registration for field 'rvSelected'.
    target.rvSelected = finder.castView((View) finder.findRequiredView(
        source, R.id.rv_selected, "field 'rvSelected'"), R.id.rv_selected, "field 'rvSelected'");

    // View registration for method 'onClickView'.
    ((View) finder.findRequiredView(source, R.id.v_bg, "method 'onClickView'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              android.view.View view
          ) {
            target.onClickView(view);
          }
        });

    // View registration for method 'onClickView'.
    ((View) finder.findRequiredView(source, R.id.v_bg2, "method 'onClickView'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              android.view.View view
          ) {
            target.onClickView(view);
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared. The background click listeners remain on their views.
    target.rvSelected = null;
  }
}
