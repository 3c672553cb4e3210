/*
 * Binds the nine views of one device-list row to the row holder's fields. Each view is looked up
 * by id as required and cast to the field's declared type, and unbind sets every one of those
 * fields back to null. No listeners are attached here; the adapter sets the button click handlers
 * each time a row is bound.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class BTDeviceActivity$AAdapter$VH$$ViewBinder<T extends BTDeviceActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source view, so every id below must
    // exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.img_blue, "field 'img_blue'");
    target.img_blue = finder.castView(view, R.id.img_blue, "field 'img_blue'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_mac, "field 'txt_mac'");
    target.txt_mac = finder.castView(view, R.id.txt_mac, "field 'txt_mac'");
    view = finder.findRequiredView(source, R.id.txt_rssi, "field 'txt_rssi'");
    target.txt_rssi = finder.castView(view, R.id.txt_rssi, "field 'txt_rssi'");
    view = finder.findRequiredView(source, R.id.layout_idle, "field 'layout_idle'");
    target.layout_idle = finder.castView(view, R.id.layout_idle, "field 'layout_idle'");
    view = finder.findRequiredView(source, R.id.layout_connected, "field 'layout_connected'");
    target.layout_connected = finder.castView(view, R.id.layout_connected, "field 'layout_connected'");
    view = finder.findRequiredView(source, R.id.btn_disconnect, "field 'btn_disconnect'");
    target.btn_disconnect = finder.castView(view, R.id.btn_disconnect, "field 'btn_disconnect'");
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'btn_connect'");
    target.btn_connect = finder.castView(view, R.id.btn_connect, "field 'btn_connect'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btn_detail'");
    target.btn_detail = finder.castView(view, R.id.btn_detail, "field 'btn_detail'");
  }

  /**
   * Clears the same nine fields that bind sets; a field added to one method needs a matching line
   * in the other.
   */
  @Override public void unbind(T target) {
    target.img_blue = null;
    target.txt_name = null;
    target.txt_mac = null;
    target.txt_rssi = null;
    target.layout_idle = null;
    target.layout_connected = null;
    target.btn_disconnect = null;
    target.btn_connect = null;
    target.btn_detail = null;
  }
}
