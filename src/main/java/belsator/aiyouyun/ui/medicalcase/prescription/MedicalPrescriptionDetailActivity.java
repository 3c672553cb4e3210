/*
 * Loads a prescription through three chained requests. reqPatient fetches the case info;
 * reqAggregate fetches the visit's prescription aggregate and merges the patient into it.
 * reqDiagnoses then asks for the record's edit context, to merge standard diagnoses into the
 * record the caller passed. show builds the MedicalPrescriptionDisplayModel and renders it as one
 * text block. A Step that fails ends the chain with a message and hides the dialog, so each later
 * step runs only after the earlier ones succeed.
 */
package belsator.aiyouyun.ui.medicalcase.prescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalCaseWriteApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.prescription.MedicalPrescriptionDisplayModel;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The prescription of one outpatient visit: the patient from the case info, the prescription
 * aggregate of the visit (t_id) and the record's standard diagnoses, shown through
 * MedicalPrescriptionDisplayModel; "打印" opens MedicalPrescriptionPrintPreviewActivity.
 */
public class MedicalPrescriptionDetailActivity extends BaseActivity {
    private TextView tvMessage;
    private TextView tvContent;
    private String cId;
    private String caseIndexId;
    private String recordId;
    private String triageId;
    private String customerName;
    private String caseNo;
    /**
     * The record the caller passed as prescription_context; it is an empty object when that extra
     * is missing or not valid JSON.
     */
    private JSONObject baseRecord;
    /**
     * Null until show succeeds; the print action checks it.
     */
    private MedicalPrescriptionDisplayModel model;

