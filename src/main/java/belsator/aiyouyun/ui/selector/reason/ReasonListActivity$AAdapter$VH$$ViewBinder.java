/*
 * Looks up the title text and the selection checkbox in one reason row and stores them on the row
 * holder. Unbind clears both references so the holder no longer points at the row's views.
 */
package belsator.aiyouyun.ui.selector.reason;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ReasonListActivity$AAdapter$VH$$ViewBinder<T extends ReasonListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView checks that the found view is a TextView. A layout with a different widget
        // under tv_title therefore fails here rather than later at setText.
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.ck_select = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.ck_select, "field 'ck_select'"), R.id.ck_select, "field 'ck_select'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.ck_select = null;
    }
}
