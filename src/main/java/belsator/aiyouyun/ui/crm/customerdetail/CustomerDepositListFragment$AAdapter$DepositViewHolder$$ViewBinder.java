/*
 * Copies the six text views of one deposit row into a DepositViewHolder's fields and clears them
 * again. bind and unbind touch the same six fields, so the two lists must stay in step.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CustomerDepositListFragment$AAdapter$DepositViewHolder$$ViewBinder<T extends CustomerDepositListFragment.AAdapter.DepositViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field name when the id is missing from the row layout,
        // and castView then converts the found view to the field's TextView type.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_deposit_number, "field 'tvTitle'"), R.id.tv_deposit_number, "field 'tvTitle'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_benjin, "field 'tvCount'"), R.id.tv_benjin, "field 'tvCount'");
        target.tvUp1 = finder.castView(finder.findRequiredView(source, R.id.tv_zenge, "field 'tvUp1'"), R.id.tv_zenge, "field 'tvUp1'");
        target.tvUp2 = finder.castView(finder.findRequiredView(source, R.id.tv_czr, "field 'tvUp2'"), R.id.tv_czr, "field 'tvUp2'");
        target.tvUp3 = finder.castView(finder.findRequiredView(source, R.id.tv_xfsm, "field 'tvUp3'"), R.id.tv_xfsm, "field 'tvUp3'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_deposit_time, "field 'tvTime'"), R.id.tv_deposit_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder's fields are null until bind runs again.
        target.tvTitle = null;
        target.tvCount = null;
        target.tvUp1 = null;
        target.tvUp2 = null;
        target.tvUp3 = null;
        target.tvTime = null;
    }
}
