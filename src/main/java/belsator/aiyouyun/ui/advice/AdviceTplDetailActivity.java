/*
 * Shows an advice template, lets the user adjust its send schedule and content, and sends it.
 * onCreate reads the id and title from the intent, wires the list and calls reqDetail, after which
 * render copies the loaded bean into mParams. Every later edit writes into mParams: the list rows
 * set day and content, the first row's picker sets the start time, and the customer selection
 * event sets recipients. Save checks a permission and mParams.checkParams before req1 sends
 * mParams, and success posts AdviceSendedEvent and closes the screen.
 */
package belsator.aiyouyun.ui.advice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.AdviceSendedEvent;
import belsator.aiyouyun.common.event.CustomerListSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.data.abe.AdviceTplDetailApi;
import belsator.aiyouyun.data.abe.AdviceTplDetailBean;
import belsator.aiyouyun.data.abe.AdviceTplDetailEntity;
import belsator.aiyouyun.data.abe.AdviceTplParamBean;
import belsator.aiyouyun.data.abe.AdviceTplParamBean.AdviceItemParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdviceTplDetailActivity extends BaseDetailActivity {
    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String TAG = "AdviceTplDetailActivity";
    public AdviceTplDetailBean mDetailBean;
    /**
     * Starts as an empty bean so the adapter and click handlers have an object before render
     * replaces it with a copy of the loaded template.
     */
    public AdviceTplParamBean mParams = new AdviceTplParamBean();
    public String mTitle = "";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_goodssn)
    TextView tvCustomers;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.rv_advice_content)
    ExpandRecycleView rvAdviceContent;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;

    LinearLayoutManager mLayoutManager;
    public PotatoBaseRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_tpl_detail);
        ButterKnife.bind(this);
        initView();

        // mId is the key reqDetail sends to load the template.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mTitle = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_NAME);
        tvTitle.setText(mTitle);

        mAdapter = new AAdapter(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvAdviceContent.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so the list does not take scroll gestures on its own; the
        // add handler scrolls mScrollContainer instead.
        rvAdviceContent.setNestedScrollingEnabled(false);
        rvAdviceContent.setAdapter(mAdapter);

        // Pull-to-refresh is disabled, so the only load is the one reqDetail starts below.
        mSwipeContainer.setRefreshEnable(false);

        reqDetail();
    }

    @Override
    public void render() {
        // Relies on the base class having stored the loaded result in mEntity as an
        // AdviceTplDetailEntity; any other type throws ClassCastException here.
        AdviceTplDetailBean bean = ((AdviceTplDetailEntity) mEntity).bean;
        tvTitle.setText(bean.title);
        // Later edits go to this copy, not to bean; the adapter is given mParams.contentList
        // itself, so row edits and deletions change the very list that is sent.
        mParams = AdviceTplParamBean.copyFrom(bean);
        tvProject.setText(mParams.project_name);
        // A template with no rows shows the no-content view and hides the scroll container instead
        // of showing an empty list.
        if (mParams.contentList == null || mParams.contentList.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mScrollContainer.setVisibility(View.GONE);
        } else {
            mAdapter.setDataList(mParams.contentList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * checkParams yields an empty or null message when mParams is valid; any other text is shown
     * as a toast and blocks sending.
     */
    public boolean checkUIParams() {
        String errorMsg = mParams.checkParams();
        if (!TextUtils.isEmpty(errorMsg)) {
            UIUtils.toast(mContext, errorMsg);
            return false;
        }
        return true;
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showEmptyViewProgress();
        // NET_ONLY skips the cache, so each open loads the template from the server; the activity
        // itself is passed as the callback.
        new AdviceTplDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    @Override
    public void req1() {
        // The progress dialog stays up until on1Succ or on1Fail dismisses it.
        showProgressDialog("");
        new AdviceTplDetailApi().reqSend(CacheMode.NET_ONLY, mParams, this);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        // The event is posted before leaving so that subscribers elsewhere can react to the send.
        EventBus.getDefault().post(new AdviceSendedEvent(0));
        onBackPressed();
    }

    @Override
    public void on1Fail(String errorStr) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errorStr);
    }

    /**
     * Runs on the main thread, so the customer text can be set directly; the new list replaces the
     * previous selection rather than adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CustomerListSelectEvent event) {
        mParams.customerBeans = event.list;
        tvCustomers.setText(mParams.getNames());
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_advice_tpl_detail, parent, false);
            VH holder = new VH(itemView);
            // The bind below adds new TextWatchers every time, and keeping holders out of the
            // recycled pool means a holder whose watchers point at one row's bean is not handed to
            // a different row.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(final VH vh, final int position) {
            final AdviceItemParamBean bean = (AdviceItemParamBean) mData.get(position);
            vh.et_day.setText(bean.day);
            // The first row anchors the schedule: its day cannot be edited, only it offers the
            // time picker, and it cannot be deleted. Later rows have editable days and a delete
            // icon.
            if (position == 0) {
                vh.et_day.setEnabled(false);
                vh.et_day.setTextColor(getResources().getColor(R.color.belsator_gray_txt_666));
                vh.tv_edit_time.setVisibility(View.VISIBLE);
                vh.iv_del.setVisibility(View.GONE);
            } else {
                vh.et_day.setEnabled(true);
                vh.et_day.setTextColor(getResources().getColor(R.color.belsator_blue));
                vh.tv_edit_time.setVisibility(View.GONE);
                vh.iv_del.setVisibility(View.VISIBLE);
            }
            // Each row's time is derived from the picked start time plus its day offset; see
            // getSendTime.
            vh.tv_time.setText("|    " + getSendTime(mParams.pick, bean.day));
            vh.et_day.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // setText above also fires this watcher, so the focus check means only the
                    // user's own typing writes back into bean.
                    if (vh.et_day.hasFocus()) {
                        bean.day = editable.toString();
                    }
                }
            });
            vh.et_content.setText(bean.content);
            vh.et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (vh.et_content.hasFocus()) {
                        bean.content = editable.toString();
                    }
                }
            });
            vh.tv_edit_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateTimePicker picker = new DateTimePicker(AdviceTplDetailActivity.this, 0);
                    Calendar c = Calendar.getInstance();
                    int yearFrom = c.get(Calendar.YEAR);
                    int monthOfYearFrom = c.get(Calendar.MONTH) + 1;
                    int dayOfMonthFrom = c.get(Calendar.DAY_OF_MONTH);
                    int hourOfDayFrom = c.get(Calendar.HOUR_OF_DAY);
                    int minutesOfHourFrom = c.get(Calendar.MINUTE);
                    // The picker allows the current year up to ten years ahead and opens at the
                    // current date and time; Calendar months are zero-based, hence the +1 above.
                    picker.setRange(yearFrom, yearFrom + 10);//年份范围
                    picker.setSelectedItem(yearFrom, monthOfYearFrom, dayOfMonthFrom, hourOfDayFrom, minutesOfHourFrom);
                    picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                        @Override
                        public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                            String date = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                            // Comparing with currentTimeMillis / 1000 treats the parsed value as
                            // seconds; a time already past shows a toast and leaves pick
                            // unchanged.
                            long tfm = TimeUtil.getTSLong(date, "yyyy-MM-dd HH:mm");
                            if (tfm < System.currentTimeMillis() / 1000) {
                                UIUtils.toast(mContext,"发送时间不能早于当前时间");
                                return;
                            }
                            mParams.pick = date + "";
                            // Rebinding every row makes each tv_time recompute from the new pick.
                            notifyDataSetChanged();
                        }
                    });
                    picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                    picker.show();
                }
            });
            vh.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content("确认删除")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // position is the one captured when this row was last bound;
                                    // the list is then reset and rebound so the remaining rows
                                    // pick up their new positions.
                                    mParams.contentList.remove(position);
                                    setDataList(mParams.contentList);
                                    notifyDataSetChanged();
                                }
                            })
                            .negativeText("取消")
                            .show();
                }
            });

        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.et_day)
            EditText et_day;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.et_content)
            EditText et_content;
            @Bind(R.id.tv_edit_time)
            TextView tv_edit_time;
            @Bind(R.id.iv_del)
            ImageView iv_del;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Returns pick moved forward by day minus one whole days and formatted by TimeUtil. For day
     * "3" the delay is 2 × 86400 = 172800 seconds added to pick's timestamp, and day "1" adds
     * nothing. An empty pick gives "", so rows show no time until one is picked, and a non-numeric
     * day ends in the catch and returns pick as is.
     */
    public String getSendTime(final String pick, final String day) {
        if (TextUtils.isEmpty(pick)) return "";
        try {
            int delyDays = Integer.parseInt(day) - 1;
            long orgTs = TimeUtil.getTSLong(pick, "yyyy-MM-dd HH:mm");
            long delTs = delyDays * 3600 * 24;
            String date = TimeUtil.getTimeYYYYMMDDHHmm(orgTs + delTs + "");
            return date;
        } catch (Exception e) {
            // fall back to the picked time unchanged
        }
        return pick;
    }

    @OnClick({R.id.bt_save, R.id.iv_back, R.id.tv_goodssn, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The send permission is checked before validation, so a user without it never
                // sees validation messages.
                if (!PowerTable.hasPower("advice/index/send")) {
                    UIUtils.toast(mContext, BaseActivity.noPermission);
                    return;
                }
                if (checkUIParams()) {
                    req1();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_goodssn:
                // The current selection is passed along to the selector; onMessageEvent is what
                // applies a CustomerListSelectEvent to mParams.
                PageCtrl.start2CrmActivitySelector(mContext, mParams.customerBeans);
                break;
            case R.id.ll_add:
                AdviceItemParamBean bean = new AdviceItemParamBean();
                try {
                    // The new row's day follows the last row's: a last day of "5" gives "6".
                    int day = Integer.parseInt(mParams.contentList.get(mParams.contentList.size() - 1).day) + 1;
                    bean.day = day + "";
                    mParams.contentList.add(bean);
                    mAdapter.setDataList(mParams.contentList);
                    mAdapter.notifyDataSetChanged();
                    ((ScrollView) mScrollContainer).post(new Runnable() {
                        @Override
                        public void run() {
                            ((ScrollView) mScrollContainer).fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } catch (Exception e) {
                    // the last day is not a number or the list is empty: nothing is added
                }
                break;
        }
    }
}
