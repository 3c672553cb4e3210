/*
 * Binds the channel row holder's title TextView when the holder calls ButterKnife.bind, and clears
 * that field again in unbind.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXShareChannelListActivity$AAdapter$VH$$ViewBinder<T extends FXShareChannelListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
    }
}
