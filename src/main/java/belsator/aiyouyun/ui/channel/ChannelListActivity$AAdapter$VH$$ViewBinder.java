/*
 * Binds the ten views of one channel list row to the matching fields of the adapter's view holder
 * and clears them again on unbind. Each lookup is by id within the row view passed as source, and
 * each view must exist or binding stops with an error.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

/**
 * Implements ViewBinder directly and calls no parent binder, because the holder's parent class has
 * no bound fields.
 */
public class ChannelListActivity$AAdapter$VH$$ViewBinder<T extends ChannelListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup; castView casts it to the field's declared
    // TextView type and fails with the field description if the view is of another type.
    view = finder.findRequiredView(source, R.id.tv_channelname, "field 'tv_channelname'");
    target.tv_channelname = finder.castView(view, R.id.tv_channelname, "field 'tv_channelname'");
    view = finder.findRequiredView(source, R.id.tv_clerkname, "field 'tv_clerkname'");
    target.tv_clerkname = finder.castView(view, R.id.tv_clerkname, "field 'tv_clerkname'");
    view = finder.findRequiredView(source, R.id.tv_dev_name, "field 'tv_dev_name'");
    target.tv_dev_name = finder.castView(view, R.id.tv_dev_name, "field 'tv_dev_name'");
    view = finder.findRequiredView(source, R.id.tv_channel_kf_phone, "field 'tv_channel_kf_phone'");
    target.tv_channel_kf_phone = finder.castView(view, R.id.tv_channel_kf_phone, "field 'tv_channel_kf_phone'");
    view = finder.findRequiredView(source, R.id.tv_chengjiaoe, "field 'tv_chengjiaoe'");
    target.tv_chengjiaoe = finder.castView(view, R.id.tv_chengjiaoe, "field 'tv_chengjiaoe'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_channel_status, "field 'tvChannelStatus'");
    target.tvChannelStatus = finder.castView(view, R.id.tv_channel_status, "field 'tvChannelStatus'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view = finder.findRequiredView(source, R.id.tv_others, "field 'tvOthers'");
    target.tvOthers = finder.castView(view, R.id.tv_others, "field 'tvOthers'");
    // VBottomLine is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'VBottomLine'");
    target.VBottomLine = view;
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_channelname = null;
    target.tv_clerkname = null;
    target.tv_dev_name = null;
    target.tv_channel_kf_phone = null;
    target.tv_chengjiaoe = null;
    target.tvStatus = null;
    target.tvChannelStatus = null;
    target.tvMy = null;
    target.tvOthers = null;
    target.VBottomLine = null;
  }
}
