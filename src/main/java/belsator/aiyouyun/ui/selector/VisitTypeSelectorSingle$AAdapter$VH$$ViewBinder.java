/*
 * Binds one visit-type row holder. bind finds the required title text view and the card view in
 * the row, casts each one and stores it in the holder's fields. unbind sets both fields back to
 * null.
 */
package belsator.aiyouyun.ui.selector;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class VisitTypeSelectorSingle$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.VisitTypeSelectorSingle.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The card is the view whose selected state marks the chosen row, so R.id.cv_prov must exist
    // in the row layout.
    view = finder.findRequiredView(source, R.id.cv_prov, "field 'cv_prov'");
    target.cv_prov = finder.castView(view, R.id.cv_prov, "field 'cv_prov'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.cv_prov = null;
  }
}
