/*
 * Lets the user build a set of filter criteria and hands them back over EventBus. The criteria
 * live in filterBean, which starts empty or as the object passed in the EXTRA_OBJ extra. Radio
 * pairs write into it through CheckedChanged, the date pickers through their callbacks, and the
 * picker screens through the three onSelectEvent subscribers. Pressing query copies the stay-time
 * text, posts a FXPersonSub3FilterQueryEvent carrying the bean and closes the screen. Reset blanks
 * both the bean and the controls without posting anything.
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
import belsator.aiyouyun.common.event.FXPersonSub3FilterQueryEvent;
import belsator.aiyouyun.common.event.FXShareChannelEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate; they are null before that and
 * after unbind.
 */
public class FXPersonSub3FilterActivity extends BaseEditActivity {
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
    @Bind(R.id.et_stay_start)
    ClearEditText et_stay_start;
    @Bind(R.id.et_stay_end)
    ClearEditText et_stay_end;

    @Bind(R.id.tv_share_channel)
    TextView tv_share_channel;
    @Bind(R.id.tv_person_name)
    TextView tv_person_name;

    @Bind(R.id.rb_follow_no)
    RadioButton rb_follow_no;
    @Bind(R.id.rb_follow_yes)
    RadioButton rb_follow_yes;

    @Bind(R.id.rb_book_no)
    RadioButton rb_book_no;
    @Bind(R.id.rb_book_yes)
    RadioButton rb_book_yes;

