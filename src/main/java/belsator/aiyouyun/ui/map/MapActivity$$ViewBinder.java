/*
 * Connects MapActivity to its inflated layout. bind looks up each required view by id, stores it
 * in the matching activity field, and attaches click listeners that forward to the activity's
 * click methods. unbind clears those fields again.
 */
package belsator.aiyouyun.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;

import belsator.aiyouyun.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field or method
    // that needed it so the error message points at it.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.bt_jiedao, "field 'bt_jiedao' and method 'clickJiedao'");
    target.bt_jiedao = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not call
    // clickJiedao twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJiedao(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_done, "field 'bt_done' and method 'clickDone'");
    target.bt_done = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.firstline, "field 'mRotueTimeDes'");
    target.mRotueTimeDes = finder.castView(view, R.id.firstline, "field 'mRotueTimeDes'");
    view = finder.findRequiredView(source, R.id.secondline, "field 'mRouteDetailDes'");
    target.mRouteDetailDes = finder.castView(view, R.id.secondline, "field 'mRouteDetailDes'");
    // The back icon gets a listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.bt_jiedao = null;
    target.bt_done = null;
    target.mBottomLayout = null;
    target.mRotueTimeDes = null;
    target.mRouteDetailDes = null;
  }
}
