/*
 * Connects the case detail screen's views to its fields. bind looks up each required view in the
 * source by resource id and casts it into the matching field of the target. It also puts a
 * debouncing click listener on the back button that forwards to the target's onClick. unbind
 * clears the seven view fields again.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalCaseDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id listed here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.tv_avatar, "field 'tvAvatar'");
    target.tvAvatar = (TextView) finder.castView(view, R.id.tv_avatar, "field 'tvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_case_type, "field 'tvCaseType'");
    target.tvCaseType = (TextView) finder.castView(view, R.id.tv_case_type, "field 'tvCaseType'");
    view = finder.findRequiredView(source, R.id.tv_case_no, "field 'tvCaseNo'");
    target.tvCaseNo = (TextView) finder.castView(view, R.id.tv_case_no, "field 'tvCaseNo'");
    view = finder.findRequiredView(source, R.id.tv_case_info, "field 'tvCaseInfo'");
    target.tvCaseInfo = (TextView) finder.castView(view, R.id.tv_case_info, "field 'tvCaseInfo'");
    view = finder.findRequiredView(source, R.id.tv_stat_business, "field 'tvStatBusiness'");
    target.tvStatBusiness = (TextView) finder.castView(view, R.id.tv_stat_business, "field 'tvStatBusiness'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.list, "field 'listView'");
    // The back button is looked up only to attach the listener and no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to follow bind; afterwards the target no longer holds references to these views.
   */
  @Override
  public void unbind(T target) {
    target.tvAvatar = null;
    target.tvName = null;
    target.tvCaseType = null;
    target.tvCaseNo = null;
    target.tvCaseInfo = null;
    target.tvStatBusiness = null;
    target.listView = null;
  }
}
