/*
 * Wires a FXSubManager2Fragment to its inflated layout. bind first lets the parent list binder
 * handle the inherited fields, then looks up nine header TextViews by id, casts each into the
 * fragment's matching field, and attaches a click handler to the filter button. unbind undoes the
 * field assignments after the parent's unbind.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class FXSubManager2Fragment$$ViewBinder<T extends FXSubManager2Fragment> extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The inherited fields are delegated to the parent binder before this class binds its own
        // nine.
        super.bind(finder, target, source);

        View view;
        // The field tv_rls is filled from the view with id tv_hds, and the description text names
        // the field. findRequiredView fails with that text if the layout has no such id, so the
        // layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.tv_hds, "field \'tv_rls\'");
        target.tv_rls = finder.castView(view, R.id.tv_hds, "field \'tv_rls\'");
        view = finder.findRequiredView(source, R.id.tv_zfl, "field \'tv_zfl\'");
        target.tv_zfl = finder.castView(view, R.id.tv_zfl, "field \'tv_zfl\'");
        view = finder.findRequiredView(source, R.id.tv_tgl, "field \'tv_tgl\'");
        target.tv_tgl = finder.castView(view, R.id.tv_tgl, "field \'tv_tgl\'");
        view = finder.findRequiredView(source, R.id.tv_ldl, "field \'tv_ldl\'");
        target.tv_ldl = finder.castView(view, R.id.tv_ldl, "field \'tv_ldl\'");
        view = finder.findRequiredView(source, R.id.tv_gjl, "field \'tv_gjl\'");
        target.tv_gjl = finder.castView(view, R.id.tv_gjl, "field \'tv_gjl\'");
        view = finder.findRequiredView(source, R.id.tv_dgjl, "field \'tv_dgjl\'");
        target.tv_dgjl = finder.castView(view, R.id.tv_dgjl, "field \'tv_dgjl\'");
        view = finder.findRequiredView(source, R.id.tv_yyl, "field \'tv_yyl\'");
        target.tv_yyl = finder.castView(view, R.id.tv_yyl, "field \'tv_yyl\'");
        view = finder.findRequiredView(source, R.id.tv_ddl, "field \'tv_ddl\'");
        target.tv_ddl = finder.castView(view, R.id.tv_ddl, "field \'tv_ddl\'");
        view = finder.findRequiredView(source, R.id.tv_cjl, "field \'tv_cjl\'");
        target.tv_cjl = finder.castView(view, R.id.tv_cjl, "field \'tv_cjl\'");
        // The filter button gets no field; it is looked up only to attach the listener.
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // one to onViewClicked.
        view = finder.findRequiredView(source, R.id.fab_filter, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the nine fields are cleared here; the listener set on the filter button stays
        // attached to that view.
        target.tv_rls = null;
        target.tv_zfl = null;
        target.tv_tgl = null;
        target.tv_ldl = null;
        target.tv_gjl = null;
        target.tv_dgjl = null;
        target.tv_yyl = null;
        target.tv_ddl = null;
        target.tv_cjl = null;
    }
}
