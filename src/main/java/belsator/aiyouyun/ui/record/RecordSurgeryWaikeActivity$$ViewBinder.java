/*
 * Attaches the activity's layout widgets to its fields and routes clicks to the activity's single
 * onClick handler, then clears those fields again on unbind. bind finds each view by id in source
 * through the finder, casts it to the field's type and stores it. Seven views also get a
 * debouncing listener that forwards to target.onClick; two of them, back and save, have no field.
 * unbind nulls the twelve stored fields but does not take the listeners off the views.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ItemEditView;

/**
 * T is bounded to the activity so the binder can write its package-private fields and call its
 * onClick directly.
 */
public class RecordSurgeryWaikeActivity$$ViewBinder<T extends RecordSurgeryWaikeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not of the field's type. A layout change that drops or retypes one of these
        // ids therefore fails inside bind, during startup. The description strings only appear in
        // those error messages.
        target.zhenduan = (ItemEditView) finder.castView((View) finder.findRequiredView(source, R.id.iev_zhenduan, "field 'zhenduan'"), R.id.iev_zhenduan, "field 'zhenduan'");
        target.zhushemingcheng = (ItemEditView) finder.castView((View) finder.findRequiredView(source, R.id.iev_zhushemingcheng, "field 'zhushemingcheng'"), R.id.iev_zhushemingcheng, "field 'zhushemingcheng'");
        // A view that is both stored and clickable is looked up once, and that reference is used
        // for both the cast and the listener. The view variable is then reused for the next such
        // view.
        View view = (View) finder.findRequiredView(source, R.id.iev_zhushebuwei, "field 'zhushebuwei' and method 'onClick'");
        target.zhushebuwei = (ItemEditView) finder.castView(view, R.id.iev_zhushebuwei, "field 'zhushebuwei'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a quick double tap reaches target.onClick once. Every listener
        // passes the clicked view, and onClick chooses its branch by that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iev_bingrenquwen, "field 'bingrenquwen' and method 'onClick'");
        target.bingrenquwen = (ItemEditView) finder.castView(view, R.id.iev_bingrenquwen, "field 'bingrenquwen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iev_mazuifangshi, "field 'mazuifangshi' and method 'onClick'");
        target.mazuifangshi = (ItemEditView) finder.castView(view, R.id.iev_mazuifangshi, "field 'mazuifangshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shoushujingguo = (ItemEditView) finder.castView((View) finder.findRequiredView(source, R.id.iev_shoushujingguo, "field 'shoushujingguo'"), R.id.iev_shoushujingguo, "field 'shoushujingguo'");
        view = (View) finder.findRequiredView(source, R.id.iev_zhusheweizhi, "field 'zhusheweizhi' and method 'onClick'");
        target.zhusheweizhi = (ItemEditView) finder.castView(view, R.id.iev_zhusheweizhi, "field 'zhusheweizhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iev_zhushebuweijilutu, "field 'zhushebuweijilutu' and method 'onClick'");
        target.zhushebuweijilutu = (ItemEditView) finder.castView(view, R.id.iev_zhushebuweijilutu, "field 'zhushebuweijilutu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.zhushebuweizhushi = (ItemEditView) finder.castView((View) finder.findRequiredView(source, R.id.iev_zhushebuweizhushi, "field 'zhushebuweizhushi'"), R.id.iev_zhushebuweizhushi, "field 'zhushebuweizhushi'");
        target.qingkuangjichuli = (ItemEditView) finder.castView((View) finder.findRequiredView(source, R.id.iev_qingkuangjichuli, "field 'qingkuangjichuli'"), R.id.iev_qingkuangjichuli, "field 'qingkuangjichuli'");
        target.save_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bt_save_layout, "field 'save_layout'"), R.id.bt_save_layout, "field 'save_layout'");
        target.qita = (ItemEditView) finder.castView((View) finder.findRequiredView(source, R.id.iev_qita, "field 'qita'"), R.id.iev_qita, "field 'qita'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back view has no field; it is looked up only to attach this listener, so unbind
            // has nothing to clear for it.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_save, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The save view is handled like the back view: it has a listener but no field.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the listeners set in
        // bind stay on the views and still hold target.
        target.zhenduan = null;
        target.zhushemingcheng = null;
        target.zhushebuwei = null;
        target.bingrenquwen = null;
        target.mazuifangshi = null;
        target.shoushujingguo = null;
        target.zhusheweizhi = null;
        target.zhushebuweijilutu = null;
        target.zhushebuweizhushi = null;
        target.qingkuangjichuli = null;
        target.save_layout = null;
        target.qita = null;
    }
}
