/*
 * Binds the month grid's RecyclerView (id list) into the fragment's listview field and nulls it
 * again on unbind, so the fragment stops holding the view once its views are gone.
 */
package belsator.aiyouyun.ui.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MonthPageFragment$$ViewBinder<T extends belsator.aiyouyun.ui.calendar.MonthPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = (RecyclerView) finder.castView(view, R.id.list, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
