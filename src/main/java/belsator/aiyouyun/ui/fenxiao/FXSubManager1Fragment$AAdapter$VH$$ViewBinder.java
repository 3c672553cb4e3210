/*
 * Fills each list row holder's text views and claim button from the row layout. It has no
 * superclass binder to call, so the holder's views are all bound here. Calling unbind sets every
 * bound field back to null.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXSubManager1Fragment$AAdapter$VH$$ViewBinder<T extends FXSubManager1Fragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails while the holder is
    // being built, not later while a row is being bound. The id string passed alongside each
    // lookup only names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tv_dept'");
    target.tv_dept = finder.castView(view, R.id.tv_dept, "field 'tv_dept'");
    view = finder.findRequiredView(source, R.id.tv_dept_join, "field 'tv_dept_join'");
    target.tv_dept_join = finder.castView(view, R.id.tv_dept_join, "field 'tv_dept_join'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_khs, "field 'tv_khs'");
    target.tv_khs = finder.castView(view, R.id.tv_khs, "field 'tv_khs'");
    // These stat ids share names with the fragment's header ids, but here they are looked up in
    // the row's own view. That keeps each row's stats apart from the header totals.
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
    // The claim button gets no click handling here. The adapter sets its listener on every row
    // bind instead.
    view = finder.findRequiredView(source, R.id.bt_renling, "field 'bt_renling'");
    target.bt_renling = finder.castView(view, R.id.bt_renling, "field 'bt_renling'");
  }

  @Override public void unbind(T target) {
    // Sets every field that bind filled back to null, so a released holder no longer keeps its row
    // views reachable.
    target.tv_dept = null;
    target.tv_dept_join = null;
    target.tv_title = null;
    target.tv_status = null;
    target.tv_khs = null;
    target.tv_zfl = null;
    target.tv_tgl = null;
    target.tv_ldl = null;
    target.tv_gjl = null;
    target.tv_dgjl = null;
    target.tv_yyl = null;
    target.tv_ddl = null;
    target.tv_cjl = null;
    target.bt_renling = null;
  }
}
