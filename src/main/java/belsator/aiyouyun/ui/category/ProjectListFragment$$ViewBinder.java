/*
 * Binds the project list fragment's filter bar views after the base list binder runs, and sends
 * taps on the category filter to target.onClick; unbind clears the three fields.
 */
package belsator.aiyouyun.ui.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class ProjectListFragment$$ViewBinder<T extends ProjectListFragment> extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // rl_filter is bound to the ll_filter view; the id name and the field name differ.
        target.rl_filter = finder.castView(finder.findRequiredView(source, R.id.ll_filter, "field 'rl_filter'"), R.id.ll_filter, "field 'rl_filter'");
        // One lookup serves both the ll_filter_cate field and its click listener, and the
        // description names both uses in any missing-view error.
        View view = finder.findRequiredView(source, R.id.ll_filter_cate, "field 'll_filter_cate' and method 'onClick'");
        target.ll_filter_cate = finder.castView(view, R.id.ll_filter_cate, "field 'll_filter_cate'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        target.tv_filter_cate = finder.castView(finder.findRequiredView(source, R.id.tv_filter_cate, "field 'tv_filter_cate'"), R.id.tv_filter_cate, "field 'tv_filter_cate'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rl_filter = null;
        target.ll_filter_cate = null;
        target.tv_filter_cate = null;
    }
}
