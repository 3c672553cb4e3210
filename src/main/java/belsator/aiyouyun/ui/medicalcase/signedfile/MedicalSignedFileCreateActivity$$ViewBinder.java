/*
 * Finds the activity's views by id in a given source, casts them into the activity's fields, and
 * routes clicks on the back, select-file and submit views to the activity's single onClick through
 * debouncing listeners. bind has to run before the activity touches these fields. unbind only
 * drops the field references.
 */
package belsator.aiyouyun.ui.medicalcase.signedfile;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalSignedFileCreateActivity$$ViewBinder<T extends MedicalSignedFileCreateActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given description when an id is missing, so a layout without
     * any of these ids fails at bind time rather than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.spinnerTemplate = finder.castView((View) finder.findRequiredView(source, R.id.spinner_template, "field 'spinnerTemplate'"), R.id.spinner_template, "field 'spinnerTemplate'");
        target.tvSelectedFile = finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_file, "field 'tvSelectedFile'"), R.id.tv_selected_file, "field 'tvSelectedFile'");
        target.etFileName = finder.castView((View) finder.findRequiredView(source, R.id.et_file_name, "field 'etFileName'"), R.id.et_file_name, "field 'etFileName'");
        View tvSubmit;
        // tvSubmit is both stored in a field and given a click handler, so its lookup description
        // names both.
        tvSubmit = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(tvSubmit, R.id.tv_submit, "field 'tvSubmit'");
        ((View) tvSubmit).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View tvSelectFile;
        tvSelectFile = (View) finder.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onClick'");
        target.tvSelectFile = finder.castView(tvSelectFile, R.id.tv_select_file, "field 'tvSelectFile'");
        ((View) tvSelectFile).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.fileSource = finder.castView((View) finder.findRequiredView(source, R.id.rg_file_source, "field 'fileSource'"), R.id.rg_file_source, "field 'fileSource'");
        View iv_back;
        // The back view gets only a click handler and no field, so unbind has nothing to clear for
        // it.
        iv_back = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) iv_back).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.spinnerTemplate = null;
        target.tvSelectedFile = null;
        target.etFileName = null;
        target.tvSubmit = null;
        target.tvSelectFile = null;
        target.fileSource = null;
    }
}
