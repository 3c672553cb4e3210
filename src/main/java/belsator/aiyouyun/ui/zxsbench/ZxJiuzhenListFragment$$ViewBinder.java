/*
 * Binds the fragment's date-range views onto its fields after the base list views are bound. It
 * wires both range rows to onViewClicked through a debouncing listener, so rapid repeat taps are
 * dropped. unbind calls the base unbind and then clears the same four fields.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.view.View;

import belsator.aiyouyun.R;

public class ZxJiuzhenListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.ZxJiuzhenListFragment> extends belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Base binding runs first so the list views the base fragment needs are set before these
        // date views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout lacks the
        // id.
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
        target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
        view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
        target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvStart = null;
        target.llStart = null;
        target.tvEnd = null;
        target.llEnd = null;
    }
}
