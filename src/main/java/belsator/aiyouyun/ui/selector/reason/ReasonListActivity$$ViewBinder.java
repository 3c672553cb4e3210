/*
 * Hooks the reason picker's back view and confirm view to the activity's onClick, wrapping each
 * listener in DebouncingOnClickListener so taps in quick succession are collapsed. These hooks are
 * added after the base list binder has done its own binding.
 */
package belsator.aiyouyun.ui.selector.reason;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class ReasonListActivity$$ViewBinder<T extends ReasonListActivity> extends BaseListActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings run first so that the list views shared with BaseListActivity are bound
        // before this class adds its own click handlers.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredView fails when the id is absent, so the reason layout must contain both
        // iv_back and bt_ok. Both views route to the same onClick, which tells them apart by view
        // id.
        view = (View) finder.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
