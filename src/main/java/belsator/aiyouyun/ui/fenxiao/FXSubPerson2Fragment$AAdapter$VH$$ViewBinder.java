/*
 * Binds the fourteen TextViews of one list row to the view holder VH and clears them again on
 * unbind. Each is looked up by its own id inside the row view passed as source. It implements
 * ButterKnife.ViewBinder directly and calls no superclass binder, so only these fields are
 * touched.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXSubPerson2Fragment$AAdapter$VH$$ViewBinder<T extends FXSubPerson2Fragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. An item layout missing any of these ids fails here with the quoted
    // field description, so the row layout and the VH fields must change together.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tv_dept'");
    target.tv_dept = (TextView) finder.castView(view, R.id.tv_dept, "field 'tv_dept'");
    view = finder.findRequiredView(source, R.id.tv_clerkname, "field 'tv_clerkname'");
    target.tv_clerkname = (TextView) finder.castView(view, R.id.tv_clerkname, "field 'tv_clerkname'");
    view = finder.findRequiredView(source, R.id.tv_sharechannel, "field 'tv_sharechannel'");
    target.tv_sharechannel = (TextView) finder.castView(view, R.id.tv_sharechannel, "field 'tv_sharechannel'");
    view = finder.findRequiredView(source, R.id.tv_khs, "field 'tv_khs'");
    target.tv_khs = (TextView) finder.castView(view, R.id.tv_khs, "field 'tv_khs'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_zfl through tv_cjl use the same ids as the fragment's summary row. The search is scoped
    // to source, the single row view, so they resolve to this row's views and not to the header's.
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
  }

  /**
   * Only drops the holder's references to the row views; this binder keeps no other state.
   */
  @Override public void unbind(T target) {
    target.tv_date = null;
    target.tv_dept = null;
    target.tv_clerkname = null;
    target.tv_sharechannel = null;
    target.tv_khs = null;
    target.tv_title = null;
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
