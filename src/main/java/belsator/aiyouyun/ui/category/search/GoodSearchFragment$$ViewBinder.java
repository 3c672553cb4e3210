/*
 * Binds GoodSearchFragment's search views after the super call has set up the base list fragment's
 * own bindings. The search box is stored in et_search and also given an editor-action listener
 * that returns whatever onEditorAction_iv_search returns. The search icon only forwards debounced
 * clicks to onClick. unbind clears the base fields first and then the five view fields here.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class GoodSearchFragment$$ViewBinder<T extends GoodSearchFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // include_a is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.include_a, "field 'include_a'");
    target.include_a = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onEditorAction_iv_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction_iv_search(p0, p1, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.his_empty_view, "field 'his_empty_view'");
    target.his_empty_view = finder.castView(view, R.id.his_empty_view, "field 'his_empty_view'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.ll_his, "field 'll_his'");
    target.ll_his = finder.castView(view, R.id.ll_his, "field 'll_his'");
    // As with every lookup here, findRequiredView fails with the quoted description if the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.include_a = null;
    target.et_search = null;
    target.his_empty_view = null;
    target.rv_list = null;
    target.ll_his = null;
  }
}
