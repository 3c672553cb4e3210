/*
 * Connects ProjectSearchFragment's fields and listeners to the views of its inflated layout. The
 * superclass binder handles the base list fragment's views first. bind looks up each required id
 * in source and casts the view wherever the field type needs it. It routes the search field's
 * editor actions and the search icon's clicks to the fragment, and unbind clears the same five
 * fields.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class ProjectSearchFragment$$ViewBinder<T extends ProjectSearchFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited base list views are bound before this fragment's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_a, "field 'include_a'");
    target.include_a = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onEditorAction_iv_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    ((TextView) view).setOnEditorActionListener(
            new TextView.OnEditorActionListener() {
              @Override
              public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The fragment's return value decides whether the keyboard action counts as
                // handled.
                return target.onEditorAction_iv_search(p0, p1, p2);
              }
            });
    view = finder.findRequiredView(source, R.id.his_empty_view, "field 'his_empty_view'");
    target.his_empty_view = finder.castView(view, R.id.his_empty_view, "field 'his_empty_view'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.ll_his, "field 'll_his'");
    target.ll_his = finder.castView(view, R.id.ll_his, "field 'll_his'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the click to
        // the fragment.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.include_a = null;
    target.et_search = null;
    target.his_empty_view = null;
    target.rv_list = null;
    target.ll_his = null;
  }
}
