/*
 * Finds the three required views of a service-clerk row, casts them into the view holder's fields,
 * and clears those same fields again on unbind.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CustomerHuaKouFragment$ClerkAdapter$VH$$ViewBinder<T extends CustomerHuaKouFragment.ClerkAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_title = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.iv_del = finder.castView(finder.<View>findRequiredView(source, R.id.iv_del, "field 'iv_del'"), R.id.iv_del, "field 'iv_del'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_title = null;
    target.iv_del = null;
  }
}
