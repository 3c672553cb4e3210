/*
 * Shows either a case homepage or one medical record as a scrolling list of label and value rows.
 * Callers launch the screen through startHomepage or startRecord, which pack extras that onCreate
 * reads back into fields. onCreate then sets the headers, shows any payload passed in the intent
 * at once, and requests fresh data from the network. render takes the reply and picks a homepage
 * preview, a record preview merged with the intent payload, or a plain field list, based on
 * homepage, caseType and the tab. The inner adapter turns these items into section, paragraph,
 * field or three-column table rows.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import belsator.aiyouyun.data.medicalcase.MedicalCaseDetailField;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDetailFieldBuilder;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDisplayFields;
import belsator.aiyouyun.data.medicalcase.MedicalCaseHomepagePreviewBuilder;
import belsator.aiyouyun.data.medicalcase.MedicalCaseInpatientRecordPreviewBuilder;
import belsator.aiyouyun.data.medicalcase.MedicalCaseOutpatientRecordPreviewBuilder;
import belsator.aiyouyun.data.medicalcase.MedicalCasePreviewItem;
import belsator.aiyouyun.data.medicalcase.MedicalCaseSectionPreviewBuilder;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseSectionConfig;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;
import belsator.aiyouyun.ui.medicalcase.edit.MedicalEditEntry;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 病历详情页：展示病历首页或单条病历记录的详情。
 */
