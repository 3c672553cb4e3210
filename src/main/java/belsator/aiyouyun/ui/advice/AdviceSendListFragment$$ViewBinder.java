/*
 * Binds AdviceSendListFragment's date-range views on top of the base list binder: the start and
 * end text views and their enclosing layouts become fields, and each layout's click goes to the
 * fragment's onClick through a debouncing listener. unbind calls the base first, then clears all
 * four fields.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class AdviceSendListFragment$$ViewBinder<T extends AdviceSendListFragment>
        extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        // One view lookup serves both the llStart field and its click listener, so the description
        // names both for the error message if the id is missing.
        view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
        target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
        view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
        target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
        // The debouncing listener drops further taps until the current one has been handled, so
        // rapid taps on a date open one picker rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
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
