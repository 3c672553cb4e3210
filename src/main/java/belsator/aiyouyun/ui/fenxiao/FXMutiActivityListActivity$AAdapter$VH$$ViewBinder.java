/*
 * Binds the title and info text views of one list row holder. It fails if either id is missing
 * from the row view, and unbind nulls both fields.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXMutiActivityListActivity$AAdapter$VH$$ViewBinder<T extends FXMutiActivityListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_info = null;
  }
}
