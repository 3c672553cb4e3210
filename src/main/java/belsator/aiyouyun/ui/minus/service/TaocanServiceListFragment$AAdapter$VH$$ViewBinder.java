/*
 * Looks up tv_name, tv_title and the ll_taocan_count container for one TaocanServiceListFragment
 * row and stores them in the holder, which calls this from its constructor; the container's field
 * is named llTaocanCount. A missing id or a view of the wrong type makes bind throw, and unbind
 * only nulls the three fields.
 */
package belsator.aiyouyun.ui.minus.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TaocanServiceListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.minus.service.TaocanServiceListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_taocan_count, "field 'llTaocanCount'");
    target.llTaocanCount = finder.castView(view, R.id.ll_taocan_count, "field 'llTaocanCount'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_title = null;
    target.llTaocanCount = null;
  }
}
