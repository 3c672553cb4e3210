/*
 * Wires each text view of the customer detail layout to its field on the fragment, hooks the edit
 * button's click to the fragment's handler, and clears those fields again on unbind. bind first
 * lets the parent binder set the fields the parent class declares. It then looks up each view by
 * id under source, casts it to the field's type and stores it. unbind follows the same order:
 * parent first, then every field bound here is set to null.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailFragment$$ViewBinder;

public class CustomerInfoFragment$$ViewBinder<T extends CustomerInfoFragment> extends BaseDetailFragment$$ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind(this, view) in onCreateView; every id below
   * must exist under it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for each lookup, because the click listener further down needs the raw
    // view as well as the cast field.
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error, so a renamed layout id fails at bind time rather than later in render.
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tv_realname'");
    // castView casts to the type of the field being assigned (TextView here); a view of another
    // type fails at this point.
    target.tv_realname = finder.castView(view, R.id.tv_realname, "field 'tv_realname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_vice_mobile, "field 'tv_vice_mobile'");
    target.tv_vice_mobile = finder.castView(view, R.id.tv_vice_mobile, "field 'tv_vice_mobile'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tvCusno'");
    target.tvCusno = finder.castView(view, R.id.tv_cusno, "field 'tvCusno'");
    view = finder.findRequiredView(source, R.id.tv_caseno, "field 'tvCaseno'");
    target.tvCaseno = finder.castView(view, R.id.tv_caseno, "field 'tvCaseno'");
    // The id l_account does not follow the tv_ pattern but still fills tv_laccount; the
    // description string uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.l_account, "field 'tv_laccount'");
    target.tv_laccount = finder.castView(view, R.id.l_account, "field 'tv_laccount'");
    view = finder.findRequiredView(source, R.id.tv_viptype, "field 'tv_viptype'");
    target.tv_viptype = finder.castView(view, R.id.tv_viptype, "field 'tv_viptype'");
    view = finder.findRequiredView(source, R.id.tv_vip_date, "field 'tv_vip_date'");
    target.tv_vip_date = finder.castView(view, R.id.tv_vip_date, "field 'tv_vip_date'");
    view = finder.findRequiredView(source, R.id.tv_channelname, "field 'tv_channelname'");
    target.tv_channelname = finder.castView(view, R.id.tv_channelname, "field 'tv_channelname'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tv_diqu'");
    target.tv_diqu = finder.castView(view, R.id.tv_diqu, "field 'tv_diqu'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_zxname, "field 'tv_zxname'");
    target.tv_zxname = finder.castView(view, R.id.tv_zxname, "field 'tv_zxname'");
    view = finder.findRequiredView(source, R.id.tv_zlzxs, "field 'tv_zlzxs'");
    target.tv_zlzxs = finder.castView(view, R.id.tv_zlzxs, "field 'tv_zlzxs'");
    view = finder.findRequiredView(source, R.id.tv_kfname, "field 'tv_kfname'");
    target.tv_kfname = finder.castView(view, R.id.tv_kfname, "field 'tv_kfname'");
    view = finder.findRequiredView(source, R.id.tv_dev_user, "field 'tv_dev_user'");
    target.tv_dev_user = finder.castView(view, R.id.tv_dev_user, "field 'tv_dev_user'");
    view = finder.findRequiredView(source, R.id.tv_dev_channel, "field 'tv_dev_channel'");
    target.tv_dev_channel = finder.castView(view, R.id.tv_dev_channel, "field 'tv_dev_channel'");
    view = finder.findRequiredView(source, R.id.tv_info_src, "field 'tv_info_src'");
    target.tv_info_src = finder.castView(view, R.id.tv_info_src, "field 'tv_info_src'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tv_history'");
    target.tv_history = finder.castView(view, R.id.tv_history, "field 'tv_history'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    // The description names both the field and the handler, because this single lookup serves both
    // the field assignment and the click listener.
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick_edit'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches doClick
    // once instead of opening the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView) {
        // target is final so this anonymous listener can hold it; the clicked view is passed
        // straight through to the handler.
        target.onClick_edit(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'tvGiveMoney'");
    target.tvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'tvGiveMoney'");
    view = finder.findRequiredView(source, R.id.tv_wdzx_name, "field 'tvWdzxName'");
    target.tvWdzxName = finder.castView(view, R.id.tv_wdzx_name, "field 'tvWdzxName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    // The id tv_goodssn fills the field tvCustomers; the quoted text again follows the field name.
    view = finder.findRequiredView(source, R.id.tv_goodssn, "field 'tvCustomers'");
    target.tvCustomers = finder.castView(view, R.id.tv_goodssn, "field 'tvCustomers'");
  }

  /**
   * After this runs, any code that reads these fields, render for example, would see null, so it
   * must not run between onDestroyView and the next bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_realname = null;
    target.tv_mobile = null;
    target.tv_vice_mobile = null;
    target.tvCusno = null;
    target.tvCaseno = null;
    target.tv_laccount = null;
    target.tv_viptype = null;
    target.tv_vip_date = null;
    target.tv_channelname = null;
    target.tv_gender = null;
    target.tv_birthday = null;
    target.tv_diqu = null;
    target.tv_age = null;
    target.tv_zxname = null;
    target.tv_zlzxs = null;
    target.tv_kfname = null;
    target.tv_dev_user = null;
    target.tv_dev_channel = null;
    target.tv_info_src = null;
    target.tv_history = null;
    target.tv_desc = null;
    // Only the field is cleared here; the click listener set in bind stays attached to the button
    // view itself.
    target.btEdit = null;
    target.tvScore = null;
    target.tvDeposit = null;
    target.tvGiveMoney = null;
    target.tvWdzxName = null;
    target.tvCreateTime = null;
    target.tvIntroduce = null;
    target.tvCustomers = null;
  }
}
