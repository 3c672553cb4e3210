/*
 * Shows one medical record book entry read-only. onCreate reads a record id and an optional
 * summary object from the intent, then starts a network fetch. render turns the entity held in
 * mEntity into display text, and clicks reload, go back, or open the edit or section pages. The
 * shared state is mId, mRecordBean and mEntity: the fetch sends mRecordBean.id and mId, while
 * render and the click handlers read the bean inside mEntity. A posted save event runs the same
 * fetch again.
 */
package belsator.aiyouyun.ui.record;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.RecordBookDetailSaveEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.data.abe.RecordBookApi;
import belsator.aiyouyun.data.abe.RecordBookDetailBean;
import belsator.aiyouyun.data.abe.RecordBookDetailEntity;
import belsator.aiyouyun.data.abe.RecordBookParamBean;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordBookDetailActivity extends BaseDetailActivity {

    public static final String TAG = "RecordBookDetailActivity";

    @Bind(R.id.iev_realname)
    ItemEditView iev_realname;
    @Bind(R.id.iev_sort)
    ItemEditView iev_sort;
    @Bind(R.id.iev_case_no)
    ItemEditView iev_case_no;
    @Bind(R.id.iev_chief)
    ItemEditView iev_chief;
    @Bind(R.id.iev_hpi)
    ItemEditView iev_hpi;
    @Bind(R.id.iev_trauma_text)
    ItemEditView iev_trauma_text;
    @Bind(R.id.iev_operation_text)
    ItemEditView iev_operation_text;
    @Bind(R.id.iev_history)
    ItemEditView iev_history;
    @Bind(R.id.iev_heart_bs)
    ItemEditView iev_heart_bs;
    @Bind(R.id.iev_diabetes)
    ItemEditView iev_diabetes;
    @Bind(R.id.iev_drug)
    ItemEditView iev_drug;
    @Bind(R.id.iev_treatment_text)
    ItemEditView iev_treatment_text;
    @Bind(R.id.iev_body)
    ItemEditView iev_body;
    @Bind(R.id.iev_pulse)
    ItemEditView iev_pulse;
    @Bind(R.id.iev_breathing)
    ItemEditView iev_breathing;
    @Bind(R.id.iev_bp)
    ItemEditView iev_bp;
    @Bind(R.id.iev_general)
    ItemEditView iev_general;
    @Bind(R.id.iev_lungs)
    ItemEditView iev_lungs;
    @Bind(R.id.iev_heart)
    ItemEditView iev_heart;
    @Bind(R.id.iev_rhythm)
    ItemEditView iev_rhythm;
    @Bind(R.id.iev_pm_text)
    ItemEditView iev_pm_text;
    @Bind(R.id.iev_abdomen)
    ItemEditView iev_abdomen;
    @Bind(R.id.iev_liver_text)
    ItemEditView iev_liver_text;
    @Bind(R.id.iev_spleen_text)
    ItemEditView iev_spleen_text;
    @Bind(R.id.iev_special)
    ItemEditView iev_special;
    @Bind(R.id.iev_blood)
    ItemEditView iev_blood;
    @Bind(R.id.iev_rapid)
    ItemEditView iev_rapid;
    @Bind(R.id.iev_initial)
    ItemEditView iev_initial;
    @Bind(R.id.iev_advice)
    ItemEditView iev_advice;
    @Bind(R.id.iev_signature_name)
    ItemEditView iev_signature_name;

    /**
     * Starts as an empty bean so render and reqDetail can read realname and id even when the
     * intent has no EXTRA_OBJ; when one is present it replaces this bean rather than merging into
     * it.
     */
    public RecordDetailBean mRecordBean = new RecordDetailBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks every view up in
        // it and throws if one is missing.
        setContentView(R.layout.activity_record_book_detail);
        ButterKnife.bind(this);

        // initView runs before the intent is read, so mId and mRecordBean still hold their earlier
        // values during it.
        initView();
        // With no intent the id falls back to an empty string; an intent without the extra gives
        // null from getStringExtra.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        // The extra must hold a RecordDetailBean; any other serialized type fails the cast below
        // with ClassCastException.
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if(obj != null) {
            mRecordBean = (RecordDetailBean) obj;
        }

        // The fetch starts on every creation, since nothing here reads savedInstanceState.
        reqDetail();
    }

    @Override
    public void render() {
        // render requires mEntity to already hold a RecordBookDetailEntity; any other type fails
        // this cast.
        RecordBookDetailBean bean = ((RecordBookDetailEntity)mEntity).bean;

        // The name comes from the summary passed in the intent, not from the fetched bean.
        iev_realname.setValue(mRecordBean.realname);
        iev_sort.setValue(bean.sort);
        // The case number row is filled from time_str.
        iev_case_no.setValue(bean.time_str);
        iev_chief.setValue(bean.chief);
        iev_hpi.setValue(bean.hpi);
        iev_trauma_text.setValue(bean.trauma_text);
        iev_operation_text.setValue(bean.operation_text);
        // Flags arrive as strings: exactly "1" shows present (有), and any other value, such as "0"
        // or "", shows absent (无). equals is called on the field, so it must be non-null.
        // heart_bs, diabetes, drug and Lungs use the same mapping.
        if(bean.history.equals("1")) {
            iev_history.setValue("有");
        }else {
            iev_history.setValue("无");
        }
        if(bean.heart_bs.equals("1")) {
            iev_heart_bs.setValue("有");
        }else {
            iev_heart_bs.setValue("无");
        }
        if(bean.diabetes.equals("1")) {
            iev_diabetes.setValue("有");
        }else {
            iev_diabetes.setValue("无");
        }
        if(bean.drug.equals("1")) {
            iev_drug.setValue("有");
        }else {
            iev_drug.setValue("无");
        }
        iev_treatment_text.setValue(bean.treatment_text);
        iev_body.setValue(bean.body);
        iev_pulse.setValue(bean.pulse);
        iev_breathing.setValue(bean.breathing);
        iev_bp.setValue(bean.bp);
        iev_general.setValue(bean.general);
        if(bean.Lungs.equals("1")) {
            iev_lungs.setValue("有");
        }else {
            iev_lungs.setValue("无");
        }
        iev_heart.setValue(bean.heart);
        // rhythm uses other labels: "1" shows normal (正常), anything else abnormal (异常).
        if(bean.rhythm.equals("1")) {
            iev_rhythm.setValue("正常");
        }else {
            iev_rhythm.setValue("异常");
        }
        iev_pm_text.setValue(bean.pm_text);
        // The sense is reversed here: "1" means no tenderness (无压痛), and any other value means
        // tenderness (有压痛).
        if(bean.abdomen.equals("1")) {
            iev_abdomen.setValue("无压痛");
        }else {
            iev_abdomen.setValue("有压痛");
        }
        iev_liver_text.setValue(bean.liver_text);
        iev_spleen_text.setValue(bean.spleen_text);
        iev_special.setValue(bean.special);
        iev_blood.setValue(bean.blood);
        iev_rapid.setValue(bean.rapid);
        iev_initial.setValue(bean.initial);
        iev_advice.setValue(bean.advice);
        iev_signature_name.setValue(bean.signature_name);
    }

    @Override
    public void reqDetail() {
        // The progress indicator shows before the request starts, and the activity itself goes in
        // as the result callback.
        mSwipeContainer.showProgress();
        // NET_ONLY skips any cached copy, so a reload after a save gets fresh data.
        new RecordBookApi().reqDetail(CacheMode.NET_ONLY, mRecordBean.id, mId, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordBookDetailSaveEvent e) {
        reqDetail();
    }

    @OnClick({R.id.empty_view, R.id.iv_back, R.id.bt_edit, R.id.iev_waike, R.id.iev_pifuke})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.empty_view:
                reqDetail();
                break;

            case R.id.bt_edit:
                // The permission is checked before the data guard, so a user without the
                // permission gets the toast even while data is loading.
                if (PowerTable.hasPower("bpm/medicalrecord/edit_info")) {
                    // Before an entity has arrived there is nothing to copy, so the tap is ignored
                    // without feedback.
                    if (mEntity == null) {
                        return;
                    }
                    RecordBookDetailBean bean = ((RecordBookDetailEntity)mEntity).bean;
                    // The edit parameters combine the fetched bean with the intent summary; the
                    // edit page is opened with true, while the section pages below get false.
                    RecordBookParamBean param = RecordBookParamBean.copyFrom(bean, mRecordBean);
                    PageCtrl.start2RecordBookEditActivity(mContext, param, true);
                }else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;

            case R.id.iev_waike: {
                RecordBookDetailBean bean = ((RecordBookDetailEntity)mEntity).bean;
                // When the fetched bean has no such section, nothing opens and a "no detailed
                // data" toast appears instead.
                if (bean.waike == null) {
                    UIUtils.toast(mContext, "无详细数据");
                }else {
                    PageCtrl.start2RecordBookWaikeActivity(mContext, bean.waike, false);
                }
                break;
            }

            case R.id.iev_pifuke: {
                RecordBookDetailBean bean = ((RecordBookDetailEntity)mEntity).bean;
                // The same rule applies to the pifuke section.
                if (bean.pifuke == null) {
                    UIUtils.toast(mContext, "无详细数据");
                }else {
                    PageCtrl.start2RecordBookPifukeActivity(mContext, bean.pifuke, false);
                }
                break;
            }
        }
    }
}
