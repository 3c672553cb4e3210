/*
 * Binds the activity's views by id to its fields and sends clicks on the back icon, the project
 * row and the next button to the activity's single onClick. unbind clears the same nine fields
 * that bind fills.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class ShoushuEditImageActivity$$ViewBinder<T extends ShoushuEditImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener keeps a quick double tap from running onClick twice, so a second
    // save or a second finish is not triggered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    // llName and ivArrow are declared as plain View fields, so they are assigned without a cast.
    target.llName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rv_before, "field 'rvBefore'");
    target.rvBefore = finder.castView(view, R.id.rv_before, "field 'rvBefore'");
    view = finder.findRequiredView(source, R.id.rv_after, "field 'rvAfter'");
    target.rvAfter = finder.castView(view, R.id.rv_after, "field 'rvAfter'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. The click listeners stay
    // attached to the views themselves.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.llName = null;
    target.ivArrow = null;
    target.etRemark = null;
    target.rvBefore = null;
    target.rvAfter = null;
    target.btNext = null;
  }
}
