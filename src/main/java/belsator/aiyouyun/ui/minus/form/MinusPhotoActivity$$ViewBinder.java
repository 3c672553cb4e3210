/*
 * Binds MinusPhotoActivity's five view fields to the views with matching ids and sends clicks on
 * the back icon and the next button to the activity's single onClick. findRequiredView fails if an
 * id is absent, so the layout must hold all five views. unbind nulls every field that bind set.
 */
package belsator.aiyouyun.ui.minus.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MinusPhotoActivity$$ViewBinder<T extends MinusPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rvBefore = finder.castView(finder.findRequiredView(source, R.id.rv_before, "field 'rvBefore'"), R.id.rv_before, "field 'rvBefore'");
    target.rvAfter = finder.castView(finder.findRequiredView(source, R.id.rv_after, "field 'rvAfter'"), R.id.rv_after, "field 'rvAfter'");
    // The next button goes to the same onClick as back, and the activity tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rvBefore = null;
    target.rvAfter = null;
    target.btNext = null;
  }
}
