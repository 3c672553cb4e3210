/*
 * Connects the category tab screen's views to fields of the activity and sends taps on the back,
 * cart and search icons to its onClick. bind asks the Finder for each id in the source, with every
 * lookup required, and casts the view into the target field. For clickable ids it also attaches a
 * debouncing listener. unbind sets the six fields back to null so the activity no longer holds
 * those views. bind therefore needs the layout to be in place first.
 */
package belsator.aiyouyun.ui.category;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class CategoryTabActivity$$ViewBinder<T extends belsator.aiyouyun.ui.category.CategoryTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The cart icon uses the same looked-up view for its field and for its click listener.
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onClick'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cart, "field 'rlCart'");
    target.rlCart = finder.castView(view, R.id.rl_cart, "field 'rlCart'");
    view = finder.findRequiredView(source, R.id.tv_reddot, "field 'tvReddot'");
    target.tvReddot = finder.castView(view, R.id.tv_reddot, "field 'tvReddot'");
    // Back and search are looked up only to attach listeners, so no field holds them and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivCart = null;
    target.rlCart = null;
    target.tvReddot = null;
  }
}
