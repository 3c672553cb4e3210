/*
 * Looks up each view of one SMS list row by id and stores it in the matching field of the row's
 * view holder. unbind clears the same eight fields. A missing id makes findRequiredView throw, and
 * a view of the wrong type makes castView fail. In both cases the holder is never half-bound
 * without an error. The holder's constructor runs bind once per inflated row. Every later rebind
 * by the adapter reuses these references.
 */
package belsator.aiyouyun.ui.sms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class SmsListActivity$AAdapter$VH$$ViewBinder<T extends SmsListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.ll_keywords, "field 'llKeywords'");
    target.llKeywords = finder.castView(view, R.id.ll_keywords, "field 'llKeywords'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
  }

  /**
   * Only the view references are cleared. Listeners set on these views by the adapter stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvFirst = null;
    target.llKeywords = null;
    target.tvRemark = null;
    target.tvDetail = null;
    target.llDetail = null;
  }
}
