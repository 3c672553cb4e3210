/*
 * Edits the advice part of a deduction form, kept in yizhuBean: the chosen template, the first
 * send time pick and a list of messages, each with a day number and a text. A
 * MinusYizhuTempSelectEvent stores the chosen template and starts a detail request; its answer
 * replaces the message list and switches advice on. The adapter writes typed days and texts
 * straight into the list items, and getSendTime works out each row's send time from pick plus the
 * day. Done hides the keyboard, validates through checkUIParams and posts the bean in
 * MinusYizhuEvent to MinusFormActivity.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.MinusYizhuEvent;
import belsator.aiyouyun.common.event.MinusYizhuTempSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.AdviceTplDetailApi;
import belsator.aiyouyun.data.abe.AdviceTplDetailEntity;
import belsator.aiyouyun.data.abe.AdviceTplParamBean;
import belsator.aiyouyun.data.abe.AdviceTplParamBean.AdviceItemParamBean;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.bean.MinusYizhuBean;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医嘱设置 of the deduction form: an advice template (MinusYizhuTemplateActivity) whose messages,
 * days after the first send time and texts, can be changed; handed back to MinusFormActivity.
 */
public class MinusYizhuActivity extends BaseEditActivity {
    public static final String TAG = MinusYizhuActivity.class.getSimpleName();

    /**
     * Whether advice is switched on; its state is copied to is_doctor when done is pressed.
     */
    CheckBox cbDoctor;
    TextView tvTemplate;
    TextView tvPick;

