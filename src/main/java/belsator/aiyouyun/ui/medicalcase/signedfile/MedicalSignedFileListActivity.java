/*
 * Lists the signed files of one case, identified by the two ids passed to start, and opens a
 * file's detail screen when a row is tapped. onCreate sets up the RecyclerView with AAdapter and
 * loads the list. The create button opens the creation screen for a result, and a RESULT_OK return
 * reloads the list so the new file appears. Each load replaces the adapter's whole data set with
 * the server's list.
 */
package belsator.aiyouyun.ui.medicalcase.signedfile;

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
import belsator.aiyouyun.data.medicalcase.status.MedicalSignedFileStatus;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalSignedFileListActivity extends BaseActivity {
    /**
     * Ties the creation screen's result back to onActivityResult; any other request code or a
     * non-OK result leaves the list as it is.
     */
    private static final int REQ_CREATE = 3301;

    @Bind(R.id.list)
    RecyclerView listView;

    private AAdapter adapter;
    private String cId;
    private String caseIndexId;

    public static void start(Context context, String cId, String caseIndexId) {
        Intent intent = new Intent(context, MedicalSignedFileListActivity.class);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_signed_file_list);
        ButterKnife.bind(this);
        cId = getIntent().getStringExtra("c_id");
        // Both ids are read once, then reused for every list load and passed on to the creation
        // screen.
        caseIndexId = getIntent().getStringExtra("case_index_id");
        adapter = new AAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        reqList();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_create:
                MedicalSignedFileCreateActivity.startForResult(this, cId, caseIndexId, REQ_CREATE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CREATE && resultCode == RESULT_OK) {
            reqList();
        }
    }

    private void reqList() {
        showProgressDialog("正在加载");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                UIUtils.toast(mContext, e == null ? "服务器请求失败" : e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                // The server list replaces the adapter data wholesale and notifyDataSetChanged
                // redraws every row. Each element must be a JSONObject because onBindViewHolder
                // casts to it.
                adapter.setDataList(entity.list);
                adapter.notifyDataSetChanged();
            }
        };
        MedicalCaseApi api = new MedicalCaseApi();
        api.reqSignedFiles(CacheMode.NET_ONLY, cId, caseIndexId, "1", callback);
    }

    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the case-record item layout, which must contain the tv_title, tv_content
            // and tv_status ids that VH binds.
            View view = mInflater.inflate(R.layout.item_medical_case_record, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            JSONObject data = (JSONObject) mData.get(position);
            // The id comes from file_id, then id, then signed_file_id. For example, {"id":"42"}
            // gives "42", {"signed_file_id":"7"} gives "7", and an item with none of them gives
            // "", which the click handler rejects.
            String fileId = first(data, "file_id", "id", data.optString("signed_file_id"));
            holder.title.setText(first(data, "file_name", "title", "已签署文件"));
            holder.content.setText(first(data, "signed_at", "created_at", "点击查看文件"));
            holder.status.setText(MedicalSignedFileStatus.fromJson(data).label);
            // A new listener is set on every bind, so a recycled row view opens the file at the
            // position it currently shows, not the one it was first created for.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at tap time rather than at bind, so rows without an id still display
                    // but only show a toast when tapped.
                    if (fileId.length() == 0) {
                        UIUtils.toast(mContext, "文件缺少ID");
                        return;
                    }
                    MedicalSignedFileDetailActivity.start(mContext, fileId);
                }
            });
        }

        // Returns the first non-empty value of the two keys, else the fallback.
        private String first(JSONObject data, String key1, String key2, String defaultValue) {
            String value = data.optString(key1);
            if (value.length() > 0) {
                return value;
            }
            value = data.optString(key2);
            if (value.length() > 0) {
                return value;
            }
            return defaultValue == null ? "" : defaultValue;
        }

        /**
         * Holds one row's three text views, bound by ButterKnife against the row view in the
         * constructor.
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
