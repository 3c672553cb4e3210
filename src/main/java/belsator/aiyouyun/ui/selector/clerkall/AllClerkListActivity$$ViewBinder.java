/*
 * Binds the multi-select clerk screen's views after the base list binding. The save and all
 * buttons are stored in fields and forward debounced clicks to the activity's onClick. The title
 * TextView is only stored, and the back button only forwards clicks. unbind clears the three
 * stored fields after the base fields.
 */
package belsator.aiyouyun.ui.selector.clerkall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class AllClerkListActivity$$ViewBinder<T extends AllClerkListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves as both the field and the click source, so the error text for a missing id
    // names both.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onClick'");
    target.btAll = finder.castView(view, R.id.bt_all, "field 'btAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back button gets a listener but no field, so unbind has nothing of its own to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.btSave = null;
    target.btAll = null;
    target.tvTitle = null;
  }
}
