/*
 * Looks up the fourteen TextViews of one activity row inside the row's root view and stores them
 * in the adapter's ViewHolder, then nulls them all on unbind. It is run by the
 * ButterKnife.bind(this, itemView) call in the ViewHolder constructor, so every created row has
 * all fields set before onBindViewHolder writes text into them. It extends no base binder because
 * the holder has no inherited bound fields.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXActivityFragment$AAdapter$VH$$ViewBinder<T extends FXActivityFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids fails when the holder is
   * created rather than later during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_ac_time, "field 'tv_ac_time'");
    target.tv_ac_time = finder.castView(view, R.id.tv_ac_time, "field 'tv_ac_time'");
    view = finder.findRequiredView(source, R.id.tv_ac_type, "field 'tv_ac_type'");
    target.tv_ac_type = finder.castView(view, R.id.tv_ac_type, "field 'tv_ac_type'");
    view = finder.findRequiredView(source, R.id.tv_budget, "field 'tv_budget'");
    target.tv_budget = finder.castView(view, R.id.tv_budget, "field 'tv_budget'");
    view = finder.findRequiredView(source, R.id.tv_claim_count, "field 'tv_claim_count'");
    target.tv_claim_count = finder.castView(view, R.id.tv_claim_count, "field 'tv_claim_count'");
    view = finder.findRequiredView(source, R.id.tv_roi, "field 'tv_roi'");
    target.tv_roi = finder.castView(view, R.id.tv_roi, "field 'tv_roi'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // These ids repeat those of the fragment's header, but the search is scoped to the row root
    // passed as source, so each row gets its own views.
    view = finder.findRequiredView(source, R.id.tv_zfl, "field 'tv_zfl'");
    target.tv_zfl = finder.castView(view, R.id.tv_zfl, "field 'tv_zfl'");
    view = finder.findRequiredView(source, R.id.tv_tgl, "field 'tv_tgl'");
    target.tv_tgl = finder.castView(view, R.id.tv_tgl, "field 'tv_tgl'");
    view = finder.findRequiredView(source, R.id.tv_ldl, "field 'tv_ldl'");
    target.tv_ldl = finder.castView(view, R.id.tv_ldl, "field 'tv_ldl'");
    view = finder.findRequiredView(source, R.id.tv_gjl, "field 'tv_gjl'");
    target.tv_gjl = finder.castView(view, R.id.tv_gjl, "field 'tv_gjl'");
    view = finder.findRequiredView(source, R.id.tv_dgjl, "field 'tv_dgjl'");
    target.tv_dgjl = finder.castView(view, R.id.tv_dgjl, "field 'tv_dgjl'");
    view = finder.findRequiredView(source, R.id.tv_yyl, "field 'tv_yyl'");
    target.tv_yyl = finder.castView(view, R.id.tv_yyl, "field 'tv_yyl'");
    view = finder.findRequiredView(source, R.id.tv_ddl, "field 'tv_ddl'");
    target.tv_ddl = finder.castView(view, R.id.tv_ddl, "field 'tv_ddl'");
    view = finder.findRequiredView(source, R.id.tv_cjl, "field 'tv_cjl'");
    target.tv_cjl = finder.castView(view, R.id.tv_cjl, "field 'tv_cjl'");
  }

  /**
   * Unbind nulls exactly the fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.tv_ac_time = null;
    target.tv_ac_type = null;
    target.tv_budget = null;
    target.tv_claim_count = null;
    target.tv_roi = null;
    target.tv_title = null;
    target.tv_zfl = null;
    target.tv_tgl = null;
    target.tv_ldl = null;
    target.tv_gjl = null;
    target.tv_dgjl = null;
    target.tv_yyl = null;
    target.tv_ddl = null;
    target.tv_cjl = null;
  }
}
