/*
 * Shows one medical case. The screen reads the c_id and case_index_id extras and fetches the case
 * over the network in reqDetail, and render then fills the header text views and the section list
 * from the returned info and case_info objects. The request runs on creation and again on each
 * later resume. Each run bumps requestGeneration, so a callback from an earlier request, or one
 * arriving after destruction, is dropped. render sets caseContext, caseType, customerName, caseNo
 * and mobile, and the row click handlers in SectionAdapter read them to open the business screen,
 * the homepage record screen or the section list.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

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
import belsator.aiyouyun.data.medicalcase.MedicalCaseConstants;
import belsator.aiyouyun.data.medicalcase.MedicalCaseContext;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDetailSectionAction;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDetailSections;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDisplayFields;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.entity.MedicalSectionEntity;
import belsator.aiyouyun.ui.medicalcase.business.MedicalCaseBusinessActivity;
import belsator.aiyouyun.ui.medicalcase.list.MedicalCaseSectionListActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 病案详情页。展示病案基本信息和可查看区块。
 */
public class MedicalCaseDetailActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and filled with case data in render.
     */
    @Bind(R.id.tv_avatar)     TextView tvAvatar;
    @Bind(R.id.tv_name)       TextView tvName;
    @Bind(R.id.tv_case_type)  TextView tvCaseType;
    @Bind(R.id.tv_case_no)    TextView tvCaseNo;
    @Bind(R.id.tv_case_info)  TextView tvCaseInfo;
    @Bind(R.id.tv_stat_business) TextView tvStatBusiness;
    @Bind(R.id.list)          RecyclerView listView;

    private SectionAdapter adapter;
    /**
     * Null until a load succeeds and reset to null at the start of each reload; the business row
     * checks it before opening its screen.
     */
    private MedicalCaseContext caseContext;
    private String cId;
    private String caseIndexId;
    /**
     * Stays outpatient until render replaces it with the loaded context's type; the business row
     * icon and the section list intent read it.
     */
    private String caseType = "outpatient";
    private String customerName;
    private String caseNo;
    private String mobile;
    /**
     * Lets onResume skip the first resume, which follows onCreate's own request, so opening the
     * screen fetches the case once.
     */
    private boolean hasResumed;
    // Incremented per request so that stale callbacks are ignored
    private int requestGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_detail);
        ButterKnife.bind(this);

        // reqDetail stops with a toast when either of these ids, passed through
        // MedicalCaseContext.id, is empty.
        cId = getIntent().getStringExtra("c_id");
        caseIndexId = getIntent().getStringExtra("case_index_id");

        adapter = new SectionAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        reqDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            reqDetail();
        }
        hasResumed = true;
    }

    @Override
    public void onDestroy() {
        // Bumping the generation makes any pending callback fail its generation check, so nothing
        // touches the views after destruction.
        requestGeneration++;
        super.onDestroy();
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) onBackPressed();
    }

    private void reqDetail() {
        // For example, if a resume starts request 3 while request 2 is pending, request 2's
        // callback sees 2 != 3 and returns without touching the dialog or the views.
        final int generation = ++requestGeneration;
        // Clearing the context and the list first means a failed or rejected reload leaves an
        // empty list and a blocked business row, rather than data from the previous load.
        caseContext = null;
        adapter.setDataList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        // The generation is already bumped at this point, so even this early return invalidates
        // any older pending request.
        if (MedicalCaseContext.id(cId).isEmpty() || MedicalCaseContext.id(caseIndexId).isEmpty()) {
            UIUtils.toast(mContext, "病历关联信息缺失，请返回病历列表重新进入");
            return;
        }
        showProgressDialog("正在加载");
        AiyouyunCallback<MedicalRawResultEntity> callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // A stale or late callback returns before touching the dialog, leaving it to the
                // current request's callback.
                if (isFinishing() || generation != requestGeneration) return;
                dissmissProgressDialog();
                UIUtils.toast(mContext, "病历信息加载失败，请检查网络后重试");
            }

            @Override
            public void onResponse(boolean b, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) return;
                dissmissProgressDialog();
                // A reply marked unsuccessful shows its message, and the list stays empty from the
                // reset in reqDetail.
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                render(entity.payload);
            }
        };

        MedicalCaseApi api = new MedicalCaseApi();
        // NET_ONLY bypasses the cache, so each resume shows data fetched fresh from the network.
        api.reqCaseInfo(CacheMode.NET_ONLY, cId, caseIndexId, callback);
    }

    private void render(JSONObject payload) {
        JSONObject info = payload.optJSONObject("info");
        JSONObject caseInfo = payload.optJSONObject("case_info");
        // Missing objects become empty ones, so the context and display helpers below get a
        // non-null object.
        if (info == null) info = new JSONObject();
        if (caseInfo == null) caseInfo = new JSONObject();

        caseContext = MedicalCaseContext.fromCaseInfo(cId, caseIndexId, caseInfo);
        caseType = caseContext.caseType;
        customerName = MedicalCaseDisplayFields.customerName(info);
        caseNo = MedicalCaseDisplayFields.caseNo(info, caseInfo);
        mobile = MedicalCaseDisplayFields.mobile(info);

        tvName.setText(customerName);
        // The avatar shows the first character of the name, or 病 when the name is empty.
        tvAvatar.setText(customerName.length() > 0 ? customerName.substring(0, 1) : "病");
        tvCaseType.setText(MedicalCaseConstants.caseTypeName(caseType));
        // An empty case number shows as 病案号 -.
        tvCaseNo.setText(caseNo.length() == 0 ? "病案号 -" : "病案号 " + caseNo);
        String recent = MedicalCaseDisplayFields.caseLastRecord(caseInfo);
        tvCaseInfo.setText(MedicalCaseConstants.caseTypeName(caseType) + "  最近记录 " + (recent.length() == 0 ? "-" : recent));

        // The sections are built from the case type alone, not from the payload, and their count
        // fills the statistic view.
        List<MedicalSectionEntity> sections = MedicalCaseDetailSections.build(caseType);
        tvStatBusiness.setText(String.valueOf(sections.size()));
        adapter.setDataList(sections);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the value of the first of the three keys that is non-empty, otherwise the fallback,
     * with a null fallback giving an empty string; for example, with k1 absent and k2 set to A it
     * returns A.
     */
    private String first(JSONObject obj, String k1, String k2, String k3, String fallback) {
        String value = obj.optString(k1);
        if (value.length() > 0) return value;
        value = obj.optString(k2);
        if (value.length() > 0) return value;
        value = obj.optString(k3);
        if (value.length() > 0) return value;
        return fallback == null ? "" : fallback;
    }

    class SectionAdapter extends PotatoBaseRecyclerViewAdapter<SectionAdapter.VH> {

        SectionAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_medical_case_section, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final MedicalSectionEntity item = (MedicalSectionEntity) mData.get(position);
            holder.icon.setText(iconText(item.record_type, item.section_name));
            holder.title.setText(item.section_name);
            holder.content.setText(item.summary);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Business and homepage record types open their own screens, and every other
                    // type falls through to the generic section list.
                    MedicalCaseDetailSectionAction action = MedicalCaseDetailSectionAction.fromRecordType(item.record_type);
                    if (action == MedicalCaseDetailSectionAction.BUSINESS) {
                        // Before a load finishes the row shows a prompt; after a load, any
                        // non-empty text from errorFor blocks the navigation.
                        String message = caseContext == null ? "请先加载病历信息" : caseContext.errorFor(null, "");
                        if (!message.isEmpty()) {
                            UIUtils.toast(mContext, message);
                            return;
                        }
                        MedicalCaseBusinessActivity.start(mContext, caseContext, customerName, caseNo, mobile);
                        return;
                    }
                    if (action == MedicalCaseDetailSectionAction.HOMEPAGE) {
                        // The homepage still opens without a loaded context, and in that case it
                        // gets an empty case type.
                        MedicalCaseRecordDetailActivity.startHomepage(mContext, cId, caseIndexId,
                                caseContext == null ? "" : caseContext.caseType);
                        return;
                    }
                    Intent intent = new Intent(mContext, MedicalCaseSectionListActivity.class);
                    intent.putExtra("c_id", cId);
                    intent.putExtra("case_index_id", caseIndexId);
                    // This is the caseType field, which is still the outpatient default if the row
                    // is tapped before render has run.
                    intent.putExtra("case_type", caseType);
                    intent.putExtra("record_type", item.record_type);
                    intent.putExtra("section_name", item.section_name);
                    startActivity(intent);
                }
            });
        }

        /**
         * Home rows show 首, business rows show 住 for inpatient cases and 门 otherwise, and other
         * rows show the first character of the section name, or 病 when the name is empty.
         */
        private String iconText(String recordType, String name) {
            if ("case_home".equals(recordType)) return "首";
            if ("case_business".equals(recordType)) {
                return "inpatient".equals(caseType) ? "住" : "门";
            }
            return name == null || name.length() == 0 ? "病" : name.substring(0, 1);
        }

        /**
         * The constructor binds the three text views from the inflated row, so
         * item_medical_case_section must contain all three ids.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_icon) TextView icon;
            @Bind(R.id.tv_title) TextView title;
            @Bind(R.id.tv_content) TextView content;

            VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
