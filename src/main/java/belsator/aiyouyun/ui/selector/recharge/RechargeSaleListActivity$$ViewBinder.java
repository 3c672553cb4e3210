/*
 * Attaches a debounced listener to the recharge offer picker's back view that calls the activity's
 * onClick. This happens on top of the bindings made by the base list binder.
 */
package belsator.aiyouyun.ui.selector.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class RechargeSaleListActivity$$ViewBinder<T extends RechargeSaleListActivity> extends BaseListActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the shared list views are bound before the back listener
        // is added.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // This binder puts no fields on the target, so unbinding is left entirely to the base
        // binder.
        super.unbind(target);
    }
}
