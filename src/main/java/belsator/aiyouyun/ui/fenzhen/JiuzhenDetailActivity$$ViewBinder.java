/*
 * Wires the detail screen's text fields and its two click targets to views found in the given
 * source, after the parent binder has handled the shared base-screen views. bind looks up each
 * view by id, casts it to the field's type and stores it on the target. unbind clears only those
 * fields, again after the parent's unbind. Clicks on the back icon and on the edit button both go
 * to the target's single onClick, which switches on the view id.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class JiuzhenDetailActivity$$ViewBinder<T extends JiuzhenDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base class's views are bound before the subclass fields, and unbind
    // follows the same order by delegating before it clears anything.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description in its message if the id is absent, so a layout
    // missing any of these views breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_bingli_code, "field 'tvBingliCode'");
    target.tvBingliCode = finder.castView(view, R.id.tv_bingli_code, "field 'tvBingliCode'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tvCusno'");
    target.tvCusno = finder.castView(view, R.id.tv_cusno, "field 'tvCusno'");
    view = finder.findRequiredView(source, R.id.tv_jiuzhen_status, "field 'tvJiuzhenStatus'");
    target.tvJiuzhenStatus = finder.castView(view, R.id.tv_jiuzhen_status, "field 'tvJiuzhenStatus'");
    view = finder.findRequiredView(source, R.id.tv_zxs, "field 'tvZxs'");
    target.tvZxs = finder.castView(view, R.id.tv_zxs, "field 'tvZxs'");
    view = finder.findRequiredView(source, R.id.tv_zlzxs, "field 'tvZlzxs'");
    target.tvZlzxs = finder.castView(view, R.id.tv_zlzxs, "field 'tvZlzxs'");
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi'");
    target.tvKeshi = finder.castView(view, R.id.tv_keshi, "field 'tvKeshi'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.tv_fenzhen_clerk, "field 'tvFenzhenClerk'");
    target.tvFenzhenClerk = finder.castView(view, R.id.tv_fenzhen_clerk, "field 'tvFenzhenClerk'");
    view = finder.findRequiredView(source, R.id.tv_allot_name, "field 'tvAllotName'");
    target.tvAllotName = finder.castView(view, R.id.tv_allot_name, "field 'tvAllotName'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are dropped here; the click listeners set in bind stay attached to
    // their views.
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvBingliCode = null;
    target.tvCusno = null;
    target.tvJiuzhenStatus = null;
    target.tvZxs = null;
    target.tvZlzxs = null;
    target.tvKeshi = null;
    target.tvProject = null;
    target.tvFenzhenClerk = null;
    target.tvAllotName = null;
  }
}
