/*
 * Looks up every required view of the cart screen by id, casts it to the declared field type and
 * stores it in the matching field of the cart activity. It also sends clicks on three views to the
 * activity's single onClick handler through debouncing listeners. bind must run after the content
 * view is set, because findRequiredView throws when an id is absent from the layout. unbind nulls
 * the stored fields but leaves the click listeners on the views.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;

public class CartActivity$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.cart.CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_jixu_add is both stored and clickable, so its description names both uses for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_jixu_add, "field 'tvJixuAdd' and method 'onClick'");
    target.tvJixuAdd = finder.castView(view, R.id.tv_jixu_add, "field 'tvJixuAdd'");
    // DebouncingOnClickListener ignores a second click that arrives before its reset is posted
    // back on the main thread, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.et_all_price, "field 'etAllPrice'");
    target.etAllPrice = finder.castView(view, R.id.et_all_price, "field 'etAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_all_paid, "field 'tvAllPaid'");
    target.tvAllPaid = finder.castView(view, R.id.tv_all_paid, "field 'tvAllPaid'");
    view = finder.findRequiredView(source, R.id.tv_all_project_count, "field 'tvAllProjectCount'");
    target.tvAllProjectCount = finder.castView(view, R.id.tv_all_project_count, "field 'tvAllProjectCount'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    // iv_back and bt_save are only wired to onClick and never stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared; listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tvTitle = null;
    target.tvJixuAdd = null;
    target.tvAllPrice = null;
    target.etAllPrice = null;
    target.tvAllPaid = null;
    target.tvAllProjectCount = null;
    target.empty_view = null;
    target.tv_sure = null;
  }
}
