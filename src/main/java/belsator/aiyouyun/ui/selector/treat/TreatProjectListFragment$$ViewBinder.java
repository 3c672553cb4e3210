/*
 * Generated ButterKnife binder. After the base fragment binder runs, it attaches a TextWatcher to
 * the search field and forwards only the after-change callback to the fragment's filter method.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class TreatProjectListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.selector.treat.TreatProjectListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The view is cast to TextView, so et_search must be a TextView or a subclass such as
    // EditText; findRequiredView throws if the view is missing.
    view = finder.findRequiredView(source, R.id.et_search, "method 'afterTextChanged_et_search'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged_et_search(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
