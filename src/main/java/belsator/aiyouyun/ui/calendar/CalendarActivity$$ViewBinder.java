/*
 * Connects CalendarActivity to its layout. bind looks up each required view by id in the source
 * and casts it into the matching activity field. It also attaches debounced click listeners to the
 * add button and the back icon, and both listeners forward to the activity's onClick. unbind later
 * clears the fields again.
 */
package belsator.aiyouyun.ui.calendar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'monthPage'");
    target.monthPage = finder.castView(view, R.id.viewpager, "field 'monthPage'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'listPage'");
    target.listPage = finder.castView(view, R.id.vp_list, "field 'listPage'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The add button is both stored in a field and wired for clicks, so one lookup serves both
    // uses. The description names both uses for the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'onClick'");
    target.fab_add = finder.castView(view, R.id.fab_add, "field 'fab_add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The back icon has no field, so it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only fields are cleared. The click listeners stay on the views, and iv_back needs nothing here
   * because it has no field.
   */
  @Override
  public void unbind(T target) {
    target.tv_month = null;
    target.monthPage = null;
    target.tabLayout = null;
    target.listPage = null;
    target.appbar = null;
    target.tv_title = null;
    target.fab_add = null;
  }
}
