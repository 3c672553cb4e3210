/*
 * Binds the plan create screen. After the parent binder runs, it assigns the plan list, the
 * customer name and phone fields and the save button. Debounced clicks on the save and back
 * buttons go to the activity's onClick. Unbinding clears the four fields after the parent's own
 * cleanup.
 */
package belsator.aiyouyun.ui.huifang.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class HuifangPlanCreateActivity$$ViewBinder<T extends belsator.aiyouyun.ui.huifang.plan.HuifangPlanCreateActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = (RecyclerView) finder.castView(view, R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = (EditText) finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, R.id.et_customer_phone1, "field 'etCustomerPhone1'");
    target.etCustomerPhone1 = (EditText) finder.castView(view, R.id.et_customer_phone1, "field 'etCustomerPhone1'");
    // The save button both fills a field and gets a click listener, so a missing view is reported
    // under both uses.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields stops the activity from keeping the views after unbind.
    target.listview = null;
    target.etCustomerName = null;
    target.etCustomerPhone1 = null;
    target.btSave = null;
  }
}
