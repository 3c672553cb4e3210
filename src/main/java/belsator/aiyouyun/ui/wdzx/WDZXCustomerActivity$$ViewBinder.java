/*
 * Binds the activity's search field and search icon to its fields and sends clicks on the search
 * and back icons to the activity's onClick. The base list binder runs first, and unbind clears
 * only the two fields set here.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class WDZXCustomerActivity$$ViewBinder<T extends WDZXCustomerActivity> extends BaseListActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the list views it handles are bound before this class's
        // own views.
        super.bind(finder, target, source);

        target.etSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // ButterKnife's debouncing listener drops a click that arrives while another click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back icon has no field, only the click route, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.etSearch = null;
        target.ivSearch = null;
    }
}
