/*
 * Shows the signatories of one medical record and lets the user start each pending signature. Each
 * onResume reloads the list from the sign-list API and caches the first pending row, so that the
 * H5 button can request a sign link for it. Tapping a row either requests that row's link or opens
 * the on-device signature screen, depending on the sign action policy. Both network calls capture
 * requestGeneration and drop any reply that arrives after a newer reload or after destroy.
 * signatoriesReady blocks every sign action until a reload has succeeded.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalCaseConstants;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.MedicalSignActionPolicy;
import belsator.aiyouyun.ui.medicalcase.signedfile.MedicalSignedFileListActivity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalSignDetailActivity extends BaseActivity {
    /**
     * Request code used when opening MedicalSignatureActivity. Coming back from that screen
     * triggers onResume, which reloads the list.
     */
    private static final int REQ_SIGNATURE = 2001;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_summary)
    TextView tvSummary;
    @Bind(R.id.list)
    RecyclerView listView;

    /**
     * The record type and id come from the start intent and are sent with both the sign-list
     * request and the sign-token request.
     */
    private String recordType;
    private String recordId;
    /**
     * The customer id. When it is empty, the signed-files button only shows a toast.
     */
    private String cId;
    private String caseIndexId;
    /**
     * The sign id of the first pending row from the last successful load, or empty when no row is
     * pending. The H5 sign button signs this id.
     */
    private String pendingSignId;
    private String pendingSignatoryName;
    // Bumped on every reload and on destroy so that stale responses are ignored
    private int requestGeneration;
    /**
     * True only after the current load has succeeded. Each reload resets it first, so rows and the
     * H5 button cannot act on a list that has been cleared or is out of date.
     */
    private boolean signatoriesReady;

    private AAdapter adapter;

    /**
     * Stores every argument as a string extra under the keys that onCreate reads back. A null
     * argument is read back as null.
     */
    public static void start(Context context, String recordType, String recordId, String title, String summary,
                             String cId, String caseIndexId) {
        Intent intent = new Intent(context, MedicalSignDetailActivity.class);
        intent.putExtra("record_type", recordType);
        intent.putExtra("record_id", recordId);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_sign_detail);
        ButterKnife.bind(this);

        // Title and summary are only displayed. The other four extras are kept for requests and
        // navigation.
        recordType = getIntent().getStringExtra("record_type");
        recordId = getIntent().getStringExtra("record_id");
        cId = getIntent().getStringExtra("c_id");
        caseIndexId = getIntent().getStringExtra("case_index_id");
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvSummary.setText(getIntent().getStringExtra("summary"));

        adapter = new AAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the sign statuses after the user returns from any
        // screen this activity opened.
        reqSignatories();
    }

    @Override
    public void onDestroy() {
        requestGeneration++;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_h5_sign, R.id.tv_signed_files})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_h5_sign:
                reqSignToken();
                break;
            case R.id.tv_signed_files:
                // Only the customer id is required here. caseIndexId is passed on even when it is
                // empty.
                if (TextUtils.isEmpty(cId)) {
                    UIUtils.toast(mContext, "缺少客户ID，无法查看已签文件");
                } else {
                    MedicalSignedFileListActivity.start(mContext, cId, caseIndexId);
                }
                break;
        }
    }

    private void reqSignatories() {
        // Only the latest reload's callbacks pass the generation check because each load captures
        // the value it incremented. For example, two quick resumes take generations 1 and 2, and a
        // late reply for 1 is then dropped.
        final int generation = ++requestGeneration;
        // Clearing the pending id, the flag and the rows before the request means a failed load
        // leaves nothing on screen that can be signed.
        pendingSignId = "";
        signatoriesReady = false;
        adapter.setDataList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        showProgressDialog("正在加载");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                @Nullable Exception exception) {
                // A stale or finishing callback returns before touching the progress dialog, which
                // the newer request now owns.
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                dissmissProgressDialog();
                // A null exception is replaced by a generic message saying the server request
                // failed.
                UIUtils.toast(mContext, exception == null ? "服务器请求失败" : exception.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request,
                                   @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                dissmissProgressDialog();
                // When the result fails, the list stays empty and signatoriesReady stays false.
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                // The flag has to be set before updatePendingSigner runs. While it is false,
                // isPending rejects every row, and pendingSignId would stay empty.
                signatoriesReady = true;
                updatePendingSigner(entity);
                adapter.setDataList(entity.list);
                adapter.notifyDataSetChanged();
            }
        };
        new MedicalCaseApi().reqSignList(CacheMode.NET_ONLY, recordType, recordId, callback);
    }

    /**
     * Picks the first row that isPending accepts. It reads the id from sign_id, or from id if that
     * is empty, and the name from signatory_name, or else name. For rows [signed, pending A,
     * pending B] it selects A. Both values stay empty when the list is null or no row is pending.
     */
    private void updatePendingSigner(MedicalRawResultEntity entity) {
        pendingSignId = "";
        pendingSignatoryName = "";
        if (entity.list == null) {
            return;
        }
        for (int i = 0; i < entity.list.size(); i++) {
            JSONObject object = (JSONObject) entity.list.get(i);
            if (isPending(object)) {
                pendingSignId = first(object, "sign_id", "id", "");
                pendingSignatoryName = first(object, "signatory_name", "name", "");
                return;
            }
        }
    }

    /**
     * The H5 button always signs the cached first pending signer, not a row the user chose.
     */
    private void reqSignToken() {
        if (TextUtils.isEmpty(pendingSignId)) {
            UIUtils.toast(mContext, "暂无待签署人员");
            return;
        }
        reqSignToken(pendingSignId);
    }

    private void reqSignToken(String signId) {
        if (!signatoriesReady) {
            UIUtils.toast(mContext, "请先重新加载签署信息");
            return;
        }
        // The generation is read here, not incremented. A reload that starts while the link is
        // being fetched therefore makes this reply stale.
        final int generation = requestGeneration;
        if (TextUtils.isEmpty(signId)) {
            UIUtils.toast(mContext, "缺少签署人ID");
            return;
        }
        showProgressDialog("正在生成链接");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                @Nullable Exception exception) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                dissmissProgressDialog();
                UIUtils.toast(mContext, exception == null ? "服务器请求失败" : exception.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request,
                                   @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) {
                    return;
                }
                dissmissProgressDialog();
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                // entity.payload is the object that showSignLink searches for a link.
                showSignLink(entity.payload);
            }
        };
        new MedicalCaseApi().reqSignToken(CacheMode.NET_ONLY, signId, recordType, recordId, callback);
    }

    /**
     * Tries three key pairs in order and keeps the first non-empty value: sign_url then url,
     * h5_url then link, token then sign_token. If all six are empty, only a toast is shown.
     */
    private void showSignLink(JSONObject obj) {
        String url = first(obj, "sign_url", "url", "");
        if (url.length() == 0) {
            url = first(obj, "h5_url", "link", "");
        }
        if (url.length() == 0) {
            url = first(obj, "token", "sign_token", "");
        }
        if (url.length() == 0) {
            UIUtils.toast(mContext, "未获取到签署链接");
            return;
        }
        // Copied to a final local so that the anonymous button listeners can read it.
        final String signUrl = url;
        // The dialog shows the value as text and offers either a QR code page or opening it in the
        // web view. Neither button reloads the list; that happens on the next onResume.
        new AlertDialog.Builder(mContext)
                .setTitle("H5签署")
                .setMessage(url)
                .setNegativeButton("二维码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PageCtrl.startQRCodeActivity(mContext, signUrl, "");
                    }
                })
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PageCtrl.start2WebViewActivity(mContext, signUrl);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rejects every row until the current load has succeeded. After that it defers to
     * MedicalSignActionPolicy, passing the row's sign_status and signed_at, which are empty
     * strings when missing.
     */
    private boolean isPending(JSONObject item) {
        if (!signatoriesReady) {
            return false;
        }
        return MedicalSignActionPolicy.isPending(item.optString("sign_status"), item.optString("signed_at"));
    }

    /**
     * optString returns an empty string for a missing key, so an empty value counts as absent. For
     * example, sign_id "" and id "42" gives "42". A null fallback becomes an empty string.
     */
    private String first(JSONObject item, String key1, String key2, String fallback) {
        String value = item.optString(key1);
        if (value.length() > 0) return value;
        value = item.optString(key2);
        if (value.length() > 0) return value;
        return fallback == null ? "" : fallback;
    }

    /**
     * Renders signatory rows, which are stored as JSONObjects in the base adapter's mData. A tap
     * on a row becomes either a sign-link request or the signature screen.
     */
    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        AAdapter(Context context) {
            super(context);
        }

        @Override
        public AAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_medical_signatory, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            JSONObject item = (JSONObject) mData.get(position);
            // sign_position is shown as the role unless it is empty or starts like JSON object or
            // array text. In that case signatory_role is shown, so "{...}" falls back to the role.
            String signPosition = item.optString("sign_position", "");
            String role = signPosition.isEmpty() || signPosition.startsWith("{") || signPosition.startsWith("[")
                    ? item.optString("signatory_role")
                    : signPosition;
            holder.title.setText(item.optString("signatory_name") + " · " + role);
            // An empty signed_at is shown as unsigned.
            holder.content.setText(item.optString("signed_at").length() == 0 ? "未签署" : item.optString("signed_at"));
            holder.status.setText(MedicalCaseConstants.signStatusName(item.optString("sign_status")));
            // The listener looks up the row position at click time instead of capturing position,
            // so a row that has moved since binding still resolves to its current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = getAdapterPositionSafe(v);
                    JSONObject item = (JSONObject) mData.get(p);
                    // Rows that fail isPending only show a toast saying the signatory has signed.
                    // Before a successful load, this applies to every row.
                    if (!MedicalSignDetailActivity.this.isPending(item)) {
                        UIUtils.toast(mContext, "该签署人已签署");
                        return;
                    }
                    String signId = first(item, "sign_id", "id", "");
                    int action = MedicalSignActionPolicy.actionFor(
                            item.optString("sign_status"),
                            item.optString("signed_at"),
                            item.optString("sign_type"));
                    // action 2 means the signatory signs through the H5 link
                    if (action == 2) {
                        MedicalSignDetailActivity.this.reqSignToken(signId);
                        return;
                    }
                    // Any action other than 2 opens the signature screen with the record, the sign
                    // id and the signatory name.
                    Intent intent = new Intent(mContext, MedicalSignatureActivity.class);
                    intent.putExtra("record_type", recordType);
                    intent.putExtra("record_id", recordId);
                    intent.putExtra("sign_id", signId);
                    intent.putExtra("signatory_name", MedicalSignDetailActivity.this.first(item, "signatory_name", "name", ""));
                    MedicalSignDetailActivity.this.startActivityForResult(intent, REQ_SIGNATURE);
                }
            });
        }

        /**
         * Resolves the holder of the tapped item view. A null holder maps to position 0.
         */
        private int getAdapterPositionSafe(View view) {
            RecyclerView.ViewHolder holder = listView.getChildViewHolder(view);
            return holder == null ? 0 : holder.getAdapterPosition();
        }

        /**
         * Holds the row's three text views, which are bound from the item view when the holder is
         * created.
         */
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
