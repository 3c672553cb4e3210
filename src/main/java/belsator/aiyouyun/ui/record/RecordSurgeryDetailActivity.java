/*
 * Shows one surgery record, or one non-surgery treatment record, in read-only rows. onCreate reads
 * the record id, type and cid from the intent and then calls reqDetail, which asks SurgeryApi for
 * the record with this activity as the callback. render copies the returned SurgeryDetailEntity
 * into the rows and relabels or hides rows when the type is not surgery. A save event, a tap on
 * the empty view or a new request all re-fetch the record, and the edit button opens the edit
 * screen only for users with the edit permission.
 */
package belsator.aiyouyun.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.RecordSurgerySaveEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.abe.SurgeryApi;
import belsator.aiyouyun.data.abe.SurgeryDetailBean;
import belsator.aiyouyun.data.abe.SurgeryDetailEntity;
import belsator.aiyouyun.data.abe.SurgeryParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手术病历详情
 */
public class RecordSurgeryDetailActivity extends BaseDetailActivity {
    public static final String TAG = "RecordSurgeryDetailActivity";
    @Bind(R.id.tv_title)
    TextView tvTitle;        //标题
    @Bind(R.id.iev_realname)
    ItemEditView ievRealname;       //病人真实姓名,realname
    @Bind(R.id.iev_s_date_time)
    ItemEditView ievSDateTime;     //手术日期,s_time
    @Bind(R.id.iev_s_time)
    ItemEditView ievSTime;   //手术开始时间 ,s_time
    @Bind(R.id.iev_e_time)
    ItemEditView ievETime;      //手术结束时间,e_time
    @Bind(R.id.iev_xm)
    ItemEditView ievXm;       //手术名称
    @Bind(R.id.iev_preoperative)
    ItemEditView ievPreoperative;     //术前诊断,preoperative
    @Bind(R.id.iev_postoperative)
    ItemEditView ievPostoperative;     //术后诊断,postoperative
    @Bind(R.id.iev_surgeon)
    ItemEditView ievSurgeon;      //手术者,surgeon_name
    @Bind(R.id.iev_patients)
    ItemEditView ievPatients;     //病人姓名,patients_name
    @Bind(R.id.iev_one_help)
    ItemEditView ievOneHelp;     //I助,one_help_name
    @Bind(R.id.iev_two_help)
    ItemEditView ievTwoHelp;     //II助,two_help_name
    @Bind(R.id.iev_nurse)
    ItemEditView ievNurse;    //器械护士,nurse_name
    @Bind(R.id.iev_circuit)
    ItemEditView ievCircuit;    //巡回护士,circuit_name
    @Bind(R.id.iev_anesthesia)
    ItemEditView ievAnesthesia;     //麻醉方式,anesthesia
    @Bind(R.id.iev_anesthetist)
    ItemEditView ievAnesthetist;     //麻醉医师,anesthetist_name
    @Bind(R.id.iev_aob)
    ItemEditView ievAob;    //助麻,aob
    @Bind(R.id.iev_process)
    ItemEditView ievProcess;  //治疗过程,process
    @Bind(R.id.iev_operation_process)
    ItemEditView ievOperationProcess;      //手术过程,operation_process
    @Bind(R.id.iev_will)
    ItemEditView ievWill;    //效果,will
    @Bind(R.id.iev_signature_name)
    ItemEditView ievSignatureName;    //主刀医师签名,signature_name
    /**
     * Only "1" (surgery) and "2" (non-surgery) are compared: "2" changes the title, and any value
     * other than "1" makes render use the non-surgery layout.
     */
    public String mType = "1";           //类型 1：手术 2：非手术
    /**
     * The bean starts empty rather than null, so render can read its realname even when no record
     * object came with the intent.
     */
    public RecordDetailBean mRecordBean = new RecordDetailBean();           //病历
    /**
     * Sent to the detail request together with mId, and replaced by the id of the passed record
     * object when there is one.
     */
    public String mCid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_surgery_detail);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mType = getIntent() == null ? "1" : getIntent().getStringExtra("EXTRA_TYPE");
        mCid = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        // Type "2" changes only the title here; render relabels the rows once data arrives.
        if (mType.equals("2")) {
            tvTitle.setText("非手术记录详情");
        }

        Serializable param = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        // A passed record object takes priority over EXTRA_CID: its id becomes mCid, and its
        // realname is later shown in place of the server's.
        if (param != null) {
            mRecordBean = (RecordDetailBean) param;
            mCid = mRecordBean.id;
        }
        // The request is sent last because it reads mCid and mId, which are set only by the lines
        // above.
        reqDetail();
    }

    @Override
    public void render() {
        // The cast expects the entity from the SurgeryApi detail response to be held in mEntity.
        SurgeryDetailBean detailBean = ((SurgeryDetailEntity) mEntity).bean;
        // Writing the name into the response bean keeps it there, so a later edit copies the same
        // name the screen shows.
        if (mRecordBean.realname != null) {
            detailBean.realname = mRecordBean.realname;
        }
        ievRealname.setValue(detailBean.realname);
        // The single start timestamp s_time feeds two rows, the date here and the hour and minute
        // on the next line.
        ievSDateTime.setValue(TimeUtil.getTimeYYYYMMDD(detailBean.s_time));
        ievSTime.setValue(TimeUtil.getTimeHHMM(detailBean.s_time));
        ievETime.setValue(TimeUtil.getTimeHHMM(detailBean.e_time));
        ievPreoperative.setValue(detailBean.preoperative);
        ievSurgeon.setValue(detailBean.surgeon_name);
        ievPatients.setValue(detailBean.patients_name);
        ievOneHelp.setValue(detailBean.one_help_name);
        ievTwoHelp.setValue(detailBean.two_help_name);
        ievNurse.setValue(detailBean.nurse_name);
        ievCircuit.setValue(detailBean.circuit_name);
        ievAnesthesia.setValue(detailBean.anesthesia);
        ievAnesthetist.setValue(detailBean.anesthetist_name);
        ievAob.setValue(detailBean.aob);
        ievProcess.setValue(detailBean.process);
        ievOperationProcess.setValue(detailBean.operation_process);
        ievWill.setValue(detailBean.will);
        ievSignatureName.setValue(detailBean.signature_name);

        // Only the surgery type shows a postoperative diagnosis; every other type hides it along
        // with the circuit nurse, assisting anesthesia and operation process rows.
        if (mType.equals("1")) {
            ievPostoperative.setValue(detailBean.postoperative);
        } else {
            ievPostoperative.setVisibility(View.GONE);
            ievSDateTime.setmTitle("治疗时间");
            ievSTime.setmTitle("治疗开始时间");
            ievETime.setmTitle("治疗结束时间");
            ievSurgeon.setmTitle("治疗医师");
            ievNurse.setmTitle("护士");
            // Non-surgery records keep their nurse in nur_name, so this overwrites the nurse_name
            // value set above.
            ievNurse.setValue(detailBean.nur_name);
            ievCircuit.setVisibility(View.GONE);
            ievAob.setVisibility(View.GONE);
            ievProcess.setmTitle("治疗过程");
            ievOperationProcess.setVisibility(View.GONE);
            ievWill.setmTitle("医嘱");
        }

        ievXm.setValue(detailBean.getProjNames());

    }

    /**
     * 查询详情
     */
    @Override
    public void reqDetail() {
        // The progress indicator is shown before the request so the screen shows loading until the
        // callback arrives.
        mSwipeContainer.showProgress();
        // NET_ONLY skips the cache, so every refresh, including one after an edit is saved, reads
        // the current server copy.
        new SurgeryApi().reqDetail(CacheMode.NET_ONLY, mCid, mId, this);
    }

    /**
     * Runs on the main thread because it triggers a request that updates the views, so a record
     * saved elsewhere shows its new values here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordSurgerySaveEvent event) {
           reqDetail();
    }


    @OnClick({R.id.empty_view, R.id.iv_back, R.id.bt_edit,R.id.iev_waike,R.id.iev_pifuke})
    @Override
    public void onClick(View view) {
        SurgeryDetailBean bean;
        switch (view.getId()) {
            case R.id.empty_view:
                reqDetail();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_edit:
                // The edit screen opens only with the edit permission; otherwise a no-permission
                // toast is shown.
                if (PowerTable.hasPower("bpm/medicalrecord/edit_info")) {
                    // Before the first response arrives there is no entity, so the tap is ignored.
                    if (mEntity == null) {
                        return;
                    }
                    bean = ((SurgeryDetailEntity) mEntity).bean;
                    // The detail bean is copied into a parameter bean for the edit screen.
                    PageCtrl.start2RecordSurgeryEditActivity(mContext,SurgeryParamBean.copyFrom(bean),true);
                }else {
                    UIUtils.toast(mContext,noPermission);
                }
                break;
            case R.id.iev_waike:
                // The surgery sub-record opens only when the response carried one; otherwise a
                // toast says there is no detailed data.
                bean = ((SurgeryDetailEntity) mEntity).bean;
                if(bean.waike==null){
                    UIUtils.toast(mContext,"无详细数据");
                }else {
                    PageCtrl.start2SurgeryWaikeActivity(mContext,bean.waike,false);
                }

                break;
            case R.id.iev_pifuke:
                // Works like the row above, using the pifuke sub-record and its own detail screen.
                bean = ((SurgeryDetailEntity) mEntity).bean;
                if(bean.pifuke==null){
                    UIUtils.toast(mContext,"无详细数据");
                }else {
                    PageCtrl.start2SurgeryPifukeActivity(mContext,bean.pifuke,false);
                }
                break;
        }
    }
}
