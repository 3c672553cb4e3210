/*
 * Connects the filter screen's views to its fields and sends their taps and check changes back to
 * the screen. Each of the three time and activity text views gets a field and a click handler. The
 * two status radio buttons get a field and a checked-change handler. The back, reset and query
 * controls get only a click handler. Clicks go through DebouncingOnClickListener, so taps arriving
 * in a burst collapse to one call of target.onClick. unbind clears only the five view fields. The
 * listeners stay attached to their views.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class FXManagerFilterActivity$$ViewBinder<T extends FXManagerFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names what was
    // being bound, for that error message.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    // castView checks the found view against the field's declared type, so a layout that puts a
    // different widget under this id fails here.
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name' and method 'onClick'");
    target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status buttons report through CheckedChanged, not onClick, so the screen learns the new
    // checked state as well as which button changed.
    view = finder.findRequiredView(source, R.id.rb_status_ing, "field 'rb_status_ing' and method 'CheckedChanged'");
    target.rb_status_ing = finder.castView(view, R.id.rb_status_ing, "field 'rb_status_ing'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.CheckedChanged(p0,p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_done, "field 'rb_status_done' and method 'CheckedChanged'");
    target.rb_status_done = finder.castView(view, R.id.rb_status_done, "field 'rb_status_done'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.CheckedChanged(p0,p1);
      }
    });
    // No field is bound here, only the click handler, so unbind has nothing to clear for this
    // view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_query, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners set in bind still hold target until their views are
   * released.
   */
  @Override public void unbind(T target) {
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_activity_name = null;
    target.rb_status_ing = null;
    target.rb_status_done = null;
  }
}
