/*
 * Wires HuifangCreateActivity to its layout by looking up each view by resource id in the given
 * source, casting it and storing it in the matching field of the target. Seven views also get a
 * click listener that forwards to the target's single onClick(View), which then dispatches on the
 * view id. Those are the five row layouts, the save button and the back icon. bind must run after
 * the layout is set, because every lookup is required. unbind later clears the stored field
 * references.
 */
package belsator.aiyouyun.ui.huifang.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

/**
 * The type parameter accepts any subclass of HuifangCreateActivity, so a subclass reuses this same
 * wiring as long as its fields keep these names.
 */
public class HuifangCreateActivity$$ViewBinder<T extends HuifangCreateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup happens in sequence, and the first missing id aborts the rest, so fields after
     * it stay unassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the source has no view with this id, and the quoted text
        // names the field in that error. castView then converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
        target.etCustomerName = finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
        view = finder.findRequiredView(source, R.id.et_customer_phone1, "field 'etCustomerPhone1'");
        target.etCustomerPhone1 = finder.castView(view, R.id.et_customer_phone1, "field 'etCustomerPhone1'");
        // The layout id and the field name differ here. The view with id tv_deposit_number is what
        // fills tvHuifangClerk, so renaming the id in the layout must be mirrored in this lookup.
        view = finder.findRequiredView(source, R.id.tv_deposit_number, "field 'tvHuifangClerk'");
        target.tvHuifangClerk = finder.castView(view, R.id.tv_deposit_number, "field 'tvHuifangClerk'");
        // The description names both the field and the method because this one view is stored and
        // also made clickable. The same view reference is used for both.
        view = finder.findRequiredView(source, R.id.ll_huifang_clerk, "field 'llHuifangClerk' and method 'onClick'");
        target.llHuifangClerk = finder.castView(view, R.id.ll_huifang_clerk, "field 'llHuifangClerk'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // As with the clerk row, the id tv_deposit_time backs a differently named field,
        // tvHuifangPlanTime.
        view = finder.findRequiredView(source, R.id.tv_deposit_time, "field 'tvHuifangPlanTime'");
        target.tvHuifangPlanTime = finder.castView(view, R.id.tv_deposit_time, "field 'tvHuifangPlanTime'");
        view = finder.findRequiredView(source, R.id.ll_huifang_plan_time, "field 'llHuifangPlanTime' and method 'onClick'");
        target.llHuifangPlanTime = finder.castView(view, R.id.ll_huifang_plan_time, "field 'llHuifangPlanTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_huifang_type, "field 'tvHuifangType'");
        target.tvHuifangType = finder.castView(view, R.id.tv_huifang_type, "field 'tvHuifangType'");
        view = finder.findRequiredView(source, R.id.ll_huifang_type, "field 'llHuifangType' and method 'onClick'");
        target.llHuifangType = finder.castView(view, R.id.ll_huifang_type, "field 'llHuifangType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.et_plan_content, "field 'etPlanContent'");
        target.etPlanContent = finder.castView(view, R.id.et_plan_content, "field 'etPlanContent'");
        view = finder.findRequiredView(source, R.id.et_huifang_qingkang, "field 'etHuifangQingkang'");
        target.etHuifangQingkang = finder.castView(view, R.id.et_huifang_qingkang, "field 'etHuifangQingkang'");
        view = finder.findRequiredView(source, R.id.tv_huifang_time, "field 'tvHuifangTime'");
        target.tvHuifangTime = finder.castView(view, R.id.tv_huifang_time, "field 'tvHuifangTime'");
        view = finder.findRequiredView(source, R.id.ll_huifang_time, "field 'llHuifangTime' and method 'onClick'");
        target.llHuifangTime = finder.castView(view, R.id.ll_huifang_time, "field 'llHuifangTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_huifang_fs, "field 'llHuifangFs' and method 'onClick'");
        target.llHuifangFs = finder.castView(view, R.id.ll_huifang_fs, "field 'llHuifangFs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The id tv_czr backs tvHuifangFs, which shows the chosen visit method.
        view = finder.findRequiredView(source, R.id.tv_czr, "field 'tvHuifangFs'");
        target.tvHuifangFs = finder.castView(view, R.id.tv_czr, "field 'tvHuifangFs'");
        view = finder.findRequiredView(source, R.id.iv_huifang_clerk, "field 'ivHuifangClerk'");
        target.ivHuifangClerk = finder.castView(view, R.id.iv_huifang_clerk, "field 'ivHuifangClerk'");
        view = finder.findRequiredView(source, R.id.iv_huifang_plan_time, "field 'ivHuifangPlanTime'");
        target.ivHuifangPlanTime = finder.castView(view, R.id.iv_huifang_plan_time, "field 'ivHuifangPlanTime'");
        view = finder.findRequiredView(source, R.id.iv_huifang_type, "field 'ivHuifangType'");
        target.ivHuifangType = finder.castView(view, R.id.iv_huifang_type, "field 'ivHuifangType'");
        view = finder.findRequiredView(source, R.id.ll_huifang_qingkang, "field 'llHuifangQingkang'");
        target.llHuifangQingkang = finder.castView(view, R.id.ll_huifang_qingkang, "field 'llHuifangQingkang'");
        view = finder.findRequiredView(source, R.id.tv_huifang_clerk_title, "field 'tvHuifangClerkTitle'");
        target.tvHuifangClerkTitle = finder.castView(view, R.id.tv_huifang_clerk_title, "field 'tvHuifangClerkTitle'");
        view = finder.findRequiredView(source, R.id.tv_huifang_plan_time_title, "field 'tvHuifangPlanTimeTitle'");
        target.tvHuifangPlanTimeTitle = finder.castView(view, R.id.tv_huifang_plan_time_title, "field 'tvHuifangPlanTimeTitle'");
        view = finder.findRequiredView(source, R.id.tv_huifang_type_title, "field 'tvHuifangTypeTitle'");
        target.tvHuifangTypeTitle = finder.castView(view, R.id.tv_huifang_type_title, "field 'tvHuifangTypeTitle'");
        // Taps on the save button go through the same onClick as the rows, and the activity tells
        // them apart by view id.
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back icon only receives a listener and has no field, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Sets the twenty-three bound fields back to null so the activity stops referencing its views.
     * Listeners already attached to the views are not removed here.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.etCustomerName = null;
        target.etCustomerPhone1 = null;
        target.tvHuifangClerk = null;
        target.llHuifangClerk = null;
        target.tvHuifangPlanTime = null;
        target.llHuifangPlanTime = null;
        target.tvHuifangType = null;
        target.llHuifangType = null;
        target.etPlanContent = null;
        target.etHuifangQingkang = null;
        target.tvHuifangTime = null;
        target.llHuifangTime = null;
        target.llHuifangFs = null;
        target.tvHuifangFs = null;
        target.ivHuifangClerk = null;
        target.ivHuifangPlanTime = null;
        target.ivHuifangType = null;
        target.llHuifangQingkang = null;
        target.tvHuifangClerkTitle = null;
        target.tvHuifangPlanTimeTitle = null;
        target.tvHuifangTypeTitle = null;
        target.btSave = null;
    }
}
