/*
 * Attaches the views of one customer list row to a view holder. bind looks up twelve ids in
 * source: nine text fields and three buttons. Each found view is cast and stored in the matching
 * field of the target. unbind clears the same twelve fields, so bind must run again before the
 * holder's views are used.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FxCustomerFragment$AAdapter$VH$$ViewBinder<T extends FxCustomerFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is stored in its field
    // before the next lookup replaces it.
    View view;
    // findRequiredView fails with an error if the id is missing from source, and the quoted
    // description names the field in that error. So every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    // castView converts the view to the field's declared type, a TextView or Button. A view of
    // another class makes the binding fail, with the same description in the error.
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_last_visit, "field 'tv_last_visit'");
    target.tv_last_visit = finder.castView(view, R.id.tv_last_visit, "field 'tv_last_visit'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name'");
    target.tv_real_name = finder.castView(view, R.id.tv_real_name, "field 'tv_real_name'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tv_period'");
    target.tv_period = finder.castView(view, R.id.tv_period, "field 'tv_period'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tv_source'");
    target.tv_source = finder.castView(view, R.id.tv_source, "field 'tv_source'");
    view = finder.findRequiredView(source, R.id.bt_convert, "field 'bt_convert'");
    target.bt_convert = finder.castView(view, R.id.bt_convert, "field 'bt_convert'");
    view = finder.findRequiredView(source, R.id.bt_tjgj, "field 'bt_tjgj'");
    target.bt_tjgj = finder.castView(view, R.id.bt_tjgj, "field 'bt_tjgj'");
    view = finder.findRequiredView(source, R.id.bt_zxyy, "field 'bt_zxyy'");
    target.bt_zxyy = finder.castView(view, R.id.bt_zxyy, "field 'bt_zxyy'");
  }

  @Override
  public void unbind(T target) {
    // Sets every field that bind filled back to null. The holder then no longer keeps the row's
    // views alive.
    target.tv_level = null;
    target.tv_status = null;
    target.tv_last_visit = null;
    target.tv_real_name = null;
    target.tv_period = null;
    target.tv_remark = null;
    target.tv_tel = null;
    target.tv_nick_name = null;
    target.tv_source = null;
    target.bt_convert = null;
    target.bt_tjgj = null;
    target.bt_zxyy = null;
  }
}
