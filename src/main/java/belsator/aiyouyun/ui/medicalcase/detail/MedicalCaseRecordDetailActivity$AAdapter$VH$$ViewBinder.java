/*
 * Binds one list row's views into the row holder. Only the label is required; the other eight
 * views are looked up as optional and stay null when the inflated layout lacks them. This lets one
 * holder type serve layouts with different sets of views. unbind clears all nine fields.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalCaseRecordDetailActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseRecordDetailActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every row layout must contain tv_label, or binding fails with the message naming field
		// 'label'.
		target.label = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'label'"), R.id.tv_label, "field 'label'");
		// findOptionalView gives null for an absent id, and the cast keeps it null, so code that
		// uses these eight fields has to check them for null first.
		target.value = finder.castView(finder.findOptionalView(source, R.id.tv_value, null), R.id.tv_value, "field 'value'");
		target.col1 = finder.castView(finder.findOptionalView(source, R.id.col_1, null), R.id.col_1, "field 'col1'");
		target.col2 = finder.castView(finder.findOptionalView(source, R.id.col_2, null), R.id.col_2, "field 'col2'");
		target.col3 = finder.castView(finder.findOptionalView(source, R.id.col_3, null), R.id.col_3, "field 'col3'");
		target.label2 = finder.castView(finder.findOptionalView(source, R.id.tv_label_2, null), R.id.tv_label_2, "field 'label2'");
		target.value2 = finder.castView(finder.findOptionalView(source, R.id.tv_value_2, null), R.id.tv_value_2, "field 'value2'");
		target.label3 = finder.castView(finder.findOptionalView(source, R.id.tv_label_3, null), R.id.tv_label_3, "field 'label3'");
		target.value3 = finder.castView(finder.findOptionalView(source, R.id.tv_value_3, null), R.id.tv_value_3, "field 'value3'");
	}
	
	@Override
	public void unbind(T target) {
		target.label = null;
		target.value = null;
		target.col1 = null;
		target.col2 = null;
		target.col3 = null;
		target.label2 = null;
		target.value2 = null;
		target.label3 = null;
		target.value3 = null;
	}
}
