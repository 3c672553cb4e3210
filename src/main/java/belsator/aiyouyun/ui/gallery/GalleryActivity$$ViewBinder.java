/*
 * Connects GalleryActivity's fields and handlers to views in the inflated layout. bind looks up
 * each required view by id in source, stores it in the target's field and attaches listeners that
 * forward to the target. unbind clears those fields again. The page-change listener and all three
 * click listeners call back into the same target captured when bind ran.
 */
package belsator.aiyouyun.ui.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class GalleryActivity$$ViewBinder<T extends belsator.aiyouyun.ui.gallery.GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted description if the id is absent, so a layout without
    // the pager stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageSelected'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClick'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    // The debouncing listener filters rapid repeat taps, so a double tap does not fire onClick
    // twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // The container is kept as a plain View, so no cast is needed.
    target.container = view;
    // The back icon gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.pager = null;
    target.tv_index = null;
    target.tv_del = null;
    target.tv_save = null;
    target.tvTitle = null;
    target.container = null;
  }
}
