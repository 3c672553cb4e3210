/*
 * Binds the record-list fragment's header views to its fields after the base list fragment's
 * binder has run. Each clickable header view is routed to the fragment's single OnClick_view
 * handler. bind must run once the fragment's layout is inflated and before any of these fields is
 * read. unbind clears the same eleven fields, so the fragment keeps no views after its own view is
 * torn down.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class HuifangRecordsFragment$$ViewBinder<T extends belsator.aiyouyun.ui.recordlist.HuifangRecordsFragment>
    extends BaseListFragment$$ViewBinder<T> {
  /**
   * The parent binder runs first so the shared list views are bound too. Each findRequiredView
   * fails with an error naming the field when the layout lacks that id, so the layout and this
   * field list have to change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'OnClick_view'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on a row opens one picker or screen, not two. The fragment
    // tells the rows apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'OnClick_view'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_fbname, "field 'tvFilterFbname'");
    target.tvFilterFbname = finder.castView(view, R.id.tv_filter_fbname, "field 'tvFilterFbname'");
    view = finder.findRequiredView(source, R.id.ll_filter_fbname, "field 'llFilterFbname' and method 'OnClick_view'");
    target.llFilterFbname = finder.castView(view, R.id.ll_filter_fbname, "field 'llFilterFbname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_fbtype, "field 'tvFilterFbtype'");
    target.tvFilterFbtype = finder.castView(view, R.id.tv_filter_fbtype, "field 'tvFilterFbtype'");
    view = finder.findRequiredView(source, R.id.ll_filter_fbtype, "field 'llFilterFbtype' and method 'OnClick_view'");
    target.llFilterFbtype = finder.castView(view, R.id.ll_filter_fbtype, "field 'llFilterFbtype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
    // llFilter gets no listener; it is only stored in its field.
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    // Both create buttons use the shared handler, which checks the add permission before opening
    // any page.
    view = finder.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'OnClick_view'");
    target.btCreate = finder.castView(view, R.id.bt_create, "field 'btCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_create_plan, "field 'btCreatePlan' and method 'OnClick_view'");
    target.btCreatePlan = finder.castView(view, R.id.bt_create_plan, "field 'btCreatePlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
  }

  /**
   * The parent's unbind runs first, then every field bound above is set to null, matching bind one
   * for one.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvStart = null;
    target.llStart = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.tvFilterFbname = null;
    target.llFilterFbname = null;
    target.tvFilterFbtype = null;
    target.llFilterFbtype = null;
    target.llFilter = null;
    target.btCreate = null;
    target.btCreatePlan = null;
  }
}
