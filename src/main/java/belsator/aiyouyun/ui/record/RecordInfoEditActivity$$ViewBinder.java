/*
 * Connects the record edit screen's layout to its activity. bind finds each required view in
 * source by id and casts it into the matching field of target. For the birthday, region,
 * department, doctor and first-visit date fields, and for the back, save and add views, it also
 * attaches a debounced click listener that calls the target's single onClick. unbind clears the
 * view fields so the activity stops holding them. bind has to run after the layout exists, because
 * every lookup is required and fails when the id is not in the view tree.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class RecordInfoEditActivity$$ViewBinder<T extends RecordInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener attachment must come right
    // after its own findRequiredView, while view still points at that element.
    View view;
    view = finder.findRequiredView(source, R.id.iev_case_no, "field 'iev_case_no'");
    target.iev_case_no = finder.castView(view, R.id.iev_case_no, "field 'iev_case_no'");
    view = finder.findRequiredView(source, R.id.iev_realname, "field 'iev_realname'");
    target.iev_realname = finder.castView(view, R.id.iev_realname, "field 'iev_realname'");
    view = finder.findRequiredView(source, R.id.iev_mobile, "field 'iev_mobile'");
    target.iev_mobile = finder.castView(view, R.id.iev_mobile, "field 'iev_mobile'");
    view = finder.findRequiredView(source, R.id.iev_vice_mobile, "field 'iev_vice_mobile'");
    target.iev_vice_mobile = finder.castView(view, R.id.iev_vice_mobile, "field 'iev_vice_mobile'");
    // The description names both the field and the method, so an error for a missing view lists
    // everything that depends on that id.
    view = finder.findRequiredView(source, R.id.iev_birthday, "field 'iev_birthday' and method 'onClick'");
    target.iev_birthday = finder.castView(view, R.id.iev_birthday, "field 'iev_birthday'");
    // Every listener forwards to the same target.onClick, which switches on v.getId(), so the
    // view's id alone decides what a tap does. DebouncingOnClickListener drops rapid repeated
    // taps, so a double tap does not open two pickers or start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.irv_is_marriage, "field 'irv_is_marriage'");
    target.irv_is_marriage = finder.castView(view, R.id.irv_is_marriage, "field 'irv_is_marriage'");
    view = finder.findRequiredView(source, R.id.iev_nationality, "field 'iev_nationality'");
    target.iev_nationality = finder.castView(view, R.id.iev_nationality, "field 'iev_nationality'");
    view = finder.findRequiredView(source, R.id.iev_nation, "field 'iev_nation'");
    target.iev_nation = finder.castView(view, R.id.iev_nation, "field 'iev_nation'");
    view = finder.findRequiredView(source, R.id.iev_occupation, "field 'iev_occupation'");
    target.iev_occupation = finder.castView(view, R.id.iev_occupation, "field 'iev_occupation'");
    view = finder.findRequiredView(source, R.id.iev_l_account, "field 'iev_l_account'");
    target.iev_l_account = finder.castView(view, R.id.iev_l_account, "field 'iev_l_account'");
    view = finder.findRequiredView(source, R.id.iev_zip, "field 'iev_zip'");
    target.iev_zip = finder.castView(view, R.id.iev_zip, "field 'iev_zip'");
    view = finder.findRequiredView(source, R.id.iev_address, "field 'iev_address'");
    target.iev_address = finder.castView(view, R.id.iev_address, "field 'iev_address'");
    view = finder.findRequiredView(source, R.id.iev_ssq, "field 'iev_ssq' and method 'onClick'");
    target.iev_ssq = finder.castView(view, R.id.iev_ssq, "field 'iev_ssq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_lxr_name, "field 'iev_lxr_name'");
    target.iev_lxr_name = finder.castView(view, R.id.iev_lxr_name, "field 'iev_lxr_name'");
    view = finder.findRequiredView(source, R.id.iev_lxr_mobile, "field 'iev_lxr_mobile'");
    target.iev_lxr_mobile = finder.castView(view, R.id.iev_lxr_mobile, "field 'iev_lxr_mobile'");
    view = finder.findRequiredView(source, R.id.iev_ks_name, "field 'iev_ks_name' and method 'onClick'");
    target.iev_ks_name = finder.castView(view, R.id.iev_ks_name, "field 'iev_ks_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_dr_name, "field 'iev_dr_name' and method 'onClick'");
    target.iev_dr_name = finder.castView(view, R.id.iev_dr_name, "field 'iev_dr_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_for_time, "field 'iev_for_time' and method 'onClick'");
    target.iev_for_time = finder.castView(view, R.id.iev_for_time, "field 'iev_for_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_fz, "field 'rv_fz'");
    target.rv_fz = finder.castView(view, R.id.rv_fz, "field 'rv_fz'");
    // Back, save and add are bound only for clicks and have no field in the activity, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.iev_case_no = null;
    target.iev_realname = null;
    target.iev_mobile = null;
    target.iev_vice_mobile = null;
    target.iev_birthday = null;
    target.irv_is_marriage = null;
    target.iev_nationality = null;
    target.iev_nation = null;
    target.iev_occupation = null;
    target.iev_l_account = null;
    target.iev_zip = null;
    target.iev_address = null;
    target.iev_ssq = null;
    target.iev_lxr_name = null;
    target.iev_lxr_mobile = null;
    target.iev_ks_name = null;
    target.iev_dr_name = null;
    target.iev_for_time = null;
    target.rv_fz = null;
  }
}
