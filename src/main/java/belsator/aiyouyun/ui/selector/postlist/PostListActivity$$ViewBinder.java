/*
 * Binds the post list screen's views. It runs the parent binding first, then looks up the required
 * back button and sends its clicks through a debouncing listener to the activity's onClick.
 * Unbinding only delegates to the parent.
 */
package belsator.aiyouyun.ui.selector.postlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class PostListActivity$$ViewBinder<T extends PostListActivity> extends BaseListActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
