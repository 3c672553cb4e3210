/*
 * Wires the filter screen's layout views to FXDeptSub2FilterActivity. bind looks up each view in
 * source by id and stores the four text views and the two status radio buttons in the target's
 * fields. Clicks on those text views and on the back, query and reset controls all go to the one
 * onClick method. Checked changes on both radio buttons go to CheckedChanged. unbind clears only
 * the stored fields.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class FXDeptSub2FilterActivity$$ViewBinder<T extends FXDeptSub2FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout, so a layout without any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap on a date field opens one picker instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name' and method 'onClick'");
    target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dept_name, "field 'tv_dept_name' and method 'onClick'");
    target.tv_dept_name = finder.castView(view, R.id.tv_dept_name, "field 'tv_dept_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Checked-change listeners are not debounced and fire for unchecking as well as checking, so
    // CheckedChanged receives both states. The cast requires the view with this id to be a
    // CompoundButton.
    view = finder.findRequiredView(source, R.id.rb_status_ing, "field 'rb_status_ing' and method 'CheckedChanged'");
    target.rb_status_ing = finder.castView(view, R.id.rb_status_ing, "field 'rb_status_ing'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener(){
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.CheckedChanged(button, isChecked);
        }
      })
    ;
    view = finder.findRequiredView(source, R.id.rb_status_done, "field 'rb_status_done' and method 'CheckedChanged'");
    target.rb_status_done = finder.castView(view, R.id.rb_status_done, "field 'rb_status_done'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener(){
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.CheckedChanged(button, isChecked);
        }
      })
    ;
    // The back, query and reset controls get click listeners only and are not stored in any field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_query, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled here, and the listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_activity_name = null;
    target.tv_dept_name = null;
    target.rb_status_ing = null;
    target.rb_status_done = null;
  }
}
