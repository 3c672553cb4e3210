/*
 * Binds the record list screen's search field to RecordActivity and attaches debounced click
 * listeners to the back, create and search views. All three listeners forward to the activity's
 * single onClick, which switches on the view id. unbind clears only the search field reference.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class RecordActivity$$ViewBinder<T extends RecordActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent binder first puts the bindings declared for BaseListActivity in place
    // before this screen's own views are bound.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string only
    // names the member in that error message.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.<ClearEditText>castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is cleared; the click listeners stay attached to their views.
    target.etSearch = null;
  }
}
