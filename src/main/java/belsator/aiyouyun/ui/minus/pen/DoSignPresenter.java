/*
 * Does the sign screen's work for its view. processBitmap hands the bitmap straight back. reqOss
 * uploads the bitmap as a JPEG byte array under a random name and reports the object key. The two
 * sign requests send an id and that key to the server and report the outcome. All results go to
 * the view given at construction, and nothing else is stored.
 */
package belsator.aiyouyun.ui.minus.pen;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.util.BitmapUtil;
import belsator.aiyouyun.common.util.FileUtil;
import belsator.aiyouyun.data.request.AiyouyunApi;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

final class DoSignPresenter implements DoSign.P {
    private DoSign.V view;

    @Inject
    DoSignPresenter(DoSign.V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void processBitmap(Bitmap bm) {
        // No processing happens here. The bitmap goes straight back so the view decides the next
        // step, which is a call to reqOss.
        view.onProcessBitmap(bm);
    }

    /**
     * Encodes the bitmap with BitmapUtil.bitmap2byte and uploads it under
     * FileUtil.getRandomFileName(rpc_token) plus ".jpg". Results arrive through the callback, not
     * a return value.
     */
    @Override
    public void reqOss(String rpc_token, Bitmap img) {

        // 上传oss
        OssUtil.uploadByte(
                BitmapUtil.bitmap2byte(img),
                FileUtil.getRandomFileName(rpc_token) + ".jpg",
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The view receives the object key the request was sent under, which the
                        // sign request later sends to the server.
                        view.onReqOssSucc(request.getObjectKey());
                    }
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Client and service errors both become the fixed text "fail", which the
                        // view shows as a toast.
                        view.onReqOssFail("fail");
                    }
                });
    }

    @Override
    public void reqServiceSign(String serviceId, String sign) {
        // NET_ONLY sends the request over the network without using a cached result.
        AiyouyunApi.complete_sign(
                CacheMode.NET_ONLY,
                serviceId, sign,
                new AiyouyunCallback<AiyouyunResultEntity>() {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The failure text given to the view is the exception's message.
                        if (e != null) {
                            view.onReqSignFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                        // The result entity is not read. Reaching onResponse is enough for the
                        // view to report success, and it receives an empty string.
                        view.onReqSignSucc("");
                    }
                });
    }

    /**
     * Follows the same flow as reqServiceSign, but calls consume_complete_sign with the recycle
     * id.
     */
    @Override
    public void reqConsumeSign(String recycleId, String sign) {
        AiyouyunApi.consume_complete_sign(
                CacheMode.NET_ONLY,
                recycleId, sign,
                new AiyouyunCallback<AiyouyunResultEntity>() {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (e != null) {
                            view.onReqSignFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                        view.onReqSignSucc("");
                    }
                });
    }
}
