/*
 * Connects MedicalSignDetailActivity's title, summary and list views to their layout ids, and
 * sends clicks on the back, H5-sign and signed-files views to the activity's single onClick.
 * unbind clears the three view fields again.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalSignDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.sign.MedicalSignDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field or method description when the id is
    // absent, so the layout must contain all six ids.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // A DebouncingOnClickListener drops clicks that come right after one it has already handled,
    // so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_h5_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signed_files, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the three view fields are cleared here. The click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSummary = null;
    target.listView = null;
  }
}
