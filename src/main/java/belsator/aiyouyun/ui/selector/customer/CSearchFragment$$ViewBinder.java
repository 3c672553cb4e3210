/*
 * Wires the search fragment's own views after its base list views. It looks up the search field
 * and the search icon in the inflated layout, stores them on the fragment, sends icon taps to the
 * fragment's onClick, and clears both references on unbind.
 */
package belsator.aiyouyun.ui.selector.customer;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class CSearchFragment$$ViewBinder<T extends CSearchFragment> extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Binds the base list views first, so the inherited list fields are set before this
        // fragment's own fields.
        super.bind(finder, target, source);

        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // The debouncing listener drops rapid repeat taps, so one tap starts one search.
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
        // Nulling both fields lets the old view tree be freed while the fragment object lives on.
        target.etSearch = null;
        target.ivSearch = null;
    }
}
