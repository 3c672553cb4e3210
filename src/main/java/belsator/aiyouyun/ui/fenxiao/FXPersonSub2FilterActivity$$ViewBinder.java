/*
 * Connects the views of FXPersonSub2FilterActivity's layout to its fields and routes their events
 * into it, in the form ButterKnife calls at bind time. bind looks up each view by id in source and
 * stores the text fields and radio buttons on the target. It then attaches a listener to each view
 * that forwards to target.onClick or target.CheckedChanged. unbind clears only the stored fields.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class FXPersonSub2FilterActivity$$ViewBinder<T extends FXPersonSub2FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id here must exist in the layout; the same View is then cast and assigned, so the
    // field and the listener refer to one widget.
    view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    // Clicks go through ButterKnife's debouncing listener, which drops a second click arriving
    // before the first has been handled, so a quick double tap opens a picker or screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name' and method 'onClick'");
    target.tv_activity_name = (TextView) finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons forward both checking and unchecking, passing the new state as p1; the
    // activity acts only when it is true.
    view = (View) finder.findRequiredView(source, R.id.rb_status_ing, "field 'rb_status_ing' and method 'CheckedChanged'");
    target.rb_status_ing = (RadioButton) finder.castView(view, R.id.rb_status_ing, "field 'rb_status_ing'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.CheckedChanged(p0, p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rb_status_done, "field 'rb_status_done' and method 'CheckedChanged'");
    target.rb_status_done = (RadioButton) finder.castView(view, R.id.rb_status_done, "field 'rb_status_done'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.CheckedChanged(p0, p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_person_name, "field 'tv_person_name' and method 'onClick'");
    target.tv_person_name = (TextView) finder.castView(view, R.id.tv_person_name, "field 'tv_person_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, query and reset are bound only for clicks and get no field, so unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_query, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the listeners set in bind stay attached to the views
    // and still call into target if they fire.
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_activity_name = null;
    target.rb_status_ing = null;
    target.rb_status_done = null;
    target.tv_person_name = null;
  }
}
