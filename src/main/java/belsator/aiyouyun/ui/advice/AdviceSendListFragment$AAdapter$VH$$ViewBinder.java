/*
 * Fills the six text views of one advice-send list row from the row view by id, each through
 * findRequiredView, so a missing id fails at bind time with the field name in the message; unbind
 * nulls all six.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class AdviceSendListFragment$AAdapter$VH$$ViewBinder
        <T extends AdviceSendListFragment.AAdapter.VH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // These ids mirror the @Bind fields on the holder; renaming either side without the other
        // breaks the lookup or the field assignment.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_createname, "field 'tvCreatename'");
        target.tvCreatename = finder.castView(view, R.id.tv_createname, "field 'tvCreatename'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_first_time, "field 'tvFirstTime'");
        target.tvFirstTime = finder.castView(view, R.id.tv_first_time, "field 'tvFirstTime'");
        view = finder.findRequiredView(source, R.id.tv_tpl_name, "field 'tvTplName'");
        target.tvTplName = finder.castView(view, R.id.tv_tpl_name, "field 'tvTplName'");
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    }

    @Override
    public void unbind(T target) {

        // There is no super call because this binder implements ViewBinder directly and the holder
        // has no base binder whose fields need clearing.
        target.tvTime = null;
        target.tvCreatename = null;
        target.tvName = null;
        target.tvFirstTime = null;
        target.tvTplName = null;
        target.tvProject = null;
    }
}
