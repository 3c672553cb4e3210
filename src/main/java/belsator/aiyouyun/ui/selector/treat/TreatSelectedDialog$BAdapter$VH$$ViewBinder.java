/*
 * Fills the seven row views of a selected-project list row holder from the inflated row layout.
 * Each view is fetched with findRequiredView, so a row layout missing any of these ids fails at
 * bind time instead of leaving a null field. No click listener is set here, not even on ivDel.
 * Taps are handled on the whole row by the adapter in TreatSelectedDialog. unbind sets each of the
 * seven fields back to null.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TreatSelectedDialog$BAdapter$VH$$ViewBinder<T extends TreatSelectedDialog.BAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View registration for field 'tvName'.
    target.tvName = finder.castView((View) finder.findRequiredView(
        source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

    // View registration for field 'tvStatus'.
    target.tvStatus = finder.castView((View) finder.findRequiredView(
        source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");

    // View registration for field 'tvKeshiTitle'.
    target.tvKeshiTitle = finder.castView((View) finder.findRequiredView(
        source, R.id.tv_keshi_title, "field 'tvKeshiTitle'"), R.id.tv_keshi_title, "field 'tvKeshiTitle'");

    // View registration for field 'tvCount'.
    target.tvCount = finder.castView((View) finder.findRequiredView(
        source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");

    // View registration for field 'tvCate'.
    target.tvCate = finder.castView((View) finder.findRequiredView(
        source, R.id.tv_cate, "field 'tvCate'"), R.id.tv_cate, "field 'tvCate'");

    // View registration for field 'tvDebt'.
    target.tvDebt = finder.castView((View) finder.findRequiredView(
        source, R.id.tv_debt, "field 'tvDebt'"), R.id.tv_debt, "field 'tvDebt'");

    // View registration for field 'ivDel'.
    target.ivDel = finder.castView((View) finder.findRequiredView(
        source, R.id.iv_del, "field 'ivDel'"), R.id.iv_del, "field 'ivDel'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvStatus = null;
    target.tvKeshiTitle = null;
    target.tvCount = null;
    target.tvCate = null;
    target.tvDebt = null;
    target.ivDel = null;
  }
}
