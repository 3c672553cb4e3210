/*
 * Binds the five text views of one row to the holder's fields by id, casting each one to TextView,
 * and unbind clears the same five fields. There is no parent binder to call.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class NoFenzhenListFragment$AAdapter$VH$$ViewBinder<T extends NoFenzhenListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'");
    target.tv_cusno = finder.castView(view, R.id.tv_cusno, "field 'tv_cusno'");
    view = finder.findRequiredView(source, R.id.tv_zxsname, "field 'tv_zxsname'");
    target.tv_zxsname = finder.castView(view, R.id.tv_zxsname, "field 'tv_zxsname'");
    // tv_yuyue is required like the others even though the adapter may hide it, since a view set
    // to GONE is still found by id.
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue'");
    target.tv_yuyue = finder.castView(view, R.id.tv_yuyue, "field 'tv_yuyue'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_cusno = null;
    target.tv_zxsname = null;
    target.tv_yuyue = null;
  }
}
