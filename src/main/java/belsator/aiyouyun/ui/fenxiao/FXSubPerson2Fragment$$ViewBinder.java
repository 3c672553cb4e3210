/*
 * Connects FXSubPerson2Fragment to its inflated layout. bind lets the list-fragment binder attach
 * its own views first, then finds the nine summary TextViews and the filter button in source,
 * stores the TextViews on the target and wires the button's click. unbind clears the same fields.
 * Every lookup is required, so a layout without one of these ids fails during bind with the quoted
 * description, not later with a null field.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class FXSubPerson2Fragment$$ViewBinder<T extends FXSubPerson2Fragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder runs first, so inherited list views are in place before this class
    // adds its own.
    super.bind(finder, target, source);

    View view;
    // The field tv_rls takes the view whose id is tv_hds, the same pairing its @Bind annotation
    // declares.
    view = finder.findRequiredView(source, R.id.tv_hds, "field 'tv_rls'");
    target.tv_rls = (TextView) finder.castView(view, R.id.tv_hds, "field 'tv_rls'");
    view = finder.findRequiredView(source, R.id.tv_zfl, "field 'tv_zfl'");
    target.tv_zfl = (TextView) finder.castView(view, R.id.tv_zfl, "field 'tv_zfl'");
    view = finder.findRequiredView(source, R.id.tv_tgl, "field 'tv_tgl'");
    target.tv_tgl = (TextView) finder.castView(view, R.id.tv_tgl, "field 'tv_tgl'");
    view = finder.findRequiredView(source, R.id.tv_ldl, "field 'tv_ldl'");
    target.tv_ldl = (TextView) finder.castView(view, R.id.tv_ldl, "field 'tv_ldl'");
    view = finder.findRequiredView(source, R.id.tv_gjl, "field 'tv_gjl'");
    target.tv_gjl = (TextView) finder.castView(view, R.id.tv_gjl, "field 'tv_gjl'");
    view = finder.findRequiredView(source, R.id.tv_dgjl, "field 'tv_dgjl'");
    target.tv_dgjl = (TextView) finder.castView(view, R.id.tv_dgjl, "field 'tv_dgjl'");
    view = finder.findRequiredView(source, R.id.tv_yyl, "field 'tv_yyl'");
    target.tv_yyl = (TextView) finder.castView(view, R.id.tv_yyl, "field 'tv_yyl'");
    view = finder.findRequiredView(source, R.id.tv_ddl, "field 'tv_ddl'");
    target.tv_ddl = (TextView) finder.castView(view, R.id.tv_ddl, "field 'tv_ddl'");
    view = finder.findRequiredView(source, R.id.tv_cjl, "field 'tv_cjl'");
    target.tv_cjl = (TextView) finder.castView(view, R.id.tv_cjl, "field 'tv_cjl'");
    view = finder.findRequiredView(source, R.id.fab_filter, "method 'onViewClicked'");
    // The debouncing listener drops a repeat click that comes before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    // Clearing these fields after the superclass unbind leaves the fragment with no references to
    // views of a torn-down layout.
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
