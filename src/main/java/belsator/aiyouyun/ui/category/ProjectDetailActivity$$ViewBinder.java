/*
 * Binds the detail screen's views to ProjectDetailActivity fields after the base detail binder
 * runs, and sends taps on the back and add-to-cart views to target.onClick. unbind clears the same
 * four fields after the base unbind has run.
 */
package belsator.aiyouyun.ui.category;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class ProjectDetailActivity$$ViewBinder<T extends ProjectDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in BaseDetailActivity are set before this
        // class's own fields.
        super.bind(finder, target, source);
        target.bgab_pic = finder.castView(finder.findRequiredView(source, R.id.bgab_pic, "field 'bgab_pic'"), R.id.bgab_pic, "field 'bgab_pic'");
        target.vb_content = finder.castView(finder.findRequiredView(source, R.id.vb_content, "field 'vb_content'"), R.id.vb_content, "field 'vb_content'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        // llCartAdd is a plain View field, so the found view is assigned without castView.
        target.llCartAdd = finder.findRequiredView(source, R.id.ll_cart_add, "field 'llCartAdd'");

        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        ((View) finder.findRequiredView(source, R.id.bt_add_cart, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.bgab_pic = null;
        target.vb_content = null;
        target.tv_title = null;
        target.llCartAdd = null;
    }
}
