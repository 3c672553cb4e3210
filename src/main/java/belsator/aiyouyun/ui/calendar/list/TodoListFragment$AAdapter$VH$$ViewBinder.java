/*
 * Fills the two text fields of a schedule row holder and clears them on unbind. findRequiredView
 * fails with the quoted field name if either id is missing from the row.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TodoListFragment$AAdapter$VH$$ViewBinder<T extends TodoListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_rela, "field 'tv_rela'");
        target.tv_rela = finder.castView(view, R.id.tv_rela, "field 'tv_rela'");
    }

    @Override
    public void unbind(T target) {
        // Releases the holder's references to the row views.
        target.tv_content = null;
        target.tv_rela = null;
    }
}
