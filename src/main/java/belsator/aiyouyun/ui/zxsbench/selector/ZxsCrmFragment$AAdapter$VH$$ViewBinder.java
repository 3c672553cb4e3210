/*
 * Fills the three text views of one customer row, for name, mobile and customer number, from the
 * row's item view. unbind releases them again. Every lookup is required, so an item layout missing
 * any of these ids fails during binding.
 */
package belsator.aiyouyun.ui.zxsbench.selector;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ZxsCrmFragment$AAdapter$VH$$ViewBinder<T extends ZxsCrmFragment.AAdapter.VH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_cusno = finder.castView((View) finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'"), R.id.tv_cusno, "field 'tv_cusno'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_content = null;
        target.tv_cusno = null;
    }
}
