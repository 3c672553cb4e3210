/*
 * Shows a paged, searchable list of medical cases under a segment tab bar whose other tabs open
 * the sign-center and signed-file screens. A refresh copies the search text and case-type filter
 * into a snapshot, resets the page to 1 and requests page "1". Load-more asks for mPage + 1 with
 * that same snapshot, so later pages match page 1 even if the search box or filter has changed
 * since. Every request captures requestGeneration, and its callback returns early if the activity
 * is finishing or a newer refresh or onDestroy has bumped the counter. Tapping a row opens case
 * details, but only when the row carries a case_index_id.
 */
package belsator.aiyouyun.ui.medicalcase.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalCaseConstants;
import belsator.aiyouyun.data.medicalcase.MedicalCaseHomeTab;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseDetailActivity;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignCenterActivity;
import belsator.aiyouyun.ui.medicalcase.signedfile.MedicalSignedFileListActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalCaseListActivity extends BaseListActivity {
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.tv_case_type)
    TextView tvCaseType;

    /**
     * Stays false until the first onResume, so the resume right after onCreate does not repeat the
     * refresh onCreate already started; each later resume reloads the list.
     */
    private boolean hasResumed;
    /**
     * Snapshots taken in reqRefresh and read by reqCasePage; reqLoadMore reuses them and does not
     * reread the search box.
     */
    private String activeSearch = "";
    private String activeFilter = "";
    private String caseType = "";
    // Bumped on every refresh and on destroy so that responses of older requests are ignored
    private int requestGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_list);
        ButterKnife.bind(this);
        initTabs();
        initListView();
        reqRefresh();
    }

    private void initTabs() {
        // Labels are copied in the same order as the tabs list, so the position given to the
        // listener indexes the matching tab type.
        final List<MedicalCaseHomeTab> tabs = MedicalCaseHomeTab.defaultTabs();
        String[] labels = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            labels[i] = tabs.get(i).label;
        }
        tabLayout.setTabWidth(90f);
        tabLayout.setTabData(labels);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                handleTopTab(tabs.get(position).type);
            }

            @Override
            public void onTabReselect(int position) {
                if ("case_list".equals(tabs.get(position).type)) {
                    reqRefresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            reqRefresh();
        }
        hasResumed = true;
        // Selects the first tab on every resume, so after returning from a screen opened by
        // another tab the tab bar again points at the list.
        if (tabLayout != null) {
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onDestroy() {
        // Bumping before teardown makes any in-flight callback see a mismatched generation and
        // return without touching the destroyed views.
        requestGeneration++;
        super.onDestroy();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // The bump comes before the snapshot and the request, so responses from any earlier page
        // request, refresh or load-more, are ignored from here on.
        requestGeneration++;
        activeSearch = etSearch.getText().toString();
        activeFilter = caseType;
        hideInput();
        mSwipeContainer.showProgress();
        // reqLoadMore computes the next page from mPage, so it must be back at 1 when a new
        // refresh starts.
        mPage = 1;
        reqCasePage("1");
    }

    @Override
    public void reqLoadMore() {
        // Example: with mPage at 2 this requests "3". No generation bump here, so a refresh
        // started before this response arrives still discards it.
        reqCasePage((mPage + 1) + "");
    }

    /**
     * The page travels as a string: "1" sends results to the refresh handlers and any other value
     * to the load-more handlers. NET_ONLY bypasses the HTTP cache, so each call hits the network.
     */
    private void reqCasePage(final String page) {
        // Captured per request and compared in both callbacks against the field, so only responses
        // from the latest refresh cycle reach the list.
        final int generation = requestGeneration;
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                if ("1".equals(page)) {
                    onRefreshFail("病历列表加载失败，请检查网络后重试");
                } else {
                    onLoadMoreFail("病历列表加载失败，请检查网络后重试");
                }
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                if ("1".equals(page)) {
                    onRefreshSucc(entity);
                } else {
                    onLoadMoreSucc(entity);
                }
            }
        };
        new MedicalCaseApi()
                .reqCaseList(CacheMode.NET_ONLY, activeSearch, activeFilter, page, callback);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_case_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            case R.id.tv_case_type:
                switchCaseType();
                break;
        }
    }

    private void handleTopTab(String tabType) {
        if ("case_list".equals(tabType)) {
            reqRefresh();
        } else if ("sign_center".equals(tabType)) {
            startActivity(new Intent(mContext, MedicalSignCenterActivity.class));
        } else if ("signed_file".equals(tabType)) {
            MedicalSignedFileListActivity.start(mContext, "", "");
        }
    }

    /**
     * Cycles the filter from all ("") to outpatient, then inpatient, then back to all; any other
     * value falls into the last branch and resets to all. Each change refreshes so the new filter
     * is snapshotted.
     */
    private void switchCaseType() {
        if ("".equals(caseType)) {
            caseType = "outpatient";
            tvCaseType.setText("门诊");
        } else if ("outpatient".equals(caseType)) {
            caseType = "inpatient";
            tvCaseType.setText("住院");
        } else {
            caseType = "";
            tvCaseType.setText("全部");
        }
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_medical_case, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Items are raw JSONObject entries from the response list; the cast fails if the
            // adapter holds anything else.
            final JSONObject jsonObject = (JSONObject) mData.get(position);
            // Uses c_id when it is present and non-empty, otherwise id; the result may still be
            // empty.
            final String cId = first(jsonObject, "c_id", "id");
            final String caseIndexId = jsonObject.optString("case_index_id");
            // The placeholder name is used only when realname is absent; a present but empty name
            // shows as blank.
            String name = jsonObject.optString("realname", "未命名客户");
            String typeCode = jsonObject.optString("case_type");
            holder.title.setText(name);
            holder.content.setText("主:" + hideMobile(jsonObject.optString("mobile"))
                    + " 副:" + hideMobile(jsonObject.optString("vice_mobile")));
            holder.caseNo.setText("病案号 " + jsonObject.optString("case_no"));
            holder.caseType.setText(MedicalCaseConstants.caseTypeName(typeCode));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only case_index_id is checked before opening details; cId is passed on even
                    // if empty.
                    if (caseIndexId.length() == 0) {
                        UIUtils.toast(mContext, "病历信息不完整，暂不能打开详情");
                        return;
                    }
                    Intent intent = new Intent(mContext, MedicalCaseDetailActivity.class);
                    intent.putExtra("c_id", cId);
                    intent.putExtra("case_index_id", caseIndexId);
                    startActivity(intent);
                }
            });
        }

        /**
         * Returns object[key] when it is non-empty, otherwise object[fallback], which may itself
         * be empty.
         */
        private String first(JSONObject object, String key, String fallback) {
            String value = object.optString(key);
            return value.length() > 0 ? value : object.optString(fallback);
        }

        /**
         * Keeps the first three and last four characters around a fixed "****", e.g. "12345678901"
         * becomes "123****8901". A seven-character value such as "1234567" becomes "123****4567",
         * so no digit is hidden. Values shorter than 7 are returned unchanged, and null becomes
         * empty.
         */
        private String hideMobile(String mobile) {
            if (mobile == null || mobile.length() < 7) {
                return mobile == null ? "" : mobile;
            }
            return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView title;
            @Bind(R.id.tv_content)
            TextView content;
            @Bind(R.id.tv_case_no)
            TextView caseNo;
            @Bind(R.id.tv_case_type)
            TextView caseType;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
