/*
 * Binds the three input fields of the new-customer form and routes the back and save buttons into
 * the activity's onClick. Unbind clears only the three fields, since the buttons have none.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class WDZXAddActivity$$ViewBinder<T extends WDZXAddActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id fails at bind time with an error naming the field.
        target.et_name = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        target.et_mobile = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'"), R.id.et_mobile, "field 'et_mobile'");
        target.et_cusno = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_cusno, "field 'et_cusno'"), R.id.et_cusno, "field 'et_cusno'");
        View view = (View)finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The listener is debounced, so taps that arrive too close together reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Save goes through the same onClick, which validates before sending.
        view = (View)finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    public void unbind(T target) {
        target.et_name = null;
        target.et_mobile = null;
        target.et_cusno = null;
    }
}
