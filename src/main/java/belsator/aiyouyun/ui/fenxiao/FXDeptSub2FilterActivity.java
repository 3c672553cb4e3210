/*
 * Builds a query filter of status, chosen activities, department and date range, all held in one
 * FXFilterParamBean. onCreate restores an incoming filter into the views. Taps open date pickers
 * or the department and activity selection screens, and their picks come back as EventBus events
 * handled by the two onSelectEvent overloads, which write into both the bean and the labels. The
 * query button posts the bean and closes the screen, while reset blanks every field and keeps the
 * screen open.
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
import belsator.aiyouyun.common.event.FXDeptSub2FilterQueryEvent;
import belsator.aiyouyun.common.event.FXFollowEvent;
import belsator.aiyouyun.common.event.FXMutiActivitySelectEvent;
import belsator.aiyouyun.common.event.KeshiSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FXDeptSub2FilterActivity extends BaseEditActivity {
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_activity_name)
    TextView tv_activity_name;
    @Bind(R.id.tv_dept_name)
    TextView tv_dept_name;
    @Bind(R.id.rb_status_ing)
    RadioButton rb_status_ing;
    @Bind(R.id.rb_status_done)
    RadioButton rb_status_done;


    /**
     * The single store for the filter: every handler writes here, and the query button sends this
     * object, so view text and bean fields are always updated together. It stays a fresh empty
     * bean when no extra is passed.
     */
    public FXFilterParamBean filterBean = new FXFilterParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxdept_sub2_filter);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this block, because the restored values go into bound
        // views and the radio-button listeners must already be attached.
        Serializable ser = (getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ"));
        if(ser != null){
            filterBean = (FXFilterParamBean)ser;
            // Only "2" and "3" select a status button, so any other value, empty included, leaves
            // both unchecked. Checking a button here fires CheckedChanged, which writes the same
            // value back and unchecks the other button. For example, "3" checks rb_status_done and
            // timestatus stays "3".
            if("2".equals(filterBean.timestatus)){
                rb_status_ing .setChecked(true);
            }else if("3".equals(filterBean.timestatus)){
                rb_status_done.setChecked(true);
            }
            tv_activity_name.setText(filterBean.getAcNames());
            tv_dept_name.setText(filterBean.s_name);
            tv_start_time.setText(filterBean.starttime);
            tv_end_time.setText(filterBean.endtime);
        }
    }

    /**
     * One handler serves every clickable control by switching on the view id.
     */
    @OnClick({R.id.iv_back,R.id.bt_query,R.id.tv_activity_name ,R.id.tv_start_time, R.id.tv_end_time,R.id.tv_dept_name,R.id.iv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_query:
                // The bean goes to whatever subscribes to FXDeptSub2FilterQueryEvent, and then the
                // screen closes. Leaving with back instead closes without posting, so the caller
                // receives none of the edits.
                FXDeptSub2FilterQueryEvent event = new FXDeptSub2FilterQueryEvent(filterBean);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.iv_reset:
                reset();
                break;
            case R.id.tv_dept_name:
                // The chosen department returns as a KeshiSelectEvent, handled by the
                // onSelectEvent overload below.
                PageCtrl.start2KeshiListActivity(mContext, "");
                break;
            case R.id.tv_activity_name:
                // The current status and selected activities are passed to the selection screen,
                // and the result returns as FXMutiActivitySelectEvent.
                PageCtrl.start2FXMutiActivityListActivity(mContext, filterBean.timestatus, filterBean.acList);
                break;
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
        }
    }

    /**
     * EventBus dispatches on parameter type, so this overload receives department picks and the
     * other one receives activity picks. Both take effect only while this activity is registered
     * on the default EventBus. The name is read from the bean's scetion field.
     */
    @Subscribe
    public void onSelectEvent(KeshiSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        tv_dept_name.setText(event.bean.scetion);
        filterBean.s_id = event.bean.s_id;
        filterBean.s_name = event.bean.scetion;
    }

    /**
     * 弹出日期选择器选择开始时间
     *
     */
    public void selectStartTime() {
        // The selectable years are limited to 1971–2050. Today is preselected each time, whatever
        // start date was already chosen.
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        picker.setRange(1971,2050);
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // The parts are joined exactly as the picker supplies them, so y, m and d give
                    // "y-m-d". The same text goes to the label and to starttime, which keeps the
                    // two matching.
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


    /**
     * 弹出日期选择器选择结束时间
     *
     */
    public void selectEndTime() {
        // Same picker setup as selectStartTime, but the result is written to tv_end_time and
        // endtime.
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        picker.setRange(1971,2050);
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

    /**
     * Clears the bean to empty strings and a new empty activity list, then clears the views. The
     * filter is not sent, so the user still has to press query to apply the cleared state.
     */
    public void reset(){
        filterBean.timestatus = "";
        filterBean.acid = "";
        filterBean.acname = "";
        filterBean.s_id = "";
        filterBean.s_name = "";
        filterBean.starttime = "";
        filterBean.endtime = "";
        filterBean.acList = new ArrayList<>();

        // Unchecking fires CheckedChanged with isChecked false, which changes nothing, so
        // timestatus keeps the "" set above.
        rb_status_ing.setChecked(false);
        rb_status_done.setChecked(false);

        tv_activity_name.setText("");
        tv_dept_name.setText("");
        tv_end_time.setText("");
        tv_start_time.setText("");
    }

    /**
     * Keeps the two buttons mutually exclusive by hand: checking one unchecks the other and sets
     * timestatus to "2" or "3". Unchecking a button alone never clears timestatus; only reset
     * does.
     */
    @OnCheckedChanged({R.id.rb_status_ing, R.id.rb_status_done})
    public void CheckedChanged(CompoundButton view, boolean isChecked){
        switch (view.getId()){
            case R.id.rb_status_ing:
                if(isChecked){
                    // This nested setChecked re-enters CheckedChanged for rb_status_done with
                    // isChecked false, and that call makes no changes.
                    rb_status_done.setChecked(false);
                    filterBean.timestatus = "2";
                }
                break;
            case R.id.rb_status_done:
                if(isChecked){
                    rb_status_ing.setChecked(false);
                    filterBean.timestatus = "3";
                }
                break;
        }
    }

    /**
     * Replaces the whole activity list with the returned selection and shows the names that
     * getAcNames builds from it.
     */
    @Subscribe
    public void onSelectEvent(FXMutiActivitySelectEvent event) {
        filterBean.acList = event.beans;
        tv_activity_name.setText(filterBean.getAcNames());
    }

    /**
     * No field is required, so this check always passes.
     */
    @Override
    public boolean checkUIParams() {
        return true;
    }

    public void reqDetail() {
        showProgressDialog("");
    }

    /**
     * The progress dialog is dismissed first in both outcomes. On success, FXFollowEvent is posted
     * to other subscribers and the screen closes.
     */
    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "提交成功");
        EventBus.getDefault().post(new FXFollowEvent());
        finish();
    }

    /**
     * The failure text is shown unchanged and the screen stays open.
     */
    @Override
    public void on1Fail(String e) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, e);
    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqCreateFail(String e) {

    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqEditFail(String e) {

    }

    @Override
    public void renderOld() {

    }
}
