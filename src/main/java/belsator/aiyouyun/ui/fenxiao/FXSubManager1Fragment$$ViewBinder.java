/*
 * Binds the list fragment's header text views and its filter button to their layout views, and
 * releases them again when the view is torn down. The base list binder runs first, so the
 * inherited list views are ready before this fragment's own fields are filled. Clicks on the
 * filter button go to the fragment's onViewClicked.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class FXSubManager1Fragment$$ViewBinder<T extends FXSubManager1Fragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Bind the inherited list views before this fragment's own fields.
    super.bind(finder, target, source);

    View view;
    // The field tv_rls is looked up by the id tv_hds, matching the @Bind annotation on that field.
    // findRequiredView throws if the layout lacks the view, so each id listed here must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_hds, "field 'tv_rls'");
    target.tv_rls = finder.castView(view, R.id.tv_hds, "field 'tv_rls'");
    view = finder.findRequiredView(source, R.id.tv_zfl, "field 'tv_zfl'");
    target.tv_zfl = finder.castView(view, R.id.tv_zfl, "field 'tv_zfl'");
    view = finder.findRequiredView(source, R.id.tv_tgl, "field 'tv_tgl'");
    target.tv_tgl = finder.castView(view, R.id.tv_tgl, "field 'tv_tgl'");
    view = finder.findRequiredView(source, R.id.tv_ldl, "field 'tv_ldl'");
    target.tv_ldl = finder.castView(view, R.id.tv_ldl, "field 'tv_ldl'");
    view = finder.findRequiredView(source, R.id.tv_gjl, "field 'tv_gjl'");
    target.tv_gjl = finder.castView(view, R.id.tv_gjl, "field 'tv_gjl'");
    view = finder.findRequiredView(source, R.id.tv_dgjl, "field 'tv_dgjl'");
    target.tv_dgjl = finder.castView(view, R.id.tv_dgjl, "field 'tv_dgjl'");
    view = finder.findRequiredView(source, R.id.tv_yyl, "field 'tv_yyl'");
    target.tv_yyl = finder.castView(view, R.id.tv_yyl, "field 'tv_yyl'");
    view = finder.findRequiredView(source, R.id.tv_ddl, "field 'tv_ddl'");
    target.tv_ddl = finder.castView(view, R.id.tv_ddl, "field 'tv_ddl'");
    view = finder.findRequiredView(source, R.id.tv_cjl, "field 'tv_cjl'");
    target.tv_cjl = finder.castView(view, R.id.tv_cjl, "field 'tv_cjl'");
    view = finder.findRequiredView(source, R.id.fab_filter, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so one burst of taps opens the filter
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the inherited references first, then this fragment's header fields. The filter
    // button's listener is left in place, since no field holds that button.
    super.unbind(target);

    target.tv_rls = null;
    target.tv_zfl = null;
    target.tv_tgl = null;
    target.tv_ldl = null;
    target.tv_gjl = null;
    target.tv_dgjl = null;
    target.tv_yyl = null;
    target.tv_ddl = null;
    target.tv_cjl = null;
  }
}
