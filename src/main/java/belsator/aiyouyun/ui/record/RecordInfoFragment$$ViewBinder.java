/*
 * Extends the base detail binder for RecordInfoFragment. After the parent binds its own views, it
 * looks up eighteen ItemEditView fields and the follow-up list, all required by id, and wires the
 * edit button to the fragment's onClick. unbind mirrors this: the parent clears first, then each
 * field bound here is set to null.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailFragment$$ViewBinder;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.common.views.ItemEditView;

public class RecordInfoFragment$$ViewBinder<T extends RecordInfoFragment> extends BaseDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the base fragment's views are in place before the fields
    // declared in the subclass are set.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required. If the inflated layout lacks any of these ids, binding fails with
    // an error naming the field from the description string, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iev_case_no, "field 'iev_case_no'");
    // castView converts the found view to the field's declared type, ItemEditView here; a view of
    // another type under this id makes binding fail at this point.
    target.iev_case_no = finder.castView(view, R.id.iev_case_no, "field 'iev_case_no'");
    view = finder.findRequiredView(source, R.id.iev_realname, "field 'iev_realname'");
    target.iev_realname = finder.castView(view, R.id.iev_realname, "field 'iev_realname'");
    view = finder.findRequiredView(source, R.id.iev_mobile, "field 'iev_mobile'");
    target.iev_mobile = finder.castView(view, R.id.iev_mobile, "field 'iev_mobile'");
    view = finder.findRequiredView(source, R.id.iev_vice_mobile, "field 'iev_vice_mobile'");
    target.iev_vice_mobile = finder.castView(view, R.id.iev_vice_mobile, "field 'iev_vice_mobile'");
    view = finder.findRequiredView(source, R.id.iev_birthday, "field 'iev_birthday'");
    target.iev_birthday = finder.castView(view, R.id.iev_birthday, "field 'iev_birthday'");
    view = finder.findRequiredView(source, R.id.iev_is_marriage, "field 'iev_is_marriage'");
    target.iev_is_marriage = finder.castView(view, R.id.iev_is_marriage, "field 'iev_is_marriage'");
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
    view = finder.findRequiredView(source, R.id.iev_ssq, "field 'iev_ssq'");
    target.iev_ssq = finder.castView(view, R.id.iev_ssq, "field 'iev_ssq'");
    view = finder.findRequiredView(source, R.id.iev_lxr_name, "field 'iev_lxr_name'");
    target.iev_lxr_name = finder.castView(view, R.id.iev_lxr_name, "field 'iev_lxr_name'");
    view = finder.findRequiredView(source, R.id.iev_lxr_mobile, "field 'iev_lxr_mobile'");
    target.iev_lxr_mobile = finder.castView(view, R.id.iev_lxr_mobile, "field 'iev_lxr_mobile'");
    view = finder.findRequiredView(source, R.id.iev_ks_name, "field 'iev_ks_name'");
    target.iev_ks_name = finder.castView(view, R.id.iev_ks_name, "field 'iev_ks_name'");
    view = finder.findRequiredView(source, R.id.iev_dr_name, "field 'iev_dr_name'");
    target.iev_dr_name = finder.castView(view, R.id.iev_dr_name, "field 'iev_dr_name'");
    view = finder.findRequiredView(source, R.id.iev_for_time, "field 'iev_for_time'");
    target.iev_for_time = finder.castView(view, R.id.iev_for_time, "field 'iev_for_time'");
    // The follow-up list is cast to ExpandRecycleView; the fragment sets its adapter and layout
    // manager later, in render.
    view = finder.findRequiredView(source, R.id.rv_fz, "field 'rvFz'");
    target.rvFz = finder.castView(view, R.id.rv_fz, "field 'rvFz'");
    // The edit button gets only a click listener, not a field, so the fragment cannot reach it
    // directly and unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.bt_edit, "method 'onClick'");
    // Taps reach onClick through the debouncing listener, which drops a second tap that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared before this subclass's own, the reverse of the nesting order in
    // bind.
    super.unbind(target);

    target.iev_case_no = null;
    target.iev_realname = null;
    target.iev_mobile = null;
    target.iev_vice_mobile = null;
    target.iev_birthday = null;
    target.iev_is_marriage = null;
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
    target.rvFz = null;
  }
}
