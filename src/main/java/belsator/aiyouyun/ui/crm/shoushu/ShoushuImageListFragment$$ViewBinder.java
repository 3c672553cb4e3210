/*
 * Binds the upload button of ShoushuImageListFragment to btUpload and routes its taps to the
 * fragment's no-argument onClick, on top of the base list binder; unbind clears btUpload.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class ShoushuImageListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.crm.shoushu.ShoushuImageListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both and is used if bt_upload is missing.
    view = finder.findRequiredView(source, R.id.bt_upload, "field 'btUpload' and method 'onClick'");
    target.btUpload = finder.castView(view, R.id.bt_upload, "field 'btUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btUpload = null;
  }
}
