/*
 * Shows the fields of one customer's detail record in a fragment. The customer id travels in the
 * fragment arguments under "EXTRA_ID". onCreateView binds the views, reads that id and starts a
 * network request through CustomerDetailApi, passing this fragment as the callback. render copies
 * values from the CustomerDetailBean in the inherited mEntity into the TextViews, turning "1"
 * flags into 是/否 and formatting timestamps as dates.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailFragment;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.CustomerDetailApi;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

public class CustomerBiFragment extends BaseDetailFragment {

    public static final String TAG = "CustomerBiFragment";

    /**
     * Builds the fragment through Fragment.instantiate with the id in its arguments, so the id
     * survives when the framework recreates the fragment through its no-argument constructor.
     */
    public static CustomerBiFragment instance(Context context, String cusid) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", cusid);
        return (CustomerBiFragment) Fragment.instantiate(context, CustomerBiFragment.class.getName(), bundle);
    }

    public String cusid;

    @Bind(R.id.tv_isnew) TextView tvIsnew;
    @Bind(R.id.tv_yuyue) TextView tvYuyue;
    @Bind(R.id.tv_yuyuedaodian) TextView tvYuyuedaodian;
    @Bind(R.id.tv_zuijindaodian) TextView tvZuijindaodian;
    @Bind(R.id.tv_isdaodian) TextView tvIsdaodian;
    @Bind(R.id.tv_jiuzhen) TextView tvJiuzhen;
    @Bind(R.id.tv_zuijinjiuzhen) TextView tvZuijinjiuzhen;
    @Bind(R.id.tv_yhqlq) TextView tvYhqlq;
    @Bind(R.id.tv_zuijinlqyhx) TextView tvZuijinlqyhx;
    @Bind(R.id.tv_yhqhx) TextView tvYhqhx;
    @Bind(R.id.tv_zuijinhexiao) TextView tvZuijinhexiao;
    @Bind(R.id.tv_chengdan) TextView tvChengdan;
    @Bind(R.id.tv_chengdane) TextView tvChengdane;
    @Bind(R.id.tv_createtime) TextView tvCreatetime;
    @Bind(R.id.tv_avg_consume) TextView tvAvgCosume;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_bi, container, false);
        ButterKnife.bind(this, view);
        initView();

        // This must be set before reqDetail, which sends cusid. With no arguments, the request
        // goes out with an empty id.
        cusid = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");

        reqDetail();

        return view;
    }

    /**
     * Assumes mEntity already holds a CustomerDetailEntity; any other type throws
     * ClassCastException here.
     */
    @Override public void render() {
        CustomerDetailBean bean = ((CustomerDetailEntity) mEntity).bean;

        // Only the exact string "1" shows 是; anything else, such as "0" or an empty string, shows
        // 否.
        tvIsnew.setText(bean.getIsnew().equals("1") ? "是" : "否");
        tvYuyue.setText(bean.getYuyue());
        tvYuyuedaodian.setText(bean.getYuyuedaodian());
        // Date fields pass through TimeUtil.getTimeYYYYMMDD before display, while the other
        // getters' values are shown as received.
        tvZuijindaodian.setText(TimeUtil.getTimeYYYYMMDD(bean.getZuijindaodian()));
        tvIsdaodian.setText(bean.getIsdaodian().equals("1") ? "是" : "否");
        tvJiuzhen.setText(bean.getJiuzhen());
        tvZuijinjiuzhen.setText(TimeUtil.getTimeYYYYMMDD(bean.getZuijinjiuzhen()));
        tvYhqlq.setText(bean.getYhqlq());
        tvZuijinlqyhx.setText(TimeUtil.getTimeYYYYMMDD(bean.getZuijinlqyhx()));
        tvYhqhx.setText(bean.getYhqhx());
        tvZuijinhexiao.setText(TimeUtil.getTimeYYYYMMDD(bean.getZuijinhexiao()));
        tvChengdan.setText(bean.getChengdan());
        tvChengdane.setText(bean.getChengdane());
        // createtime_str is read directly as a field and shown without further formatting.
        tvCreatetime.setText(bean.createtime_str);
        tvAvgCosume.setText(bean.getAvg_consume());
    }

    @Override public void reqDetail() {
        // The progress indicator is shown before the request goes out. CacheMode.NET_ONLY makes
        // the request go to the network without using cached data.
        mSwipeContainer.showProgress();
        new CustomerDetailApi().req(CacheMode.NET_ONLY, cusid, this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed, so the fragment keeps no
        // references to stale views.
        ButterKnife.unbind(this);
    }
}
