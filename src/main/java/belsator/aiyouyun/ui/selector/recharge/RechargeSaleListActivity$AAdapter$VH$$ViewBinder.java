/*
 * Finds the single title text view in a recharge offer row and stores it on the holder. Unbind
 * nulls it, so the holder drops its view reference.
 */
package belsator.aiyouyun.ui.selector.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RechargeSaleListActivity$AAdapter$VH$$ViewBinder<T extends RechargeSaleListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
    }
}
