/*
 * Binds QRCodeActivity's views after the base binder has bound its own. It looks up the QR image
 * and caption views by id, stores them in the activity's fields, and sends back-button clicks to
 * onClick through a debouncing listener. unbind clears both fields after the base unbind.
 */
package belsator.aiyouyun.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> extends BaseDetailActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an exception naming the field if the layout lacks this id,
        // so a renamed id breaks binding at startup rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
        target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
        view = finder.findRequiredView(source, R.id.tv_code_text, "field 'tv_code_text'");
        target.tv_code_text = finder.castView(view, R.id.tv_code_text, "field 'tv_code_text'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.ivCode = null;
        target.tv_code_text = null;
    }
}
