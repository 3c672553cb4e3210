/*
 * Connects the activity's layout views to its fields and click handler through ButterKnife. bind
 * finds each required view in source, casts it and stores it in the matching target field, then
 * attaches click listeners that all forward to the single target.onClick. Some views are stored
 * only, some only get a listener, and six get both. unbind clears every field that bind assigned,
 * so the activity keeps no view references after unbinding.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class WDZXDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call must succeed, because the
    // layout has to contain every id listed here; the description string names what the view was
    // needed for.
    View view;
    view = finder.findRequiredView(source, R.id.tv_dev_channel, "field 'tv_dev_channel' and method 'onClick'");
    target.tv_dev_channel = finder.castView(view, R.id.tv_dev_channel, "field 'tv_dev_channel'");
    // A debouncing listener drops taps that follow each other too closely. This keeps a quick
    // double tap, for example on bt_save, from running onClick twice. Every listener here calls
    // the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time' and method 'onClick'");
    target.tv_date_time = finder.castView(view, R.id.tv_date_time, "field 'tv_date_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onClick'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zx_type, "field 'tv_zx_type' and method 'onClick'");
    target.tv_zx_type = finder.castView(view, R.id.tv_zx_type, "field 'tv_zx_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tv_tag2' and method 'onClick'");
    target.tv_tag2 = finder.castView(view, R.id.tv_tag2, "field 'tv_tag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zx_proj, "field 'tv_zx_proj' and method 'onClick'");
    target.tv_zx_proj = finder.castView(view, R.id.tv_zx_proj, "field 'tv_zx_proj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit box is bound as a field only. No click listener is attached, so it never reaches
    // onClick.
    view = finder.findRequiredView(source, R.id.et_zx_info, "field 'et_zx_info'");
    target.et_zx_info = finder.castView(view, R.id.et_zx_info, "field 'et_zx_info'");
    // The back, customer detail and save views only get listeners and are never stored in fields.
    // That is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the seven fields assigned in bind are nulled. The listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_dev_channel = null;
    target.tv_date_time = null;
    target.tv_person = null;
    target.tv_zx_type = null;
    target.tv_tag2 = null;
    target.tv_zx_proj = null;
    target.et_zx_info = null;
  }
}