    //过滤参数对象，初始化为空
    public FXFilterParamBean filterBean = new FXFilterParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxperson_sub3_filter);
        // Binding must come before the rendering below. It fills the view fields and attaches the
        // radio listeners that the setChecked calls trigger.
        ButterKnife.bind(this);

        // Reads a bean the caller passed in, so earlier criteria are shown again. A missing intent
        // or extra leaves the empty bean in place.
        Serializable da = getIntent()==null?null:getIntent().getSerializableExtra("EXTRA_OBJ");
        if(da!=null){
            // The bean is replaced before any setChecked call, because each call runs
            // CheckedChanged, which writes into filterBean. The values it writes match what is
            // already there: timestatus "2" checks rb_status_ing, whose handler sets timestatus to
            // "2" again.
            filterBean= (FXFilterParamBean) da;
            //渲染
            if("2".equals(filterBean.timestatus)){
                rb_status_ing.setChecked(true);
            }else if("3".equals(filterBean.timestatus)){
                rb_status_done.setChecked(true);
            }
            tv_activity_name.setText(filterBean.getAcNames());
            tv_start_time.setText(filterBean.starttime);
            tv_end_time.setText(filterBean.endtime);
            tv_share_channel.setText(filterBean.sharechannel_name);
            et_stay_start.setText(filterBean.staytime_start);
            et_stay_end.setText(filterBean.staytime_end);
            tv_person_name.setText(filterBean.clerkname);
            if("1".equals(filterBean.followed)){
                rb_follow_no.setChecked(true);
            }else if("2".equals(filterBean.followed)){
                rb_follow_yes.setChecked(true);
            }
            if("1".equals(filterBean.booked)){
                rb_book_no.setChecked(true);
            }else if("2".equals(filterBean.booked)){
                rb_book_yes.setChecked(true);
            }

        }
    }

    /**
     * Returns true for any state of the form, so no field is required.
     */
    @Override
    public boolean checkUIParams() {
        return true;
    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void reqEdit() {

    }

    public void reqDetail() {
        showProgressDialog("");


    }

    @Override
    public void renderOld() {

    }

    @Override
    public void on1Fail(String error) {
        dissmissProgressDialog();
        UIUtils.toast(mContext,error);
    }

    @Override
    @OnClick({R.id.tv_start_time,R.id.tv_end_time,R.id.tv_activity_name,
    R.id.iv_back,R.id.tv_share_channel,R.id.tv_person_name,R.id.bt_query,
    R.id.iv_reset})
    public void onClick(View view) {
        // Each click target is matched by id; an unlisted id falls to default and does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_query:
                //执行查询
                filterBean.staytime_start = et_stay_start.getText().toString();
                filterBean.staytime_end = et_stay_end.getText().toString();
                FXPersonSub3FilterQueryEvent ev = new FXPersonSub3FilterQueryEvent(filterBean);
                EventBus.getDefault().post(ev);
                finish();
                break;
            case R.id.iv_reset:
                //重置
                this.reset();
                break;
            case R.id.tv_person_name:
                //选择人员
                PageCtrl.start2AllClerkListActivity(mContext, "9999","yuyue_dev");
                break;
            case R.id.tv_share_channel:
                //分享渠道
                PageCtrl.start2FXShareChannelListActivity(mContext);
                break;
            case R.id.tv_start_time:
                //开始日期
                selectStartTime();
                break;
            case R.id.tv_end_time:
                //结束日期
                selectEndTime();
                break;
            case R.id.tv_activity_name:
                //选择活动
                PageCtrl.start2FXMutiActivityListActivity(mContext, filterBean.timestatus,filterBean.acList);
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // An event without a bean leaves the previous clerk in place. Otherwise both id and name
        // are stored, keeping the label and the query values in step.
        if (event != null) {
            if(event.bean!=null) {
                tv_person_name.setText(event.bean.getClerkname());
                filterBean.clerkid = event.bean.getId();
                filterBean.clerkname = event.bean.getClerkname();
            }
        }
    }

    /**
     * Opens a date picker limited to years 1971 to 2050 and preset to today. The picked parts are
     * joined with hyphens exactly as the picker hands them over, with no padding or parsing here.
     * The result goes to both the label and filterBean.starttime.
     */
    public void selectStartTime(){
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar.getInstance().get(Calendar.YEAR);
        picker.setRange(1971, 2050);//年份范围
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    String date = year + "-" + month + "-" + day;
                    tv_start_time.setText(date);
                    filterBean.starttime =date;
                } catch (Exception e) {
                    UIUtils.toast(mContext,"日期选择错误");
                }
            }
        });

        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * Works the same way as selectStartTime but writes tv_end_time and filterBean.endtime.
     */
    public void selectEndTime(){
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar.getInstance().get(Calendar.YEAR);
        picker.setRange(1971, 2050);//年份范围
        picker.setSelectedItem(TimeUtil.getTaday().year, TimeUtil.getTaday().moth, TimeUtil.getTaday().day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    String date = year + "-" + month + "-" + day;
                    tv_end_time.setText(date);
                    filterBean.endtime =date;
                } catch (Exception e) {
                    UIUtils.toast(mContext,"日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * Each text value and id becomes an empty string, and acList gets a new empty list, dropping
     * the activities chosen earlier. The setChecked(false) calls run CheckedChanged with isChecked
     * false, which writes nothing, so the emptied bean fields stay empty.
     */
    public void reset(){
        filterBean.timestatus ="";
        filterBean.acid="";
        filterBean.acname="";
        filterBean.starttime ="";
        filterBean.endtime ="";//结束时间
        filterBean.staytime_start="";//停留时间起始
        filterBean.staytime_end=""; //停留时间结束

        filterBean.sharechannel="";
        filterBean.sharechannel_name="";
        filterBean.booked="";
        filterBean.followed="";
        filterBean.clerkid="";
        filterBean.clerkname="";

        rb_status_ing.setChecked(false);
        rb_status_done.setChecked(false);
        tv_activity_name.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
        tv_share_channel.setText("");
        et_stay_start.setText("");
        et_stay_end.setText("");
        tv_person_name.setText("");
        filterBean.acList = new ArrayList<>();
        rb_follow_no.setChecked(false);
        rb_follow_yes.setChecked(false);
        rb_book_no.setChecked(false);
        rb_book_yes.setChecked(false);

    }

    //单选按钮选择监听
    @OnCheckedChanged({R.id.rb_status_ing,R.id.rb_status_done,
            R.id.rb_follow_no,R.id.rb_follow_yes,R.id.rb_book_no,R.id.rb_book_yes})
    public void CheckedChanged(CompoundButton cb, boolean isChecked){
        // Each pair acts like one radio group: checking one button unchecks its partner and
        // records a code. The codes are 1 or 2 for booked and followed, and 2 or 3 for timestatus.
        // The partner's unchecking comes back here with isChecked false and is ignored, so the
        // exchange stops after one round. Unchecking alone never clears a bean field; only reset
        // does.
        switch (cb.getId()){
            case R.id.rb_book_no:
                //1 未预约
                if(isChecked){
                    rb_book_yes.setChecked(false);
                    filterBean.booked="1";
                }
                break;
            case R.id.rb_book_yes:
                if(isChecked){
                    rb_book_no.setChecked(false);
                    filterBean.booked="2";
                }
                //2 已预约
                break;
            case R.id.rb_follow_no:
                if(isChecked){
                    rb_follow_yes.setChecked(false);
                    filterBean.followed="1";
                }
                //1 未关注
                break;
            case R.id.rb_follow_yes:
                if(isChecked){
                    rb_follow_no.setChecked(false);
                    filterBean.followed="2";
                }
                //2 已关注
                break;
            // The status codes 2 and 3 are the same values onCreate checks when restoring the
            // buttons.
            case R.id.rb_status_ing:
                if(isChecked){
                    rb_status_done.setChecked(false);
                    filterBean.timestatus="2";
                }

                break;
            case R.id.rb_status_done:
                if(isChecked){
                    rb_status_ing.setChecked(false);
                    filterBean.timestatus="3";
                }

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(FXMutiActivitySelectEvent event) {
        // Replaces the previous activity list with the delivered one and rebuilds the label from
        // it.
        filterBean.acList = event.beans;
        tv_activity_name.setText(filterBean.getAcNames());
    }

    @Subscribe
    public void onSelectEvent(FXShareChannelEvent event) {
        // The key is kept for the query, and the title is kept for display and for restoring the
        // label when the bean is passed back in.
        tv_share_channel.setText(event.bean.title);
        filterBean.sharechannel = event.bean.key;
        filterBean.sharechannel_name = event.bean.title;
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqCreateFail(String error) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqEditFail(String error) {

    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        // Unlike the query button, this path posts FXFollowEvent rather than the filter event, so
        // receivers get no criteria from it.
        dissmissProgressDialog();
        UIUtils.toast(mContext, "提交成功");
        EventBus.getDefault().post(new FXFollowEvent());//发送更新列表的事件，刷新
        finish();
    }


}