    public static void start(Context context, String cId, String caseIndexId, String recordId, String triageId,
                             String customerName, String caseNo, JSONObject prescriptionContext) {
        Intent intent = new Intent(context, MedicalPrescriptionDetailActivity.class);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("t_id", triageId);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("case_no", caseNo);
        // A null context is sent as "{}", so onCreate always gets JSON text to parse.
        intent.putExtra("prescription_context", prescriptionContext == null ? "{}" : prescriptionContext.toString());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_prescription_detail);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ((TextView) findViewById(R.id.tv_title)).setText("处方明细");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_print).setOnClickListener(this);
        // safe makes missing extras reach the requests as empty strings rather than null.
        cId = safe(getIntent().getStringExtra("c_id"));
        caseIndexId = safe(getIntent().getStringExtra("case_index_id"));
        recordId = safe(getIntent().getStringExtra("record_id"));
        triageId = safe(getIntent().getStringExtra("t_id"));
        customerName = safe(getIntent().getStringExtra("customer_name"));
        caseNo = safe(getIntent().getStringExtra("case_no"));
        // A missing or malformed context falls back to an empty record rather than stopping the
        // load.
        try {
            baseRecord = new JSONObject(getIntent().getStringExtra("prescription_context"));
        } catch (Exception e) {
            baseRecord = new JSONObject();
        }
        reqPatient();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_print:
                // Printing needs a loaded model that allows it; otherwise the model's reason is
                // shown as a toast.
                if (model == null) {
                    UIUtils.toast(mContext, "处方尚未加载完成");
                } else if (!model.canPrint()) {
                    UIUtils.toast(mContext, model.printBlockReason());
                } else {
                    // The model travels as an intent extra, so it must be Serializable or
                    // Parcelable.
                    startActivity(new Intent(mContext, MedicalPrescriptionPrintPreviewActivity.class).putExtra("model", model));
                }
                break;
        }
    }

    private void reqPatient() {
        // The dialog opened here is closed either by show or by a failing Step.
        showProgressDialog("正在加载");
        new MedicalCaseApi().reqCaseInfo(CacheMode.NET_ONLY, cId, caseIndexId, new Step() {
            @Override
            void success(JSONObject payload) {
                // The patient is the payload's info object, possibly null, and it is passed on to
                // the next step.
                reqAggregate(payload.optJSONObject("info"));
            }
        });
    }

    private void reqAggregate(final JSONObject patient) {
        new MedicalCaseApi().reqPrescriptionAggregate(cId, triageId, new Step() {
            @Override
            void success(JSONObject payload) {
                // If withPatientInfo throws an IllegalArgumentException, Step catches it and shows
                // its message.
                reqDiagnoses(MedicalPrescriptionDisplayModel.withPatientInfo(payload, patient, cId));
            }
        });
    }

    /**
     * The standard diagnoses come from the record's edit context. When they can't be had, the
     * free-text diagnosis of the record stays.
     */
    private void reqDiagnoses(final JSONObject aggregate) {
        // The edit context names the record as an outpatient mc_records entry of this case.
        JSONObject context = new JSONObject();
        try {
            context.put("c_id", cId);
            context.put("case_index_id", caseIndexId);
            context.put("record_type", "mc_records");
            context.put("record_id", recordId);
            context.put("case_type", "outpatient");
        } catch (Exception ignored) {
        }
        new MedicalCaseWriteApi().editContext(context, new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failed edit-context request still shows the prescription, using the caller's
                // record and flagging that standard diagnoses are missing.
                if (!isFinishing()) show(aggregate, baseRecord, false);
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing()) return;
                // record stays null when the request was refused or the merge threw; show then
                // falls back to baseRecord with the flag set to false.
                JSONObject record = null;
                try {
                    if (entity.isSucc()) {
                        record = MedicalPrescriptionDisplayModel.mergeDiagnosisContext(baseRecord, entity.payload,
                                cId, caseIndexId, recordId, triageId);
                    }
                } catch (IllegalArgumentException ignored) {
                }
                show(aggregate, record == null ? baseRecord : record, record != null);
            }
        });
    }

    private void show(JSONObject aggregate, JSONObject record, boolean standardDiagnoses) {
        // Ends the progress dialog shown since reqPatient, whichever path led here.
        dissmissProgressDialog();
        try {
            // The patient name is realname if present, else name, else the customer name from the
            // intent.
            String name = first(aggregate, "realname", "name");
            model = MedicalPrescriptionDisplayModel.fromAggregate(aggregate, name.length() > 0 ? name : customerName,
                    MedicalPrescriptionDisplayModel.patientGender(aggregate), value(aggregate, "age"), caseNo, record);
        } catch (IllegalArgumentException e) {
            tvMessage.setText(e.getMessage());
            return;
        }
        // The status line warns only when standard diagnoses are missing and the record has no
        // free-text diagnosis either; otherwise it shows the model's status label.
        tvMessage.setText(!standardDiagnoses && !MedicalPrescriptionDisplayModel.hasFreeTextDiagnosis(record)
                ? "标准诊断加载失败，临床诊断暂缺" : model.statusLabel);
        StringBuilder text = new StringBuilder();
        text.append("处方状态：").append(model.statusLabel)
                .append("\n处方类型：").append(model.prescriptionType)
                .append("\n开方日期：").append(model.prescribedAt)
                .append("\n姓名：").append(model.patientName)
                .append("\n性别：").append(model.gender)
                .append("\n年龄：").append(model.age)
                .append("\n病案号：").append(model.caseNo)
                .append("\n临床诊断：").append(model.diagnosis);
        if (!model.hasPrescription) text.append("\n\n当前就诊暂无处方");
        // Projects show neither dose nor group number, medicines add dose lines, and injections
        // add both.
        appendGroup(text, "诊疗项目", model.projects, false, false);
        appendGroup(text, "成药处方", model.medicines, true, false);
        appendGroup(text, "注射处方", model.injections, true, true);
        tvContent.setText(text);
    }

    private void appendGroup(StringBuilder text, String title, List<MedicalPrescriptionDisplayModel.Item> items,
                             boolean showDose, boolean showGroup) {
        // An empty group adds nothing, not even its heading.
        if (items.isEmpty()) return;
        text.append("\n\n【").append(title).append("】");
        for (MedicalPrescriptionDisplayModel.Item item : items) {
            text.append("\n").append(item.name)
                    .append("\n  规格：").append(item.specification)
                    .append("  数量：").append(item.quantity).append(" ").append(item.quantityUnit);
            if (showGroup) text.append("\n  组号：").append(item.groupNo);
            if (showDose) {
                text.append("\n  途径：").append(item.route)
                        .append("  频次：").append(item.frequency)
                        .append("  单次剂量：").append(item.dose).append(" ").append(item.doseUnit);
            }
            text.append("\n  备注：").append(item.remark);
        }
    }

    /**
     * Returns the trimmed value of a, or that of b when a's value is empty or null.
     */
    private String first(JSONObject object, String a, String b) {
        String value = value(object, a);
        return value.length() > 0 ? value : value(object, b);
    }

    private String value(JSONObject object, String key) {
        // A missing key or a JSON null gives an empty string; other values are converted by
        // optString and trimmed.
        return object.isNull(key) ? "" : object.optString(key).trim();
    }

    private String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * One request of the load: a failure or a model error ends it with the message shown.
     */
    abstract class Step extends AiyouyunCallback<MedicalRawResultEntity> {
        /**
         * Called with the payload only while the activity is not finishing and the entity
         * succeeded; it starts the next request of the chain.
         */
        abstract void success(JSONObject payload);

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            if (isFinishing()) return;
            dissmissProgressDialog();
            // Shows the exception's message when there is one, otherwise a generic retry text.
            tvMessage.setText(e == null || e.getMessage() == null ? "处方加载失败，请返回重试" : e.getMessage());
        }

        @Override
        public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
            if (isFinishing()) return;
            if (!entity.isSucc()) {
                dissmissProgressDialog();
                tvMessage.setText(entity.getMsg());
                return;
            }
            // An IllegalArgumentException from the next step's model preparation ends the chain
            // just like a failed request.
            try {
                success(entity.payload);
            } catch (IllegalArgumentException e) {
                dissmissProgressDialog();
                tvMessage.setText(e.getMessage());
            }
        }
    }
}
