/*
 * Fills a day-cell holder with its two text views, the dot view and the day container, each looked
 * up by id inside the cell's root, and nulls all four on unbind.
 */
package belsator.aiyouyun.ui.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MonthPageFragment$MonthPageAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.calendar.MonthPageFragment.MonthPageAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the cell
    // layout, so the layout and the holder must keep these ids in step.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.chinaText, "field 'chinaText'");
    target.chinaText = (TextView) finder.castView(view, R.id.chinaText, "field 'chinaText'");
    view = finder.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    target.vDot = view;
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay'");
    target.llDay = view;
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.chinaText = null;
    target.vDot = null;
    target.llDay = null;
  }
}
