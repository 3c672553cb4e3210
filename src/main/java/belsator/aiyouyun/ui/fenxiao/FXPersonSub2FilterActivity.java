/*
 * Collects filter criteria (a time status, a set of activities, a start and end date, and a clerk)
 * in one FXFilterParamBean and hands it back over EventBus. onCreate fills the widgets from a bean
 * passed in the intent. Clicks open date pickers or selection screens, whose results return as
 * EventBus events to the two onSelectEvent handlers, and the radio handler sets the status. Query
 * posts the bean and closes the screen, and Reset blanks every criterion and widget.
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

import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.FXFollowEvent;
import belsator.aiyouyun.common.event.FXMutiActivitySelectEvent;
import belsator.aiyouyun.common.event.FXPersonSub2FilterQueryEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FXPersonSub2FilterActivity extends BaseEditActivity{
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
    @Bind(R.id.tv_person_name)
    TextView tv_person_name;

    /**
     * Holds every criterion; each handler writes here and the widgets only mirror it. It is
     * replaced wholesale when the intent carries a bean, otherwise it starts empty.
     */
    public FXFilterParamBean filterBean = new FXFilterParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxperson_sub2_filter);
        // Binding happens before the intent is read, so the setChecked calls below already reach
        // CheckedChanged. Checking rb_status_ing with timestatus "2" sets it to "2" again and
        // unchecks the other button, so the state stays consistent.
        ButterKnife.bind(this);

        // A missing intent or extra leaves the default bean and blank widgets; an extra of another
        // type would fail at the cast.
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            filterBean = (FXFilterParamBean) obj;
            // Only "2" and "3" map to a button; any other status, including empty, leaves both
            // unchecked while the bean keeps its value.
            if ("2".equals(filterBean.timestatus)) {
                rb_status_ing.setChecked(true);
            } else if ("3".equals(filterBean.timestatus)) {
                rb_status_done.setChecked(true);
            }
            tv_activity_name.setText(filterBean.getAcNames());
            tv_start_time.setText(filterBean.starttime);
            tv_end_time.setText(filterBean.endtime);
            tv_person_name.setText(filterBean.clerkname);
        }
    }

    /**
     * No checks are made before submitting; the create and edit hooks that follow are left empty.
     */
    @Override
    public boolean checkUIParams() {
        return true;
    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity result) {

    }

    @Override
    public void onReqCreateFail(String msg) {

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
     * On success the dialog is dismissed, a toast is shown, FXFollowEvent is posted so subscribers
     * can refresh, and the screen closes.
     */
    @Override
    public void on1Succ(BaseResultEntity result) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "提交成功");
        EventBus.getDefault().post(new FXFollowEvent());
        FXPersonSub2FilterActivity.this.finish();
    }

    @Override
    public void renderOld() {
    }

    @Override
    public void reqEdit() {
    }

    @Override
    public void onReqEditSucc(BaseResultEntity result) {
    }

    @Override
    public void onReqEditFail(String msg) {
    }

    @Override
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_person_name, R.id.tv_activity_name,
            R.id.iv_back, R.id.bt_query, R.id.iv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FXPersonSub2FilterActivity.this.finish();
                break;
            case R.id.tv_activity_name:
                // The current status and chosen list are passed along so the picker can start from
                // them; the result returns as FXMutiActivitySelectEvent.
                PageCtrl.start2FXMutiActivityListActivity(mContext, filterBean.timestatus, filterBean.acList);
                break;
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
            case R.id.tv_person_name:
                // The two string arguments are passed as they stand; the chosen clerk returns as
                // ClerkSelectEvent.
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "yuyue_dev");
                break;
            case R.id.bt_query:
                // Query does no validation, so after a reset the event carries empty strings and
                // an empty list.
                FXPersonSub2FilterQueryEvent event = new FXPersonSub2FilterQueryEvent(filterBean);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.iv_reset:
                reset();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // Only a non-null bean changes anything; id and name are updated together so the label and
        // the query agree.
        if (event != null && event.bean != null) {
            tv_person_name.setText(event.bean.getClerkname());

            filterBean.clerkid = event.bean.getId();
            filterBean.clerkname = event.bean.getClerkname();
        }
    }

    public void selectStartTime() {
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The picker spans 1971 to 2050 and always opens on today's date, not on the previously
        // chosen one.
        picker.setRange(1971, 2050);
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // The three picked parts are joined with hyphens, so "Y", "M" and "D" become
                    // "Y-M-D"; the same string is shown and stored.
                    String time = year + "-" + month + "-" + day;
                    tv_start_time.setText(time);
                    filterBean.starttime = time;
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    public void selectEndTime() {
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Same setup as selectStartTime; only the target text view and bean field differ.
        picker.setRange(1971, 2050);
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    String time = year + "-" + month + "-" + day;
                    tv_end_time.setText(time);
                    filterBean.endtime = time;
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    public void reset() {
        // Every criterion is emptied, and acList is replaced by a new list rather than cleared, so
        // a list already handed elsewhere is left untouched.
        filterBean.timestatus = "";
        filterBean.acid = "";
        filterBean.acname = "";
        filterBean.acList = new ArrayList<>();

        filterBean.starttime = "";
        filterBean.endtime = "";

        filterBean.clerkid = "";
        filterBean.clerkname = "";

        // Unchecking fires CheckedChanged with false, which is ignored, so timestatus stays empty.
        rb_status_ing.setChecked(false);
        rb_status_done.setChecked(false);
        tv_activity_name.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
        tv_person_name.setText("");
    }

    @OnCheckedChanged({R.id.rb_status_ing, R.id.rb_status_done})
    public void CheckedChanged(final CompoundButton view, final boolean isChecked) {
        switch (view.getId()) {
            case R.id.rb_status_ing:
                if (isChecked) {
                    rb_status_done.setChecked(false);
                    filterBean.timestatus = "2";
                }
                break;
            case R.id.rb_status_done:
                if (isChecked) {
                    rb_status_ing.setChecked(false);
                    filterBean.timestatus = "3";
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(FXMutiActivitySelectEvent event) {
        // The received list replaces acList outright, and the label is rebuilt from it through
        // getAcNames.
        filterBean.acList = event.beans;
        tv_activity_name.setText(filterBean.getAcNames());
    }
}
