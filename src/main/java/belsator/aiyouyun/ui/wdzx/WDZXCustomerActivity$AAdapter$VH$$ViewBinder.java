/*
 * Fills one customer row holder by finding each of its eleven views in the row view: nine text
 * views and two buttons. ButterKnife's finder throws, using the quoted description in its message,
 * if an id is missing or its view has the wrong type. Unbind sets the same eleven fields back to
 * null.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

/**
 * Implements ButterKnife's ViewBinder directly, with no parent binder, because the row holder
 * binds only its own views.
 */
public class WDZXCustomerActivity$AAdapter$VH$$ViewBinder<T extends WDZXCustomerActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line finds the required view under source by id, casts it to the field's type and
        // stores it. A row layout lacking any of these ids fails here, not later when the text is
        // set.
        target.tv_ddzt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ddzt, "field 'tv_ddzt'"), R.id.tv_ddzt, "field 'tv_ddzt'");
        target.tv_cjzt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cjzt, "field 'tv_cjzt'"), R.id.tv_cjzt, "field 'tv_cjzt'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_mobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'"), R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_cusno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'"), R.id.tv_cusno, "field 'tv_cusno'");
        target.tv_sexy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sexy, "field 'tv_sexy'"), R.id.tv_sexy, "field 'tv_sexy'");
        target.tv_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.tv_channel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel, "field 'tv_channel'"), R.id.tv_channel, "field 'tv_channel'");
        target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        // The two buttons are bound the same way as the text views; their click listeners are
        // attached by the adapter on every bind.
        target.bt_detail = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_detail, "field 'bt_detail'"), R.id.bt_detail, "field 'bt_detail'");
        target.bt_add = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_add, "field 'bt_add'"), R.id.bt_add, "field 'bt_add'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were set, so a detached holder keeps no
        // references to its views.
        target.tv_ddzt = null;
        target.tv_cjzt = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_cusno = null;
        target.tv_sexy = null;
        target.tv_address = null;
        target.tv_channel = null;
        target.tv_date = null;
        target.bt_detail = null;
        target.bt_add = null;
    }
}
