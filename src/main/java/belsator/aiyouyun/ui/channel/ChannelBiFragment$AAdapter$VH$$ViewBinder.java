/*
 * Fills a list row holder's four labels (type badge, name, time, amount) from its item view and
 * throws if an id is missing or of the wrong type. Unbind nulls the four labels again.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ChannelBiFragment$AAdapter$VH$$ViewBinder<T extends ChannelBiFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each findRequiredView throws when the id is absent from the row layout, so the layout
    // inflated for these holders must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_chengjiaoe, "field 'tvChengjiaoe'");
    target.tvChengjiaoe = finder.castView(view, R.id.tv_chengjiaoe, "field 'tvChengjiaoe'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvChengjiaoe = null;
  }
}
