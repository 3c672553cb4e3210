/*
 * Binds the template-picker screen's views: the base list screen's views first, then the search
 * box, the search bar container, and the back, filter and search icons, which all route clicks to
 * one target handler.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;

import butterknife.ButterKnife;

public class MinusYizhuTemplateActivity$$ViewBinder<T extends belsator.aiyouyun.ui.minus.form.MinusYizhuTemplateActivity> extends belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own list views first, so this screen's fields sit on top of an
    // already bound list layout.
    super.bind(finder, target, source);

    View view;
    // A missing view makes findRequiredView fail at bind time, with the quoted text naming the
    // field in the error.
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, belsator.aiyouyun.R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, belsator.aiyouyun.R.id.ll_search, "field 'll_search'");
    // Back, filter and search share onViewClicked; the debouncing listener drops rapid repeat taps
    // before they reach it.
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.iv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.iv_filter, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.iv_search, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The icons have listeners but no fields, so only the two view fields are cleared.
    super.unbind(target);

    target.et_search = null;
    target.ll_search = null;
  }
}
