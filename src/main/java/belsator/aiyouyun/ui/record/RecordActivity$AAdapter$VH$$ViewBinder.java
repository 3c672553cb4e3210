/*
 * Binds the three TextViews of one record row onto its view holder and clears them on unbind; the
 * row layout must contain all three ids or binding throws.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RecordActivity$AAdapter$VH$$ViewBinder<T extends RecordActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_case_no, "field 'tv_case_no'");
    target.tv_case_no = finder.<TextView>castView(view, R.id.tv_case_no, "field 'tv_case_no'");
  }

  /**
   * Nulling the references lets the row's views be released while the holder object itself may
   * still be referenced.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.tv_case_no = null;
  }
}
