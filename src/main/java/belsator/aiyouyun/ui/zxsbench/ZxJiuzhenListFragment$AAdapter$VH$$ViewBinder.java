/*
 * Looks up the eight views of one list row by id and stores them in the row holder's fields, which
 * the adapter fills and gives click listeners on every bind. Any id missing from the row layout
 * makes findRequiredView fail, naming the field in the error. unbind sets all eight fields back to
 * null so the holder stops referring to the row's views.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ZxJiuzhenListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.ZxJiuzhenListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one view variable is reused for each lookup; castView converts it to the field's
        // declared type, TextView or Button.
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_zxsname, "field 'tv_zxsname'");
        target.tv_zxsname = finder.castView(view, R.id.tv_zxsname, "field 'tv_zxsname'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_chengjiao_status, "field 'tv_chengjiao_status'");
        target.tv_chengjiao_status = finder.castView(view, R.id.tv_chengjiao_status, "field 'tv_chengjiao_status'");
        view = finder.findRequiredView(source, R.id.bt_recharge, "field 'bt_recharge'");
        target.bt_recharge = finder.castView(view, R.id.bt_recharge, "field 'bt_recharge'");
        view = finder.findRequiredView(source, R.id.bt_kaidan, "field 'bt_kaidan'");
        target.bt_kaidan = finder.castView(view, R.id.bt_kaidan, "field 'bt_kaidan'");
        view = finder.findRequiredView(source, R.id.bt_select, "field 'bt_select'");
        target.bt_select = finder.castView(view, R.id.bt_select, "field 'bt_select'");
    }

    @Override
    public void unbind(T target) {
        // No base binder runs here, unlike the fragment's binder, so only these fields are
        // cleared.
        target.tv_name = null;
        target.tv_time = null;
        target.tv_zxsname = null;
        target.tv_status = null;
        target.tv_chengjiao_status = null;
        target.bt_recharge = null;
        target.bt_kaidan = null;
        target.bt_select = null;
    }
}
