/*
 * Connects the visit-record fragment's filter bar to its views. bind first lets the base list
 * binder attach its own views. It then looks up each required view by id, stores the six filter
 * views in the fragment's fields, and sends clicks on the four clickable rows to OnClick_view.
 * unbind calls the base unbind and then clears the same six fields. bind must therefore run before
 * any of these views are used, and unbind only once they are no longer needed.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class MedicalRecodsFragment$$ViewBinder<T extends belsator.aiyouyun.ui.recordlist.MedicalRecodsFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound before this class's, so they are already set when the
    // filter views are attached.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tv_filter_visit_status, "field 'tvFilterVisitStatus'");
    target.tvFilterVisitStatus = finder.castView(view, R.id.tv_filter_visit_status, "field 'tvFilterVisitStatus'");
    // This description names both the field and the method because the one view fills a field and
    // also receives the click handler. The text appears in the error if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_filter_visit_status, "field 'llFilterVisitStatus' and method 'OnClick_view'");
    target.llFilterVisitStatus = finder.castView(view, R.id.ll_filter_visit_status, "field 'llFilterVisitStatus'");
    // The debouncing listener drops further clicks until the first one has been handled, so a fast
    // double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_status, "field 'tvFilterStatus'");
    target.tvFilterStatus = finder.castView(view, R.id.tv_filter_status, "field 'tvFilterStatus'");
    view = finder.findRequiredView(source, R.id.ll_filter_status, "field 'llFilterStatus' and method 'OnClick_view'");
    target.llFilterStatus = finder.castView(view, R.id.ll_filter_status, "field 'llFilterStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
    // The two date rows get a click listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_start, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvStart = null;
    target.tvEnd = null;
    target.tvFilterVisitStatus = null;
    target.llFilterVisitStatus = null;
    target.tvFilterStatus = null;
    target.llFilterStatus = null;
  }
}
