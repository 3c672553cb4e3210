/*
 * Shows one schedule entry handed over in the intent and offers a path to edit it. onCreate reads
 * a date string and an RCDayBean, stamps the date onto the bean and renders it. reqDetail only
 * makes the scroll area visible and renders, with no request. An RCDayDetailSaveEvent swaps in the
 * saved bean and renders again, and the edit button opens the create screen with a copy of the
 * bean when PowerTable.hasPower allows it.
 */
package belsator.aiyouyun.ui.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.RCDayDetailSaveEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.RCDayBean;
import belsator.aiyouyun.data.abe.RCDayParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDetailActivity extends BaseDetailActivity {
    public static final String TAG = "ScheduleDetailActivity";
    public static final String EXTRA_time = "EXTRA_time";
    public static final String EXTRA_RCDayBean = "EXTRA_RCDayBean";


    public String mtime;
    private RCDayBean mRCDayBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        ButterKnife.bind(this);

        mtime = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_time);
        mRCDayBean = getIntent() == null ? null : (RCDayBean) getIntent().getSerializableExtra
                (EXTRA_RCDayBean);

        // The date from the intent replaces the bean's own calendardate, so tv_time shows the date
        // the screen was opened with.
        mRCDayBean.calendardate = mtime;
        initView();
        mSwipeContainer.setRefreshEnable(false);

        reqDetail();
    }


    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_rela)
    TextView tv_rela;
    @Bind(R.id.tv_time)
    TextView tv_time;

    @Override
    public void render() {
        tv_content.setText(mRCDayBean.content);
        tv_rela.setText(mRCDayBean.relations_str);
        tv_time.setText(mRCDayBean.calendardate);
    }

    @Override
    public void reqDetail() {
        mScrollContainer.setVisibility(View.VISIBLE);
        render();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RCDayDetailSaveEvent event) {
        // The incoming bean is shown as it arrives; its calendardate is not replaced by mtime
        // here.
        this.mRCDayBean = event.bean;
        render();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_edit})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_edit:
                if (PowerTable.hasPower("schedule/index/post")) {//修改档期需要新建权限
                    // The create screen receives an RCDayParamBean that copyFrom builds from the
                    // bean shown here.
                    PageCtrl.start2CreateScheduleActivity(mContext, RCDayParamBean.copyFrom(mRCDayBean));
                } else {
                    UIUtils.toast(mContext, BaseActivity.noPermission);
                }
                break;
        }
    }

}
