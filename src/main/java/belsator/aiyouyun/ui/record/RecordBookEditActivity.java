/*
 * Form screen for a medical record, created empty or filled from a RecordBookParamBean passed in
 * the intent. onCreate binds the views and, when a record is passed, renderOld copies it into the
 * form. On save, checkUIParams copies the form back into the shared paramBean and reqCreate sends
 * it through RecordBookApi with this activity as callback; success posts a save event and closes
 * the screen. The waike and pifuke beans and the signature arrive through EventBus events from
 * other screens and only change state that the next save picks up.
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
import belsator.aiyouyun.common.event.RecordBookDetailSaveEvent;
import belsator.aiyouyun.common.event.RecordBookPifukeCompleteEvent;
import belsator.aiyouyun.common.event.RecordBookWaikeCompleteEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ItemRadioView;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.RecordBookApi;
import belsator.aiyouyun.data.abe.RecordBookParamBean;
import belsator.aiyouyun.data.abe.RecordBookPifukeBean;
import belsator.aiyouyun.data.abe.RecordBookWaikeBean;

import java.io.Serializable;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordBookEditActivity extends BaseEditActivity {

    /**
     * Intent key for a boolean, read with a default of false, that only switches the title text in
     * onCreate.
     */
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    @Bind(R.id.tv_title)
    TextView tvTitle;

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
    ItemRadioView iev_history;
    @Bind(R.id.iev_heart_bs)
    ItemRadioView iev_heart_bs;
    @Bind(R.id.iev_diabetes)
    ItemRadioView iev_diabetes;
    @Bind(R.id.iev_drug)
    ItemRadioView iev_drug;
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
    ItemRadioView iev_lungs;
    @Bind(R.id.iev_heart)
    ItemEditView iev_heart;
    @Bind(R.id.iev_rhythm)
    ItemRadioView iev_rhythm;
    @Bind(R.id.iev_pm_text)
    ItemEditView iev_pm_text;

    @Bind(R.id.iev_abdomen)
    ItemRadioView iev_abdomen;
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


    //外科、皮肤科信息入口
    @Bind(R.id.iev_waike)
    ItemEditView waike;
    @Bind(R.id.iev_pifuke)
    ItemEditView pifuke;


    //外科和皮肤科
    public RecordBookWaikeBean waikeBean;
    /**
     * Both beans stay null until onCreate copies them from the passed record or a completion event
     * delivers one; reqCreate serializes only the non-null ones.
     */
    public RecordBookPifukeBean pifukeBean;


    /**
     * Starts as an empty bean so a new record can be filled and saved; onCreate swaps in the
     * intent's object when one is passed, and every later form copy and API call uses that
     * instance.
     */
    public RecordBookParamBean paramBean = new RecordBookParamBean();
    public boolean isEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_book_edit);
        // Binding must follow setContentView and precede initView and renderOld, since both use
        // the bound fields.
        ButterKnife.bind(this);

        initView();

        // mId is inherited; it becomes an empty string without an intent, and null when the intent
        // lacks the extra.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        if (isEdit) {
            tvTitle.setText("病历记录编辑");
        }

        // No serialized record means the new-record path: the form stays empty and renderOld is
        // skipped.
        Serializable ser = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (ser == null) {
            return;
        }

        //更新数据
        paramBean = (RecordBookParamBean) ser;
        // Copying the nested beans out lets the waike and pifuke screens open with the existing
        // data and lets reqCreate serialize them again.
        if (paramBean.waike != null) waikeBean = paramBean.waike;
        if (paramBean.pifuke != null) pifukeBean = paramBean.pifuke;
        renderOld();
    }

    /**
     * Pushes paramBean into the form. Each radio flag must be non-null since equals is called on
     * it; "1" checks option 1 and any other value checks option 2.
     */
    @Override
    public void renderOld() {
        iev_realname.setValue(paramBean.realname);
        iev_sort.setValue(paramBean.sort);
        // The visit item shows time_str here, while checkUIParams copies its text into time and
        // the date picker writes case_no, so these three fields come from different places.
        iev_case_no.setValue(paramBean.time_str);
        iev_chief.setValue(paramBean.chief);
        iev_hpi.setValue(paramBean.hpi);
        iev_trauma_text.setValue(paramBean.trauma_text);
        iev_operation_text.setValue(paramBean.operation_text);

        if (paramBean.history.equals("1")) {
            iev_history.setCheck(1);
        } else {
            iev_history.setCheck(2);
        }

        if (paramBean.heart_bs.equals("1")) {
            iev_heart_bs.setCheck(1);
        } else {
            iev_heart_bs.setCheck(2);
        }

        if (paramBean.diabetes.equals("1")) {
            iev_diabetes.setCheck(1);
        } else {
            iev_diabetes.setCheck(2);
        }

        if (paramBean.drug.equals("1")) {
            iev_drug.setCheck(1);
        } else {
            iev_drug.setCheck(2);
        }

        iev_treatment_text.setValue(paramBean.treatment_text);

        //init 2
        iev_body.setValue(paramBean.body);
        iev_pulse.setValue(paramBean.pulse);
        iev_breathing.setValue(paramBean.breathing);
        iev_bp.setValue(paramBean.bp);
        iev_general.setValue(paramBean.general);
        if (paramBean.Lungs.equals("1")) {
            iev_lungs.setCheck(1);
        } else {
            iev_lungs.setCheck(2);
        }

        iev_heart.setValue(paramBean.heart);
        if (paramBean.rhythm.equals("1")) {
            iev_rhythm.setCheck(1);
        } else {
            iev_rhythm.setCheck(2);
        }
        iev_pm_text.setValue(paramBean.pm_text);

        if (paramBean.abdomen.equals("1")) {
            iev_abdomen.setCheck(1);
        } else {
            iev_abdomen.setCheck(2);
        }

        iev_liver_text.setValue(paramBean.liver_text);
        iev_spleen_text.setValue(paramBean.spleen_text);
        iev_special.setValue(paramBean.special);

        //init 3
        iev_blood.setValue(paramBean.blood);
        iev_rapid.setValue(paramBean.rapid);
        iev_initial.setValue(paramBean.initial);
        iev_advice.setValue(paramBean.advice);
        iev_signature_name.setValue(paramBean.signature_name);
    }

    /**
     * Returns false with a toast only when the visit date is empty; otherwise copies the form into
     * paramBean. realname and signature_name are not read back, the signature being set by
     * onSelectEvent.
     */
    @Override
    public boolean checkUIParams() {
        if (TextUtils.isEmpty(iev_case_no.getValue())) {
            UIUtils.toast(mContext, "请选择就诊时间");
            return false;
        }

        paramBean.sort = iev_sort.getValue();
        paramBean.time = iev_case_no.getValue();
        paramBean.chief = iev_chief.getValue();
        paramBean.hpi = iev_hpi.getValue();
        paramBean.trauma_text = iev_trauma_text.getValue();
        paramBean.operation_text = iev_operation_text.getValue();

        // The check index is stored as its decimal string, so index 1 becomes "1", which renderOld
        // reads back as option 1.
        paramBean.history = iev_history.getCheckIndex() + "";
        paramBean.heart_bs = iev_heart_bs.getCheckIndex() + "";
        paramBean.diabetes = iev_diabetes.getCheckIndex() + "";
        paramBean.drug = iev_drug.getCheckIndex() + "";
        paramBean.treatment_text = iev_treatment_text.getValue();

        paramBean.body = iev_body.getValue();
        paramBean.pulse = iev_pulse.getValue();
        paramBean.breathing = iev_breathing.getValue();
        paramBean.bp = iev_bp.getValue();
        paramBean.Lungs = iev_lungs.getCheckIndex() + "";
        paramBean.general = iev_general.getValue();
        paramBean.heart = iev_heart.getValue();
        paramBean.rhythm = iev_rhythm.getCheckIndex() + "";
        paramBean.pm_text = iev_pm_text.getValue();
        paramBean.abdomen = iev_abdomen.getCheckIndex() + "";
        paramBean.liver_text = iev_liver_text.getValue();
        paramBean.spleen_text = iev_spleen_text.getValue();
        paramBean.special = iev_special.getValue();

        paramBean.blood = iev_blood.getValue();
        paramBean.rapid = iev_rapid.getValue();
        paramBean.initial = iev_initial.getValue();
        paramBean.advice = iev_advice.getValue();


        return true;
    }

    /**
     * The dialog opened here is closed by onReqCreateSucc or onReqCreateFail. A null bean leaves
     * any JSON string already on paramBean untouched.
     */
    @Override
    public void reqCreate() {
        showProgressDialog("正在保存");

        if (waikeBean != null) paramBean.waikeJSONString = paramBean.bean2Json(waikeBean);
        if (pifukeBean != null) paramBean.pifukeJSONString = paramBean.bean2Json(pifukeBean);

        new RecordBookApi().reqCreate(CacheMode.NET_ONLY, paramBean, this);
    }

    /**
     * Posts RecordBookDetailSaveEvent(0) before finishing so screens subscribed to it can react to
     * the saved record.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity obj) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new RecordBookDetailSaveEvent(0));
        finish();
    }

    @Override
    public void onReqCreateFail(String error) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, error);
    }


    /**
     * Same request flow as reqCreate but without serializing the waike and pifuke beans; its
     * callbacks reuse the create handlers, so success also posts the save event and finishes.
     */
    @Override
    public void reqEdit() {
        showProgressDialog("正在保存");
        new RecordBookApi().reqEdit(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity obj) {
        onReqCreateSucc(obj);
    }

    @Override
    public void onReqEditFail(String error) {
        onReqCreateFail(error);
    }

    /**
     * Uses default delivery, so it runs on the posting thread. Only events tagged "ysqm", the tag
     * passed when the signature item opens the clerk list, change the signature; the item shows
     * getClerkname() while paramBean gets the bean's name and id.
     */
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null) return;
        if (event.from.equals("ysqm")) {
            iev_signature_name.setValue(event.bean.getClerkname());
            paramBean.signature_name = event.bean.name;
            paramBean.signature_id = event.bean.id;
        }
    }

    //外科和皮肤科回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordBookWaikeCompleteEvent event) {
        // Replaces any earlier bean wholesale; the next reqCreate serializes it into
        // waikeJSONString.
        waikeBean = event.waikeBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordBookPifukeCompleteEvent event) {
        pifukeBean = event.pifukeBean;
    }

    public static final String TAG = RecordBookEditActivity.class.getSimpleName();

    @Override
    @OnClick({R.id.iv_back, R.id.iev_case_no, R.id.bt_save,
            R.id.iev_signature_name, R.id.iev_waike, R.id.iev_pifuke
    })
    public void onClick(View v) {
        // A picker is built on every click, whichever view was tapped, but shown only for the
        // visit-time item.
        final ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar c = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iev_case_no:
                int y = c.get(Calendar.YEAR);
                // Calendar months start at 0, so January reads 0 and the +1 turns it into month 1.
                int m = c.get(Calendar.MONTH);
                m = m + 1;
                int d = c.get(Calendar.DATE);
                // Selectable years run from 1980 to ten years past the current year, and the
                // picker opens on today.
                picker.setRange(1980, y + 10);
                picker.setSelectedItem(y, m, d);
                picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String date = (year + "-" + month + "-" + day);
                        try {
                            // The text is set before parsing, so if getTSLong throws, the item
                            // still shows the picked date while case_no keeps its previous value
                            // and only a toast reports the error.
                            iev_case_no.setValue(date);
                            paramBean.case_no = TimeUtil.getTSLong(date, "yyyy-MM-dd") + "";
                        } catch (Exception e) {
                            UIUtils.toast(mContext, "日期选择有误");
                        }
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
            case R.id.iev_signature_name:
                PageCtrl.start2AllClerkListActivity(mContext, "1", "ysqm");
                break;
            case R.id.bt_save:
                // Nothing is sent when the visit date is empty, since checkUIParams then returns
                // false.
                if (checkUIParams()) {
                    reqCreate();
                }
                break;
            case R.id.iev_waike:
                //外科信息
                PageCtrl.start2RecordBookWaikeActivity(mContext, waikeBean, true);
                break;
            case R.id.iev_pifuke:
                //皮肤科信息
                PageCtrl.start2RecordBookPifukeActivity(mContext, pifukeBean, true);
                break;
        }
    }
}
