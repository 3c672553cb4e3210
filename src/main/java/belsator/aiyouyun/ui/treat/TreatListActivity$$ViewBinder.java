/*
 * Binds TreatListActivity's filter-bar views and click handlers after the base list binder has
 * run. bind finds each required view in source and casts it into the matching target field. It
 * wraps each clickable view in a DebouncingOnClickListener that passes the click to
 * target.onClick, where a switch on the view id picks the action. unbind clears the same fields
 * after the base unbind, so bind must run before any of these fields is read.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class TreatListActivity$$ViewBinder<T extends TreatListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited list views are bound before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    // ll_start is both stored in a field and made clickable; ll_end and ll_filter_cate below
    // follow the same pattern.
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    // Each click listener sends the tapped view to one shared onClick, so adding a clickable view
    // needs a matching case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field rl_filter is filled from R.id.ll_filter and gets no listener; the activity uses it
    // as the anchor for the status dropdown.
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'rl_filter'");
    target.rl_filter = finder.castView(view, R.id.ll_filter, "field 'rl_filter'");
    view = finder.findRequiredView(source, R.id.ll_filter_cate, "field 'll_filter_cate' and method 'onClick'");
    target.ll_filter_cate = finder.castView(view, R.id.ll_filter_cate, "field 'll_filter_cate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_cate, "field 'tv_filter_cate'");
    target.tv_filter_cate = finder.castView(view, R.id.tv_filter_cate, "field 'tv_filter_cate'");
    // iv_back, bt_create, iv_table and iv_search get no field; they are wired only for clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_table, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields named in bind are cleared, after the base class has cleared its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners set in bind are not removed here; only the field references are dropped.
    target.tvStart = null;
    target.llStart = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.rl_filter = null;
    target.ll_filter_cate = null;
    target.tv_filter_cate = null;
  }
}
