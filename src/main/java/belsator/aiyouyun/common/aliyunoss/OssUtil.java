package belsator.aiyouyun.common.aliyunoss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.request.BaseRequest;

import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.common.util.FileUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import rx.Observable;
import rx.Subscriber;

/**
 * Uploads to the Aliyun OSS bucket and builds the download address of an object.
 * The system property aiyouyun.api, when set, replaces the scheme, host and port of ENDPOINT.
 */
public class OssUtil {

    public static final String ENDPOINT = "https://oss.backend.example";
    public static final String BUCKET = "aiyouyun";
    /**
     * The app's own keys are not in the first commit; these placeholders only let requests be
     * signed.
     */
    private static final String ACCESS_KEY_ID = "aiyouyun-app";
    private static final String ACCESS_KEY_SECRET = "aiyouyun-app";

    /**
     * One client for the process, rebuilt in getOss when the endpoint changes. It is read and
     * written only under getOss's lock.
     */
    private static OSS oss;
    private static String ossEndpoint;

    /**
     * ENDPOINT, or the scheme://host[:port] of aiyouyun.api when that is set.
     */
    public static String getEndpoint() {
        // The last character is cut as the root "/" that HttpUrl puts after a bare host, so
        // callers append "/" and the key themselves.
        String url = BaseRequest.apiUrl(HttpUrl.get(ENDPOINT)).toString();
        return url.substring(0, url.length() - 1);
    }

    /**
     * Synchronized so that uploads from several threads share one client and never see it half
     * rebuilt.
     */
    private static synchronized OSS getOss() {
        String endpoint = getEndpoint();
        // The client keeps the endpoint it was built with, so a change of aiyouyun.api after the
        // first upload needs a new client.
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            ossEndpoint = endpoint;
            ClientConfiguration conf = new ClientConfiguration();
            String api = System.getProperty("aiyouyun.api");
            if (!TextUtils.isEmpty(api)) {
                // On an IP address the client sends this Host header and the path "//key", which a
                // server takes only in a request line that holds the whole address, as one sent
                // through a proxy does: the stand-in is also the proxy.
                URI uri = URI.create(api);
                conf.setIpWithHeader(uri.getHost());
                conf.setProxyHost(uri.getHost());
                conf.setProxyPort(uri.getPort());
            }
            // MainApplication.context is set in the application's onCreate and is null before
            // that.
            oss = new OSSClient(MainApplication.context, endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        }
        return oss;
    }

    /**
     * The download address of objectKey. A value that already is an http(s) address, or an empty
     * one, is returned as it is. As the OSS client does, the bucket leads the path when the host
     * is an IP address; on other hosts the object sits at the root.
     */
    public static String getUrl(String objectKey) {
        // Null and empty keys come back unchanged, and full addresses pass through, so a stored
        // value of either kind can be given.
        if (TextUtils.isEmpty(objectKey) || objectKey.startsWith("http://") || objectKey.startsWith("https://")) {
            return objectKey;
        }
        String endpoint = getEndpoint();
        boolean ip;
        try {
            // URI.create throws on a malformed endpoint, and such a host is then treated as a
            // name, not an IP.
            ip = OSSUtils.isValidateIP(URI.create(endpoint).getHost());
        } catch (Exception e) {
            ip = false;
        }
        // For example, key "pic_1.jpg" becomes endpoint + "/aiyouyun/pic_1.jpg" on an IP host and
        // endpoint + "/pic_1.jpg" otherwise.
        return endpoint + "/" + (ip ? BUCKET + "/" : "") + objectKey;
    }

    /**
     * Uploads data as objectKey; the callback runs on an OSS worker thread.
     */
    public static void uploadByte(byte[] data, String objectKey, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Returns at once. Success or failure is reported only through the callback.
        getOss().asyncPutObject(new PutObjectRequest(BUCKET, objectKey, data), callback);
    }

    /**
     * Uploads the local file at path as objectKey; the callback runs on an OSS worker thread.
     */
    public static void uploadFile(String path, String objectKey, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Returns at once. The file is read by the client later, so it must still exist when the
        // upload runs.
        getOss().asyncPutObject(new PutObjectRequest(BUCKET, objectKey, path), callback);
    }

    /**
     * Uploads the local pictures one after the other, on the subscribing thread, and emits the
     * download addresses in the same order; the first failed upload ends the stream with onError.
     */
    public static Observable<List<String>> uploadPicList(final List<String> paths) {
        // Nothing runs until subscription, and each subscription uploads all the paths again.
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // putObject blocks for each file, so subscribe off the main thread.
                try {
                    List<String> urls = new ArrayList<>();
                    // An empty list emits an empty list and never creates the OSS client.
                    for (String path : paths) {
                        urls.add(upload(path, "pic"));
                    }
                    subscriber.onNext(urls);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Pictures uploaded before the failure stay in the bucket, and their addresses
                    // are not emitted.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * As uploadPicList, for picked pictures and videos.
     */
    public static Observable<List<String>> uploadPicVideoList(final List<LocalMedia> medias) {
        // The paths are read now, at call time, not when the stream is subscribed.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        return uploadPicList(paths);
    }

    /**
     * Uploads one local file under a random name that keeps its extension, e.g.
     * "pic_20240506093000123_0427.jpg", and returns its download address.
     */
    private static String upload(String path, String prefix) throws Exception {
        // The extension is kept only when the last dot follows the last slash. "/a/b.jpg" keeps
        // ".jpg"; "/a.b/c" and "/a/c" keep none.
        int dot = path.lastIndexOf('.');
        String objectKey = FileUtil.getRandomFileName(prefix) + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        // Blocks until the object is stored and throws on failure, which uploadPicList turns into
        // onError.
        getOss().putObject(new PutObjectRequest(BUCKET, objectKey, path));
        return getUrl(objectKey);
    }
}
