/*
 * Looks up the ten views of one consultation list row inside the given item view and stores them
 * on the view holder, then nulls them again on unbind. No click listeners are set here; the
 * adapter attaches them each time a row is bound.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class WDZXActivity$AAdapter$VH$$ViewBinder<T extends WDZXActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a row layout missing any of these ids fails when the holder
        // is built, and the error names the field.
        target.tv_status = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_date = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.tv_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_cusno = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'"), R.id.tv_cusno, "field 'tv_cusno'");
        target.tv_mobile = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'"), R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_channel = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_channel, "field 'tv_channel'"), R.id.tv_channel, "field 'tv_channel'");
        target.tv_zx_type = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_zx_type, "field 'tv_zx_type'"), R.id.tv_zx_type, "field 'tv_zx_type'");
        target.tv_slr = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_slr, "field 'tv_slr'"), R.id.tv_slr, "field 'tv_slr'");
        target.tv_zx_proj = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_zx_proj, "field 'tv_zx_proj'"), R.id.tv_zx_proj, "field 'tv_zx_proj'");
        // The delete icon is an ImageView; every other field is a TextView that the adapter fills
        // with a labelled value.
        target.iv_del = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'"), R.id.iv_del, "field 'iv_del'");
    }

    public void unbind(T target) {
        // Nulling drops this holder's references to the row's views.
        target.tv_status = null;
        target.tv_date = null;
        target.tv_name = null;
        target.tv_cusno = null;
        target.tv_mobile = null;
        target.tv_channel = null;
        target.tv_zx_type = null;
        target.tv_slr = null;
        target.tv_zx_proj = null;
        target.iv_del = null;
    }
}
