/*
 * Connects the schedule detail screen's three text fields and two buttons to their views by id, on
 * top of what the base detail binder binds. Taps on the back and edit buttons both go through
 * DebouncingOnClickListener to the activity's single onClick, which tells them apart by view id.
 */
package belsator.aiyouyun.ui.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class ScheduleDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.calendar.ScheduleDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, and in unbind the parent likewise clears its own fields
    // before these three are nulled.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_rela, "field 'tv_rela'");
    target.tv_rela = (TextView) finder.castView(view, R.id.tv_rela, "field 'tv_rela'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The "method 'onClick'" text names the handler in the error raised if this button is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_content = null;
    target.tv_rela = null;
    target.tv_time = null;
  }
}
