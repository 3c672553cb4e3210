/*
 * Wires the detail screen's views into its fields and routes clicks on the back and sign-detail
 * views to the screen's onClick. bind finds each required view by id in the source, casts it to
 * the field's type and stores it on the target. unbind nulls the six view fields so the target
 * stops referring to those views. bind must run before the target reads any bound field.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class MedicalCaseRecordDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails, naming the quoted field, when the id is not in the inflated
		// layout, so all six of these views must exist in the screen's layout.
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvRecordTitle = finder.castView(finder.findRequiredView(source, R.id.tv_record_title, "field 'tvRecordTitle'"), R.id.tv_record_title, "field 'tvRecordTitle'");
		target.tvSummary = finder.castView(finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
		target.tvInfoTitle = finder.castView(finder.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle'"), R.id.tv_info_title, "field 'tvInfoTitle'");
		target.listView = finder.castView(finder.findRequiredView(source, R.id.list, "field 'listView'"), R.id.list, "field 'listView'");
		target.bottomBar = finder.castView(finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"), R.id.bottom_bar, "field 'bottomBar'");
		// Both click bindings reuse this one variable and call the same target method, so the
		// target must tell them apart by the clicked view's id.
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		// The debouncing listener drops further clicks until the main thread re-enables it, so a
		// fast double tap triggers onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sign_detail, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	public void unbind(T target) {
		// Only the view fields are cleared; the click listeners set in bind stay attached to their
		// views.
		target.tvTitle = null;
		target.tvRecordTitle = null;
		target.tvSummary = null;
		target.tvInfoTitle = null;
		target.listView = null;
		target.bottomBar = null;
	}
}
