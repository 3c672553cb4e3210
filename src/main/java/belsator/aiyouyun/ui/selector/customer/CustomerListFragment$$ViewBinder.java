/*
 * Wires the customer list fragment's own views after its base list views. It looks up the search
 * field and the search icon, stores them on the fragment, sends icon taps through a debouncing
 * listener to the fragment's onClick, and clears both references on unbind.
 */
package belsator.aiyouyun.ui.selector.customer;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class CustomerListFragment$$ViewBinder<T extends CustomerListFragment> extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base list views are bound first, so the inherited fields exist before this
        // fragment's own fields.
        super.bind(finder, target, source);

        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // Repeated taps in quick succession reach onClick once, which avoids sending duplicate
        // refresh requests.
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
        // Nulling the fields releases the destroyed view tree while the fragment instance lives
        // on.
        target.etSearch = null;
        target.ivSearch = null;
    }
}
