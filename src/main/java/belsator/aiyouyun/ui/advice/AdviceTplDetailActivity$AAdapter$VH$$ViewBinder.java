/*
 * Binds the five views of one advice-content row to the row holder's fields when the holder is
 * created, and nulls them on unbind. These are the day field, computed time, content field,
 * edit-time link and delete icon. No listeners are set here; the adapter attaches them each time
 * it binds a row.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class AdviceTplDetailActivity$AAdapter$VH$$ViewBinder<T extends AdviceTplDetailActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id in the row layout makes this throw rather than leave a null field.
        view = finder.findRequiredView(source, R.id.et_day, "field 'et_day'");
        target.et_day = finder.castView(view, R.id.et_day, "field 'et_day'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.tv_edit_time, "field 'tv_edit_time'");
        target.tv_edit_time = finder.castView(view, R.id.tv_edit_time, "field 'tv_edit_time'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
        target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    }

    @Override
    public void unbind(T target) {
        target.et_day = null;
        target.tv_time = null;
        target.et_content = null;
        target.tv_edit_time = null;
        target.iv_del = null;
    }
}
