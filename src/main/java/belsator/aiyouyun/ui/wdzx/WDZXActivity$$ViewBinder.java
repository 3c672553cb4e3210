/*
 * Wires the consultation list screen's views and click handlers onto a WDZXActivity, after the
 * parent list binder has done its part, and clears those fields again on unbind. Every click
 * handler routes into the activity's single onClick, which switches on the view id.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class WDZXActivity$$ViewBinder<T extends WDZXActivity> extends BaseListActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the base list screen's views are set before this
        // screen's own.
        super.bind(finder, target, source);
        target.tvStart = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'"), R.id.tv_start, "field 'tvStart'");
        // findRequiredView fails with an error quoting this description if the layout lacks the
        // id; the same view is then cast for the field and given a listener.
        View view = (View)finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
        target.llStart = (LinearLayout)finder.castView(view, R.id.ll_start, "field 'llStart'");
        // The debouncing listener drops taps that come too soon after an earlier one, so a quick
        // double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvEnd = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
        view = (View)finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
        target.llEnd = (LinearLayout)finder.castView(view, R.id.ll_end, "field 'llEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = (TextView)finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Back and create get only a listener and no field, which is why unbind has nothing of
        // theirs to clear.
        view = (View)finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.bt_create, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    public void unbind(T target) {
        super.unbind(target);

        target.tvStart = null;
        target.llStart = null;
        target.tvEnd = null;
        target.llEnd = null;
        target.iv_search = null;
    }
}
