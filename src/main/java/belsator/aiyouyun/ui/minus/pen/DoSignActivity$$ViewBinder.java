/*
 * Binds the activity's layout fields and click handlers. bind looks up each required view in the
 * source, casts it to its field type and stores it on the target. It then sends clicks on four
 * views to target.onClick through debouncing listeners. This must run after the layout is set,
 * because a required id that is missing makes the lookup throw.
 */
package belsator.aiyouyun.ui.minus.pen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class DoSignActivity$$ViewBinder<T extends DoSignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The description string appears in the error raised when the view is missing or has the
        // wrong type, so it should name the field being filled.
        target.sv_sign = (SignView) finder.castView((View) finder.findRequiredView(source, R.id.sv_sign, "field 'sv_sign'"), R.id.sv_sign, "field 'sv_sign'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // No cast is needed because the field is a plain View. The same lookup both fills the
        // field and receives the click listener.
        target.ll_clerkname = (View) finder.findRequiredView(source, R.id.ll_clerkname, "field 'll_clerkname' and method 'onClick'");
        target.ll_clerkname.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        target.tv_clerkname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clerkname, "field 'tv_clerkname'"), R.id.tv_clerkname, "field 'tv_clerkname'");

        target.tv_hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
        // OnClick
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }
        );

        ((View) finder.findRequiredView(source, R.id.bt_reset, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }
        );

        ((View) finder.findRequiredView(source, R.id.bt_done, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Only the five field references are cleared. The listeners set in bind stay on their views,
     * including on iv_back, bt_reset and bt_done, which no field holds.
     */
    @Override
    public void unbind(T target) {

        target.sv_sign = null;
        target.tv_title = null;
        target.ll_clerkname = null;

        target.tv_clerkname = null;
        target.tv_hint = null;
    }
}
