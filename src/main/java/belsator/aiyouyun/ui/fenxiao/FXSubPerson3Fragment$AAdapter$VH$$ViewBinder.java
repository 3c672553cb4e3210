/*
 * Binds the thirteen TextViews of one list row to the fields of a view holder in
 * FXSubPerson3Fragment's adapter, and drops them on unbind. The holder's constructor calls
 * ButterKnife.bind(this, view). Every holder made in onCreateViewHolder therefore has its fields
 * filled before onBindViewHolder writes text into them. Each lookup uses the row view as source,
 * so if the row layout lacks any of these ids the lookup fails and the holder cannot be built.
 * There is no parent binder here, so bind and unbind cover only these fields.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXSubPerson3Fragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.fenxiao.FXSubPerson3Fragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent: the view is found by id, cast to the field's type and assigned,
    // so the order of these pairs does not change the result.
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tv_dept'");
    target.tv_dept = finder.castView(view, R.id.tv_dept, "field 'tv_dept'");
    view = finder.findRequiredView(source, R.id.tv_clerkname, "field 'tv_clerkname'");
    target.tv_clerkname = finder.castView(view, R.id.tv_clerkname, "field 'tv_clerkname'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_sharechannel, "field 'tv_sharechannel'");
    target.tv_sharechannel = finder.castView(view, R.id.tv_sharechannel, "field 'tv_sharechannel'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tv_realname'");
    target.tv_realname = finder.castView(view, R.id.tv_realname, "field 'tv_realname'");
    view = finder.findRequiredView(source, R.id.tv_jointime, "field 'tv_jointime'");
    target.tv_jointime = finder.castView(view, R.id.tv_jointime, "field 'tv_jointime'");
    view = finder.findRequiredView(source, R.id.tv_last_visit, "field 'tv_last_visit'");
    target.tv_last_visit = finder.castView(view, R.id.tv_last_visit, "field 'tv_last_visit'");
    view = finder.findRequiredView(source, R.id.tv_staytime, "field 'tv_staytime'");
    target.tv_staytime = finder.castView(view, R.id.tv_staytime, "field 'tv_staytime'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_followtime, "field 'tv_followtime'");
    target.tv_followtime = finder.castView(view, R.id.tv_followtime, "field 'tv_followtime'");
    view = finder.findRequiredView(source, R.id.tv_follow_str, "field 'tv_follow_str'");
    target.tv_follow_str = finder.castView(view, R.id.tv_follow_str, "field 'tv_follow_str'");
    view = finder.findRequiredView(source, R.id.tv_book_str, "field 'tv_book_str'");
    target.tv_book_str = finder.castView(view, R.id.tv_book_str, "field 'tv_book_str'");
  }

  @Override
  public void unbind(T target) {
    // Nulling mirrors bind field for field; a view added to VH with @Bind needs a matching line in
    // both bind and unbind.
    target.tv_dept = null;
    target.tv_clerkname = null;
    target.tv_title = null;
    target.tv_sharechannel = null;
    target.tv_nickname = null;
    target.tv_realname = null;
    target.tv_jointime = null;
    target.tv_last_visit = null;
    target.tv_staytime = null;
    target.tv_mobile = null;
    target.tv_followtime = null;
    target.tv_follow_str = null;
    target.tv_book_str = null;
  }
}
