/*
 * Fills a plan-list row holder's title and content text views from its inflated row view, and
 * clears both references on unbind so the holder no longer holds the views.
 */
package belsator.aiyouyun.ui.huifang.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class HuifangPlanActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.huifang.plan.HuifangPlanActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup fails with the quoted description when the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_content = null;
    target.tv_title = null;
  }
}
