/*
 * Connects a TakePicActivity to its layout. bind looks up four views by id, stores v_bg and ll_bts
 * in the activity's fields, and sends clicks on v_bg and the three buttons to the matching click_
 * methods. unbind clears only the two stored fields and leaves the listeners on the views.
 */
package belsator.aiyouyun.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class TakePicActivity$$ViewBinder<T extends TakePicActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.v_bg, "field 'v_bg' and method 'click_v_bg'");
		target.v_bg = view;
		// The debouncing listener ignores a tap that arrives before the main thread has handled
		// the previous one, so a quick double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click_v_bg(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_bts, "field 'll_bts'");
		target.ll_bts = view;
		view = finder.findRequiredView(source, R.id.bt_take_photo, "method 'click_bt_take_photo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click_bt_take_photo(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.bt_gallery, "method 'click_bt_gallery'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click_bt_gallery(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.bt_cancel, "method 'click_bt_cancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click_bt_cancel(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.v_bg = null;
		target.ll_bts = null;
	}
}
