/*
 * Screen where a signatory draws a new signature or reuses an earlier one, then attaches it to a
 * record through MedicalCaseApi.reqEditSign. start passes the record type, record id, sign id and
 * signatory name as intent extras, and onCreate reads them back and loads that signatory's history
 * into the list. Submitting a drawing compresses the pad to PNG and uploads it with OssUtil; on
 * success the uploaded object key is sent. Tapping a history row sends that row's image URL
 * instead. The progress dialog opened by either path is closed by reqEditSign's callbacks or by an
 * upload failure, and success sets RESULT_OK and finishes.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.FileUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalSignatureActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_signatory)
    TextView tvSignatory;
    @Bind(R.id.signature_pad)
    SignaturePadView signaturePad;
    @Bind(R.id.list_history)
    RecyclerView listHistory;

    /**
     * These four values come from the intent extras in onCreate and are null if the caller left an
     * extra out.
     */
    private String recordId;
    private String recordType;
    private String signId;
    private String signatoryName;

    private HistoryAdapter historyAdapter;
    /**
     * 启动医嘱签名页
     *
     * @param recordType      嘱托类型
     * @param recordId        嘱托ID
     * @param signId          签名ID
     * @param signatoryName   被签名人
     */
    public static void start(final Context context,
                             String recordType,
                             String recordId,
                             String signId,
                             String signatoryName) {
        // These extra keys must match the getStringExtra keys in onCreate; a mismatched key would
        // reach the screen as null.
        Intent intent = new Intent(context, MedicalSignatureActivity.class);
        intent.putExtra("record_type", recordType);
        intent.putExtra("record_id", recordId);
        intent.putExtra("sign_id", signId);
        intent.putExtra("signatory_name", signatoryName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_signature);
        // Must follow setContentView so that the generated binder can find every id; it throws if
        // a required view is missing.
        ButterKnife.bind(this);
        this.recordType = getIntent().getStringExtra("record_type");
        this.recordId = getIntent().getStringExtra("record_id");
        this.signId = getIntent().getStringExtra("sign_id");
        this.signatoryName = getIntent().getStringExtra("signatory_name");

        tvTitle.setText("电子签名");
        tvSignatory.setText(signatoryName);

        historyAdapter = new HistoryAdapter(mContext);
        listHistory.setLayoutManager(new LinearLayoutManager(mContext));
        listHistory.setAdapter(historyAdapter);

        // 拉历史签名备选
        reqHistory();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_clear, R.id.tv_submit})
    public void onClick(View v) {
        // This one handler serves the three ids wired in the generated binder; any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_clear:
                signaturePad.clear();
                break;
            case R.id.tv_submit:
                submitPad();
                break;
        }
    }

    /**
     * 签名历史
     */
    private void reqHistory() {
        AiyouyunCallback<MedicalRawResultEntity> callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity medicalRawResultEntity,
                                   Request request, @Nullable Response response) {
                // On success the whole list is replaced and redrawn. A failed result or an error
                // leaves the list unchanged, and handwriting still works.
                if (medicalRawResultEntity.isSucc()) {
                    historyAdapter.setDataList(medicalRawResultEntity.list);
                    historyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

            }
        };
        MedicalCaseApi api = new MedicalCaseApi();
        api.reqSignHistory(CacheMode.NET_ONLY, signatoryName, callback);
    }

    /**
     * 提交Pad
     */
    private void submitPad() {
        // The check runs before the progress dialog is shown, so an empty pad never leaves a
        // dialog open.
        if (signaturePad.isEmpty()) {
            UIUtils.toast(mContext,"请先手写签名，或选择历史签名");
            return;
        }
        showProgressDialog("正在上传签名");
        Bitmap bitmap = signaturePad.exportBitmap();
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole image is held in
        // memory as a byte array.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        // When signId is null, "medical" is passed to the name generator in its place, and the
        // extension is appended afterwards.
        String fileName = FileUtil.getRandomFileName(signId == null ? "medical" : signId);
        fileName += ".png";
        OssUtil.uploadByte(data, fileName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                // Both upload branches post to the UI thread before touching the dialog, toasts or
                // the next request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The object key of the uploaded file is sent as signReg. The dialog stays
                        // open until reqEditSign's callback dismisses it.
                        reqEditSign(request.getObjectKey());
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissProgressDialog();
                        UIUtils.toast(mContext,"签名上传失败");
                    }
                });
            }
        });
    }

    /**
     * 请求电子签名
     */
    private void reqEditSign(String signReg){
        AiyouyunCallback<MedicalRawResultEntity> callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity medicalRawResultEntity,
                                   Request request, @Nullable Response response) {
                dissmissProgressDialog();
                // A failed result shows the server message and keeps the screen open so the user
                // can try again.
                if (!medicalRawResultEntity.isSucc()){
                    UIUtils.toast(mContext,medicalRawResultEntity.getMsg());
                    return;
                }
                UIUtils.toast(mContext,"签署成功");
                // A caller receives RESULT_OK only if it started this screen for a result; start
                // uses plain startActivity.
                setResult(RESULT_OK);
                MedicalSignatureActivity.this.finish();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                // e can be null when the failure has only a response, so a fixed message is shown
                // in that case.
                UIUtils.toast(mContext,e == null ? "服务器请求失败" : e.getMessage());
            }
        };
        MedicalCaseApi api = new MedicalCaseApi();
        // signId is sent exactly as it came from the intent and may be null; submitPad substitutes
        // "medical" only for the file name.
        api.reqEditSign(CacheMode.NET_ONLY, signId, recordType, recordId, signReg, callback);
    }

    /**
     * 历史Adapter
     */
    class HistoryAdapter extends PotatoBaseRecyclerViewAdapter<HistoryAdapter.VH> {

        HistoryAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_medical_sign_history, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Each element of mData is cast to JSONObject; any other element type throws
            // ClassCastException here.
            final JSONObject object = (JSONObject) mData.get(position);
            // With a null default, first returns "", so url is never null and the click check can
            // call length. For example, an object with only sign_img set yields that value.
            final String url = first(object, "signature_url", "sign_img", null);
            holder.title.setText(first(object, "signatory_name", "name", "签名记录"));
            holder.content.setText(first(object, "signed_at", "created_at", "点击复用该签名"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with neither image key are refused instead of sending an empty signReg.
                    if (url.length() == 0) {
                        UIUtils.toast(mContext,"历史签名缺少图片地址");
                        return;
                    }
                    showProgressDialog("正在提交");
                    // No upload is done here: the stored URL goes straight to reqEditSign, whereas
                    // submitPad sends an uploaded object key.
                    reqEditSign(url);
                }
            });
        }

        /**
         * optString yields "" for a missing key, so an empty value is treated the same as a
         * missing one. For example, {"signature_url":"","sign_img":"a.png"} returns "a.png". A
         * null default becomes "" so the result is never null.
         */
        private String first(JSONObject object, String key1, String key2, @Nullable String defaultValue) {
            String val = object.optString(key1);
            if (val.length() > 0)
                return val;
            val = object.optString(key2);
            if (val.length() > 0)
                return val;
            return defaultValue == null ? "" : defaultValue;
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView title;
            @Bind(R.id.tv_content)
            TextView content;

            VH(View itemView) {
                super(itemView);
                // The binding must happen in the constructor so that onBindViewHolder finds title
                // and content already set.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