    /**
     * Default value so the screen works without extras; replaced when EXTRA_OBJ is present.
     */
    public MinusFormParamBean paramBean = new MinusFormParamBean();
    /**
     * The advice being edited; replaced by the form's current one when EXTRA_OBJ2 is present.
     */
    public MinusYizhuBean yizhuBean = new MinusYizhuBean();
    public PotatoBaseRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_yizhu);
        cbDoctor = (CheckBox) findViewById(R.id.cb_doctor);
        tvTemplate = (TextView) findViewById(R.id.tv_template);
        tvPick = (TextView) findViewById(R.id.tv_pick);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.bt_add_item).setOnClickListener(this);
        tvTemplate.setOnClickListener(this);
        tvPick.setOnClickListener(this);

        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("EXTRA_OBJ") != null)
                paramBean = (MinusFormParamBean) getIntent().getSerializableExtra("EXTRA_OBJ");
            if (getIntent().getSerializableExtra("EXTRA_OBJ2") != null)
                yizhuBean = (MinusYizhuBean) getIntent().getSerializableExtra("EXTRA_OBJ2");
        }
        // renderOld, checkUIParams and the add button read listBean without a null check, so an
        // empty one is made when none came in.
        if (yizhuBean.listBean == null) yizhuBean.listBean = new AdviceTplParamBean();
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AAdapter(mContext);
        list.setAdapter(mAdapter);
        renderOld();
    }

    @Override
    public void renderOld() {
        // is_doctor is a Boolean, so null counts as unchecked.
        cbDoctor.setChecked(yizhuBean.is_doctor != null && yizhuBean.is_doctor);
        tvTemplate.setText(yizhuBean.selid_str);
        tvPick.setText(yizhuBean.listBean.pick);
        // The adapter gets the same contentList, so edits typed into rows change the bean
        // directly.
        mAdapter.setDataList(yizhuBean.listBean.contentList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A chosen template is loaded with its messages; the answer comes to onReqCreateSucc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(MinusYizhuTempSelectEvent event) {
        if (event.bean == null) return;
        // The template id and title are stored before the request, so the title shows even if
        // loading fails; the old messages then stay.
        yizhuBean.selid = event.bean.id;
        yizhuBean.selid_str = event.bean.title;
        tvTemplate.setText(yizhuBean.selid_str);
        showProgressDialog("加载中");
        // The detail request reports back through this activity as its callback.
        new AdviceTplDetailApi().reqDetail(CacheMode.NET_ONLY, event.bean.id, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        AdviceTplDetailEntity detail = (AdviceTplDetailEntity) entity;
        if (detail.bean == null) return;
        // The messages start from now, as on the template's own send screen.
        yizhuBean.listBean = AdviceTplParamBean.copyFrom(detail.bean);
        // Copies pick into yizhuBean as well, so both fields hold the same first send time.
        yizhuBean.pick = yizhuBean.listBean.pick;
        // Loading a template switches advice on, and renderOld then checks the box.
        yizhuBean.is_doctor = true;
        renderOld();
    }

    @Override
    public void onReqCreateFail(String errormsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errormsg);
    }

    /**
     * With advice switched on, a template and a day and text for every message are needed.
     */
    @Override
    public boolean checkUIParams() {
        // The checkbox decides at this point; when it is unchecked the method returns true without
        // looking at the template or the messages.
        yizhuBean.is_doctor = cbDoctor.isChecked();
        if (!yizhuBean.is_doctor) return true;
        if (TextUtils.isEmpty(yizhuBean.selid)) {
            UIUtils.toast(mContext, "请选择医嘱模板");
            return false;
        }
        // Messages are checked in list order and the first empty day or text stops the save with a
        // toast; a day that is not a number passes here and only shows no send time.
        for (AdviceItemParamBean item : yizhuBean.listBean.contentList) {
            if (TextUtils.isEmpty(item.day)) {
                UIUtils.toast(mContext, "请填写正确的天数");
                return false;
            }
            if (TextUtils.isEmpty(item.content)) {
                UIUtils.toast(mContext, "请填写发送内容");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_template:
                PageCtrl.start2MinusYizhuTempActivity(mContext);
                break;
            case R.id.tv_pick:
                showPickPicker();
                break;
            case R.id.bt_add_item:
                // The new message's day is the last one's plus one; the first is day 1.
                AdviceItemParamBean item = new AdviceItemParamBean();
                // For example a last day of "3" gives "4"; if the last day is not a number the new
                // day is left empty for the user to fill.
                int size = yizhuBean.listBean.contentList.size();
                try {
                    item.day = size == 0 ? "1" : (Integer.parseInt(yizhuBean.listBean.contentList.get(size - 1).day) + 1) + "";
                } catch (Exception e) {
                    item.day = "";
                }
                yizhuBean.listBean.contentList.add(item);
                renderOld();
                break;
            case R.id.tv_done:
                // Hides the keyboard before the fields are read and checked.
                hideInput();
                if (checkUIParams()) {
                    EventBus.getDefault().post(new MinusYizhuEvent(yizhuBean));
                    finish();
                }
                break;
        }
    }

    private void showPickPicker() {
        // The picker offers years from the current one to ten years ahead and starts at the
        // present moment.
        ZMDFDateTimePicker picker = new ZMDFDateTimePicker(this, 0, 3);
        Calendar c = Calendar.getInstance();
        picker.setRange(c.get(Calendar.YEAR), c.get(Calendar.YEAR) + 10);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Joins the parts as "year-month-day hour:minute", the pattern getTSLong is given
                // to parse.
                String date = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                try {
                    // getTSLong returns seconds here, hence the comparison with milliseconds
                    // divided by 1000; a time earlier than now is rejected and nothing is stored.
                    if (TimeUtil.getTSLong(date, "yyyy-MM-dd HH:mm") < System.currentTimeMillis() / 1000) {
                        UIUtils.toast(mContext, "发送时间不能早于当前时间");
                        return;
                    }
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                    return;
                }
                // Stored in both listBean and yizhuBean, then renderOld rebinds the rows so every
                // send time is computed from the new value.
                yizhuBean.listBean.pick = date;
                yizhuBean.pick = date;
                renderOld();
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * Day 1 is the first send time itself; a day that is not a number shows no time.
     */
    private String getSendTime(String day) {
        try {
            // For example day "3" adds 2 × 86400 seconds, two days after pick; an empty pick or a
            // day that is not a number throws and the row shows "".
            long ts = TimeUtil.getTSLong(yizhuBean.listBean.pick, "yyyy-MM-dd HH:mm") + (Integer.parseInt(day) - 1) * 86400L;
            return TimeUtil.getTimeYYYYMMDDHHmm(ts + "");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void reqCreate() {
    }

    @Override
    public void reqEdit() {
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqEditFail(String errormsg) {
    }

    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            VH vh = new VH(mInflater.inflate(R.layout.item_advice_tpl_detail, parent, false));
            // Not recycled, so the text watchers added on each bind do not pile up on a reused row.
            vh.setIsRecyclable(false);
            return vh;
        }

        @Override
        public void onBindViewHolder(final VH vh, final int position) {
            final AdviceItemParamBean bean = (AdviceItemParamBean) mData.get(position);
            vh.et_day.setText(bean.day);
            vh.et_content.setText(bean.content);
            // The send time is computed from the day at bind time only, so typing a new day does
            // not update it until the next renderOld.
            vh.tv_time.setText("|    " + getSendTime(bean.day));
            vh.tv_edit_time.setVisibility(View.GONE);
            vh.et_day.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only text typed while the field has focus is stored, so the setText calls
                    // made during binding do not write back into the bean.
                    if (vh.et_day.hasFocus()) bean.day = s.toString();
                }
            });
            vh.et_content.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (vh.et_content.hasFocus()) bean.content = s.toString();
                }
            });
            vh.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the message at the position bound for this row, then rebinds every
                    // row so later rows get their new positions.
                    yizhuBean.listBean.contentList.remove(position);
                    renderOld();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            EditText et_day, et_content;
            TextView tv_time, tv_edit_time;
            View iv_del;

            public VH(View itemView) {
                super(itemView);
                et_day = (EditText) itemView.findViewById(R.id.et_day);
                et_content = (EditText) itemView.findViewById(R.id.et_content);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_edit_time = (TextView) itemView.findViewById(R.id.tv_edit_time);
                iv_del = itemView.findViewById(R.id.iv_del);
            }
        }
    }

    /**
     * Leaves beforeTextChanged and onTextChanged empty so the row watchers only implement
     * afterTextChanged.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
