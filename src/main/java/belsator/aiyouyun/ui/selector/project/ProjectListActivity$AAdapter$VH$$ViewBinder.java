/*
 * Binds a project row holder's title and info text views from the row view, failing if either is
 * missing. On unbind it sets both back to null. The info view is where the row shows whether the
 * project is selected.
 */
package belsator.aiyouyun.ui.selector.project;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ProjectListActivity$AAdapter$VH$$ViewBinder<T extends ProjectListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_info = null;
    }
}
