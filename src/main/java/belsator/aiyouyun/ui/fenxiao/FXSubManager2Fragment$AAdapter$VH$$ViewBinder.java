/*
 * Connects one list row's views to a FXSubManager2Fragment.AAdapter.VH holder. bind resolves
 * thirteen TextView ids from the row view and casts each into the matching holder field, and
 * unbind sets all thirteen back to null. Unlike the fragment binder, it has no parent binder to
 * call and attaches no listeners, so the holder only shows values the adapter writes into it.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXSubManager2Fragment$AAdapter$VH$$ViewBinder<T extends FXSubManager2Fragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // The single view variable is reused for each lookup. Every id is required, so a row
        // layout missing any of them makes bind fail with the quoted field description rather than
        // leave a null field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_day, "field \'tv_day\'");
        target.tv_day = finder.castView(view, R.id.tv_day, "field \'tv_day\'");
        view = finder.findRequiredView(source, R.id.tv_dept, "field \'tv_dept\'");
        target.tv_dept = finder.castView(view, R.id.tv_dept, "field \'tv_dept\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tv_title\'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field \'tv_title\'");
        view = finder.findRequiredView(source, R.id.tv_sharechannel, "field \'tv_sharechannel\'");
        target.tv_sharechannel = finder.castView(view, R.id.tv_sharechannel, "field \'tv_sharechannel\'");
        view = finder.findRequiredView(source, R.id.tv_khs, "field \'tv_khs\'");
        target.tv_khs = finder.castView(view, R.id.tv_khs, "field \'tv_khs\'");
        // tv_zfl through tv_cjl use the same ids as the fragment's header fields. The lookups are
        // scoped to the row view passed as source, so they resolve to the row's own views, not the
        // header's.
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
    }

    @Override
    public void unbind(T target) {

        // Clearing mirrors bind one-for-one, so a field added to bind needs a matching line here.
        target.tv_day = null;
        target.tv_dept = null;
        target.tv_title = null;
        target.tv_sharechannel = null;
        target.tv_khs = null;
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
