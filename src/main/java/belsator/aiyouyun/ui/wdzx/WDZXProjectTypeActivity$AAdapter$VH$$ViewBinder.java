/*
 * Fills the list row holder's title and info text views from the item layout, and sets both
 * references back to null on unbind so the holder no longer keeps those views.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class WDZXProjectTypeActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXProjectTypeActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView checks the found view against the field's type before assigning it.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_info = null;
  }
}
