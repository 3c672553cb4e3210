/*
 * Wires QuickActivity's own views after the base detail binder has run: it fills the image field
 * and routes taps on the back button to the activity's onClick, and unbind clears that field after
 * the base class clears its own.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class QuickActivity$$ViewBinder<T extends belsator.aiyouyun.ui.fenzhen.QuickActivity>
        extends BaseDetailActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView throws when the layout lacks iv_code, and the quoted string names the field
    // in that error.
    target.ivCode = finder.castView((View) finder.findRequiredView(source, R.id.iv_code,
        "field 'ivCode'"), R.id.iv_code, "field 'ivCode'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.ivCode = null;

  }
}
