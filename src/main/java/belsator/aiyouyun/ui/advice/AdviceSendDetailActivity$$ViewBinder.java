/*
 * Wires AdviceSendDetailActivity's views after the base detail binder has run: it looks up the
 * title, project and advice-content views by id and casts them into the activity's fields. Taps on
 * the back icon go to onClick through a debouncing listener, and unbind clears the three fields
 * again.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class AdviceSendDetailActivity$$ViewBinder
        <T extends AdviceSendDetailActivity>
        extends BaseDetailActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class views are bound first; unbind mirrors this by calling super before nulling
        // this class's fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view = finder.findRequiredView(source, R.id.rv_advice_content, "field 'rvAdviceContent'");
        target.rvAdviceContent = finder.castView(view, R.id.rv_advice_content, "field 'rvAdviceContent'");
        // The back icon is looked up only to attach its listener and is stored in no field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tvTitle = null;
        target.tvProject = null;
        target.rvAdviceContent = null;
    }
}
