/*
 * Binds the project picker's views after the parent binding. The back and confirm buttons both
 * send debounced clicks to the activity's single onClick, which tells them apart by view id. The
 * search field's text watcher forwards only the after-change callback, to
 * afterTextChanged_et_search. If any of these three views is missing from the layout,
 * findRequiredView fails.
 */
package belsator.aiyouyun.ui.selector.project;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class ProjectListActivity$$ViewBinder<T extends ProjectListActivity> extends BaseListActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // The same local variable is reused for the confirm button. Both listeners call the same
        // onClick, and the clicked view's id decides what happens.
        view = (View) finder.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        ((TextView) finder.findRequiredView(source, R.id.et_search, "method 'afterTextChanged_et_search'"))
            .addTextChangedListener(new TextWatcher() {
          @Override public void afterTextChanged(Editable p0) {
            target.afterTextChanged_et_search(p0);
          }
          // The before-change and on-change callbacks stay empty because only the after-change
          // event is bound.
          @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }
          @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
