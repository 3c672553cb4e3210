/*
 * Wires the care-record edit screen's views to RecordCareEditActivity. bind looks up each required
 * view in source and stores six of them in the activity's fields. It also sends clicks on the
 * care-time row, the nurse row and the back and save buttons to the activity's single onClick.
 * unbind clears those six fields so the activity stops holding its views, while the click
 * listeners stay on the views.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class RecordCareEditActivity$$ViewBinder<T extends RecordCareEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, so renaming or
    // removing an id in the layout breaks binding here rather than later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iev_caretime, "field 'iev_caretime' and method 'onClick'");
    target.iev_caretime = finder.castView(view, R.id.iev_caretime, "field 'iev_caretime'");
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on the row
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_pulse, "field 'iev_pulse'");
    target.iev_pulse = finder.castView(view, R.id.iev_pulse, "field 'iev_pulse'");
    view = finder.findRequiredView(source, R.id.iev_body, "field 'iev_body'");
    target.iev_body = finder.castView(view, R.id.iev_body, "field 'iev_body'");
    view = finder.findRequiredView(source, R.id.iev_case1, "field 'iev_case1'");
    target.iev_case1 = finder.castView(view, R.id.iev_case1, "field 'iev_case1'");
    view = finder.findRequiredView(source, R.id.iev_nurse, "field 'iev_nurse' and method 'onClick'");
    target.iev_nurse = finder.castView(view, R.id.iev_nurse, "field 'iev_nurse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and save only get listeners, not fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.iev_caretime = null;
    target.iev_pulse = null;
    target.iev_body = null;
    target.iev_case1 = null;
    target.iev_nurse = null;
  }
}
