/*
 * Binds the list fragment's header TextViews and the filter button's click for FXActivityFragment,
 * on top of whatever the base list fragment binder sets up, and clears those fields again on
 * unbind. The bound fields match the @Bind annotations in the fragment, so each field and its view
 * id must change together in both places.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class FXActivityFragment$$ViewBinder<T extends FXActivityFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited list fields are set before this subclass adds its
    // own.
    super.bind(finder, target, source);

    View view;
    // The field tv_rls is bound to the view with id tv_hds, not tv_rls; findRequiredView fails
    // with the quoted description if the layout lacks that id.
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
    // The filter button only gets a click listener and no stored field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fab_filter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the TextView fields are nulled after the base unbind, so the fragment stops holding
   * header views; the filter button keeps its listener.
   */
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
