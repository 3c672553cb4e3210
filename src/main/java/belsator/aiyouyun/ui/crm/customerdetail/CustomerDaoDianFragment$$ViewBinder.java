/*
 * Connects CustomerDaoDianFragment to its layout. It fills the consultant and visit-status fields
 * and routes taps on those two views and on the two buttons to the fragment's onViewClicked.
 * unbind clears only the two fields.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class CustomerDaoDianFragment$$ViewBinder<T extends CustomerDaoDianFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_zxs is both a bound field and a tap target, so the one view found here is cast into
        // the field and also given the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_zxs, "field 'tv_zxs' and method 'onViewClicked'");
        target.tv_zxs = (TextView) finder.castView(view, R.id.tv_zxs, "field 'tv_zxs'");
        // DebouncingOnClickListener drops a tap that arrives right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_jiuzhen_status, "field 'tv_ztv_jiuzhen_statusxs' and method 'onViewClicked'");
        target.tvJiuzhenStatus = (TextView) finder.castView(view, R.id.tv_jiuzhen_status, "field 'tv_ztv_jiuzhen_statusxs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two buttons have no fields; they are looked up only to attach the shared click
        // handler, and unbind leaves their listeners in place.
        view = (View) finder.findRequiredView(source, R.id.bt_daodian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_kaidan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_zxs = null;
        target.tvJiuzhenStatus = null;
    }
}
