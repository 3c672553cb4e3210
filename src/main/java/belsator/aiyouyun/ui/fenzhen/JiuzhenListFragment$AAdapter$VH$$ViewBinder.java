/*
 * Binds the seven text views of one list row to the holder's fields, looking each one up by id in
 * the row view and casting it to TextView. unbind clears the same seven fields. There is no parent
 * binder, so nothing else is bound or cleared.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class JiuzhenListFragment$AAdapter$VH$$ViewBinder<T extends JiuzhenListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is absent, so the row layout must contain
    // all seven ids.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'");
    target.tv_cusno = finder.castView(view, R.id.tv_cusno, "field 'tv_cusno'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_zxsname, "field 'tv_zxsname'");
    target.tv_zxsname = finder.castView(view, R.id.tv_zxsname, "field 'tv_zxsname'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao_status, "field 'tv_chengjiao_status'");
    target.tv_chengjiao_status = finder.castView(view, R.id.tv_chengjiao_status, "field 'tv_chengjiao_status'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets a discarded holder let go of its row views.
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_cusno = null;
    target.tv_time = null;
    target.tv_zxsname = null;
    target.tv_status = null;
    target.tv_chengjiao_status = null;
  }
}
