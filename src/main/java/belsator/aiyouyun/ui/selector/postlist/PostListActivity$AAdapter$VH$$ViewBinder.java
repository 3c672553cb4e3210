/*
 * Sets a post row holder's title field from the row view, failing if the view is missing. On
 * unbind it sets the field back to null so the holder drops its view.
 */
package belsator.aiyouyun.ui.selector.postlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class PostListActivity$AAdapter$VH$$ViewBinder<T extends PostListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
    }
}
