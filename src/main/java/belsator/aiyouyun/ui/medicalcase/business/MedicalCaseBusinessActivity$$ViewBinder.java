/*
 * Binds the business activity's views by resource id. bind looks up each required view in the
 * source through the Finder, casts it and stores it in the matching field of the target. It then
 * gives the back icon a debounced click listener that calls onBackClick. A missing required view
 * fails bind, and the description string names the field it was meant for. unbind nulls the same
 * five fields so the activity stops holding the views; the listener on the back icon is not
 * removed.
 */
package belsator.aiyouyun.ui.medicalcase.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalCaseBusinessActivity$$ViewBinder<T extends MedicalCaseBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary_title, "field 'tvSummaryTitle'");
    target.tvSummaryTitle = finder.castView(view, R.id.tv_summary_title, "field 'tvSummaryTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'tvSummaryContent'");
    target.tvSummaryContent = finder.castView(view, R.id.tv_summary_content, "field 'tvSummaryContent'");
    view = finder.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
    target.tabContainer = finder.castView(view, R.id.tab_container, "field 'tabContainer'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSummaryTitle = null;
    target.tvSummaryContent = null;
    target.tabContainer = null;
    target.listView = null;
  }
}
