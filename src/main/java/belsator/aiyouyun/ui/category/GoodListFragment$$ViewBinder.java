/*
 * Binds the goods list fragment's filter bar on top of the bindings of the base list fragment.
 * bind first lets the parent binder fill the shared list views. It then looks up the filter row,
 * its clickable category box and that box's label, sending taps on the box to the fragment's
 * onClick through a debouncing listener. unbind clears the parent's fields first, then these
 * three.
 */
package belsator.aiyouyun.ui.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class GoodListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.category.GoodListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'rl_filter'");
    // The field rl_filter receives the view with id ll_filter; the fragment anchors its category
    // dropdown under it.
    target.rl_filter = finder.castView(view, R.id.ll_filter, "field 'rl_filter'");
    view = finder.findRequiredView(source, R.id.ll_filter_cate, "field 'll_filter_cate' and method 'onClick'");
    target.ll_filter_cate = finder.castView(view, R.id.ll_filter_cate, "field 'll_filter_cate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_cate, "field 'tv_filter_cate'");
    target.tv_filter_cate = finder.castView(view, R.id.tv_filter_cate, "field 'tv_filter_cate'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rl_filter = null;
    target.ll_filter_cate = null;
    target.tv_filter_cate = null;
  }
}
