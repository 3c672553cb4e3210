/*
 * Wires the fragment's layout to its fields and click handling: each id is looked up in the source
 * view, cast to the target field's type and stored, and the tappable views get debounced listeners
 * that all forward to the fragment's single onClick. unbind releases the stored views so the
 * fragment no longer holds the destroyed layout.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class CustomerHuaKouFragment$$ViewBinder<T extends CustomerHuaKouFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup fails with the given description if the id is absent, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.tv_xm, "field 'tv_xm' and method 'onClick'");
    target.tv_xm = finder.castView(view, R.id.tv_xm, "field 'tv_xm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_minus_count = finder.castView(finder.findRequiredView(source, R.id.et_minus_count, "field 'et_minus_count'"), R.id.et_minus_count, "field 'et_minus_count'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    // The save button gets only a listener and is never stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the five fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tv_xm = null;
    target.et_minus_count = null;
    target.tv_time = null;
    target.llAdd = null;
    target.list = null;
  }
}
