/*
 * Fills the four views of one row holder in the surgery record adapter from the row layout, and
 * clears them again on unbind. Each lookup goes through findRequiredView, so a layout missing any
 * of these ids fails during bind with the quoted field name in the message. A field is never left
 * silently null.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RecordSurgeryFragment$AAdapter$VH$$ViewBinder<T extends RecordSurgeryFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit'");
        target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
        target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    }

    @Override
    public void unbind(T target) {

        // Only the references are dropped. This binder sets no listeners, so there are none to
        // remove.
        target.tv_name = null;
        target.tv_time = null;
        target.btEdit = null;
        target.ivDel = null;
    }
}
