/*
 * Binds the activity's four view fields to their layout views and sends clicks on the name field,
 * back button and save button to the activity's OnClick_view, each through a
 * DebouncingOnClickListener. bind looks up each view by id in source, and findRequiredView throws
 * when a required view is absent. unbind clears the four view fields after teardown.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class MinusAddHaocaiActivity$$ViewBinder<T extends MinusAddHaocaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The tv_name view is looked up once and used both as the field and as the click target, so
    // the field and the listener share one view.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'OnClick_view'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
    // The fields tv_gg and tv_num are bound to the ids et_gg and et_num, so the layout id, not the
    // field name, decides which view each field gets.
    target.tv_gg = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_gg, "field 'tv_gg'"), R.id.et_gg, "field 'tv_gg'");
    target.tv_num = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_num, "field 'tv_num'"), R.id.et_num, "field 'tv_num'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_save, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay attached to the views.
    target.tv_title = null;
    target.tv_name = null;
    target.tv_gg = null;
    target.tv_num = null;
  }
}
