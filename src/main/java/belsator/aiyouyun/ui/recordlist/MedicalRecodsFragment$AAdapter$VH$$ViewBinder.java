/*
 * Fills a record row's holder with its seven text labels and the nested photo list. Each view is
 * found by id in the row view and cast to the type of its holder field, and a missing id stops the
 * bind with an error naming that field. unbind sets all eight fields back to null. This binder
 * adds no listeners, so there are none to remove.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalRecodsFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.recordlist.MedicalRecodsFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao_status, "field 'tvChengjiaoStatus'");
    target.tvChengjiaoStatus = finder.castView(view, R.id.tv_chengjiao_status, "field 'tvChengjiaoStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_zxsname, "field 'tvZxsname'");
    target.tvZxsname = finder.castView(view, R.id.tv_zxsname, "field 'tvZxsname'");
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi'");
    target.tvKeshi = finder.castView(view, R.id.tv_keshi, "field 'tvKeshi'");
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'");
    target.tvDoctor = finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
    view = finder.findRequiredView(source, R.id.tv_zxqk, "field 'tvZxqk'");
    target.tvZxqk = finder.castView(view, R.id.tv_zxqk, "field 'tvZxqk'");
    // The view is cast to the holder field's own list type, so the layout's view under this id
    // must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.rcyPhoto, "field 'rcyPhoto'");
    target.rcyPhoto = finder.castView(view, R.id.rcyPhoto, "field 'rcyPhoto'");
  }

  @Override public void unbind(T target) {

    target.tvStatus = null;
    target.tvChengjiaoStatus = null;
    target.tvTime = null;
    target.tvZxsname = null;
    target.tvKeshi = null;
    target.tvDoctor = null;
    target.tvZxqk = null;
    target.rcyPhoto = null;
  }
}
