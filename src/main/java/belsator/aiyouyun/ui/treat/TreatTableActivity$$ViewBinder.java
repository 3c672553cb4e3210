/*
 * Connects the treatment-table activity to its layout. bind looks up the tab strip, the pager and
 * the start-date label by id, casts each into the target's fields, and sends clicks on the back
 * icon and the start-date row to the target's OnClick_view. unbind clears only the three view
 * fields and leaves both click listeners attached.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.NoScrollViewPager;

public class TreatTableActivity$$ViewBinder<T extends belsator.aiyouyun.ui.treat.TreatTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so these ids must stay in the layout.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    // Both clickable views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start, "method 'OnClick_view'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.tvStart = null;
  }
}
