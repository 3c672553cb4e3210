/*
 * Creates or edits a surgery record, or a non-surgery record when the type is not "1", through one
 * SurgeryParamBean shared by every step. onCreate reads the bean, id and edit flag from the
 * intent, fills the rows through renderOld and sets the title. Pickers and EventBus events then
 * write each chosen value into both a row and the bean. Save runs checkUIParams, which validates
 * and copies the free-text rows, and then reqCreate, which attaches the waike and pifuke beans as
 * JSON and sends the bean through SurgeryApi.
 */
package belsator.aiyouyun.ui.record;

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
import belsator.aiyouyun.common.event.ProjectSelectEvent;
import belsator.aiyouyun.common.event.RecordSurgeryPifukeCompleteEvent;
import belsator.aiyouyun.common.event.RecordSurgerySaveEvent;
import belsator.aiyouyun.common.event.RecordSurgeryWaikeCompleteEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.common.views.ZMDFTimePicker;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.RecordSurgeryPifukeBean;
import belsator.aiyouyun.data.abe.RecordSurgeryWaikeBean;
import belsator.aiyouyun.data.abe.SurgeryApi;
import belsator.aiyouyun.data.abe.SurgeryParamBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordSurgeryEditActivity extends BaseEditActivity {
    public static final String TAG = RecordSurgeryEditActivity.class.getSimpleName();
    /**
     * Intent key for the edit flag; the id and the bean are read with the literal keys EXTRA_ID
     * and EXTRA_OBJ.
     */
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";
    /**
     * Used in this class only to choose between the edit title and the create title; save goes
     * through reqCreate either way.
     */
    public boolean isEdit;
    /**
     * "1" selects the surgery layout. Any other value, taken from the passed bean's type, hides
     * surgery-only rows, retitles others and routes the nurse pick to nur and nur_name.
     */
    public String mType = "1";

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binder and
     * nulled by its unbind, so no row may be used before bind or after unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iev_realname)ItemEditView iev_realname;
    @Bind(R.id.iev_s_date_time) ItemEditView iev_s_date_time;
    @Bind(R.id.iev_s_time) ItemEditView iev_s_time;
    @Bind(R.id.iev_e_time) ItemEditView iev_e_time;
    @Bind(R.id.iev_xm) ItemEditView iev_xm;
    @Bind(R.id.iev_preoperative) ItemEditView iev_preoperative;
    @Bind(R.id.iev_postoperative) ItemEditView iev_postoperative;
    @Bind(R.id.iev_surgeon) ItemEditView iev_surgeon;
    @Bind(R.id.iev_patients) ItemEditView iev_patients;
    @Bind(R.id.iev_one_help) ItemEditView iev_one_help;
    @Bind(R.id.iev_two_help) ItemEditView iev_two_help;
    @Bind(R.id.iev_nurse) ItemEditView iev_nurse;
    @Bind(R.id.iev_circuit) ItemEditView iev_circuit;
    @Bind(R.id.iev_anesthesia) ItemEditView iev_anesthesia;
    @Bind(R.id.iev_anesthetist) ItemEditView iev_anesthetist;
    @Bind(R.id.iev_aob) ItemEditView iev_aob;
    @Bind(R.id.iev_process) ItemEditView iev_process;
    @Bind(R.id.iev_operation_process) ItemEditView iev_operation_process;
    @Bind(R.id.iev_will) ItemEditView iev_will;
    @Bind(R.id.iev_signature_name) ItemEditView iev_signature_name;
    @Bind(R.id.iev_waike) ItemEditView iev_waike;
    @Bind(R.id.iev_pifuke) ItemEditView iev_pifuke;

    /**
     * Sub-records edited on separate screens. Each is set from the passed bean or from its
     * completion event and is serialized into paramBean only at save time, so either can stay
     * null.
     */
    public RecordSurgeryWaikeBean waikeBean;
    public RecordSurgeryPifukeBean pifukeBean;
    /**
     * Starts as an empty bean so pickers and checkUIParams work for a new record. onCreate
     * replaces it when the intent carries one.
     */
    public SurgeryParamBean paramBean=new SurgeryParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before the intent is read, because renderOld and the title code below
        // write into the bound rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_surgery_edit);
        ButterKnife.bind(this);
        initView();

        mId = getIntent() == null?"":getIntent().getStringExtra("EXTRA_ID");
        isEdit = getIntent() == null?false:getIntent().getBooleanExtra(EXTRA_IS_EDIT,false);
        // This local shadows the field. Only a non-null extra replaces the field, so a new record
        // keeps the empty default bean and skips renderOld.
        SurgeryParamBean paramBean=(SurgeryParamBean)(getIntent() == null?null:getIntent().getSerializableExtra("EXTRA_OBJ"));
        if (paramBean != null) {
            this.paramBean=paramBean;
            mType=paramBean.type;
            if (paramBean.waike!=null)
                this.waikeBean=paramBean.waike;
            if (paramBean.pifuke!=null)
                this.pifukeBean=paramBean.pifuke;
            renderOld();
        }
        // Runs after renderOld. Without a passed bean mType is still "1", so the branch that also
        // hides the waike and pifuke rows runs only for a passed bean of another type.
        if(mType.equals("1")){
            if (isEdit) {
                tvTitle.setText("手术记录编辑");
            } else {
                tvTitle.setText("新建手术详情");
            }
        }else{
            if (isEdit) {
                tvTitle.setText("非手术记录编辑");
            } else {
                tvTitle.setText("新建非手术记录");
            }
            iev_waike.setVisibility(View.GONE);
            iev_pifuke.setVisibility(View.GONE);
        }

    }

    /**
     * Writes each stored value into its row. For a type other than "1" it then hides
     * postoperative, circuit, aob and operation_process, retitles the time, surgeon, nurse,
     * process and will rows, and replaces the nurse value with nur_name. The project row is filled
     * last, from the bean's project names.
     */
    @Override
    public void renderOld() {

        SurgeryParamBean bean = paramBean;
        iev_realname.setValue(bean.realname);
        iev_s_date_time.setValue(bean.s_date_time);
        iev_s_time.setValue(bean.s_time);
        iev_e_time.setValue(bean.e_time);
        iev_preoperative.setValue(bean.preoperative);
        iev_surgeon.setValue(bean.surgeon_name);
        iev_patients.setValue(bean.patients_name);
        iev_one_help.setValue(bean.one_help_name);
        iev_two_help.setValue(bean.two_help_name);
        iev_nurse.setValue(bean.nurse_name);
        iev_circuit.setValue(bean.circuit_name);
        iev_anesthesia.setValue(bean.anesthesia);
        iev_anesthetist.setValue(bean.anesthetist_name);
        iev_aob.setValue(bean.aob);
        iev_process.setValue(bean.process);
        iev_operation_process.setValue(bean.operation_process);
        iev_will.setValue(bean.will);
        iev_signature_name.setValue(bean.signature_name);
        if(mType.equals("1")){
            iev_postoperative.setValue(bean.postoperative);
        }else {
            iev_postoperative.setVisibility(View.GONE);
            iev_s_date_time.setmTitle("治疗时间");
            iev_s_time.setmTitle("治疗开始时间");
            iev_e_time.setmTitle("治疗结束时间");
            iev_surgeon.setmTitle("治疗医师");
            iev_nurse.setmTitle("护士");
            // Overwrites the nurse_name written above; these are the nur fields that onSelectEvent
            // fills for this type.
            iev_nurse.setValue(bean.nur_name);
            iev_circuit.setVisibility(View.GONE);
            iev_aob.setVisibility(View.GONE);
            iev_process.setmTitle("治疗过程");
            iev_operation_process.setVisibility(View.GONE);
            iev_will.setmTitle("医嘱");
        }
        iev_xm.setValue(paramBean.getProjNames());
    }
    @Override
    public void reqEdit() {

    }
    @Override
    public void onReqEditSucc(BaseResultEntity r) {

    }
    @Override
    public void onReqEditFail(String message) {

    }
    /**
     * Checks in order the date, start time, end time and projects, and stops at the first failure
     * with a toast. The three time checks read the rows. The project check reads paramBean.xm,
     * which is filled only by the passed bean or by onSelectEvent.
     */
    @Override
    public boolean checkUIParams() {
        if (TextUtils.isEmpty(iev_s_date_time.getValue())) {
            UIUtils.toast(mContext, "请选择就诊日期");
            return false;
        }
        if (TextUtils.isEmpty(iev_s_time.getValue())) {
            UIUtils.toast(mContext, "请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(iev_e_time.getValue())) {
            UIUtils.toast(mContext, "请选择结束时间");
            return false;
        }
        if(paramBean.xm==null||paramBean.xm.size()==0){
            UIUtils.toast(mContext, "请选择治疗项目");
            return false;
        }
        // Runs only after every check passes. Dates, times and staff were written into paramBean
        // when they were picked, so only the free-text rows are copied here.
        paramBean.preoperative = iev_preoperative.getValue();
        paramBean.postoperative = iev_postoperative.getValue();
        paramBean.anesthesia = iev_anesthesia.getValue();
        paramBean.aob = iev_aob.getValue();
        paramBean.process = iev_process.getValue();
        paramBean.operation_process = iev_operation_process.getValue();
        paramBean.will = iev_will.getValue();
        paramBean.xm_id=paramBean.getProjIds();
        return true;
    }
    /**
     * Shows the progress dialog that both callbacks dismiss. Each non-null sub-record is then
     * turned into its JSON string field on the bean; a null one leaves that field as it was.
     */
    @Override
    public void reqCreate() {
        showProgressDialog("正在保存");
        if(waikeBean!=null){
            paramBean.waikeJSONString=paramBean.bean2Json(waikeBean);
        }
        if(pifukeBean!=null) {
            paramBean.pifukeJSONString=paramBean.bean2Json(pifukeBean);
        }

        // NET_ONLY sends the request to the network without reading the cache. Passing this routes
        // the result to onReqCreateSucc or onReqCreateFail.
        new SurgeryApi().reqCreate(CacheMode.NET_ONLY,paramBean,this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity r) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new RecordSurgerySaveEvent(0));
        finish();
    }

    /**
     * The screen stays open with everything entered, so save can be tapped again.
     */
    @Override
    public void onReqCreateFail(String message) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, message);
    }

    /**
     * Runs on the posting thread, since no thread mode is given. It replaces the whole project
     * list via p2s and then recomputes the ids and the shown names. For type "1" only, an empty
     * operation_process row takes the first picked project's process. For example, picking A and B
     * fills the row with A's process text, while a row that already holds text is left alone.
     */
    @Subscribe
    public void onSelectEvent(ProjectSelectEvent event) {
        L.i("onSelectEvent",event.toString());
        paramBean.xm=paramBean.p2s(event.beans);
        paramBean.xm_id=paramBean.getProjIds();
        iev_xm.setValue(paramBean.getProjNames());
        if(mType.equals("1")) {
            if(TextUtils.isEmpty(iev_operation_process.getValue())){
                if (event.beans.size() > 0) {
                    ProjectBean bean = event.beans.get(0);
                    paramBean.operation_process = bean.process;
                    iev_operation_process.setValue(paramBean.operation_process);
                }
            }
        }
    }

    /**
     * Stores the sub-record from its editor; it reaches the server only on the next save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordSurgeryWaikeCompleteEvent e) {
        this.waikeBean=e.waikeBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordSurgeryPifukeCompleteEvent e) {
        this.pifukeBean=e.pifukeBean;
    }

    /**
     * event.from carries the tag string that onClick passed to the clerk list, so each tag here
     * must equal one used there; an unmatched tag changes nothing. Each branch shows
     * getClerkname() in the row but stores the bean's name and id, so the row text and the saved
     * name can differ.
     */
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event != null && event.bean != null) {
            if (event.from.equals("iev_signature_name")) {
                iev_signature_name.setValue(event.bean.getClerkname());
                paramBean.signature_name = event.bean.name;
                paramBean.signature_id = event.bean.id;
            } else if (event.from.equals("iev_surgeon")) {
                iev_surgeon.setValue(event.bean.getClerkname());
                paramBean.surgeon_name = event.bean.name;
                paramBean.surgeon = event.bean.id;
            } else if (event.from.equals("iev_patients")) {
                iev_patients.setValue(event.bean.getClerkname());
                paramBean.patients_name = event.bean.name;
                paramBean.patients = event.bean.id;
            } else if (event.from.equals("iev_one_help")) {
                iev_one_help.setValue(event.bean.getClerkname());
                paramBean.one_help_name = event.bean.name;
                paramBean.one_help = event.bean.id;
            } else if (event.from.equals("iev_two_help")) {
                iev_two_help.setValue(event.bean.getClerkname());
                paramBean.two_help_name = event.bean.name;
                paramBean.two_help = event.bean.id;
            } else if (event.from.equals("iev_nurse")) {
                iev_nurse.setValue(event.bean.getClerkname());
                // Same split that renderOld uses when it reads the nurse back.
                if(mType.equals("1")){
                    paramBean.nurse_name = event.bean.name;
                    paramBean.nurse = event.bean.id;
                }else{
                    paramBean.nur_name = event.bean.name;
                    paramBean.nur = event.bean.id;
                }
            } else if (event.from.equals("iev_circuit")) {
                iev_circuit.setValue(event.bean.getClerkname());
                paramBean.circuit_name = event.bean.name;
                paramBean.circuit = event.bean.id;
            } else if (event.from.equals("iev_anesthetist")) {
                iev_anesthetist.setValue(event.bean.getClerkname());
                paramBean.anesthetist_name = event.bean.name;
                paramBean.anesthetist = event.bean.id;
            }
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.bt_save,
            R.id.iev_s_date_time, R.id.iev_s_time,R.id.iev_e_time,
            R.id.iev_xm,
            R.id.iev_surgeon, R.id.iev_patients, R.id.iev_one_help,
            R.id.iev_two_help, R.id.iev_nurse, R.id.iev_circuit,R.id.iev_anesthetist,
            R.id.iev_signature_name, R.id.iev_waike,R.id.iev_pifuke})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                if(checkUIParams()) reqCreate();
                break;
            case R.id.iev_s_date_time:
                // The picker range runs from 1980 to ten years past the current year, and the
                // picker opens on today. Calendar months start at 0, so January reads 0 and is
                // passed to the picker as 1.
                ZMDFDatePicker datePiker = new ZMDFDatePicker(this, 0);
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                int currentYear = calendar.get(java.util.Calendar.YEAR);
                int currentMonth = calendar.get(java.util.Calendar.MONTH) + 1;
                int currentDay = calendar.get(java.util.Calendar.DATE);
                datePiker.setRange(1980, currentYear + 10);
                datePiker.setSelectedItem(currentYear, currentMonth, currentDay);
                datePiker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with hyphens as they
                        // come, so any padding is whatever the picker returns.
                        String s_date_time=year + "-" + month + "-" + day;
                        try {
                            iev_s_date_time.setValue(s_date_time);
                            paramBean.s_date_time=s_date_time;
                        } catch (Exception e) {
                            UIUtils.toast(mContext,"日期选择有误");
                        }
                    }
                });
                datePiker.setTextColor(getResources().getColor(R.color.belsator_blue));
                datePiker.show();
                break;
            case R.id.iev_s_time:
                ZMDFTimePicker timePiker = new ZMDFTimePicker(this);
                // Both time pickers always open at 8:00 rather than at the row's current value.
                // The result is hour and minute joined with a colon, written to both the bean and
                // the row.
                timePiker.setSelectedItem(8, 0);
                timePiker.setOnTimePickListener(new ZMDFTimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        String time=hour + ":" + minute;
                        paramBean.s_time=time;
                        iev_s_time.setValue(time);
                    }
                });
                timePiker.setTextColor(getResources().getColor(R.color.belsator_blue));
                timePiker.show();
                break;
            case R.id.iev_e_time:
                ZMDFTimePicker e_timePiker = new ZMDFTimePicker(this);
                e_timePiker.setSelectedItem(8, 0);
                e_timePiker.setOnTimePickListener(new ZMDFTimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        String time=hour + ":" + minute;
                        paramBean.e_time=time;
                        iev_e_time.setValue(time);
                    }
                });
                e_timePiker.setTextColor(getResources().getColor(R.color.belsator_blue));
                e_timePiker.show();
                break;
            case R.id.iev_xm:
                PageCtrl.start2ProjectListActivity(mContext,TAG,paramBean.getProjectBeans());
                break;
            case R.id.iev_signature_name:
                // The third argument is the tag that onSelectEvent(ClerkSelectEvent) matches
                // against event.from. The signature row passes "1" as its first argument, while
                // the staff rows below pass "9999".
                PageCtrl.start2AllClerkListActivity(mContext, "1", "iev_signature_name");
                break;
            case R.id.iev_surgeon:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_surgeon");
                break;
            case R.id.iev_patients:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_patients");
                break;
            case R.id.iev_one_help:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_one_help");
                break;
            case R.id.iev_two_help:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_two_help");
                break;
            case R.id.iev_nurse:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_nurse");
                break;
            case R.id.iev_circuit:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_circuit");
                break;
            case R.id.iev_anesthetist:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_anesthetist");
                break;
            case R.id.iev_waike://外科手术
                // Passes the current bean, which is still null when none was passed in or received
                // through its completion event.
                PageCtrl.start2SurgeryWaikeActivity(mContext,waikeBean,true);
                break;
            case R.id.iev_pifuke://皮肤科手术
                PageCtrl.start2SurgeryPifukeActivity(mContext,pifukeBean,true);
                break;
        }
    }
}
