/*
 * Fills a customer list row holder's five view fields from the row layout and nulls them on
 * unbind. Every id is required, so a layout without one of them fails at bind time with a message
 * naming the missing field.
 */
package belsator.aiyouyun.ui.selector.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CustomerListFragment$AAdapter$VH$$ViewBinder<T extends CustomerListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // Each field is found by id, then cast to its declared view type.
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_cusno = finder.castView((View) finder.findRequiredView(source, R.id.tv_cusno, "field 'tv_cusno'"), R.id.tv_cusno, "field 'tv_cusno'");
        target.iv_teshufanghu = finder.castView((View) finder.findRequiredView(source, R.id.iv_teshufanghu, "field 'iv_teshufanghu'"), R.id.iv_teshufanghu, "field 'iv_teshufanghu'");
        target.iv_jiufen = finder.castView((View) finder.findRequiredView(source, R.id.iv_jiufen, "field 'iv_jiufen'"), R.id.iv_jiufen, "field 'iv_jiufen'");
    }

    @Override
    public void unbind(T target) {


        // Clearing all five drops the row's references to its views once the holder is unbound.
        target.tv_title = null;
        target.tv_content = null;
        target.tv_cusno = null;
        target.iv_teshufanghu = null;
        target.iv_jiufen = null;
    }
}
