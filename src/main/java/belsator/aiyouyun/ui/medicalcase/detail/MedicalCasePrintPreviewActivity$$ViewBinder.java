/*
 * Binds the print preview screen's views to its fields and routes clicks on four views to the
 * activity's onClick. bind looks up each view in the source and, for six views, casts it into a
 * field. It attaches a debouncing click listener to the sign, PDF, back and refresh views. unbind
 * clears only the fields. The click listeners stay on the views.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalCasePrintPreviewActivity$$ViewBinder<T extends MedicalCasePrintPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, and the quoted description names
   * the field or method in that error, so a layout that drops any of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_record_title, "field 'tvRecordTitle'");
    target.tvRecordTitle = finder.castView(view, R.id.tv_record_title, "field 'tvRecordTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.header_card, "field 'headerCard'");
    target.headerCard = finder.castView(view, R.id.header_card, "field 'headerCard'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    // The sign and PDF views are both stored in fields and clickable, so their description names
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pdf, "field 'tvPdf' and method 'onClick'");
    target.tvPdf = finder.castView(view, R.id.tv_pdf, "field 'tvPdf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and refresh views only get a click listener and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight bound fields are set to null here. The debouncing listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRecordTitle = null;
    target.tvSummary = null;
    target.headerCard = null;
    target.webView = null;
    target.bottomBar = null;
    target.tvSign = null;
    target.tvPdf = null;
  }
}
