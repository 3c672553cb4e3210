/*
 * Wires the nine header TextViews and the filter button of a FXSubPerson3Fragment to its fields
 * and its click handler, and clears those fields again. bind first lets the BaseListFragment
 * binder handle inherited views. It then looks up each required view in source, casts it and
 * stores it on the target. If a view is missing, findRequiredView fails with the quoted field
 * description. unbind undoes the inherited binding and nulls the nine fields, so the fragment no
 * longer holds those views.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class FXSubPerson3Fragment$$ViewBinder<T extends belsator.aiyouyun.ui.fenxiao.FXSubPerson3Fragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The view id tv_hds is stored in the field tv_rls, and the description string names the
    // field, so an error message for this lookup mentions tv_rls.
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
    // DebouncingOnClickListener ignores clicks that follow a handled one in quick succession, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Inherited fields are cleared before the ones declared here; the click listener set in bind
    // stays attached to the fab_filter view.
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
