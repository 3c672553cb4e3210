/*
 * Screen for creating or editing one nursing care entry; onCreate reads an id, an edit flag and an
 * optional RecordCareParamBean from the intent, and fills the form from that bean when one is
 * present. Tapping the time row opens a date picker, and tapping the nurse row opens a clerk list
 * tagged "iev_nurse" whose ClerkSelectEvent reply fills the nurse fields. Save runs checkUIParams,
 * which copies the free-text rows into paramBean, then sends paramBean through RecordCareApi. On
 * success a RecordCareSaveEvent is posted and the screen closes. paramBean is the shared state
 * written by the picker, the event handler and checkUIParams.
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
import belsator.aiyouyun.common.event.RecordCareSaveEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.RecordCareApi;
import belsator.aiyouyun.data.abe.RecordCareParamBean;

import java.io.Serializable;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordCareEditActivity extends BaseEditActivity {

    public final static String TAG = RecordCareEditActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iev_caretime)
    ItemEditView iev_caretime;
    @Bind(R.id.iev_pulse)
    ItemEditView iev_pulse;
    @Bind(R.id.iev_body)
    ItemEditView iev_body;
    @Bind(R.id.iev_case1)
    ItemEditView iev_case1;
    @Bind(R.id.iev_nurse)
    ItemEditView iev_nurse;

    /**
     * Starts empty for a new entry and is replaced whole by the intent's bean when one is passed.
     * caretime and the nurse fields are set only by the picker and selection callbacks, and the
     * text fields are set in checkUIParams.
     */
    public RecordCareParamBean paramBean = new RecordCareParamBean();
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    /**
     * Read in onCreate; in this class it only decides the title text.
     */
    public boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_care_edit);
        // Binding has to come before renderOld, which writes into the ItemEditView fields.
        ButterKnife.bind(this);

        initView();

        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);

        if (isEdit) {
            tvTitle.setText("护理记录编辑");
        }

        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            paramBean = (RecordCareParamBean) obj;
            renderOld();
        }


    }

    @Override
    public void renderOld() {
        // Shows the stored nurse_name, while the nurse id is kept only in paramBean.
        iev_caretime.setValue(paramBean.caretime);
        iev_pulse.setValue(paramBean.pulse);
        iev_body.setValue(paramBean.body);
        iev_case1.setValue(paramBean.caseInfo);
        iev_nurse.setValue(paramBean.nurse_name);
    }

    @Override
    public boolean checkUIParams() {
        // Only the care time is required; empty pulse, body or case text is accepted and copied as
        // is.
        if (TextUtils.isEmpty(iev_caretime.getValue())) {
            UIUtils.toast(mContext, "请选择就诊时间");
            return false;
        }
        paramBean.pulse = iev_pulse.getValue();
        paramBean.body = iev_body.getValue();
        paramBean.caseInfo = iev_case1.getValue();
        return true;
    }

    @Override
    public void reqCreate() {
        showProgressDialog("正在保存");
        new RecordCareApi().reqCreate(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity data) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // RecordCareFragment subscribes to this event and reloads its list, so the saved entry
        // appears once this screen finishes.
        EventBus.getDefault().post(new RecordCareSaveEvent(0));
        finish();
    }

    @Override
    public void onReqCreateFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void reqEdit() {
        showProgressDialog("正在保存");
        new RecordCareApi().reqCreate(CacheMode.NET_ONLY, paramBean, RecordCareEditActivity.this);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity data) {
        // Edit results reuse the create handlers and give the same toast, event and close.
        onReqCreateSucc(data);
    }

    @Override
    public void onReqEditFail(String msg) {
        onReqCreateFail(msg);
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // Events without a clerk bean are ignored. The from tag must equal the "iev_nurse" tag
        // sent when the clerk list was opened, otherwise the selection is meant for some other
        // field.
        if (event == null || event.bean == null) return;
        if (event.from.equals("iev_nurse")) {
            iev_nurse.setValue(event.bean.getClerkname());
            paramBean.nurse_name = event.bean.name;
            paramBean.nurse = event.bean.id;
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_save, R.id.iev_nurse, R.id.iev_caretime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                if (checkUIParams()) {
                    reqCreate();
                }
                break;
            case R.id.iev_nurse:
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_nurse");
                break;
            case R.id.iev_caretime:
                ZMDFDatePicker picker = new ZMDFDatePicker(RecordCareEditActivity.this, 0);
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                // Calendar months are zero-based, so January's index 0 becomes 1 for the picker.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                // Pickable years run from 1980 to ten years past the current one.
                picker.setRange(1980, year + 10);//年份范围，日期不能选择年份范围更多
                picker.setSelectedItem(year, month, day);//设置默认年月日
                picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with hyphens as year-month-day and written
                        // to both the row and paramBean.caretime; checkUIParams later requires
                        // this row to be non-empty.
                        String date = year + "-" + month + "-" + day;
                        try {
                            iev_caretime.setValue(date);
                            paramBean.caretime = date;
                        } catch (Exception ex) {
                            UIUtils.toast(mContext, "日期选择有误");
                        }
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
        }
    }


}
