/*
 * Connects the settings screen's views to a SettingActivity. bind looks up each required view by
 * id in the source and stores five of them in the activity's fields. It sends clicks on six views
 * to target.onClick and a long press on the version view to target.onLongClick. The parent binder
 * runs first in both bind and unbind, so the base activity's own views are handled as well. unbind
 * nulls the five stored fields so the activity stops referencing its views.
 */
package belsator.aiyouyun.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseDetailActivity$$ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so any base-class views are in place before this class's
        // bindings are added.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // identifies the binding in that failure; the same view is then cast into the typed field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clerkname, "field 'tvClerkname'");
        target.tvClerkname = finder.castView(view, R.id.tv_clerkname, "field 'tvClerkname'");

        view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
        target.tvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'tvBusinessName'");
        // The version view carries both a click listener and a long-click listener, and both are
        // routed to the activity.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion', method 'onClick', and method 'onLongClick'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The activity's boolean goes back to the framework; true marks the long press as
                // consumed, so no click fires after it.
                return target.onLongClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bluetooth, "field 'tvBluetooth' and method 'onClick'");
        target.tvBluetooth = finder.castView(view, R.id.tv_bluetooth, "field 'tvBluetooth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // Logout, scan and tv_hlb get listeners only; no field stores them, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hlb, "method 'onClick'");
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
        // Only the fields assigned in bind are nulled here; listeners already set on the views
        // stay attached to them.
        target.ivBack = null;
        target.tvClerkname = null;
        target.tvBusinessName = null;
        target.tvVersion = null;
        target.tvBluetooth = null;
    }
}
