/*
 * Binds the create button of RecordSurgeryFragment on top of the views the base list fragment
 * binder sets up, and sends its clicks to the fragment's onClick. unbind clears the button
 * reference after the base fields are cleared.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class RecordSurgeryFragment$$ViewBinder<T extends RecordSurgeryFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own fields first, and unbind keeps the same order, so the
        // subclass only adds and removes the one button.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'onClick'");
        target.btCreate = finder.castView(view, R.id.bt_create, "field 'btCreate'");
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the
        // view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.btCreate = null;
    }
}
