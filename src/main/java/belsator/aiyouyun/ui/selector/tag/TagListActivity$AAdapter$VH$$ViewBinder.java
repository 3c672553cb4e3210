/*
 * Generated ButterKnife binder that fills the two TextView fields of a tag row holder from its
 * item view and clears them again on unbind.
 */
package belsator.aiyouyun.ui.selector.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TagListActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.tag.TagListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the row layout must contain both tv_title
    // and tv_content.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
  }
}
