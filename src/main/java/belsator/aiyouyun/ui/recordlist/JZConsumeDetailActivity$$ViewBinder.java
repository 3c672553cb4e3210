/*
 * Connects the visit detail layout to JZConsumeDetailActivity. After the base binder runs, bind
 * looks up each required view by id, casts it into the matching activity field and wires the back
 * button to the activity's onClick. unbind clears the same fields after the base unbind. The
 * quoted description strings only name the field or method in failure messages.
 */
package belsator.aiyouyun.ui.recordlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class JZConsumeDetailActivity$$ViewBinder<T extends JZConsumeDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tv_receivable'");
    target.tv_receivable = finder.castView(view, R.id.tv_receivable, "field 'tv_receivable'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tv_paid'");
    target.tv_paid = finder.castView(view, R.id.tv_paid, "field 'tv_paid'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tv_debt'");
    target.tv_debt = finder.castView(view, R.id.tv_debt, "field 'tv_debt'");
    // The layout id is list while the field is listview, and the description uses the field name.
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops taps that come before an earlier click has been handled, so a
    // quick double tap on back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields bound here are nulled; the listener stays attached to the back button
   * view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_time = null;
    target.tv_score = null;
    target.tv_receivable = null;
    target.tv_paid = null;
    target.tv_debt = null;
    target.listview = null;
  }
}
