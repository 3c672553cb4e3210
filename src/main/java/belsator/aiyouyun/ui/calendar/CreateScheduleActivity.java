/*
 * Edits one calendar to-do held in mParam. onCreate takes the to-do from the intent or builds one
 * for today, and renderOld fills the form. The time picker and the participant selector write
 * straight back into mParam. Done runs checkUIParams, which validates the form and copies the text
 * and checkbox into mParam. reqCreate then sends mParam through RCCreateApi, with this activity as
 * the callback. The participant selection comes back as an RCSearchClerkSelectEvent tagged with
 * TAG. On success the activity posts a detail-save event and refresh events for the to-do's day
 * and, if it moved, the old day, then finishes.
 */
package belsator.aiyouyun.ui.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.RCDayDetailSaveEvent;
import belsator.aiyouyun.common.event.RCRefreshEvent;
import belsator.aiyouyun.common.event.RCSearchClerkSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.RCCreateApi;
import belsator.aiyouyun.data.abe.RCDayBean;
import belsator.aiyouyun.data.abe.RCDayParamBean;
import belsator.aiyouyun.data.bean.SearchClerkBean;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建/编辑日程: the to-do of the RCDayParamBean in EXTRA_OBJ (a new one for a day of the calendar,
 * or a copy of an existing one, which has an id).
 */
public class CreateScheduleActivity extends BaseEditActivity {
    public static final String TAG = "CreateScheduleActivity";

    EditText etContent;
    TextView tvTime;
    TextView tvRela;
    CheckBox cbRemind;

