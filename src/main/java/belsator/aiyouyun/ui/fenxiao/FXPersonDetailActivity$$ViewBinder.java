/*
 * Binds FXPersonDetailActivity's views by id. The base binder runs first for the inherited fields,
 * then nine summary TextViews are stored, and the back and filter buttons both route to onClick,
 * which tells them apart by view id. unbind clears the base fields and the nine TextViews but
 * leaves the click listeners attached.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class FXPersonDetailActivity$$ViewBinder<T extends FXPersonDetailActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent binder first fills the fields the activity inherits from
    // BaseListActivity.
    super.bind(finder, target, source);

    View view;
    // The view with id tv_hds is stored in tv_rls; the failure message names the field, not the
    // id.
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
    // Both buttons share one onClick; DebouncingOnClickListener filters out rapid repeat taps.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these fields drops the activity's references to the header views.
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
