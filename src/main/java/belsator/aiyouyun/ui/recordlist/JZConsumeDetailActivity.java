/*
 * Shows what was spent in a single visit. onCreate reads the visit record from the EXTRA_OBJ
 * extra, sets up the list with ConsumeDetialAdapter and requests the detail through
 * JZConsumeDetailApi by the record's c_id and id, with this activity as callback. render fills the
 * list and the receivable, paid, debt and points totals, or shows the empty state when the
 * response has no rows. The back button closes the screen.
 */
package belsator.aiyouyun.ui.recordlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.JZConsumeDetailApi;
import belsator.aiyouyun.data.abe.JZConsumeDetailEntity;
import belsator.aiyouyun.data.abe.MedicalRecodsBean;
import belsator.aiyouyun.ui.finance.ConsumeDetialAdapter;

public class JZConsumeDetailActivity extends BaseDetailActivity {

    public static final String TAG = "JZConsumeDetailActivity";


    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_receivable)
    TextView tv_receivable;
    @Bind(R.id.tv_paid)
    TextView tv_paid;
    @Bind(R.id.tv_debt)
    TextView tv_debt;
    @Bind(R.id.list)
    RecyclerView listview;


    MedicalRecodsBean medicalRecodsBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzconsume_detail);
        ButterKnife.bind(this);

        // reqDetail and render both read this record, so the intent has to carry it under
        // EXTRA_OBJ.
        medicalRecodsBean = getIntent() == null ? null : (MedicalRecodsBean) getIntent().getSerializableExtra("EXTRA_OBJ");


        mAdapter = new ConsumeDetialAdapter(mContext);
        // This is the same listType the customer records fragment uses, but here showBusinessTime
        // is not set.
        mAdapter.listType = 1;

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(manager);
        // With nested scrolling off, an enclosing scroll view takes the scroll instead of the
        // list.
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);
        initView();
        reqDetail();
    }

    private ConsumeDetialAdapter mAdapter;

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        new JZConsumeDetailApi().req(CacheMode.NET_ONLY, medicalRecodsBean.c_id, medicalRecodsBean.id, this);
    }

    @Override
    public void render() {
        JZConsumeDetailEntity mEntity = (JZConsumeDetailEntity) this.mEntity;
        // A null or empty list shows the no-content view and hides the scroll container, and the
        // totals and date are left unset.
        if (mEntity.list == null || mEntity.list.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mScrollContainer.setVisibility(View.GONE);
        } else {
            mAdapter.setDataList(((JZConsumeDetailEntity) this.mEntity).list);
            mAdapter.notifyDataSetChanged();
            tv_receivable.setText("应收：" + mEntity.receivable);
            tv_paid.setText("实收：" + mEntity.paid);
            tv_debt.setText("欠款：" + mEntity.debt);
            tv_score.setText("积分兑换：" + mEntity.score);
            // The date comes from the visit record's addtime, not from the fetched entity.
            tv_time.setText(TimeUtil.getTimeYYYYMMDD(medicalRecodsBean.addtime) + "就诊合计消费：");
        }
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only the back button is bound to this handler, so any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
