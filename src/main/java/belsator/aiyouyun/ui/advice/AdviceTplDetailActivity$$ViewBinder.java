/*
 * Looks up the detail screen's views by id after the base detail binder has bound its own. It
 * stores the title, customer, project, content-list and add-row views in the activity's fields.
 * Clicks from the customer text, add row, back icon and save button all go to the single
 * onViewClicked handler, and each listener is debounced so a rapid second tap is dropped. unbind
 * clears only the five stored fields, since the back and save views have no field.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;
import belsator.aiyouyun.common.views.ExpandRecycleView;

public class AdviceTplDetailActivity$$ViewBinder<T extends AdviceTplDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so that the fields the base class declares are filled before
        // this screen's own views.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.tv_goodssn, "field 'tvCustomers' and method 'onViewClicked'");
        target.tvCustomers = finder.castView(view, R.id.tv_goodssn, "field 'tvCustomers'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view = finder.findRequiredView(source, R.id.rv_advice_content, "field 'rvAdviceContent'");
        target.rvAdviceContent = finder.castView(view, R.id.rv_advice_content, "field 'rvAdviceContent'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Back and save are looked up only to attach listeners; onViewClicked tells all four
        // clickable views apart by view id.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Calling super clears the base class fields as well, mirroring the order used in bind.
        super.unbind(target);
        target.tvTitle = null;
        target.tvCustomers = null;
        target.tvProject = null;
        target.rvAdviceContent = null;
        target.llAdd = null;
    }
}
