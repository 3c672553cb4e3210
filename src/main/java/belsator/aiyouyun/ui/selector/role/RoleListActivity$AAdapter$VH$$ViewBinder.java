/*
 * Binds a role row's title and content text views onto its holder. Unbind clears both, so a
 * discarded holder keeps no views referenced.
 */
package belsator.aiyouyun.ui.selector.role;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RoleListActivity$AAdapter$VH$$ViewBinder<T extends RoleListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // Both views are required. A row layout missing tv_content fails at bind time rather than
        // when the adapter sets its text.
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_content = null;
    }
}
