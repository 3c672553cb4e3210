/*
 * Connects YuyueCreateActivity to the views of its layout. ButterKnife finds this class by the
 * $$ViewBinder suffix when the activity calls ButterKnife.bind(this), which must come after
 * setContentView. bind looks up each view by id, casts it into the matching field, and attaches
 * click or checked-change listeners. Every click listener forwards to the activity's single
 * onClick, and both checkbox listeners forward to its single onCheckedChanged, so the activity
 * tells sources apart by view id. unbind later clears the fields that bind assigned.
 */
package belsator.aiyouyun.ui.yuyue;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

/**
 * The type bound T extends YuyueCreateActivity lets the same binder fill a subclass instance,
 * since it only writes fields and calls methods declared on the base activity.
 */
public class YuyueCreateActivity$$ViewBinder<T extends YuyueCreateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind, in layout order. A failed lookup stops binding partway, and the fields
     * after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not in the inflated layout, and castView fails
        // when the view is not of the field's type. The quoted description names the field in
        // either error.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.etRealname = finder.castView((View) finder.findRequiredView(source, R.id.et_realname, "field 'etRealname'"), R.id.et_realname, "field 'etRealname'");
        target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        target.etViceMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_vicemobile, "field 'etViceMobile'"), R.id.et_vicemobile, "field 'etViceMobile'");
        target.etCusno = finder.castView((View) finder.findRequiredView(source, R.id.et_cusno, "field 'etCusno'"), R.id.et_cusno, "field 'etCusno'");
        // This local view is reused for every view that needs both a field and a listener. It is
        // reassigned before each listener is attached, so each listener goes onto the view just
        // looked up.
        View view = (View) finder.findRequiredView(source, R.id.tv_atime, "field 'tvAtime' and method 'onClick'");
        target.tvAtime = finder.castView(view, R.id.tv_atime, "field 'tvAtime'");
        // The debouncing listener drops further clicks until the main thread re-enables clicking.
        // A fast double tap therefore reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through unchanged. The activity's onClick switches on
                // its id, so every id wired here needs a case there or the click does nothing.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onClick'");
        target.tvDoctor = finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_mrs, "field 'tvMrs' and method 'onClick'");
        target.tvMrs = finder.castView(view, R.id.tv_mrs, "field 'tvMrs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etDesc = finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
        // The field name photo differs from the id img_photo. The description string records both,
        // so a missing or wrongly typed view can still be traced.
        view = (View) finder.findRequiredView(source, R.id.img_photo, "field 'photo' and method 'onClick'");
        target.photo = finder.castView(view, R.id.img_photo, "field 'photo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_photo_del, "field 'imgDel' and method 'onClick'");
        target.imgDel = finder.castView(view, R.id.img_photo_del, "field 'imgDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zxs, "field 'tvZxs' and method 'onClick'");
        target.tvZxs = finder.castView(view, R.id.tv_zxs, "field 'tvZxs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_wd_zxs, "field 'tvWdZxs' and method 'onClick'");
        target.tvWdZxs = finder.castView(view, R.id.tv_wd_zxs, "field 'tvWdZxs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onClick'");
        target.tvKf = finder.castView(view, R.id.tv_kf, "field 'tvKf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_dev, "field 'tvDev' and method 'onClick'");
        target.tvDev = finder.castView(view, R.id.tv_dev, "field 'tvDev'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onClick'");
        target.tvChannel = finder.castView(view, R.id.tv_channel, "field 'tvChannel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These label views get fields only and no listener. The activity can refer to them, but
        // tapping them triggers nothing.
        target.tvZxsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_zxs_title, "field 'tvZxsTitle'"), R.id.tv_zxs_title, "field 'tvZxsTitle'");
        target.tvWdZxsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_wd_zxs_title, "field 'tvWdZxsTitle'"), R.id.tv_wd_zxs_title, "field 'tvWdZxsTitle'");
        target.tvKfTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_kf_title, "field 'tvKfTitle'"), R.id.tv_kf_title, "field 'tvKfTitle'");
        target.tvDevTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_dev_title, "field 'tvDevTitle'"), R.id.tv_dev_title, "field 'tvDevTitle'");
        target.tvChannelTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_title, "field 'tvChannelTitle'"), R.id.tv_channel_title, "field 'tvChannelTitle'");
        target.tvChannelStar = finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_star, "field 'tvChannelStar'"), R.id.tv_channel_star, "field 'tvChannelStar'");
        view = (View) finder.findRequiredView(source, R.id.tv_zxs_zl, "field 'tvZXSZL' and method 'onClick'");
        target.tvZXSZL = finder.castView(view, R.id.tv_zxs_zl, "field 'tvZXSZL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etCustomerFrom = finder.castView((View) finder.findRequiredView(source, R.id.et_customer_from, "field 'etCustomerFrom'"), R.id.et_customer_from, "field 'etCustomerFrom'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_from, "field 'tvInfoFrom' and method 'onClick'");
        target.tvInfoFrom = finder.castView(view, R.id.tv_info_from, "field 'tvInfoFrom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onClick'");
        target.tvYuyue = finder.castView(view, R.id.tv_yuyue, "field 'tvYuyue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cast to CompoundButton so the checked-change listener can be attached. That listener
        // also fires when code calls setChecked and the state actually changes, not only when the
        // user taps.
        view = (View) finder.findRequiredView(source, R.id.cb_needcar, "field 'cbNeedcar' and method 'onCheckedChanged'");
        target.cbNeedcar = finder.castView(view, R.id.cb_needcar, "field 'cbNeedcar'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Both checkboxes share this callback. The activity uses
                        // buttonView.getId() to decide whether to update the car fields or the
                        // triage flag.
                        target.onCheckedChanged(buttonView, isChecked);
                    }
                });
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.cb_istriage, "field 'cbIstriage' and method 'onCheckedChanged'");
        target.cbIstriage = finder.castView(view, R.id.cb_istriage, "field 'cbIstriage'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.onCheckedChanged(buttonView, isChecked);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_dev_channel, "field 'tvDevChannel' and method 'onClick'");
        target.tvDevChannel = finder.castView(view, R.id.tv_dev_channel, "field 'tvDevChannel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etReason = finder.castView((View) finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'");
        target.llReason = finder.castView((View) finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'"), R.id.ll_reason, "field 'llReason'");
        // iv_back has no field, only a listener, which is why unbind never touches it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // bt_save is bound the same way, listener only. Its click drives the activity's
        // validate-then-save path.
        view = (View) finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, so the activity no longer holds its views.
     * Listeners already set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etRealname = null;
        target.etMobile = null;
        target.etViceMobile = null;
        target.etCusno = null;
        target.tvAtime = null;
        target.tvDoctor = null;
        target.tvProject = null;
        target.tvMrs = null;
        target.etDesc = null;
        target.photo = null;
        target.imgDel = null;
        target.tvZxs = null;
        target.tvWdZxs = null;
        target.tvKf = null;
        target.tvDev = null;
        target.tvChannel = null;
        target.tvZxsTitle = null;
        target.tvWdZxsTitle = null;
        target.tvKfTitle = null;
        target.tvDevTitle = null;
        target.tvChannelTitle = null;
        target.tvChannelStar = null;
        target.tvZXSZL = null;
        target.etCustomerFrom = null;
        target.tvInfoFrom = null;
        target.tvYuyue = null;
        target.cbNeedcar = null;
        target.tvAddress = null;
        target.cbIstriage = null;
        target.llAddress = null;
        target.tvDevChannel = null;
        target.etReason = null;
        target.llReason = null;
    }
}
