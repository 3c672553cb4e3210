/*
 * Binds one row holder of the type list: bind finds the required tv_title view in the row, casts
 * it and stores it in the holder, and unbind sets that field back to null.
 */
package belsator.aiyouyun.ui.selector;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RTypeSelectorSingle$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.RTypeSelectorSingle.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
