/*
 * Generated Butter Knife binder for the birthday list row holder. bind finds five required views
 * in the source and casts each into its holder field, and unbind nulls them again.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

// Generated code from Butter Knife. Do not modify!
public class BirthDayFragment$AAdapter$VH$$ViewBinder<T extends BirthDayFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the row layout, with the quoted field name in
   * the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tv_realname'");
    target.tv_realname = finder.castView(view, R.id.tv_realname, "field 'tv_realname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_last_day, "field 'tv_last_day'");
    target.tv_last_day = finder.castView(view, R.id.tv_last_day, "field 'tv_last_day'");
    view = finder.findRequiredView(source, R.id.tv_last_order, "field 'tv_last_order'");
    target.tv_last_order = finder.castView(view, R.id.tv_last_order, "field 'tv_last_order'");
    // The holder field tv_poj_name is filled from the view with id tv_project; the field name and
    // the id differ.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tv_poj_name'");
    target.tv_poj_name = finder.castView(view, R.id.tv_project, "field 'tv_poj_name'");
  }

  @Override public void unbind(T target) {
    target.tv_realname = null;
    target.tv_mobile = null;
    target.tv_last_day = null;
    target.tv_last_order = null;
    target.tv_poj_name = null;
  }
}
