/*
 * Connects the fifteen fields of RecordSurgeryPifukeActivity to views in its layout, and wires
 * three views to the activity's single onClick: the operator item, the back icon and the save
 * button. Every lookup goes through findRequiredView, so a missing id throws during bind with the
 * quoted field or method name. unbind nulls the fields but leaves the click listeners on their
 * views.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ItemEditView;

public class RecordSurgeryPifukeActivity$$ViewBinder<T extends RecordSurgeryPifukeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The operator item is both a bound field and a click target, so one lookup serves for the
        // field assignment and for the listener.
        view = finder.findRequiredView(source, R.id.iev_caozuoren, "field 'caozuoren' and method 'onClick'");
        target.caozuoren = finder.castView(view, R.id.iev_caozuoren, "field 'caozuoren'");
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the
        // view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here down to save_layout, the views are plain fields with no listeners; the
        // activity reads and writes their values itself.
        view = finder.findRequiredView(source, R.id.iev_shengyu, "field 'shengyu'");
        target.shengyu = finder.castView(view, R.id.iev_shengyu, "field 'shengyu'");
        view = finder.findRequiredView(source, R.id.iev_pifuzhuangkuang, "field 'pifuzhuangkuang'");
        target.pifuzhuangkuang = finder.castView(view, R.id.iev_pifuzhuangkuang, "field 'pifuzhuangkuang'");
        view = finder.findRequiredView(source, R.id.iev_shouju, "field 'shouju'");
        target.shouju = finder.castView(view, R.id.iev_shouju, "field 'shouju'");
        view = finder.findRequiredView(source, R.id.iev_nengliang, "field 'nengliang'");
        target.nengliang = finder.castView(view, R.id.iev_nengliang, "field 'nengliang'");
        view = finder.findRequiredView(source, R.id.iev_maikuan, "field 'maikuan'");
        target.maikuan = finder.castView(view, R.id.iev_maikuan, "field 'maikuan'");
        view = finder.findRequiredView(source, R.id.iev_pinlv, "field 'pinlv'");
        target.pinlv = finder.castView(view, R.id.iev_pinlv, "field 'pinlv'");
        view = finder.findRequiredView(source, R.id.iev_maichongshu, "field 'maichongshu'");
        target.maichongshu = finder.castView(view, R.id.iev_maichongshu, "field 'maichongshu'");
        view = finder.findRequiredView(source, R.id.iev_qita, "field 'qita'");
        target.qita = finder.castView(view, R.id.iev_qita, "field 'qita'");
        view = finder.findRequiredView(source, R.id.iev_nengliangtiaojie, "field 'nengliangtiaojie'");
        target.nengliangtiaojie = finder.castView(view, R.id.iev_nengliangtiaojie, "field 'nengliangtiaojie'");
        view = finder.findRequiredView(source, R.id.iev_shijiantiaojie, "field 'shijiantiaojie'");
        target.shijiantiaojie = finder.castView(view, R.id.iev_shijiantiaojie, "field 'shijiantiaojie'");
        view = finder.findRequiredView(source, R.id.iev_fanying, "field 'fanying'");
        target.fanying = finder.castView(view, R.id.iev_fanying, "field 'fanying'");
        view = finder.findRequiredView(source, R.id.iev_chanpin, "field 'chanpin'");
        target.chanpin = finder.castView(view, R.id.iev_chanpin, "field 'chanpin'");
        view = finder.findRequiredView(source, R.id.iev_yizhoufanying, "field 'yizhoufanying'");
        target.yizhoufanying = finder.castView(view, R.id.iev_yizhoufanying, "field 'yizhoufanying'");
        // save_layout is kept as a field so the activity can hide the whole save area when it is
        // not editing.
        view = finder.findRequiredView(source, R.id.bt_save_layout, "field 'save_layout'");
        target.save_layout = finder.castView(view, R.id.bt_save_layout, "field 'save_layout'");
        // Back and save are bound only for their clicks and are not stored as fields, so their
        // lookup description names only the method.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save goes to the same onClick as back and the operator item, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order they were bound. The listeners set in bind are not
        // removed here.
        target.caozuoren = null;
        target.shengyu = null;
        target.pifuzhuangkuang = null;
        target.shouju = null;
        target.nengliang = null;
        target.maikuan = null;
        target.pinlv = null;
        target.maichongshu = null;
        target.qita = null;
        target.nengliangtiaojie = null;
        target.shijiantiaojie = null;
        target.fanying = null;
        target.chanpin = null;
        target.yizhoufanying = null;
        target.save_layout = null;
    }
}
