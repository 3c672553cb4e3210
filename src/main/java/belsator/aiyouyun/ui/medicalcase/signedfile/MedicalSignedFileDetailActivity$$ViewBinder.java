/*
 * Wires MedicalSignedFileDetailActivity's views for ButterKnife. bind looks up the four text views
 * by id and stores them in the target's fields. It then gives the back, preview and render
 * controls a debounced click listener that forwards each tap to the activity's single onClick,
 * which tells them apart by view id. unbind clears the four fields but leaves the listeners in
 * place.
 */
package belsator.aiyouyun.ui.medicalcase.signedfile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalSignedFileDetailActivity$$ViewBinder<T extends MedicalSignedFileDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, naming the quoted field in its message,
    // so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
    target.tvFileName = finder.castView(view, R.id.tv_file_name, "field 'tvFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_info, "field 'tvFileInfo'");
    target.tvFileInfo = finder.castView(view, R.id.tv_file_info, "field 'tvFileInfo'");
    view = finder.findRequiredView(source, R.id.tv_pdf_url, "field 'tvPdfUrl'");
    target.tvPdfUrl = finder.castView(view, R.id.tv_pdf_url, "field 'tvPdfUrl'");
    view = finder.findRequiredView(source, R.id.tv_pdf_error, "field 'tvPdfError'");
    target.tvPdfError = finder.castView(view, R.id.tv_pdf_error, "field 'tvPdfError'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_render, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvFileName = null;
    target.tvFileInfo = null;
    target.tvPdfUrl = null;
    target.tvPdfError = null;
  }
}
