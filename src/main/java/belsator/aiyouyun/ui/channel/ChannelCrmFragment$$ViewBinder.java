/*
 * Binds the search box and search icon of the customer list fragment after the base list bindings,
 * and sends icon clicks, with the clicked view, to the fragment's onClick. Unbind nulls both
 * fields.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;
import belsator.aiyouyun.common.views.ClearEditText;

public class ChannelCrmFragment$$ViewBinder<T extends ChannelCrmFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.<ClearEditText>castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.<ImageView>castView(view, R.id.iv_search, "field 'ivSearch'");
    // The clicked view is passed on because onClick picks its action by view id. Debouncing drops
    // rapid repeat taps, so one tap sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etSearch = null;
    target.ivSearch = null;
  }
}