public class MedicalCaseRecordDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_record_title) TextView tvRecordTitle;
    @Bind(R.id.tv_summary) TextView tvSummary;
    @Bind(R.id.tv_info_title) TextView tvInfoTitle;
    @Bind(R.id.list) RecyclerView listView;
    @Bind(R.id.bottom_bar) LinearLayout bottomBar;

    private AAdapter adapter;
    /**
     * When true, the screen is in homepage mode: the bottom bar is hidden, the intent payload is
     * ignored, the case info request is used and an edit entry is attached.
     */
    private boolean homepage;
    private String cId;
    private String caseIndexId;
    private String caseType;
    private String sourceId;
    private String recordId;
    private String recordType;
    private String title;
    private String summary;
    /**
     * Record data the caller already holds. It is shown before the reply arrives and fills keys
     * the reply lacks. It is never null after onCreate, because safe maps null to "".
     */
    private String initialPayload;
    /**
     * Selects the preview builder and record type. Null leaves every preview check false and
     * recordType as "".
     */
    private MedicalCaseTabItem tab;

    /**
     * Passes "" as the case type, so the title falls back to the general homepage title rather
     * than the inpatient one.
     */
    public static void startHomepage(Context context, String cId, String caseIndexId) {
        startHomepage(context, cId, caseIndexId, "");
    }

    public static void startHomepage(Context context, String cId, String caseIndexId, String caseType) {
        Intent intent = new Intent(context, MedicalCaseRecordDetailActivity.class);
        intent.putExtra("homepage", true);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        intent.putExtra("case_type", caseType);
        context.startActivity(intent);
    }

    /**
     * Leaves the "homepage" extra unset, so onCreate reads false and opens in record mode. The tab
     * travels as a Serializable extra.
     */
    public static void startRecord(Context context,
                                   MedicalCaseTabItem tab,
                                   String recordId,
                                   String title,
                                   String summary,
                                   String cId,
                                   String caseIndexId,
                                   String caseType,
                                   String sourceId,
                                   String initialPayload) {
        Intent intent = new Intent(context, MedicalCaseRecordDetailActivity.class);
        intent.putExtra("record_id", recordId);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        intent.putExtra("case_type", caseType);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("initial_payload", initialPayload);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_record_detail);
        ButterKnife.bind(this);
        homepage = getIntent().getBooleanExtra("homepage", false);
        // cId, caseIndexId, caseType, sourceId and recordId may stay null. Only title, summary and
        // initialPayload go through safe, because later code calls length() on initialPayload and
        // passes title and summary on to other screens.
        cId = getIntent().getStringExtra("c_id");
        caseIndexId = getIntent().getStringExtra("case_index_id");
        caseType = getIntent().getStringExtra("case_type");
        sourceId = getIntent().getStringExtra("source_id");
        recordId = getIntent().getStringExtra("record_id");
        title = safe(getIntent().getStringExtra("title"));
        summary = safe(getIntent().getStringExtra("summary"));
        initialPayload = safe(getIntent().getStringExtra("initial_payload"));
        tab = (MedicalCaseTabItem) getIntent().getSerializableExtra("tab");
        recordType = tab == null ? "" : tab.recordType;
        adapter = new AAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        // The literal's equals accepts a null caseType. For example, "inpatient" gives the
        // inpatient homepage title, while null, "" or "outpatient" give the general one.
        String pageTitle = "inpatient".equals(caseType) ? "住院病案首页" : "病历首页";
        tvTitle.setText(homepage ? pageTitle : "病历详情");
        tvRecordTitle.setText(homepage ? pageTitle : title);
        tvSummary.setText(summary);
        // infoTitle reads homepage, caseType and tab, so it must run after those fields are set
        // above.
        tvInfoTitle.setText(infoTitle());
        bottomBar.setVisibility(homepage ? View.GONE : View.VISIBLE);
        // The intent payload is drawn first so the list is not empty while reqDetail loads. A
        // successful reply then replaces the list through render.
        renderInitialPayload();
        reqDetail();

        if (homepage) {
            // The context is passed as a lambda, so cId and caseIndexId are read from the fields
            // when the lambda is invoked, not at this point.
            MedicalEditEntry.attach(this,
                                    "编辑病历首页",
                                    () -> MedicalEditEntry.context(cId,
                                                                   caseIndexId,
                                                                   "",
                                                                   "",
                                                                   "mc_case_index",
                                                                   caseIndexId,
                                                                   "")
            );
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sign_detail})
    @Override
    public void onClick(View view) {
        // Only the back and sign-detail views are bound to this method, so any id other than back
        // means a sign-detail request.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            // isEmpty covers both null and "". A homepage launch never sets record_id, and a
            // record without an id gets the toast instead of the sign screen.
            if (!TextUtils.isEmpty(recordId)) {
                MedicalSignDetailActivity.start(mContext, recordType, recordId, title, summary, cId, caseIndexId);
            } else {
                UIUtils.toast(mContext, "当前病历记录缺少编号，无法查看签署详情");
            }
        }
    }

    /** 请求当前页的详情数据。 */
    private void reqDetail() {
        // Both callbacks dismiss this dialog, so it closes whether the request fails or returns.
        showProgressDialog("正在加载");
        AiyouyunCallback<MedicalRawResultEntity> callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                UIUtils.toast(mContext, "病历详情加载失败，请返回后重试");
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                // A failed business result shows the server message and keeps whatever the list
                // already shows, such as the intent payload.
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                render(entity.payload);
            }
        };
        // NET_ONLY skips the cache, so every open of the screen fetches fresh data.
        if (homepage) {
            new MedicalCaseApi().reqCaseInfo(CacheMode.NET_ONLY, cId, caseIndexId, callback);
        } else {
            new MedicalCaseApi().reqRecordDetail(CacheMode.NET_ONLY, tab, recordId, cId, caseIndexId, caseType, sourceId, callback);
        }
    }

    private void render(JSONObject payload) {
        // A null payload is parsed as "{}", so the builders below always get an object.
        com.alibaba.fastjson.JSONObject source = MedicalCaseDetailFieldBuilder.parse(payload == null ? "{}" : payload.toString());
        // In record mode the summary is rebuilt from the reply and tab, replacing the one from the
        // intent. The sign-detail screen later receives this updated value.
        if (!homepage) {
            summary = MedicalCaseDisplayFields.recordSummary(payload, tab);
            tvSummary.setText(summary);
        }
        if (homepage) {
            List<MedicalCasePreviewItem> items = MedicalCaseHomepagePreviewBuilder.build(source);
            // An empty homepage result becomes one hint section plus one hint field, so the list
            // is never left blank after a reply.
            if (items.isEmpty()) {
                items = new ArrayList<>();
                items.add(MedicalCasePreviewItem.section("提示"));
                items.add(MedicalCasePreviewItem.field("提示", "当前没有可展示的详情内容"));
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        } else if (isRecordPreview()) {
            // Intent payload keys come first and reply keys overwrite them. For example, initial
            // {"a":1,"b":2} and reply {"b":3} give {"a":1,"b":3}.
            List<MedicalCasePreviewItem> items = buildRecordPreview(mergeInitialPayload(source));
            if (items.isEmpty()) {
                items = new ArrayList<>();
                items.add(MedicalCasePreviewItem.section("提示"));
                items.add(MedicalCasePreviewItem.field("提示", "当前没有可展示的病历内容"));
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        } else {
            List<MedicalCaseDetailField> fields = MedicalCaseDetailFieldBuilder.record(source);
            // The intent payload is used here only when the reply yields no fields at all. It is
            // not merged key by key as on the preview path.
            if (!homepage && fields.isEmpty() && initialPayload.length() > 0) {
                fields = MedicalCaseDetailFieldBuilder.record(MedicalCaseDetailFieldBuilder.parse(initialPayload));
            }
            // If both sources are empty, a single hint field is shown.
            if (fields.isEmpty()) {
                fields = new ArrayList<>();
                fields.add(new MedicalCaseDetailField("提示", "暂无可展示的详情字段"));
            }
            adapter.setDataList(fields);
            adapter.notifyDataSetChanged();
        }
    }

    private void renderInitialPayload() {
        // Homepage mode and an empty payload skip this step. When the payload yields nothing, the
        // list is left untouched instead of showing a hint; only render adds hints.
        if (homepage || initialPayload.length() == 0) {
            return;
        }
        if (isRecordPreview()) {
            List<MedicalCasePreviewItem> items = buildRecordPreview(MedicalCaseDetailFieldBuilder.parse(initialPayload));
            if (!items.isEmpty()) {
                adapter.setDataList(items);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        List<MedicalCaseDetailField> fields = MedicalCaseDetailFieldBuilder.record(MedicalCaseDetailFieldBuilder.parse(initialPayload));
        if (!fields.isEmpty()) {
            adapter.setDataList(fields);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isOutpatientRecordPreview() {
        // True only for a record with caseType "outpatient" and a tab named "outpatient".
        return !homepage
                && "outpatient".equals(caseType)
                && tab != null
                && "outpatient".equals(tab.name);
    }

    private boolean isInpatientRecordPreview() {
        // For example, caseType "inpatient" with tab "progress" gives true, while tab "outpatient"
        // gives false and leaves only the section check.
        return !homepage
                && "inpatient".equals(caseType)
                && tab != null
                && ("admission".equals(tab.name) || "progress".equals(tab.name) || "discharge".equals(tab.name));
    }

    private boolean isRecordPreview() {
        // This order is repeated in infoTitle and buildRecordPreview. A tab matching more than one
        // check takes the outpatient builder first, then the inpatient one, then the section one.
        return isOutpatientRecordPreview() || isInpatientRecordPreview() || isSectionPreview();
    }

    private boolean isSectionPreview() {
        // When tab is set, its sectionCode must be non-null, since length() is called on it. The
        // section must also be known to the section config.
        return !homepage && tab != null && tab.sectionCode.length() > 0 && MedicalCaseSectionConfig.hasSection(tab.sectionCode);
    }

    /**
     * 信息栏标题按首页类型或病历 tab 切换。
     */
    private String infoTitle() {
        if (homepage) {
            return "inpatient".equals(caseType) ? "住院病案首页信息" : "病历首页信息";
        }
        if (isOutpatientRecordPreview()) {
            return "门诊病历预览";
        }
        if (isInpatientRecordPreview()) {
            return "住院病历预览";
        }
        if (isSectionPreview()) {
            return "动态文书信息";
        }
        return "完整信息";
    }

    /**
     * Returns an empty list when no preview mode applies; callers treat an empty list as nothing
     * to show.
     */
    private List<MedicalCasePreviewItem> buildRecordPreview(com.alibaba.fastjson.JSONObject source) {
        if (isOutpatientRecordPreview()) {
            return MedicalCaseOutpatientRecordPreviewBuilder.build(source);
        }
        if (isInpatientRecordPreview()) {
            return MedicalCaseInpatientRecordPreviewBuilder.build(tab.name, source);
        }
        if (isSectionPreview()) {
            return MedicalCaseSectionPreviewBuilder.build(tab.sectionCode, tab.label, source);
        }
        return new ArrayList<>();
    }

    private com.alibaba.fastjson.JSONObject mergeInitialPayload(com.alibaba.fastjson.JSONObject source) {
        // With no intent payload the reply is returned as is. With a null reply the parsed intent
        // payload is returned alone.
        if (initialPayload.length() == 0) {
            return source;
        }
        com.alibaba.fastjson.JSONObject merged = MedicalCaseDetailFieldBuilder.parse(initialPayload);
        if (source != null) {
            merged.putAll(source);
        }
        return merged;
    }

    private String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * The adapter holds a list mixing MedicalCasePreviewItem and MedicalCaseDetailField. Any item
     * that is not a preview item is cast to MedicalCaseDetailField when bound, so the list must
     * hold only these two types.
     */
    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        static final int VIEW_TYPE_FIELD = 1;
        static final int VIEW_TYPE_SECTION = 2;
        static final int VIEW_TYPE_PREVIEW_FIELD = 3;
        static final int VIEW_TYPE_PREVIEW_PARAGRAPH = 4;
        static final int VIEW_TYPE_PREVIEW_TABLE_ROW = 5;

        AAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Preview types do not match the view-type constants one to one. For example, preview
            // type 3 maps to view type 4 and preview type 4 to view type 5. Non-preview items
            // always map to VIEW_TYPE_FIELD.
            Object item = mData.get(position);
            if (item instanceof MedicalCasePreviewItem) {
                MedicalCasePreviewItem previewItem = (MedicalCasePreviewItem) item;
                // 预览项类型：1 分节，3 段落，4 表格行，其余为字段
                if (previewItem.type == 1) {
                    return VIEW_TYPE_SECTION;
                }
                if (previewItem.type == 3) {
                    return VIEW_TYPE_PREVIEW_PARAGRAPH;
                }
                if (previewItem.type == 4) {
                    return VIEW_TYPE_PREVIEW_TABLE_ROW;
                }
                return VIEW_TYPE_PREVIEW_FIELD;
            }
            return VIEW_TYPE_FIELD;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            // Each view type gets its own layout, and VH binds every view except the label as
            // optional, so views a layout lacks stay null.
            if (viewType == VIEW_TYPE_SECTION) {
                layoutRes = R.layout.item_medical_case_preview_section;
            } else if (viewType == VIEW_TYPE_PREVIEW_PARAGRAPH) {
                layoutRes = R.layout.item_medical_case_preview_paragraph;
            } else if (viewType == VIEW_TYPE_PREVIEW_TABLE_ROW) {
                layoutRes = R.layout.item_medical_case_preview_table_row;
            } else if (viewType == VIEW_TYPE_PREVIEW_FIELD) {
                layoutRes = R.layout.item_medical_case_preview_field;
            } else {
                layoutRes = R.layout.item_medical_case_detail_field;
            }
            View itemView = mInflater.inflate(layoutRes, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            Object item = mData.get(position);
            if (item instanceof MedicalCasePreviewItem) {
                MedicalCasePreviewItem previewItem = (MedicalCasePreviewItem) item;
                // Table rows use the column views. Section, paragraph and field items only set the
                // label, plus the value when the layout has one.
                if (previewItem.type == 4) {
                    bindTableRow(holder, previewItem);
                    return;
                }
                holder.label.setText(previewItem.label);
                if (holder.value != null) {
                    holder.value.setText(previewItem.value);
                }
                return;
            }
            MedicalCaseDetailField field = (MedicalCaseDetailField) item;
            holder.label.setText(field.label);
            if (holder.value != null) {
                holder.value.setText(field.value);
            }
        }

        private void bindTableRow(VH holder, MedicalCasePreviewItem item) {
            // A limit of -1 keeps trailing empty parts. For example, "A|B|" gives ["A","B",""], so
            // the empty third label hides the third column.
            String[] labels = item.label.split("\\|", -1);
            String[] values = item.value.split("\\|", -1);
            bindTableColumn(holder.col1, holder.label, holder.value, labels, values, 0);
            bindTableColumn(holder.col2, holder.label2, holder.value2, labels, values, 1);
            bindTableColumn(holder.col3, holder.label3, holder.value3, labels, values, 2);
        }

        private void bindTableColumn(@Nullable LinearLayout column,
                                     @Nullable TextView label,
                                     @Nullable TextView value,
                                     String[] labels,
                                     String[] values,
                                     int index) {
            // Layouts without the column views return here, so bindTableRow does nothing on them.
            if (column == null || label == null || value == null) {
                return;
            }
            // Example: labels ["Dose","Freq"] and values ["5mg"] show Dose/5mg and Freq/"-", and
            // hide column 3 because index 2 is not below length 2.
            if (index >= labels.length || labels[index].length() == 0) {
                column.setVisibility(View.GONE);
                return;
            }
            // Recycled holders may have had this column hidden by an earlier row, so it is made
            // visible again before it is filled.
            column.setVisibility(View.VISIBLE);
            label.setText(labels[index]);
            value.setText(index < values.length && values[index].length() > 0 ? values[index] : "-");
        }

        /**
         * One holder type serves all five row layouts; only the views a layout contains end up
         * non-null.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_label) TextView label;
            @Nullable @Bind(R.id.tv_value) TextView value;
            @Nullable @Bind(R.id.col_1) LinearLayout col1;
            @Nullable @Bind(R.id.col_2) LinearLayout col2;
            @Nullable @Bind(R.id.col_3) LinearLayout col3;
            @Nullable @Bind(R.id.tv_label_2) TextView label2;
            @Nullable @Bind(R.id.tv_value_2) TextView value2;
            @Nullable @Bind(R.id.tv_label_3) TextView label3;
            @Nullable @Bind(R.id.tv_value_3) TextView value3;

            VH(View itemView) {
                super(itemView);
                // Fails if the inflated layout lacks tv_label; the other views are optional.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
