/*
 * Connects a ProjectCateSelectorSingle to its inflated layout. bind looks up the three list views
 * and the background view by id and stores the lists in the target's fields. A click on the
 * background is forwarded to click_v_bg, and unbind clears the three list fields.
 */
package belsator.aiyouyun.ui.selector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class ProjectCateSelectorSingle$$ViewBinder<T extends ProjectCateSelectorSingle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.rv_1, "field 'rv_1'");
    target.rv_1 = finder.castView(view, R.id.rv_1, "field 'rv_1'");
    view = finder.findRequiredView(source, R.id.rv_2, "field 'rv_2'");
    target.rv_2 = finder.castView(view, R.id.rv_2, "field 'rv_2'");
    view = finder.findRequiredView(source, R.id.rv_3, "field 'rv_3'");
    target.rv_3 = finder.castView(view, R.id.rv_3, "field 'rv_3'");
    // The background view is not stored. Clicks reach the target through a
    // DebouncingOnClickListener, which ignores a second click that arrives before the first has
    // been handled.
    view = finder.findRequiredView(source, R.id.v_bg, "method 'click_v_bg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_v_bg(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_1 = null;
    target.rv_2 = null;
    target.rv_3 = null;
  }
}
