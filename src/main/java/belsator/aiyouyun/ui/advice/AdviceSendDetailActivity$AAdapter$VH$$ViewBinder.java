/*
 * Binds the four text views of one advice-content row into the holder's fields by id and nulls
 * them on unbind; findRequiredView fails if the row layout lacks any of these ids, naming the
 * field in its message.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class AdviceSendDetailActivity$AAdapter$VH$$ViewBinder
        <T extends AdviceSendDetailActivity.AAdapter.VH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
        target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields drops the holder's references to the row views; there is no super
        // call because this binder implements ViewBinder directly.
        target.tv_status = null;
        target.tv_day = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
