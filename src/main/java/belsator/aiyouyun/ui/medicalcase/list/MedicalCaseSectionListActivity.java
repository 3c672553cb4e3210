/*
 * Lists the record documents in one section of a medical case and opens a print preview for the
 * tapped document. The case ids, case type, record type and section title come from the launching
 * intent and go both to the single list request and, per row, to the preview screen. The list
 * loads once in onCreate behind a progress dialog, with no paging or pull-to-refresh. Rows read
 * each field by trying up to three candidate keys in order and fall back to a default.
 */
package belsator.aiyouyun.ui.medicalcase.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCasePrintPreviewActivity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalCaseSectionListActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    RecyclerView listView;

    private AAdapter adapter;
    private String cId;
    private String caseIndexId;
    private String caseType;
    private String recordType;
    private String sectionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_section_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras stay null and are passed unchanged to the request and to the preview
        // screen.
        cId = intent.getStringExtra("c_id");
        caseIndexId = intent.getStringExtra("case_index_id");
        caseType = intent.getStringExtra("case_type");
        recordType = intent.getStringExtra("record_type");
        sectionName = intent.getStringExtra("section_name");
        tvTitle.setText(sectionName);
        adapter = new AAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        // The adapter and layout manager are attached before the request, so the callback can fill
        // an already visible list.
        reqList();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }

    private void reqList() {
        showProgressDialog("正在加载");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The dialog is dismissed on both the error and response paths before anything
                // else runs.
                dissmissProgressDialog();
                UIUtils.toast(mContext, "病历文书列表加载失败，请检查网络后重试");
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                // A response that arrives but reports failure shows the server's message and
                // leaves the current list untouched.
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                // Replaces the whole data set; notifyDataSetChanged then redraws every row.
                adapter.setDataList(entity.list);
                adapter.notifyDataSetChanged();
            }
        };
        new MedicalCaseApi()
                .reqSectionList(CacheMode.NET_ONLY, recordType, cId, caseIndexId, caseType, callback);
    }

    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_medical_case_record, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final JSONObject item = (JSONObject) mData.get(position);
            // Tries record_id, then id, then case_record_id, and is empty if none is set; the
            // click handler blocks the preview in that case.
            final String recordId = first(item, "record_id", "id", "case_record_id", "");
            // Falls back to the section name from the intent when the item has no title,
            // record_title or name.
            holder.title.setText(first(item, "title", "record_title", "name", sectionName));
            holder.content.setText(buildSummary(item));
            holder.status.setText(first(item, "sign_status_name", "status_name", "sign_status", ""));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recordId.length() == 0) {
                        UIUtils.toast(mContext, "当前病历文书编号缺失，无法预览");
                        return;
                    }
                    // Title and summary are recomputed from the same item at click time, so the
                    // preview receives the text the row shows.
                    MedicalCasePrintPreviewActivity.start(
                            mContext,
                            recordType,
                            recordId,
                            first(item, "title", "record_title", "name", sectionName),
                            buildSummary(item),
                            cId,
                            caseIndexId,
                            caseType,
                            "",
                            item.optString("sign_status"),
                            true);
                }
            });
        }

        /**
         * Joins time, doctor and code with two spaces, skipping empty parts. For example, empty
         * time, doctor "D" and code "C" give "D  C". If all three are empty the placeholder prompt
         * is returned.
         */
        private String buildSummary(JSONObject item) {
            String time = first(item, "created_at", "create_time", "record_at", "time");
            String doctor = first(item, "doctor_name", "operator_name", "creator_name", "");
            String code = first(item, "case_no", "record_no", "", "");
            String summary = time.length() > 0 ? time : "";
            if (doctor.length() > 0) {
                summary = summary.length() == 0 ? doctor : summary + "  " + doctor;
            }
            if (code.length() > 0) {
                summary = summary.length() == 0 ? code : summary + "  " + code;
            }
            return summary.length() == 0 ? "点击查看签署状态" : summary;
        }

        /**
         * Returns the first non-empty value among key, fallback1 and fallback2, checked in that
         * order; otherwise defaultValue, with null turned into an empty string.
         */
        private String first(JSONObject object, String key, String fallback1, String fallback2, String defaultValue) {
            String value = object.optString(key);
            if (value.length() > 0) {
                return value;
            }
            value = object.optString(fallback1);
            if (value.length() > 0) {
                return value;
            }
            value = object.optString(fallback2);
            if (value.length() > 0) {
                return value;
            }
            return defaultValue == null ? "" : defaultValue;
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView title;
            @Bind(R.id.tv_content)
            TextView content;
            @Bind(R.id.tv_status)
            TextView status;

            VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
