/*
 * Connects JiuzhenCreateActivity's annotated view fields to the views of its inflated layout and
 * sends their clicks to the activity. bind looks up each id once and stores the cast view in the
 * matching field. For clickable ids it also attaches a debouncing listener that passes the view to
 * onViewClicked, where the activity branches on the view id. unbind clears the same fields
 * afterwards, so bind must run before any of those fields are read.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

/**
 * The type parameter lets one binder serve JiuzhenCreateActivity and any subclass, since it only
 * touches fields and the click method that the activity declares.
 */
public class JiuzhenCreateActivity$$ViewBinder<T extends JiuzhenCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each step finds a view and casts it into a
    // field. In click cases it wires the listener to that same view before the variable is
    // reassigned.
    View view;
    // findRequiredView fails at bind time if the id is absent from source, and the quoted text
    // names the field in that failure. A layout that lacks any of these ids therefore stops the
    // screen from opening.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_caseno, "field 'etCaseno'");
    target.etCaseno = finder.castView(view, R.id.et_caseno, "field 'etCaseno'");
    view = finder.findRequiredView(source, R.id.et_cusno, "field 'etCusno'");
    target.etCusno = finder.castView(view, R.id.et_cusno, "field 'etCusno'");
    view = finder.findRequiredView(source, R.id.tv_zxs_title, "field 'tvZxsTitle'");
    target.tvZxsTitle = finder.castView(view, R.id.tv_zxs_title, "field 'tvZxsTitle'");
    view = finder.findRequiredView(source, R.id.tv_zxs, "field 'tvZxs' and method 'onViewClicked'");
    target.tvZxs = finder.castView(view, R.id.tv_zxs, "field 'tvZxs'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zlzxs, "field 'tvZlzxs' and method 'onViewClicked'");
    target.tvZlzxs = finder.castView(view, R.id.tv_zlzxs, "field 'tvZlzxs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiuzhen_status, "field 'tvJiuzhenStatus' and method 'onViewClicked'");
    target.tvJiuzhenStatus = finder.castView(view, R.id.tv_jiuzhen_status, "field 'tvJiuzhenStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiedai, "field 'tvJiedai' and method 'onViewClicked'");
    target.tvJiedai = finder.castView(view, R.id.tv_jiedai, "field 'tvJiedai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiedai_title, "field 'tvJiedaiTitle'");
    target.tvJiedaiTitle = finder.castView(view, R.id.tv_jiedai_title, "field 'tvJiedaiTitle'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi' and method 'onViewClicked'");
    target.tvKeshi = finder.castView(view, R.id.tv_keshi, "field 'tvKeshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    target.tvKeshiTitle = finder.castView(view, R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    view = finder.findRequiredView(source, R.id.tv_doc_mrs_title, "field 'tvDocMrsTitle'");
    target.tvDocMrsTitle = finder.castView(view, R.id.tv_doc_mrs_title, "field 'tvDocMrsTitle'");
    // Layout id tv_doc_mrs feeds the field tvDoc. The id and field names differ, so search by id
    // when tracing this view.
    view = finder.findRequiredView(source, R.id.tv_doc_mrs, "field 'tvDoc' and method 'onViewClicked'");
    target.tvDoc = finder.castView(view, R.id.tv_doc_mrs, "field 'tvDoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
    target.llIntroduce = finder.castView(view, R.id.ll_introduce, "field 'llIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_goodssn is bound to the field tvCustomers and also forwards its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_goodssn, "field 'tvCustomers' and method 'onViewClicked'");
    target.tvCustomers = finder.castView(view, R.id.tv_goodssn, "field 'tvCustomers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jsr, "field 'llJsr'");
    target.llJsr = finder.castView(view, R.id.ll_jsr, "field 'llJsr'");
    // iv_back and bt_save get only click listeners and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind. The click listeners stay on the views, so this only
   * drops the activity's references to them.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.etCaseno = null;
    target.etCusno = null;
    target.tvZxsTitle = null;
    target.tvZxs = null;
    target.tvZlzxs = null;
    target.tvJiuzhenStatus = null;
    target.tvJiedai = null;
    target.tvJiedaiTitle = null;
    target.tvProject = null;
    target.tvKeshi = null;
    target.tvKeshiTitle = null;
    target.tvDocMrsTitle = null;
    target.tvDoc = null;
    target.tvIntroduce = null;
    target.llIntroduce = null;
    target.tvCustomers = null;
    target.llJsr = null;
  }
}