    /**
     * Both the form state and the request body. The picker and the selector write into it at once,
     * while the text fields are copied only in checkUIParams.
     */
    public RCDayParamBean mParam;
    /**
     * The day the to-do was on when the screen opened; a save also refreshes it if the day changed.
     */
    private String mOldDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule);
        etContent = (EditText) findViewById(R.id.et_content);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvRela = (TextView) findViewById(R.id.tv_rela);
        cbRemind = (CheckBox) findViewById(R.id.cb_remind);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvRela.setOnClickListener(this);

        // A missing intent or extra falls through to a fresh to-do for today.
        mParam = getIntent() == null ? null : (RCDayParamBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        if (mParam == null) {
            mParam = RCDayParamBean.copyFrom(TimeUtil.getTaday());
        }
        // Read before any edit, because the time picker overwrites calendardate.
        mOldDate = mParam.calendardate;
        // A non-empty id marks an existing to-do and only changes the title. A new to-do instead
        // gets the logged-in user added when someone is logged in.
        if (!TextUtils.isEmpty(mParam.id)) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑日程");
        } else if (loginUser != null) {
            // The creator always takes part; ClerkSearchActivity neither adds nor removes the
            // logged-in user.
            SearchClerkBean self = new SearchClerkBean();
            self.id = loginUser.getId();
            self.name = loginUser.getClerkname();
            mParam.getClerksStr(self);
        }
        renderOld();
    }

    @Override
    public void renderOld() {
        etContent.setText(mParam.content);
        tvTime.setText(mParam.remindtime);
        // Only the string "1" checks the box; null or any other value leaves it unchecked.
        cbRemind.setChecked("1".equals(mParam.is_remind));
        renderRelations();
    }

    private void renderRelations() {
        // The label is rebuilt from an RCDayBean copy of mParam each time the participant list
        // changes.
        tvRela.setText(RCDayBean.copyFrom(mParam).relations_str);
    }

    @Override
    public boolean checkUIParams() {
        // Whitespace-only content counts as empty; the trimmed text is the one stored at 207.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            UIUtils.toast(mContext, "请填写日程内容");
            return false;
        }
        // Within this activity only the time picker writes remindtime, so a new to-do without an
        // incoming time must have the picker used first.
        if (TextUtils.isEmpty(mParam.remindtime)) {
            UIUtils.toast(mContext, "请选择时间");
            return false;
        }
        mParam.content = etContent.getText().toString().trim();
        mParam.is_remind = cbRemind.isChecked() ? "1" : "0";
        // The participants travel as their comma-joined ids.
        StringBuffer sb = new StringBuffer();
        // For clerks with ids 7, 9 and 12 this gives "7,9,12"; an empty list gives an empty
        // string.
        for (int i = 0; i < mParam.relationClerkBeans.size(); i++) {
            sb.append(mParam.relationClerkBeans.get(i).getId());
            if (i < mParam.relationClerkBeans.size() - 1) sb.append(",");
        }
        mParam.relations = sb.toString();
        return true;
    }

    @Override
    public void reqCreate() {
        showProgressDialog("加载中");
        // NET_ONLY skips the cache. The result arrives at onReqCreateSucc or onReqCreateFail, and
        // both close the progress dialog.
        new RCCreateApi().req(CacheMode.NET_ONLY, mParam, this);
    }

    @Override
    public void reqEdit() {
    }

    /**
     * The detail screen shows the saved to-do, and the month page and the day's list reload.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new RCDayDetailSaveEvent(RCDayBean.copyFrom(mParam), TAG));
        // A to-do moved from one day to another refreshes both days. One that stays on its day is
        // refreshed once, because the equals check skips the second post.
        postRefresh(mParam.calendardate);
        if (mOldDate != null && !mOldDate.equals(mParam.calendardate)) {
            postRefresh(mOldDate);
        }
        finish();
    }

    private void postRefresh(String date) {
        // An unreadable or missing date gives null here, and no event is posted for it.
        Date d = parse(date, "yyyy-MM-dd");
        if (d != null) {
            EventBus.getDefault().post(new RCRefreshEvent(CalendarBean.getFromDate(d)));
        }
    }

    /**
     * null for an empty or unreadable text.
     */
    private static Date parse(String text, String pattern) {
        try {
            // Catches every Exception, so callers only test for null.
            return TimeUtil.stringtoDate(text, pattern);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onReqCreateFail(String errormsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errormsg);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqEditFail(String errormsg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RCSearchClerkSelectEvent event) {
        // Events from selections started by other screens carry another from value and are
        // skipped. A null list keeps the current participants.
        if (!TAG.equals(event.from) || event.beans == null) return;
        // The selected list replaces the old one; the two are not merged.
        mParam.relationClerkBeans = event.beans;
        renderRelations();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rela:
                // TAG lets onEventMainThread match the selector's result to this screen; the
                // current list is handed along with it.
                PageCtrl.start2ClerkSearchActivity(mContext, TAG, mParam.relationClerkBeans);
                break;
            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.tv_done:
                hideInput();
                // checkUIParams must run first because it fills content, is_remind and relations.
                // A failed check has already shown a toast and sends nothing.
                if (checkUIParams()) reqCreate();
                break;
        }
    }

    /**
     * Opens on the current time of the to-do (or now); the picked time sets both the day and the
     * reminder time.
     */
    private void showTimePicker() {
        Calendar c = Calendar.getInstance();
        Date old = parse(mParam.remindtime, "yyyy-MM-dd HH:mm");
        // A missing or unreadable remindtime leaves the picker at the current time.
        if (old != null) c.setTime(old);
        ZMDFDateTimePicker picker = new ZMDFDateTimePicker(this, 0, 3);
        // Allows ten years on either side of the starting year.
        picker.setRange(c.get(Calendar.YEAR) - 10, c.get(Calendar.YEAR) + 10);
        // Calendar.MONTH counts from zero, so +1 gives the picker's month counted from one.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                try {
                    // Pads the month and day: month "3" and day "7" become "-03-07", matching the
                    // yyyy-MM-dd pattern that postRefresh parses.
                    String date = String.format(Locale.CHINA, "%s-%02d-%02d", year, Integer.parseInt(month), Integer.parseInt(day));
                    mParam.calendardate = date;
                    // Hour "9" and minute "5" append " 09:05", giving the yyyy-MM-dd HH:mm form
                    // that showTimePicker reads back on the next open.
                    mParam.remindtime = date + String.format(Locale.CHINA, " %02d:%02d", Integer.parseInt(hour), Integer.parseInt(minute));
                    tvTime.setText(mParam.remindtime);
                } catch (Exception e) {
                    // A non-numeric part makes parseInt throw. A toast is shown instead of the new
                    // time.
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }
}
