/*
 * Binds the fourteen TextViews of one list row holder from that row's view. It runs through
 * ButterKnife.bind from the holder's constructor, with the row's item view as the source, so each
 * row's fields point at its own views.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

/**
 * There is no super call because the holder's base class, RecyclerView.ViewHolder, has no bound
 * fields of its own.
 */
public class FXSubPerson1Fragment$AAdapter$VH$$ViewBinder<T extends FXSubPerson1Fragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is absent from the row layout, so the item layout must
    // contain all fourteen ids.
    target.tv_dept = finder.castView((View) finder.findRequiredView(source, R.id.tv_dept, "field 'tv_dept'"), R.id.tv_dept, "field 'tv_dept'");
    target.tv_clerkname = finder.castView((View) finder.findRequiredView(source, R.id.tv_clerkname, "field 'tv_clerkname'"), R.id.tv_clerkname, "field 'tv_clerkname'");
    target.tv_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.tv_khs = finder.castView((View) finder.findRequiredView(source, R.id.tv_khs, "field 'tv_khs'"), R.id.tv_khs, "field 'tv_khs'");
    target.tv_followtime = finder.castView((View) finder.findRequiredView(source, R.id.tv_followtime, "field 'tv_followtime'"), R.id.tv_followtime, "field 'tv_followtime'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // These ids repeat the fragment header's ids. The lookup is confined to the row view, so a
    // row's tv_zfl never resolves to the header's view.
    target.tv_zfl = finder.castView((View) finder.findRequiredView(source, R.id.tv_zfl, "field 'tv_zfl'"), R.id.tv_zfl, "field 'tv_zfl'");
    target.tv_tgl = finder.castView((View) finder.findRequiredView(source, R.id.tv_tgl, "field 'tv_tgl'"), R.id.tv_tgl, "field 'tv_tgl'");
    target.tv_ldl = finder.castView((View) finder.findRequiredView(source, R.id.tv_ldl, "field 'tv_ldl'"), R.id.tv_ldl, "field 'tv_ldl'");
    target.tv_gjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_gjl, "field 'tv_gjl'"), R.id.tv_gjl, "field 'tv_gjl'");
    target.tv_dgjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_dgjl, "field 'tv_dgjl'"), R.id.tv_dgjl, "field 'tv_dgjl'");
    target.tv_yyl = finder.castView((View) finder.findRequiredView(source, R.id.tv_yyl, "field 'tv_yyl'"), R.id.tv_yyl, "field 'tv_yyl'");
    target.tv_ddl = finder.castView((View) finder.findRequiredView(source, R.id.tv_ddl, "field 'tv_ddl'"), R.id.tv_ddl, "field 'tv_ddl'");
    target.tv_cjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_cjl, "field 'tv_cjl'"), R.id.tv_cjl, "field 'tv_cjl'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to its row views. The holder must be bound
    // again before onBindViewHolder uses them.
    target.tv_dept = null;
    target.tv_clerkname = null;
    target.tv_status = null;
    target.tv_khs = null;
    target.tv_followtime = null;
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
