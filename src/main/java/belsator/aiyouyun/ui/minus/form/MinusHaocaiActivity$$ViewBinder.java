/*
 * Connects MinusHaocaiActivity's view fields and click handling to its inflated layout. bind looks
 * up each required view by id in the source, casts it to the field's type and stores it on the
 * target. It routes clicks on the add, back and save views to the same OnClick_view method, which
 * tells them apart by view id. unbind clears only the stored view fields and leaves the click
 * listeners in place.
 */
package belsator.aiyouyun.ui.minus.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class MinusHaocaiActivity$$ViewBinder<T extends belsator.aiyouyun.ui.minus.form.MinusHaocaiActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.<RecyclerView>castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.<SegmentTabLayout>castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'OnClick_view'");
    target.bt_add = finder.<Button>castView(view, R.id.bt_add, "field 'bt_add'");
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap runs OnClick_view only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_total_amount_hc, "field 'et_total_amount_hc'");
    target.et_total_amount_hc = finder.<ClearEditText>castView(view, R.id.et_total_amount_hc, "field 'et_total_amount_hc'");
    view = finder.findRequiredView(source, R.id.et_total_amount_yp, "field 'et_total_amount_yp'");
    target.et_total_amount_yp = finder.<ClearEditText>castView(view, R.id.et_total_amount_yp, "field 'et_total_amount_yp'");
    // The back and save views get only a click listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick_view(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.tabLayout = null;
    target.bt_add = null;
    target.et_total_amount_hc = null;
    target.et_total_amount_yp = null;
  }
}
