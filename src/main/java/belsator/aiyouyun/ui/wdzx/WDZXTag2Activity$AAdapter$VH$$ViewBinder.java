/*
 * Looks up the title and info TextViews in a list row and stores them on the row's view holder,
 * then clears both references on unbind.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class WDZXTag2Activity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXTag2Activity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.tv_title = null;
    target.tv_info = null;
  }
}
