/*
 * Attaches the eleven views of a consultation record row to the holder's fields, and on unbind
 * sets every one of them back to null so the holder stops referencing the row's views.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class WDZXRecordsFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXRecordsFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's item view, passed in when the holder's constructor binds itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is required: if the row layout lacks one of these ids, findRequiredView fails and
    // binding stops at that field, leaving the later fields unset.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'");
    target.tv_cusno = finder.castView(view, R.id.tv_cusno, "field 'tv_cusno'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_channel, "field 'tv_channel'");
    target.tv_channel = finder.castView(view, R.id.tv_channel, "field 'tv_channel'");
    view = finder.findRequiredView(source, R.id.tv_zx_type, "field 'tv_zx_type'");
    target.tv_zx_type = finder.castView(view, R.id.tv_zx_type, "field 'tv_zx_type'");
    view = finder.findRequiredView(source, R.id.tv_slr, "field 'tv_slr'");
    target.tv_slr = finder.castView(view, R.id.tv_slr, "field 'tv_slr'");
    view = finder.findRequiredView(source, R.id.tv_zx_proj, "field 'tv_zx_proj'");
    target.tv_zx_proj = finder.castView(view, R.id.tv_zx_proj, "field 'tv_zx_proj'");
    // iv_del and iv_arrow are cast to ImageView fields and the others to TextView, matching the
    // holder's declared types.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
  }

  /**
   * Clears the same fields bind set, in the same order, so none is left holding a view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_status = null;
    target.tv_date = null;
    target.tv_name = null;
    target.tv_cusno = null;
    target.tv_mobile = null;
    target.tv_channel = null;
    target.tv_zx_type = null;
    target.tv_slr = null;
    target.tv_zx_proj = null;
    target.iv_del = null;
    target.iv_arrow = null;
  }
}
