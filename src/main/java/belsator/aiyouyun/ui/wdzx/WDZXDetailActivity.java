/*
 * Loads one record by the customer and record ids from the intent, shows it in a form, and sends
 * the edited values back through WDZXApi. The load path is reqDetail, then on1Succ, then
 * renderOld, which fills the views and seeds the selection state: channel, clerk and the project
 * type, project and tag lists. Taps open selection screens. Their choices come back as EventBus
 * events, and the onSelectEvent overloads overwrite the same state. Saving runs checkUIParams,
 * which copies that state and the visible texts into paramBean, then reqCreate, which posts it. On
 * success a WDZXEvent is broadcast.
 */
package belsator.aiyouyun.ui.wdzx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.DevChannelSelectEvent;
import belsator.aiyouyun.common.event.ProjectSelectEvent;
import belsator.aiyouyun.common.event.ProjectTypeSelectEvent;
import belsator.aiyouyun.common.event.Tag2SelectEvent;
import belsator.aiyouyun.common.event.WDZXEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.DevChannelBean;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.WDZXApi;
import belsator.aiyouyun.data.bean.ClerkBean;
import belsator.aiyouyun.data.bean.Tag2Bean;
import belsator.aiyouyun.data.bean.WDZXInfoBean;
import belsator.aiyouyun.data.bean.WDZXInfoParamBean;
import belsator.aiyouyun.data.result.WDZXInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WDZXDetailActivity extends BaseEditActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so they cannot be used before that call.
     */
    @Bind(R.id.tv_dev_channel)      TextView tv_dev_channel;
    @Bind(R.id.tv_date_time)        TextView tv_date_time;
    @Bind(R.id.tv_person)           TextView tv_person;
    @Bind(R.id.tv_zx_type)          TextView tv_zx_type;
    @Bind(R.id.tv_tag2)          TextView tv_tag2;
    @Bind(R.id.tv_zx_proj)          TextView tv_zx_proj;
    @Bind(R.id.et_zx_info)          ClearEditText et_zx_info;
    /**
     * Current selections. They start as empty lists and are replaced by reference, not copied, by
     * the update methods. They become null if an event carries a null list. They are also passed
     * to the selection screens as the starting choice.
     */
    public ArrayList<ProjectBean> projectTypes = new ArrayList<>();
    public ArrayList<ProjectBean> projectBeans = new ArrayList<>();
    public ArrayList<Tag2Bean> tag2Beans = new ArrayList<>();
    /**
     * Null until on1Succ runs. renderOld reads it without a check.
     */
    public  WDZXInfoBean infoBean;
    public  String mCid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzxdetail);
        ButterKnife.bind(this);
        // With no intent both ids are empty strings. A missing extra gives null instead.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mCid = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        // The request starts only after binding, because its callback writes into the bound views.
        reqDetail();
    }

    /**
     * Null means no channel is chosen, and checkUIParams then sends an empty channel_id.
     */
    public DevChannelBean selectDevChannelBean;

    /**
     * NET_ONLY sends the request to the network without using a cache. Passing this as the
     * callback routes the answer to on1Succ or on1Fail, and both close the progress dialog.
     */
    public void reqDetail() {
        showProgressDialog("");
        new WDZXApi().reqInfo(CacheMode.NET_ONLY,mCid,mId,this);

    }

    @Override
    public void on1Fail(String errMsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext,errMsg);
    }

    @Override
    public void on1Succ(BaseResultEntity r) {
        dissmissProgressDialog();
        // The cast assumes the info request always answers with a WDZXInfoEntity.
        infoBean = ((WDZXInfoEntity)r).bean;
        renderOld();
    }

    @Override
    public void renderOld()
    {
        // The channel is restored only for a non-empty id. Otherwise selectDevChannelBean stays
        // null and the view keeps its layout text.
        if(!TextUtils.isEmpty(infoBean.channel_id))
        {
            String channel_id = infoBean.channel_id;
            String channel_id_str = infoBean.channel_id_str;
            selectDevChannelBean = new DevChannelBean();
           selectDevChannelBean.id = channel_id;
            selectDevChannelBean.name = channel_id_str;
            tv_dev_channel.setText(channel_id_str);
        }
        // The picker updates this text, and checkUIParams sends it as cstime.
        tv_date_time.setText(infoBean.cstime_str);
        if (!TextUtils.isEmpty(infoBean.csid))
        {
            selectClerkBean = new ClerkBean();
            selectClerkBean.id = infoBean.csid;
            selectClerkBean.clerkname = infoBean.csid_str;
        }
        tv_person.setText(infoBean.csid_str);
        // size() is read directly, so procat, probjectnames and tag must be present in the
        // response. An empty list leaves the initial empty field in place.
        if(infoBean.procat.size() >0)
        {
            updateProjType(infoBean.procat);
        }
        if (infoBean.probjectnames.size() > 0)
        {
            updateProject(infoBean.probjectnames);
        }
        if (infoBean.tag.size() > 0)
        {
            updateTag(infoBean.tag);
        }
        et_zx_info.setText(infoBean.remark);
    }
    /**
     * Rebuilt on each save by checkUIParams and read by reqCreate, so checkUIParams must run
     * first.
     */
    public WDZXInfoParamBean paramBean;
    public ClerkBean selectClerkBean;

    @Override
    public boolean checkUIParams()
    {

        // A new object is made per save, so values from an earlier attempt do not carry over.
        paramBean = new WDZXInfoParamBean();
        paramBean.c_id = mCid;
        paramBean.con_id = mId;
        if(selectDevChannelBean != null)
        {
            paramBean.channel_id = selectDevChannelBean.id;
        }
        else {

            paramBean.channel_id = "";
        }
        if(selectClerkBean != null){
            paramBean.csid = selectClerkBean.id;
        }
        else  paramBean.csid = "";

        paramBean.remark = et_zx_info.getText().toString();
        // cstime is whatever the view shows. That is either the loaded cstime_str or the picker's
        // "year-month-day hour:minute" text.
        paramBean.cstime = tv_date_time.getText().toString();

        // A list set to null by an event is skipped, and its json field keeps the object's
        // default.
        if(projectTypes != null){
            String json = paramBean.list2Json(projectTypes);
            paramBean.procat_json = json;
        }
        if(projectBeans != null){
            String json = paramBean.list2Json(projectBeans);
            paramBean.project_json = json;
        }
        if(tag2Beans != null){
            String json = paramBean.list2Json(tag2Beans);
            paramBean.tag_json = json;
        }

        // No field is checked, so a save always goes on to reqCreate.
        return true;

    }

    @Subscribe
    public void onSelectEvent(Tag2SelectEvent event)
    {
        updateTag(event.beans);
    }
    /**
     * Stores the list by reference and joins the names with commas. For example, names A, B and C
     * give "A,B,C", and an empty list gives "". A null list clears the text and is stored as null.
     */
    public void updateTag(ArrayList<Tag2Bean> tags)
    {
        tag2Beans = tags;
        if(tags == null){
            tv_tag2.setText("");
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tags.size(); i++) {
            Tag2Bean tag2Bean = tags.get(i);
            sb.append(tag2Bean.name);
            if(i<tags.size()-1)sb.append(",");

        }
        tv_tag2.setText(sb.toString());
    }




    @Subscribe
    public void onSelectEvent(ProjectSelectEvent event)
    {
        L.i("onSelectEvent",event.toString());
        updateProject(event.beans);
    }



    /**
     * Same joining as updateTag, for the project list shown in tv_zx_proj.
     */
    public void updateProject(ArrayList<ProjectBean> projectBeans)
    {
        this.projectBeans = projectBeans;
        StringBuffer sb = new StringBuffer();
        if(projectBeans == null){
            tv_zx_proj.setText("");
            return;
        }
        for (int i = 0; i < projectBeans.size(); i++) {
            ProjectBean projectBean = projectBeans.get(i);
            sb.append(projectBean.name);
            if(i<projectBeans.size()-1)sb.append(",");
        }
        tv_zx_proj.setText(sb.toString());
    }


    @Subscribe
    public void onSelectEvent(ProjectTypeSelectEvent event)
    {
        L.i("onSelectEvent",event.toString());
        updateProjType(event.beans);

    }

    /**
     * The parameter hides the field, so the assignment needs this. The joined names go to
     * tv_zx_type.
     */
    public void updateProjType(ArrayList<ProjectBean> projectBeans)
    {
        this.projectTypes = projectBeans;
        StringBuffer sb = new StringBuffer();
        if(projectBeans == null){
            tv_zx_type.setText("");
            return;
        }
        for (int i = 0; i < projectBeans.size(); i++) {
            ProjectBean projectBean = projectBeans.get(i);
            sb.append(projectBean.name);
            if(i<projectBeans.size()-1)sb.append(",");
        }
        tv_zx_type.setText(sb.toString());
    }

    /**
     * Sends the paramBean built by checkUIParams. Even an existing record, with con_id set, is
     * saved through this path.
     */
    @Override
    public void reqCreate()
    {
        showProgressDialog("");
        new WDZXApi().reqSaveInfo(CacheMode.NET_ONLY,paramBean,this);

    }

    /**
     * The screen stays open after saving. WDZXEvent(0) lets subscribers elsewhere react to the
     * saved record.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity r)
    {
        dissmissProgressDialog();
        UIUtils.toast(mContext,"保存成功");
        EventBus.getDefault().post(new WDZXEvent(0));
    }

    @Override
    public void onReqCreateFail(String errMsg)
    {
        dissmissProgressDialog();
        UIUtils.toast(mContext,errMsg);
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity r) {

    }

    @Override
    public void onReqEditFail(String errMsg) {

    }

    /**
     * One handler serves every bound view and chooses the action by view id.
     */
    @Override
    @OnClick({R.id.bt_save, R.id.iv_back,R.id.tv_date_time,R.id.tv_zx_proj,R.id.tv_zx_type,R.id.tv_person,R.id.tv_dev_channel,R.id.tv_tag2,R.id.tv_customer_detail})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_save:

                if(checkUIParams()){
                        reqCreate();
                }
                break;
            case R.id.tv_dev_channel:
                PageCtrl.start2DevChannelActivity(mContext);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zx_type:
                // The current selection is passed in, and the chosen result returns through a
                // ProjectTypeSelectEvent.
                PageCtrl.start2WDZXProjectTypeActivity(mContext,projectTypes);
                break;
       case R.id.tv_tag2:
                PageCtrl.start2WDZXTag2Activity(mContext,tag2Beans);
                break;
            case R.id.tv_person:
                // The "zxs" tag matches the filter in the ClerkSelectEvent handler, so only
                // replies to this request are taken.
                PageCtrl.start2AllClerkListActivity(mContext,"3","zxs");
                break;
            case R.id.tv_zx_proj:
                PageCtrl.start2ProjectListActivity(mContext,TAG,projectBeans);
                break;
            case R.id.tv_date_time:
            {
               ZMDFDateTimePicker picker = new ZMDFDateTimePicker(
                        this,
                        0,
                        3
                );
                Calendar c = Calendar.getInstance();
                int selectedYear = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12. For example, index 2
                // becomes 3.
                int selectedMonth = c.get(Calendar.MONTH) + 1;
                int selectedDay= c.get(Calendar.DAY_OF_MONTH);
                int selectedHour = c.get(Calendar.HOUR_OF_DAY);
                int selectedMinute = c.get(Calendar.MINUTE);
                // Allows ten years either side of now. A current year Y gives Y-10 to Y+10.
                picker.setRange(selectedYear - 10, selectedYear + 10);
                // The picker opens at the current time, not at the time shown in tv_date_time.
                picker.setSelectedItem(
                        selectedYear,
                        selectedMonth,
                        selectedDay,
                        selectedHour,
                        selectedMinute
                );

                picker.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        // The parts are joined exactly as the picker returns them. Any zero
                        // padding comes from the picker, and the result is what checkUIParams
                        // later sends as cstime.
                        String dateTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        tv_date_time.setText(dateTime);
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
            }

            case R.id.tv_customer_detail:
            {
               // Opens the customer's detail screen for mCid, passing "wdzx" as the source.
               PageCtrl.start2CustomerDetailTabActivity(mContext,mCid,"wdzx");
                break;
            }

        }
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event)
    {
        L.i("onSelectEvent",event.toString());
        if (event == null || event.bean == null) return;
        // Events from other requesters are ignored. event.from must be non-null here, or equals
        // throws.
        if(!event.from.equals("zxs")) return;
        selectClerkBean = event.bean;
        tv_person.setText(selectClerkBean.getClerkname());
    }

    /**
     * No source filter is applied: any DevChannelSelectEvent with a bean replaces the chosen
     * channel and its shown name.
     */
    @Subscribe
    public void onSelectEvent(DevChannelSelectEvent event){
        L.i("onSelectEvent",event.toString());

        if(event == null || event.bean == null) return;

        selectDevChannelBean = event.bean;
        tv_dev_channel.setText(event.bean.name);


    }

}
