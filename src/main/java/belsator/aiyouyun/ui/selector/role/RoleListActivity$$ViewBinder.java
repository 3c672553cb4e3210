/*
 * Attaches a debounced listener to the role picker's back view that calls the activity's onClick.
 * This runs after the base list binder has bound its own views.
 */
package belsator.aiyouyun.ui.selector.role;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class RoleListActivity$$ViewBinder<T extends RoleListActivity> extends BaseListActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
        // This binder stores no fields on the target, so unbinding is delegated entirely to the
        // base binder.
        super.unbind(target);
    }
}
