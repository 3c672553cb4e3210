/*
 * Connects HuifangListFragment's date-range and type-filter views to their fields and click
 * handling, on top of the views bound by BaseListFragment's binder. bind looks up each view by id,
 * casts it to the field's type, and sends clicks on the three clickable containers to
 * onViewClicked. unbind releases the same references.
 */
package belsator.aiyouyun.ui.huifang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class HuifangListFragment$$ViewBinder<T extends HuifangListFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so base-class views are already bound before this
        // fragment's own views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the layout has no view with this id, so a missing id shows up
        // as soon as the fragment is bound.
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
        target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // opens only one date picker or menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
        view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
        target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The field rl_filter is bound to the R.id.ll_filter view, which is the anchor for the
        // type drop-down.
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'rl_filter'");
        target.rl_filter = finder.castView(view, R.id.ll_filter, "field 'rl_filter'");
        view = finder.findRequiredView(source, R.id.ll_filter_cate, "field 'll_filter_cate' and method 'onViewClicked'");
        target.ll_filter_cate = finder.castView(view, R.id.ll_filter_cate, "field 'll_filter_cate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filter_cate, "field 'tv_filter_cate'");
        target.tv_filter_cate = finder.castView(view, R.id.tv_filter_cate, "field 'tv_filter_cate'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // These references are set to null after the superclass unbind, so the fragment does not
        // keep destroyed views.
        target.tvStart = null;
        target.llStart = null;
        target.tvEnd = null;
        target.llEnd = null;
        target.rl_filter = null;
        target.ll_filter_cate = null;
        target.tv_filter_cate = null;

    }
}
