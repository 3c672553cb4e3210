/*
 * Connects the DisposeOrderActivity layout to the activity's fields. bind looks up each view by id
 * in the source, casts it to the field's type and stores it. For the add row, the save button and
 * the back icon it also attaches a click listener that forwards to the activity's onClick. unbind
 * nulls the nine fields that bind filled.
 */
package belsator.aiyouyun.ui.finance.dispose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.potato.library.view.refresh.PotatoBaseSwipeLayout;

import belsator.aiyouyun.R;

public class DisposeOrderActivity$$ViewBinder<T extends belsator.aiyouyun.ui.finance.dispose.DisposeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    // The debouncing listener ignores further clicks until the pending one has been dispatched, so
    // a quick double tap on add or save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'");
    target.tvReceivable = finder.castView(view, R.id.tv_receivable, "field 'tvReceivable'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'tvGiveMoney'");
    target.tvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'tvGiveMoney'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
    target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    // No cast is needed because mScrollContainer is declared as a plain View.
    target.mScrollContainer = view;
    // The back icon has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.llAdd = null;
    target.tvTitle = null;
    target.tvReceivable = null;
    target.list = null;
    target.tvDeposit = null;
    target.tvGiveMoney = null;
    target.btSave = null;
    target.mSwipeContainer = null;
    target.mScrollContainer = null;
  }
}
