/*
 * Connects the clerk search screen's views to the activity. After the parent binder has filled in
 * the list views, it looks up the search box, search icon, selected-list RecyclerView and confirm
 * button in the source and casts each one to its field type. Clicks on the search icon, the
 * confirm button and the back icon all go to the activity's single onClick, which switches on the
 * view id. unbind clears the same four fields after the parent's unbind runs.
 */
package belsator.aiyouyun.ui.selector.clerksearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class ClerkSearchActivity$$ViewBinder<T extends belsator.aiyouyun.ui.selector.clerksearch.ClerkSearchActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the base list fields exist before these views are looked up.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (ClearEditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the search
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_selected, "field 'rvSelected'");
    target.rvSelected = (RecyclerView) finder.castView(view, R.id.rv_selected, "field 'rvSelected'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) finder.castView(view, R.id.bt_ok, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets only a listener and no field, so unbind has nothing to clear for it.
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
    target.etSearch = null;
    target.ivSearch = null;
    target.rvSelected = null;
    target.btOk = null;
  }
}
