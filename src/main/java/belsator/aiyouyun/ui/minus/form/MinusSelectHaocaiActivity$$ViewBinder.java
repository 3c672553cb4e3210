/*
 * Connects the picker activity's views to its fields: bind looks up the list and title views by
 * id, casts them into the target's fields, and sends back-button clicks to the target's onClick
 * through a debouncing listener. unbind clears the two view fields.
 */
package belsator.aiyouyun.ui.minus.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MinusSelectHaocaiActivity$$ViewBinder<T extends belsator.aiyouyun.ui.minus.form.MinusSelectHaocaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // inflated layout, so that layout must contain list, tv_title and iv_back.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.tv_title = null;
  }
}
