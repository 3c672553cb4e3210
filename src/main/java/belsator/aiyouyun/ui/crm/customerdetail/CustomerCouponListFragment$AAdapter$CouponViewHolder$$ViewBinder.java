/*
 * Connects the nine TextView fields of a coupon row holder to the views of the inflated row, and
 * clears them again. ButterKnife.bind in the holder's constructor runs bind here. bind finds each
 * view by ID in the source and casts it to TextView, and unbind sets every field back to null.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CustomerCouponListFragment$AAdapter$CouponViewHolder$$ViewBinder<T extends CustomerCouponListFragment.AAdapter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.tvUp1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up1, "field 'tvUp1'"), R.id.tv_up1, "field 'tvUp1'");
        target.tvUp2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up2, "field 'tvUp2'"), R.id.tv_up2, "field 'tvUp2'");
        target.tvUp3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up3, "field 'tvUp3'"), R.id.tv_up3, "field 'tvUp3'");
        target.tvUp4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up4, "field 'tvUp4'"), R.id.tv_up4, "field 'tvUp4'");
        target.tvBottom1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom1, "field 'tvBottom1'"), R.id.tv_bottom1, "field 'tvBottom1'");
        target.tvBottom2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom2, "field 'tvBottom2'"), R.id.tv_bottom2, "field 'tvBottom2'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvCount = null;
        target.tvUp1 = null;
        target.tvUp2 = null;
        target.tvUp3 = null;
        target.tvUp4 = null;
        target.tvBottom1 = null;
        target.tvBottom2 = null;
        target.tvTime = null;
    }
}
