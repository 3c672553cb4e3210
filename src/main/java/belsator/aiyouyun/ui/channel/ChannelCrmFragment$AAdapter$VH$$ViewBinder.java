/*
 * Fills a customer row holder's name, phone and customer number labels from its item view. A
 * missing or wrongly typed id throws during binding, and unbind nulls the three labels.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ChannelCrmFragment$AAdapter$VH$$ViewBinder<T extends ChannelCrmFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'");
    target.tv_cusno = finder.<TextView>castView(view, R.id.tv_cusno, "field 'tv_cusno'");
  }

  /**
   * Only the fields are cleared. The row's click listener, set in onBindViewHolder, stays on the
   * item view.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.tv_cusno = null;
  }
}
