/*
 * Lists the saved versions of one record. start serialises the caller's JSON context into an
 * intent extra, and onCreate parses it back. reqHistory sends it through
 * MedicalCaseWriteApi.history, and render turns each JSON object in the returned list into one
 * text row of key-and-value lines.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.data.medicalcase.MedicalCaseWriteApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The saved versions of one medical-case document, read from the record history endpoint with the
 * edit context (c_id, case_index_id, record_type, record_id...) the print preview hands over.
 */
public class MedicalRecordHistoryActivity extends BaseActivity {
    private TextView tvMessage;
    private LinearLayout llContent;

    /**
     * The context travels as JSON text, since a JSONObject can't be put into an intent directly.
     */
    public static void start(Activity activity, JSONObject context) {
        Intent intent = new Intent(activity, MedicalRecordHistoryActivity.class);
        intent.putExtra("context", context.toString());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record_history);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        ((TextView) findViewById(R.id.tv_title)).setText("历史版本");
        findViewById(R.id.iv_back).setOnClickListener(this);
        JSONObject context;
        // A missing extra or invalid JSON makes the constructor throw; the screen then shows a
        // message and sends no request.
        try {
            context = new JSONObject(getIntent().getStringExtra("context"));
        } catch (Exception e) {
            tvMessage.setText("病历上下文不完整，请返回重新进入");
            return;
        }
        reqHistory(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) onBackPressed();
    }

    private void reqHistory(JSONObject context) {
        tvMessage.setText("正在加载…");
        new MedicalCaseWriteApi().history(context, new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Responses that arrive after the activity has begun finishing are ignored.
                if (isFinishing()) return;
                tvMessage.setText("历史版本加载失败，请返回重试");
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing()) return;
                if (!entity.isSucc()) {
                    // A refused request shows the server's message in place of the list.
                    tvMessage.setText(entity.getMsg());
                    return;
                }
                render(entity);
            }
        });
    }

    /**
     * One block per version, listing every field the server sent for it.
     */
    private void render(MedicalRawResultEntity entity) {
        llContent.removeAllViews();
        // A null list counts as empty and shows the no-versions text. The count shown includes
        // entries that are not JSON objects, even though those are skipped below.
        int count = entity.list == null ? 0 : entity.list.size();
        tvMessage.setText(count == 0 ? "暂无历史版本" : "共" + count + "个版本");
        for (int i = 0; i < count; i++) {
            if (!(entity.list.get(i) instanceof JSONObject)) continue;
            JSONObject item = (JSONObject) entity.list.get(i);
            StringBuilder text = new StringBuilder();
            Iterator<String> keys = item.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Fields are separated by newlines, each written as key, full-width colon, value.
                // A JSON null shows as an empty value, and key order is whatever JSONObject.keys
                // returns.
                if (text.length() > 0) text.append('\n');
                text.append(key).append("：").append(item.isNull(key) ? "" : item.opt(key));
            }
            // Inflated with llContent as the parent for its layout params but not attached, so the
            // addView below adds it exactly once.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_medical_record_history, llContent, false);
            row.setText(text);
            llContent.addView(row);
        }
    }
}
