/*
 * Extends the base list fragment's binding for the customer list screen. It first lets the parent
 * bind its views, then stores the search field and search icon. It routes taps on the search icon
 * and on the create button to the fragment's onClick, each through a debouncing listener.
 */
package belsator.aiyouyun.ui.zxsbench.selector;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class ZxsCrmFragment$$ViewBinder<T extends ZxsCrmFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the list views declared in the base class are bound before this fragment's
        // own views.
        super.bind(finder, target, source);
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        View view;
        // The search icon is looked up once and used twice: it is stored in a field and it also
        // gets the click listener.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The create button is not kept in a field. It only forwards clicks, so unbind has nothing
        // of it to null.
        view = finder.findRequiredView(source, R.id.bt_create, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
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
