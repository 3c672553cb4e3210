/*
 * Shows one medical case's business records, one tab per document kind, and lets the user open a
 * record's preview, its prescription detail or a new document for the selected tab. A case context
 * either arrives in the intent or is fetched by loadContext. applyContext checks it against the
 * screen's ids and builds the tabs, then selectTab runs reqList, which routes to one of three
 * loaders depending on the tab and case type. Every load increments requestGeneration, and each
 * network callback, dialog choice and row click first checks isCurrent, so only the newest request
 * may change the screen. displayedTab and displayedSourceId record which tab and source id the
 * rows on screen came from; the edit entry and row clicks read them.
 */
package belsator.aiyouyun.ui.medicalcase.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import belsator.aiyouyun.data.medicalcase.MedicalCaseConstants;
import belsator.aiyouyun.data.medicalcase.MedicalCaseContext;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDisplayFields;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabConfig;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;
import belsator.aiyouyun.data.medicalcase.status.MedicalCaseActionPolicy;
import belsator.aiyouyun.data.medicalcase.status.MedicalCaseBusinessStatus;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCasePrintPreviewActivity;
import belsator.aiyouyun.ui.medicalcase.edit.MedicalEditEntry;
import belsator.aiyouyun.ui.medicalcase.prescription.MedicalPrescriptionDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalCaseBusinessActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_summary_title)
    TextView tvSummaryTitle;

    @Bind(R.id.tv_summary_content)
    TextView tvSummaryContent;

    @Bind(R.id.tab_container)
    LinearLayout tabContainer;

    @Bind(R.id.list)
    RecyclerView listView;

    private AAdapter adapter;

    private String cId;
    private String caseIndexId;
    private String caseType;
    private String sourceId;
    private String customerName;
    private String caseNo;
    private String mobile;
    private MedicalCaseContext caseContext;
    /**
     * The tab the user chose. It survives context reloads: applyContext looks for a rebuilt tab
     * with the same name and selects it again.
     */
    private MedicalCaseTabItem currentTab;
    /**
     * Set only when a list response succeeds, and nulled whenever a load starts. Comparing it with
     * currentTab therefore tells whether the rows on screen belong to the selected tab.
     */
    private MedicalCaseTabItem displayedTab;
    private String displayedSourceId = "";
    private List<MedicalCaseTabItem> tabs;
    /**
     * Increased by loadContext, reqList and onDestroy. Each callback keeps the value it started
     * with, and isCurrent compares the two. For example, reqList captures 4, the user taps another
     * tab and the counter becomes 5, so the late response for 4 returns without touching the list.
     */
    private int requestGeneration;
    /**
     * The Runnable returned by MedicalEditEntry.attach. It is created once, and it is run after
     * each change to the list or to displayedTab.
     */
    private Runnable refreshEditEntry;
    /**
     * The first onResume comes right after onCreate has already started a load, so the flag lets
     * only later resumes reload.
     */
    private boolean hasResumed;

    /**
     * Puts the context object into the intent along with its ids. onCreate then skips the network
     * fetch and applies this context directly.
     */
    public static void start(Context context, MedicalCaseContext caseContext, String customerName,
                             String caseNo, String mobile) {
        Intent intent = new Intent(context, MedicalCaseBusinessActivity.class);
        intent.putExtra("case_context", caseContext);
        intent.putExtra("c_id", caseContext.cId);
        intent.putExtra("case_index_id", caseContext.caseIndexId);
        intent.putExtra("case_type", caseContext.caseType);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("case_no", caseNo);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * No context object is sent, so onCreate leaves caseContext null and fetches it with
     * loadContext.
     */
    public static void start(Context context, String cId, String caseIndexId, String caseType,
                             String sourceId, String customerName, String caseNo, String mobile) {
        Intent intent = new Intent(context, MedicalCaseBusinessActivity.class);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        intent.putExtra("case_type", caseType);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("case_no", caseNo);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_business);
        ButterKnife.bind(this);

        cId = getIntent().getStringExtra("c_id");
        caseIndexId = getIntent().getStringExtra("case_index_id");
        caseType = getIntent().getStringExtra("case_type");
        caseContext = (MedicalCaseContext) getIntent().getSerializableExtra("case_context");
        customerName = getIntent().getStringExtra("customer_name");
        caseNo = getIntent().getStringExtra("case_no");
        mobile = getIntent().getStringExtra("mobile");
        // A provisional title from the intent's case type. applyContext sets it again from the
        // loaded context.
        tvTitle.setText("inpatient".equals(caseType) ? "住院病历" : "门诊病历");

        renderSummary();
        adapter = new AAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        // The summary line doubles as the retry button for every error shown through
        // showListError. With no context, or a context that reports an error for the current tab,
        // it reloads the context; otherwise it reloads only the list.
        tvSummaryContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (caseContext == null || !caseContext.errorFor(currentTab, "").isEmpty()) {
                    loadContext();
                    return;
                }
                reqList();
            }
        });

        if (caseContext == null) {
            loadContext();
        } else {
            applyContext();
        }
    }

    /** Validates the case context against this screen's ids and builds the tabs for it. */
    private void applyContext() {
        // The loaded or passed context must belong to the same customer and case index as the
        // intent. If it does not, nothing is built and only an error is shown.
        if (!caseContext.cId.equals(cId) || !caseContext.caseIndexId.equals(caseIndexId)) {
            showListError("病历与客户信息关联不一致，请返回刷新");
            return;
        }
        // An empty string from errorFor is treated as no error. Here it is asked with no tab and
        // no source id, which checks the context as a whole.
        String contextError = caseContext.errorFor(null, "");
        if (!contextError.isEmpty()) {
            showListError(contextError);
            return;
        }
        // From here on the case type and source id come from the context, not from the intent, so
        // the title and summary are drawn again.
        caseType = caseContext.caseType;
        sourceId = caseContext.sourceIdFor(null, "");
        tvTitle.setText("inpatient".equals(caseType) ? "住院病历" : "门诊病历");
        renderSummary();
        tabs = MedicalCaseTabConfig.tabsForCaseType(caseType);
        renderTabs();
        // The supplier handed to attach builds the context JSON for a new document. It throws
        // IllegalStateException with a readable message while no context or tab is ready, or when
        // errorFor rejects the write.
        if (refreshEditEntry == null) {
            final MedicalCaseBusinessActivity activity = this;
            refreshEditEntry = MedicalEditEntry.attach(this, "新增当前文书", () -> {
                if (activity.caseContext == null || activity.currentTab == null) {
                    throw new IllegalStateException("请等待病历加载完成");
                }
                // The source id of the list on screen is used only if that list was loaded for the
                // selected tab; otherwise an empty id is passed.
                String displaySourceId = activity.displayedTab == activity.currentTab
                        ? activity.displayedSourceId : "";
                String writeContextError =
                        activity.caseContext.errorFor(activity.currentTab, displaySourceId);
                if (!writeContextError.isEmpty()) {
                    throw new IllegalStateException(writeContextError);
                }
                JSONObject context = MedicalEditEntry.context(
                        activity.cId, activity.caseIndexId, activity.caseType,
                        activity.caseContext.sourceIdFor(activity.currentTab, displaySourceId),
                        activity.currentTab.recordType, null, activity.currentTab.sectionCode);
                // Only the two surgery tab names get a type value, "1" for surgery and "2" for
                // non-surgery. Every other tab sends no type.
                if ("surgery".equals(activity.currentTab.name)) {
                    context.put("type", "1");
                }
                if ("non-surgery".equals(activity.currentTab.name)) {
                    context.put("type", "2");
                }
                // Any tab whose API category is progress_notes starts its new document as a first
                // progress note.
                if ("progress_notes".equals(activity.currentTab.apiCategory)) {
                    context.put("note_type", "first_progress");
                }
                return context;
            });
        }
        // The default is the first tab. The loop replaces it with any rebuilt tab whose name
        // matches currentTab, and the last match wins. Matching is by name because tabsForCaseType
        // returns new objects that are not identical to the old ones.
        if (!tabs.isEmpty()) {
            MedicalCaseTabItem target = tabs.get(0);
            for (MedicalCaseTabItem item : tabs) {
                if (currentTab != null && currentTab.name.equals(item.name)) {
                    target = item;
                }
            }
            selectTab(target);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, for example after coming back from a preview or edit screen, refetch the
        // context so that changes made there show up.
        if (hasResumed) {
            loadContext();
        }
        hasResumed = true;
    }

    private void loadContext() {
        // The counter is bumped and the context, displayed tab and list are cleared before the
        // request. Old callbacks are then ignored, and the edit entry sees no context until the
        // fetch succeeds.
        final int generation = ++requestGeneration;
        caseContext = null;
        displayedTab = null;
        adapter.setDataList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        if (refreshEditEntry != null) refreshEditEntry.run();
        // Both ids must be non-empty after MedicalCaseContext.id. Without them no request is sent,
        // and the error is shown instead.
        if (MedicalCaseContext.id(cId).isEmpty() ||
                MedicalCaseContext.id(caseIndexId).isEmpty()) {
            showListError("病历关联信息缺失，请返回病历列表重新进入");
            return;
        }
        showProgressDialog("正在加载病历");
        new MedicalCaseApi().reqCaseInfo(CacheMode.NET_ONLY, cId, caseIndexId,
                new AiyouyunCallback<MedicalRawResultEntity>() {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                        @Nullable Exception e) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        showListError(e == null ? "病历信息加载失败" : e.getMessage());
                    }

                    @Override
                    public void onResponse(boolean isFromCache, MedicalRawResultEntity model,
                                           Request request, @Nullable Response response) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        dissmissProgressDialog();
                        if (!model.isSucc()) {
                            showListError(model.getMsg());
                            return;
                        }
                        // The new context is built from the case_info object of the payload, keyed
                        // to the intent's ids. applyContext then validates it and reselects the
                        // tab, which starts reqList with a new generation.
                        caseContext = MedicalCaseContext.fromCaseInfo(
                                cId, caseIndexId, model.payload.optJSONObject("case_info"));
                        applyContext();
                    }
                });
    }

    /**
     * A request is current only if no newer load has begun and the activity is not finishing.
     */
    private boolean isCurrent(int generation) {
        return generation == requestGeneration && !isFinishing();
    }

    @Override
    public void onDestroy() {
        // Bumping the counter here makes every pending callback fail isCurrent after the screen is
        // gone.
        requestGeneration++;
        super.onDestroy();
    }

    /**
     * Closes any progress dialog, shows the message with a tap-to-retry suffix in the summary
     * line, and also toasts it. A null message becomes an empty string.
     */
    private void showListError(String message) {
        dissmissProgressDialog();
        tvSummaryContent.setText(safe(message) + "（点击重试）");
        UIUtils.toast(mContext, safe(message));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Without a customer name a placeholder is used, and without a case number a dash. For
     * example, an inpatient case with case number A1, no mobile and no source id shows the
     * case-number label with A1, then the batch label with a dash.
     */
    private void renderSummary() {
        String name = empty(customerName) ? "未命名客户" : customerName;
        tvSummaryTitle.setText(name + "  " + MedicalCaseConstants.caseTypeName(caseType));
        String summary = empty(caseNo) ? "病案号 -" : "病案号 " + safe(caseNo);
        if (!empty(mobile)) {
            summary += "  手机 " + mobile;
        }
        if ("inpatient".equals(caseType)) {
            summary += "  住院批次 " + (empty(sourceId) ? "-" : sourceId);
        }
        tvSummaryContent.setText(summary);
    }

    private void renderTabs() {
        tabContainer.removeAllViews();
        // Views are added in the same order as tabs. selectTab relies on this, because it pairs
        // the child at index i with tabs.get(i).
        for (final MedicalCaseTabItem tab : tabs) {
            TextView tabView = (TextView) getLayoutInflater()
                    .inflate(R.layout.item_medical_case_tab, tabContainer, false);
            tabView.setText(tab.label);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            tabContainer.addView(tabView);
        }
    }

    private void selectTab(MedicalCaseTabItem tab) {
        currentTab = tab;
        // The active tab is found by object identity, so tab must be one of the items in the
        // current tabs list.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tabView = (TextView) tabContainer.getChildAt(i);
            boolean activated = tabs.get(i) == tab;
            tabView.setTextColor(getResources().getColor(
                    activated ? R.color.potato_white : R.color.belsator_gray_txt_666));
            tabView.setBackgroundResource(activated ? R.drawable.bg_medical_tab_active
                    : R.drawable.bg_medical_tab_normal);
        }
        reqList();
    }

    private void reqList() {
        // Each list request gets its own generation and a copy of currentTab. The list is cleared
        // and the edit entry refreshed before anything else, so stale rows are never shown under a
        // new tab.
        final int generation = ++requestGeneration;
        final MedicalCaseTabItem tab = currentTab;
        displayedTab = null;
        adapter.setDataList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        if (refreshEditEntry != null) refreshEditEntry.run();
        // With no context or no tab, the list cannot be fetched, so the context is loaded first.
        // That later reselects a tab and comes back here.
        if (caseContext == null || tab == null) {
            loadContext();
            return;
        }
        // The summary is drawn again here so that an earlier error or hidden-count message is
        // replaced.
        renderSummary();
        String contextError = caseContext.errorFor(null, "");
        if (!contextError.isEmpty()) {
            showListError(contextError);
            return;
        }
        // A section tab whose source rule is surgery needs a chosen surgery or treatment record
        // before it can load. The choice is built by loadSurgeryChoices, starting with the surgery
        // pass.
        if (tab.isSectionTab() && "surgery".equals(tab.sourceRule)) {
            loadSurgeryChoices(tab, generation, false, new ArrayList<JSONObject>(), 0);
            return;
        }
        // An outpatient section tab first needs the case's primary outpatient record, which
        // loadWebPrimaryRecord attaches to the context.
        if (tab.isSectionTab() && "outpatient".equals(caseContext.caseType)) {
            loadWebPrimaryRecord(tab, generation);
            return;
        }
        requestTab(tab, generation, "");
    }

    private void loadWebPrimaryRecord(final MedicalCaseTabItem tab, final int generation) {
        // The first outpatient tab from the config acts as the query for the primary record. The
        // first row of the reply is taken as that record.
        final MedicalCaseTabItem primaryTab = MedicalCaseTabConfig.outpatientTabs().get(0);
        showProgressDialog("正在加载门诊记录");
        new MedicalCaseApi().reqBusinessTabList(CacheMode.NET_ONLY, primaryTab,
                caseContext, "", new AiyouyunCallback<MedicalRawResultEntity>() {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                        @Nullable Exception e) {
                        if (isCurrent(generation)) {
                            showListError("门诊记录加载失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, MedicalRawResultEntity model,
                                           Request request, @Nullable Response response) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        if (!model.isSucc()) {
                            showListError(model.getMsg());
                            return;
                        }
                        // An empty reply, or a first row that is not a JSON object, means there is
                        // no record to attach, so the tab cannot load.
                        if (model.list == null || model.list.isEmpty()
                                || !(model.list.get(0) instanceof JSONObject)) {
                            showListError("当前病历尚未关联门诊记录，请先建立病历记录");
                            return;
                        }
                        // withWebOutpatientRecord may reject the record with
                        // IllegalStateException. Its message is shown instead of the list. On
                        // success the requested tab loads with the enriched context.
                        try {
                            caseContext = caseContext.withWebOutpatientRecord(
                                    (JSONObject) model.list.get(0));
                            requestTab(tab, generation, "");
                        } catch (IllegalStateException e) {
                            showListError(e.getMessage());
                        }
                    }
                });
    }

    private void requestTab(final MedicalCaseTabItem tab, final int generation,
                            final String selectedRecordId) {
        // This is checked again because requestTab can also run from a dialog choice or after
        // another response, and a newer load may have started by then.
        if (!isCurrent(generation)) {
            return;
        }
        String pageContextError = caseContext.errorFor(tab, selectedRecordId);
        if (!pageContextError.isEmpty()) {
            showListError(pageContextError);
            return;
        }
        // The source id is worked out before the request and kept in the callback.
        // displayedSourceId then matches the id actually sent, even if the context changes
        // meanwhile.
        final String requestSourceId = caseContext.sourceIdFor(tab, selectedRecordId);
        showProgressDialog("正在加载");
        AiyouyunCallback<MedicalRawResultEntity> callback =
                new AiyouyunCallback<MedicalRawResultEntity>() {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                        @Nullable Exception e) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        showListError("病历记录加载失败，请点击上方提示重试");
                    }

                    @Override
                    public void onResponse(boolean isFromCache, MedicalRawResultEntity model,
                                           Request request, @Nullable Response response) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        dissmissProgressDialog();
                        if (!model.isSucc()) {
                            showListError(model.getMsg());
                            return;
                        }
                        // The displayed tab and source id are set only after a successful
                        // response. The edit entry is refreshed so it can use this source id.
                        displayedTab = tab;
                        displayedSourceId = requestSourceId;
                        if (refreshEditEntry != null) refreshEditEntry.run();
                        ArrayList<Object> records = new ArrayList<Object>();
                        int ambiguous = 0;
                        if (model.list != null) {
                            for (Object row : model.list) {
                                // For the surgerys category, a row is kept only if it is a JSON
                                // object the context claims through ownsSurgery. Any other row is
                                // counted as ambiguous. Example: five rows with two unclaimed show
                                // three rows and a notice that two are hidden.
                                if ("surgerys".equals(tab.apiCategory)) {
                                    if (!(row instanceof JSONObject)
                                            || !caseContext.ownsSurgery((JSONObject) row)) {
                                        ambiguous++;
                                        continue;
                                    }
                                }
                                records.add(row);
                            }
                        }
                        adapter.setDataList(records);
                        adapter.notifyDataSetChanged();
                        // The summary line is overwritten only for hidden rows or an empty list.
                        // Otherwise it keeps the text that renderSummary drew in reqList.
                        if (ambiguous > 0) {
                            tvSummaryContent.setText("有历史记录归属待核对，已隐藏 " + ambiguous
                                    + " 项（点击重新加载）");
                        } else if (records.isEmpty()) {
                            tvSummaryContent.setText("当前病历暂无" + tab.label + "（点击重新加载）");
                        }
                    }
                };
        new MedicalCaseApi().reqBusinessTabList(
                CacheMode.NET_ONLY, tab, caseContext, selectedRecordId, callback);
    }

    private void loadSurgeryChoices(final MedicalCaseTabItem requestedTab,
                                    final int generation, final boolean nonSurgery,
                                    final ArrayList<JSONObject> merged, final int hiddenSeed) {
        showProgressDialog("正在查找手术及治疗记录");
        // A tab is built here for each pass, named surgery or non-surgery with category surgerys,
        // and used only to query sources. The surgery pass calls this method again with nonSurgery
        // true, carrying the merged list and the hidden count forward.
        final MedicalCaseTabItem tab = new MedicalCaseTabItem(
                nonSurgery ? "non-surgery" : "surgery", "手术及治疗记录", "",
                "mc_surgery", "", "surgerys", "surgery", false, false, false, false);
        new MedicalCaseApi().reqBusinessTabList(CacheMode.NET_ONLY, tab, caseContext, "",
                new AiyouyunCallback<MedicalRawResultEntity>() {
                    @Override
                    public void onError(boolean isFromCache, Call call,
                                        @Nullable Response response, @Nullable Exception e) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        showListError(e == null ? "手术来源加载失败" : e.getMessage());
                    }

                    @Override
                    public void onResponse(boolean isFromCache, MedicalRawResultEntity model,
                                           Request request, @Nullable Response response) {
                        if (!isCurrent(generation)) {
                            return;
                        }
                        if (!model.isSucc()) {
                            showListError(model.getMsg());
                            return;
                        }
                        // Rows without a document id, and rows the context does not own, are
                        // counted as hidden. Rows that are not JSON objects are skipped without
                        // counting. Example: the surgery pass hides 1 and keeps 2, then the
                        // non-surgery pass starts at 1, hides none and adds 1, giving 3 choices
                        // and 1 hidden.
                        int hidden = hiddenSeed;
                        if (model.list != null) {
                            for (Object row : model.list) {
                                if (!(row instanceof JSONObject)) {
                                    continue;
                                }
                                JSONObject item = (JSONObject) row;
                                if (MedicalCaseContext.documentId(tab, item).isEmpty()
                                        || !caseContext.ownsSurgery(item)) {
                                    hidden++;
                                } else {
                                    merged.add(item);
                                }
                            }
                        }
                        // After the first pass the second pass starts. The progress dialog stays
                        // open until both passes have finished.
                        if (!nonSurgery) {
                            loadSurgeryChoices(requestedTab, generation, true, merged, hidden);
                            return;
                        }
                        dissmissProgressDialog();
                        // With nothing to choose, the error says whether records existed but were
                        // hidden or whether there were none at all.
                        if (merged.isEmpty()) {
                            showListError(hidden > 0 ? "有历史记录归属待核对，暂不可选择手术来源"
                                    : "当前病历暂无可关联的手术或治疗记录");
                            return;
                        }
                        if (hidden > 0) {
                            tvSummaryContent.setText("有历史记录归属待核对，已从来源选择中隐藏 "
                                    + hidden + " 项");
                        }
                        // Each choice shows the record's title, its document id after a hash sign,
                        // and its summary. The index in names matches the index in merged.
                        String[] names = new String[merged.size()];
                        for (int i = 0; i < merged.size(); i++) {
                            JSONObject item = merged.get(i);
                            names[i] = MedicalCaseDisplayFields.recordTitle(item, tab)
                                    + " #" + MedicalCaseContext.documentId(tab, item)
                                    + "  " + MedicalCaseDisplayFields.recordSummary(item, tab);
                        }
                        new AlertDialog.Builder(MedicalCaseBusinessActivity.this)
                                .setTitle("选择当前病历的手术或治疗来源")
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A choice made after a newer load has started is ignored.
                                        // Otherwise the requested tab loads with the chosen
                                        // record's document id as its source.
                                        if (!isCurrent(generation)) {
                                            return;
                                        }
                                        requestTab(requestedTab, generation,
                                                MedicalCaseContext.documentId(tab, merged.get(which)));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
    }

    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.RecordViewHolder> {

        AAdapter(Context context) {
            super(context);
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_medical_case_business_record, parent, false);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // The displayed tab, source id and generation are read at bind time and kept by the
            // click listeners. A click on a row bound before a newer load then does nothing.
            final JSONObject item = (JSONObject) mData.get(position);
            final MedicalCaseTabItem itemTab = displayedTab;
            final String itemSourceId = displayedSourceId;
            final int itemGeneration = requestGeneration;
            final String recordId = MedicalCaseContext.documentId(itemTab, item);
            final String title = MedicalCaseDisplayFields.recordTitle(item, itemTab);
            final MedicalCaseBusinessStatus status = MedicalCaseBusinessStatus.fromJson(item);
            holder.date.setText(MedicalCaseDisplayFields.dateBadge(item));
            holder.title.setText(title);
            holder.content.setText(MedicalCaseDisplayFields.recordSummary(item, itemTab));
            holder.status.setText(status.label);
            holder.actions.setText(actionText(status.code));
            // The row's t_id, passed through MedicalCaseContext.id, links the record to a visit.
            // Without it the prescription button is still shown but cannot be used.
            final String triageId = MedicalCaseContext.id(item.optString("t_id", ""));
            // Prescriptions are offered only for rows of the outpatient tab with category records,
            // with a record id, in an outpatient case.
            boolean canOpenPrescription = itemTab != null && "outpatient".equals(itemTab.name)
                    && "records".equals(itemTab.apiCategory)
                    && !empty(recordId) && caseContext != null
                    && "outpatient".equals(caseContext.caseType);
            holder.prescriptionAction.setVisibility(canOpenPrescription ? View.VISIBLE : View.GONE);
            // Without a visit id the button shows a different label, is disabled and is dimmed to
            // 0.55 alpha.
            holder.prescriptionAction.setText(triageId.isEmpty() ?
                    "处方明细（未关联就诊）" : "处方明细");
            holder.prescriptionAction.setEnabled(!triageId.isEmpty());
            holder.prescriptionAction.setAlpha(triageId.isEmpty() ? 0.55f : 1f);
            holder.prescriptionAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler checks the generation again, and checks that the case
                    // index still matches the context, before it starts the detail screen.
                    if (!isCurrent(itemGeneration) || itemTab == null) {
                        return;
                    }
                    if (triageId.isEmpty()) {
                        UIUtils.toast(mContext, "无法确认该病历关联的就诊记录，暂不能查看处方");
                        return;
                    }
                    if (!canOpenPrescription || caseContext == null
                            || !caseIndexId.equals(caseContext.caseIndexId)) {
                        return;
                    }
                    MedicalPrescriptionDetailActivity.start(mContext, cId, caseIndexId,
                            recordId, triageId, customerName, caseNo,
                            prescriptionContext(item, recordId, triageId));
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCurrent(itemGeneration) || itemTab == null) {
                        return;
                    }
                    if (empty(recordId)) {
                        UIUtils.toast(mContext, "当前病历记录缺少编号，无法打开详情");
                        return;
                    }
                    // A row that names a record type different from the tab's is refused. A row
                    // with no record_type is allowed through.
                    String recordType = item.optString("record_type", "");
                    if (!recordType.isEmpty() && !recordType.equals(itemTab.recordType)) {
                        UIUtils.toast(mContext, "文书类型不一致，请刷新列表");
                        return;
                    }
                    MedicalCasePrintPreviewActivity.start(mContext, itemTab, recordId,
                            title, MedicalCaseDisplayFields.recordSummary(item, itemTab),
                            cId, caseIndexId, caseType, itemSourceId,
                            item.optString("sign_status"));
                }
            });
        }

        /**
         * Rows whose status allows signing to start get the view-or-continue-signing label; all
         * other rows get the plain view label.
         */
        private String actionText(String status) {
            if (MedicalCaseActionPolicy.canStartSign(status)) {
                return "查看 / 继续签署";
            }
            return "查看";
        }

        private JSONObject prescriptionContext(JSONObject item, String recordId,
                                               String triageId) {
            JSONObject context = new JSONObject();
            // If a put fails, the exception is ignored and the object holds whatever fields were
            // added before the failure.
            try {
                context.put("id", recordId);
                context.put("t_id", triageId);
                context.put("initial", item.optString("initial", ""));
                context.put("revisit_diagnosis",
                        item.optString("revisit_diagnosis", ""));
            } catch (Exception ignored) {
            }
            return context;
        }

        private String first(JSONObject item, String nestedKey, String fieldA, String fieldB,
                             String fallback) {
            String nested = item.optString(nestedKey);
            if (!empty(nested)) return nested;
            String a = item.optString(fieldA);
            if (!empty(a)) return a;
            String b = item.optString(fieldB);
            if (!empty(b)) return b;
            return safe(fallback);
        }

        private String first(JSONObject item, String key, String key1, String key2, String key3,
                             String fallback) {
            String a = item.optString(key);
            if (!empty(a)) return a;
            String b = item.optString(key1);
            if (!empty(b)) return b;
            String c = item.optString(key2);
            if (!empty(c)) return c;
            String d = item.optString(key3);
            if (!empty(d)) return d;
            return safe(fallback);
        }

        class RecordViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_date)
            TextView date;

            @Bind(R.id.tv_title)
            TextView title;

            @Bind(R.id.tv_content)
            TextView content;

            @Bind(R.id.tv_status)
            TextView status;

            @Bind(R.id.tv_actions)
            TextView actions;

            @Bind(R.id.tv_prescription_action)
            TextView prescriptionAction;

            RecordViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    private String first(JSONObject item, String key, String key1, String key2, String key3) {
        String a = item.optString(key);
        if (!empty(a)) return a;
        String b = item.optString(key1);
        if (!empty(b)) return b;
        String c = item.optString(key2);
        if (!empty(c)) return c;
        String d = item.optString(key3);
        if (!empty(d)) return d;
        return "";
    }

    /**
     * Null and the empty string both count as empty.
     */
    private boolean empty(String value) {
        return value == null || value.length() == 0;
    }

    private String safe(String value) {
        return value == null ? "" : value;
    }
}
