/*
 * Binds the search screen's input field and its two click handlers after the base list binder
 * runs. Clicks on iv_back and iv_search pass through DebouncingOnClickListener to target.onClick,
 * where the view id picks the action. unbind clears etSearch after the base unbind.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class TreatSearchActivity$$ViewBinder<T extends TreatSearchActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // etSearch is the only field set here; the other two ids are wired only for clicks.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only etSearch is nulled; the click listeners stay on their views.
    target.etSearch = null;
  }
}
