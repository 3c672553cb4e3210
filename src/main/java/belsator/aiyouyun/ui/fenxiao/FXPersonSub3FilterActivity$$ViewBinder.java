/*
 * Wires the filter screen's views into the activity's fields and routes their events back to it.
 * bind looks up each view by id in source, stores it in the matching field, and attaches a
 * listener. The listener forwards clicks to onClick and check changes to CheckedChanged. Both
 * callbacks receive the view itself, so the activity tells the sources apart by id. unbind clears
 * only the stored fields; the listeners set here stay on the views.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

/** Generated class from Butter Knife. Do not modify! */
public class FXPersonSub3FilterActivity$$ViewBinder<T extends belsator.aiyouyun.ui.fenxiao.FXPersonSub3FilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * This must run after the layout is in place, because findRequiredView fails for any id it
   * cannot find in source. The description string it is given goes into that failure message. Each
   * listener closes over target, so events always reach the instance passed in here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves as both field and click source. castView checks the view against the
    // field's type, so a layout whose tv_start_time is not a TextView fails here rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class drops a click that follows another too quickly, so a double
        // tap does not run onClick twice.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name' and method 'onClick'");
    target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Radio buttons get a check-change listener instead of a click listener. CheckedChanged
    // therefore also fires when code calls setChecked, including the activity's own unchecking of
    // the paired button and its restoring of passed-in state.
    view = finder.findRequiredView(source, R.id.rb_status_ing, "field 'rb_status_ing' and method 'CheckedChanged'");
    target.rb_status_ing = finder.castView(view, R.id.rb_status_ing, "field 'rb_status_ing'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Both checked and unchecked changes are forwarded; the activity acts only when p1 is
          // true.
          target.CheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_status_done, "field 'rb_status_done' and method 'CheckedChanged'");
    target.rb_status_done = finder.castView(view, R.id.rb_status_done, "field 'rb_status_done'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.CheckedChanged(p0, p1);
        }
      });
    // The two stay-time inputs get a field but no listener; the activity reads their text only
    // when the query button is pressed.
    view = finder.findRequiredView(source, R.id.et_stay_start, "field 'et_stay_start'");
    target.et_stay_start = finder.castView(view, R.id.et_stay_start, "field 'et_stay_start'");
    view = finder.findRequiredView(source, R.id.et_stay_end, "field 'et_stay_end'");
    target.et_stay_end = finder.castView(view, R.id.et_stay_end, "field 'et_stay_end'");
    view = finder.findRequiredView(source, R.id.tv_share_channel, "field 'tv_share_channel' and method 'onClick'");
    target.tv_share_channel = finder.castView(view, R.id.tv_share_channel, "field 'tv_share_channel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tv_person_name' and method 'onClick'");
    target.tv_person_name = finder.castView(view, R.id.tv_person_name, "field 'tv_person_name'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_follow_no, "field 'rb_follow_no' and method 'CheckedChanged'");
    target.rb_follow_no = finder.castView(view, R.id.rb_follow_no, "field 'rb_follow_no'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.CheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_follow_yes, "field 'rb_follow_yes' and method 'CheckedChanged'");
    target.rb_follow_yes = finder.castView(view, R.id.rb_follow_yes, "field 'rb_follow_yes'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.CheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_book_no, "field 'rb_book_no' and method 'CheckedChanged'");
    target.rb_book_no = finder.castView(view, R.id.rb_book_no, "field 'rb_book_no'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.CheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_book_yes, "field 'rb_book_yes' and method 'CheckedChanged'");
    target.rb_book_yes = finder.castView(view, R.id.rb_book_yes, "field 'rb_book_yes'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.CheckedChanged(p0, p1);
        }
      });
    // Back, query and reset are wired only to onClick and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_query, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_reset, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all 13 view fields so the activity stops holding the views. The listeners remain
   * attached and still reference target.
   */
  @Override public void unbind(T target) {
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_activity_name = null;
    target.rb_status_ing = null;
    target.rb_status_done = null;
    target.et_stay_start = null;
    target.et_stay_end = null;
    target.tv_share_channel = null;
    target.tv_person_name = null;
    target.rb_follow_no = null;
    target.rb_follow_yes = null;
    target.rb_book_no = null;
    target.rb_book_yes = null;
  }
}
