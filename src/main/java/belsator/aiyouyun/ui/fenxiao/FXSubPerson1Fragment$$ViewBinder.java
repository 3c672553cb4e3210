/*
 * Binds the fragment's nine header counter TextViews and the filter button's click handler from an
 * inflated view, after the base list binder binds its own fields. bind fills these fields and
 * unbind clears them again, so they hold views only between the two calls.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class FXSubPerson1Fragment$$ViewBinder<T extends FXSubPerson1Fragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited list fields are set before this class adds its
    // own.
    super.bind(finder, target, source);
    View view;
    // Field tv_rls is looked up under id tv_hds. findRequiredView throws when a view is missing,
    // so every id here must exist in the inflated layout.
    target.tv_rls = finder.castView((View) finder.findRequiredView(source, R.id.tv_hds, "field 'tv_rls'"), R.id.tv_hds, "field 'tv_rls'");
    target.tv_zfl = finder.castView((View) finder.findRequiredView(source, R.id.tv_zfl, "field 'tv_zfl'"), R.id.tv_zfl, "field 'tv_zfl'");
    target.tv_tgl = finder.castView((View) finder.findRequiredView(source, R.id.tv_tgl, "field 'tv_tgl'"), R.id.tv_tgl, "field 'tv_tgl'");
    target.tv_ldl = finder.castView((View) finder.findRequiredView(source, R.id.tv_ldl, "field 'tv_ldl'"), R.id.tv_ldl, "field 'tv_ldl'");
    target.tv_gjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_gjl, "field 'tv_gjl'"), R.id.tv_gjl, "field 'tv_gjl'");
    target.tv_dgjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_dgjl, "field 'tv_dgjl'"), R.id.tv_dgjl, "field 'tv_dgjl'");
    target.tv_yyl = finder.castView((View) finder.findRequiredView(source, R.id.tv_yyl, "field 'tv_yyl'"), R.id.tv_yyl, "field 'tv_yyl'");
    target.tv_ddl = finder.castView((View) finder.findRequiredView(source, R.id.tv_ddl, "field 'tv_ddl'"), R.id.tv_ddl, "field 'tv_ddl'");
    target.tv_cjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_cjl, "field 'tv_cjl'"), R.id.tv_cjl, "field 'tv_cjl'");
    view = finder.findRequiredView(source, R.id.fab_filter, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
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
