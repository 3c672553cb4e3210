/*
 * Shows a paged, searchable list of case-signing summaries, filtered by signing status. A refresh
 * copies the search text and status filter, resets to page 1 and requests the list, and load-more
 * asks for the next page using that same copy. A generation counter, raised on each refresh and on
 * destroy, lets request callbacks drop replies that belong to an older request. Tapping the status
 * label cycles through the filters and refreshes the list. Tapping a row opens a print preview,
 * unless the row is marked as not identity-verified.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalCaseConstants;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCasePrintPreviewActivity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 签署中心
 */
public class MedicalSignCenterActivity extends BaseListActivity {

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    @Bind(R.id.tv_sign_status)
    TextView tvSignStatus;

    /**
     * These hold the query from the last refresh, so load-more pages stay consistent even if the
     * user has since edited the search box or the status label.
     */
    private String activeSearch = "";
    private String activeFilter = "";
    /**
     * This is the label's current state; it only reaches the request when a refresh copies it into
     * activeFilter.
     */
    private String signStatus = "pending";
    /**
     * onCreate already refreshes, so the first onResume skips the refresh; later resumes, such as
     * returning from the preview, reload the list.
     */
    private boolean hasResumed;
    // Incremented on refresh and destroy so that stale responses are ignored
    private int requestGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medical_sign_center);
        ButterKnife.bind(this);
        initListView();
        reqRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            reqRefresh();
        }
        hasResumed = true;
    }

    @Override
    public void onDestroy() {
        // Any callback still in flight now sees a different generation and returns without
        // touching the closing screen.
        requestGeneration++;
        super.onDestroy();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // For example, a request that captured generation 3 is dropped once this line makes the
        // counter 4.
        requestGeneration++;
        activeSearch = etSearch.getText().toString();
        activeFilter = signStatus;
        hideInput();
        mSwipeContainer.showProgress();
        // reqLoadMore asks for mPage + 1, so after this reset the next load-more requests page 2.
        mPage = 1;
        reqSignPage("1");
    }

    @Override
    public void reqLoadMore() {
        // Load-more does not raise the generation, so it belongs to the current refresh; a refresh
        // started meanwhile discards its reply.
        reqSignPage((mPage + 1) + "");
    }

    private void reqSignPage(final String page) {
        // The callbacks compare against this captured value, not the live field, to tell whether
        // they are stale.
        final int generation = requestGeneration;
        AiyouyunCallback<MedicalRawResultEntity> callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                // If there is no exception, a fixed failure text is shown instead.
                String msg = e == null ? "服务器请求失败" : e.getMessage();
                // The page string decides which outcome handler runs; reqRefresh always sends "1".
                if ("1".equals(page)) {
                    onRefreshFail(msg);
                } else {
                    onLoadMoreFail(msg);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity result, Request request, @Nullable
            Response response) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                if ("1".equals(page)) {
                    onRefreshSucc(result);
                } else {
                    onLoadMoreSucc(result);
                }
            }
        };
        // The request always goes to the network, never the cache, and it uses the values copied
        // at refresh rather than the live widgets.
        new MedicalCaseApi().reqSignCenterList(CacheMode.NET_ONLY, activeFilter, "", activeSearch, page, callback);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_sign_status})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            case R.id.tv_sign_status:
                switchSignStatus();
                break;
        }
    }

    /**
     * The cycle runs pending → partial → signed → pending, and any other value falls back to
     * pending. The label text changes to match, then a refresh applies the new filter.
     */
    private void switchSignStatus() {
        if ("pending".equals(signStatus)) {
            signStatus = "partial";
            tvSignStatus.setText("部分");
        } else if ("partial".equals(signStatus)) {
            signStatus = "signed";
            tvSignStatus.setText("已签");
        } else {
            signStatus = "pending";
            tvSignStatus.setText("待签");
        }
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_medical_sign_summary, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Each data item is expected to be a JSONObject; anything else fails here with a
            // ClassCastException.
            final JSONObject item = (JSONObject) mData.get(position);
            // optString gives an empty string for a missing key and optInt gives 0, so missing
            // fields show blank or zero rather than throwing.
            holder.title.setText(item.optString("customer_name") + " · " + item.optString("type_label"));
            holder.content.setText(item.optString("case_no") + " · " + item.optString("record_summary"));
            // For example, signed_count 1 and total_signers 3 show as "进度 1/3 · " followed by the
            // signatory names.
            holder.progress.setText("进度 " + item.optInt("signed_count") + "/" + item.optInt("total_signers") + " · " + item.optString("signatory_names"));
            holder.status.setText(MedicalCaseConstants.signStatusName(item.optString("sign_status")));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without identity_status open directly. If the key is present with any
                    // value other than "verified", the row shows identity_message (or the fallback
                    // text) and does not open the preview.
                    if (item.has("identity_status") && !"verified".equals(item.optString("identity_status"))) {
                        UIUtils.toast(mContext, item.optString("identity_message", "历史文书归属待核对"));
                        return;
                    }
                    // The display subtitle is built as customer name · case number, with the final
                    // flag always passed as true from this screen.
                    MedicalCasePrintPreviewActivity.start(mContext, item.optString("record_type"), item.optString("record_id"), item.optString("type_label"), item.optString("customer_name") + " · " + item.optString("case_no"), item.optString("c_id"), item.optString("case_index_id"), item.optString("case_type"), item.optString("source_id"), item.optString("sign_status"), true);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView title;
            @Bind(R.id.tv_content)
            TextView content;
            @Bind(R.id.tv_progress)
            TextView progress;
            @Bind(R.id.tv_status)
            TextView status;

            VH(View view) {
                super(view);
                // The row's views are bound once here, when the holder is created, and reused each
                // time the holder is rebound.
                ButterKnife.bind(this, view);
            }
        }
    }
}
