/*
 * Binds one list row's views for the adapter's holder. bind looks up the four text views by id in
 * the inflated row and stores them in the holder's fields, failing on any missing one; unbind
 * nulls them again. The holder's constructor calls ButterKnife.bind, which runs this binder.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class AdviceTplListFragment$AAdapter$VH$$ViewBinder<T extends AdviceTplListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tv_project'");
    target.tv_project = finder.castView(view, R.id.tv_project, "field 'tv_project'");
    view = finder.findRequiredView(source, R.id.tv_clerk, "field 'tv_clerk'");
    target.tv_clerk = finder.castView(view, R.id.tv_clerk, "field 'tv_clerk'");
  }

  @Override
  public void unbind(T target) {
    // No super call here, because this binder implements the interface directly instead of
    // extending a base binder.
    target.tv_title = null;
    target.tv_status = null;
    target.tv_project = null;
    target.tv_clerk = null;
  }
}
