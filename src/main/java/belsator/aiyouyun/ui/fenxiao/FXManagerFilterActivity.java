/*
 * Edits a filter (a time status, a start and end date, and a set of chosen activities) held in one
 * FXFilterParamBean. The bean may be seeded from the launching intent. Date pickers, the two
 * status buttons, reset and the activity list screen all write into that one filterBean, and the
 * labels are kept in step by hand. The activity list screen replies through an
 * FXMutiActivitySelectEvent that onSelectEvent receives. Query posts the bean in a
 * FXManagerFilterQueryEvent and closes the screen, back closes it without posting, and the create
 * and edit hooks inherited from BaseEditActivity do nothing here.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.FXFollowEvent;
import belsator.aiyouyun.common.event.FXManagerFilterQueryEvent;
import belsator.aiyouyun.common.event.FXMutiActivitySelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FXManagerFilterActivity extends BaseEditActivity {
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_activity_name)
    TextView tv_activity_name;
    @Bind(R.id.rb_status_ing)
    RadioButton rb_status_ing;
    @Bind(R.id.rb_status_done)
    RadioButton rb_status_done;

    /**
     * This is the shared state behind every control. It starts empty and is replaced, not merged,
     * by an EXTRA_OBJ bean when one is passed.
     */
    public FXFilterParamBean filterBean = new FXFilterParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxmanager_filter);
        // Binding must come after setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Any Serializable under EXTRA_OBJ is cast to FXFilterParamBean on the next line. A
        // different type there would throw ClassCastException.
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            filterBean = (FXFilterParamBean) obj;

            // "2" checks rb_status_ing and "3" checks rb_status_done. Any other value, including
            // empty, leaves both unchecked. Checking a button fires CheckedChanged, which writes
            // the same value back.
            if ("2".equals(filterBean.timestatus)) {
                rb_status_ing.setChecked(true);
            } else if ("3".equals(filterBean.timestatus)) {
                rb_status_done.setChecked(true);
            }
            tv_activity_name.setText(filterBean.getAcNames());
            tv_start_time.setText(filterBean.starttime);
            tv_end_time.setText(filterBean.endtime);
        }
    }

    /**
     * Always true, so no field is ever required before the inherited edit flow proceeds.
     */
    @Override
    public boolean checkUIParams() {
        return true;
    }

    @Override
    public void renderOld() {

    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void reqEdit() {

    }


    @Override
    public void onReqCreateSucc(BaseResultEntity obj) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity obj) {

    }

    @Override
    public void onReqCreateFail(String errMsg) {

    }

    @Override
    public void onReqEditFail(String errMsg) {

    }

    public void reqDetail() {
        showProgressDialog("");
    }


    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    /**
     * Dismisses the progress dialog and shows a toast. It then posts FXFollowEvent for other
     * subscribers and closes this screen.
     */
    @Override
    public void on1Succ(BaseResultEntity obj) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "提交成功");
        EventBus.getDefault().post(new FXFollowEvent());
        finish();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_activity_name, R.id.iv_back, R.id.iv_reset, R.id.bt_query})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
            case R.id.tv_activity_name:
                // Hands over the current status and chosen activities. The selection comes back
                // asynchronously in onSelectEvent, not as a return value.
                PageCtrl.start2FXMutiActivityListActivity(mContext, filterBean.timestatus, filterBean.acList);
                break;
            case R.id.bt_query:
                // The event carries filterBean as it stands, so any edits made on this screen
                // reach subscribers only when query is pressed.
                FXManagerFilterQueryEvent event = new FXManagerFilterQueryEvent(filterBean);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.iv_reset:
                reset();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a fresh picker on every tap, limited to the years 1971 to 2050. It starts at today's
     * date, not at the current starttime. The chosen parts are joined with hyphens exactly as the
     * picker supplies them, with no padding or parsing added here. Both the label and
     * filterBean.starttime get that string.
     */
    public void selectStartTime() {
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar cal = Calendar.getInstance();
        int nowYear = cal.get(Calendar.YEAR);
        picker.setRange(1971, 2050);
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    String pickedStr = year + "-" + month + "-" + day;
                    tv_start_time.setText(pickedStr);
                    filterBean.starttime = pickedStr;
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * Mirrors selectStartTime but writes tv_end_time and filterBean.endtime. Nothing here compares
     * the end date with the start date.
     */
    public void selectEndTime() {
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar cal = Calendar.getInstance();
        int nowYear = cal.get(Calendar.YEAR);
        picker.setRange(1971, 2050);
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    String pickedStr = year + "-" + month + "-" + day;
                    tv_end_time.setText(pickedStr);
                    filterBean.endtime = pickedStr;
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * Blanks every filter field to an empty string and gives acList a new empty list. It then
     * clears the labels. Unchecking the buttons fires CheckedChanged with false, which leaves
     * timestatus alone, so it stays "".
     */
    public void reset() {
        filterBean.timestatus = "";
        filterBean.acid = "";
        filterBean.acname = "";
        filterBean.starttime = "";
        filterBean.endtime = "";
        filterBean.acList = new ArrayList<>();
        rb_status_ing.setChecked(false);
        rb_status_done.setChecked(false);
        tv_activity_name.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
    }

    /**
     * Both buttons share this handler and keep one another exclusive by hand. Checking
     * rb_status_ing unchecks rb_status_done, whose callback then gets false and changes nothing,
     * so timestatus ends as "2". An uncheck never clears timestatus; only reset does that.
     */
    @OnCheckedChanged({R.id.rb_status_ing, R.id.rb_status_done})
    public void CheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            case R.id.rb_status_ing:
                if (isCheck) {
                    rb_status_done.setChecked(false);
                    filterBean.timestatus = "2";
                }
                break;
            case R.id.rb_status_done:
                if (isCheck) {
                    rb_status_ing.setChecked(false);
                    filterBean.timestatus = "3";
                }
                break;
        }
    }

    /**
     * Replaces the chosen activities wholesale with the list from the event and redraws the label
     * from the bean. Stale entries therefore never linger.
     */
    @Subscribe
    public void onSelectEvent(FXMutiActivitySelectEvent event) {
        filterBean.acList = event.beans;
        tv_activity_name.setText(filterBean.getAcNames());
    }
}
