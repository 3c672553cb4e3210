/*
 * Shows a promotion poster and shares it. onCreate takes the poster URL, share link and title from
 * an FXActivityBean extra and prepares the Kuaishou SDK client. onClick then saves the poster to
 * the media store, copies the link, or calls share with a channel key. share posts to Weibo or
 * Douyin through Umeng. For Kuaishou, shareKsImg writes the cover bitmap to the media store and,
 * after a fixed delay, publishPicture looks up that file's path and sends it to the Kwai SDK.
 * Every other key copies the link tagged with the channel.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.model.postshare.SinglePicturePublish;
import com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.bean.FXActivityBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FXShareActivity extends BaseEditActivity {

    @Bind(R.id.iv_cover)
    ImageView iv_cover;


    /**
     * Stays null when the intent has no extra. The copy-link paths then put the text "null" on the
     * clipboard.
     */
    public String shareurl;
    /**
     * Created in onCreate and used by publishPicture and share2Kuaishou, so neither may run before
     * onCreate.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;
    public String posterurl;
    /**
     * Filled from the bean's title and used as the share text. share turns a null value into ""
     * before use.
     */
    public String remark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fx_share);
        ButterKnife.bind(this);

        Serializable o=null;
        if(getIntent()!=null){
            o=getIntent().getSerializableExtra("EXTRA_OBJ");
        }
        if(o!=null) {
            // The cast assumes that anything stored under "EXTRA_OBJ" is an FXActivityBean; any
            // other Serializable throws ClassCastException here.
            FXActivityBean t = (FXActivityBean) o;
            ImageLoaderUtil.displayImage(t.posterurl, iv_cover, R.drawable.def_small_trans);
            shareurl=t.shareurl;
            posterurl=t.posterurl;
            remark=t.title;
        }

        // The config is built and the listener is added once per activity, before any sendReq
        // call. The listener only logs each response, so a failed Kuaishou share gives no
        // on-screen feedback.
        mKwaiOpenAPI = new KwaiOpenAPI(mContext);
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(true)
                .setShowDefaultLoading(false)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(openSdkConfig);
        mKwaiOpenAPI.addKwaiAPIEventListerer(new IKwaiAPIEventListener() {
            @Override
            public void onRespResult(@NonNull BaseResp baseResp) {
                Log.i(TAG, "kuaishou resp errorCode=" + baseResp.errorCode + ", errorMsg=" + baseResp.errorMsg + ", cmd=" + baseResp.getCommand() + ", transaction=" + baseResp.transaction + ", platform=" + baseResp.platform);
            }
        });
    }

    /**
     * 获取存放路径
     *
     * @return 存放目录的完整路径
     */
    private String getSavePath() {
        String path;

        // Above API 29 it uses the app's own external files directory. Otherwise it uses the
        // shared external storage root. Both add "/app/audio/", so a result always ends with a
        // slash.
        if (Build.VERSION.SDK_INT > 29) {
            path = mContext.getExternalFilesDir(null).getAbsolutePath() + "/app/audio/";
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/app/audio/";
        }

        return path;

    }

    /**
     * Writes bmp as a quality-100 JPEG into DCIM. Above API 29 that is the app-specific DCIM;
     * otherwise it is the public one. It then registers the file with the media store, broadcasts
     * a scan and shows a progress dialog for 5 seconds before a toast.
     */
    public void saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        File appDir=null;
        if (Build.VERSION.SDK_INT > 29) {
            appDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, and its result is not checked; if it
            // fails, opening the stream below throws FileNotFoundException.
            appDir.mkdir();
        }
        // The file is named from the current time in milliseconds, e.g. 1234567890123 gives
        // "1234567890123.jpg", so two saves in the same millisecond would use the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the write fails, returning here skips the gallery insert, the broadcast, the
            // dialog and the toast.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // An insert failure is only logged; the broadcast and the delayed toast still run.
            e.printStackTrace();
        }
        // 最后通知图库更新
        getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        // The dialog is dismissed after a fixed 5000 ms, not when the scan finishes.
        showProgressDialog("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissmissProgressDialog();
                UIUtils.toast(mContext,"海报已保存");
            }
        }, 5000);

    }


    /**
     * Inserts a row into the shared images collection, writes bmp into it as a quality-100 PNG,
     * broadcasts a scan for the new URI, then shows a progress dialog and toasts after 10 seconds.
     * It returns true on every path, even when the insert or the write failed.
     */
    public boolean fileSaveToPublic(Context mContext, Bitmap bmp) {
        Date date = new Date();
        String displayName = date.getTime()+".jpg";
        String relativeLocation = Environment.DIRECTORY_PICTURES;
        ContentValues cv = new ContentValues();
        // 设置文件名
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // 设置文件类型
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // 开辟uri空间
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        OutputStream outputStream = null;
        try {
            // When insert returns null, nothing is written, yet the broadcast, the dialog and the
            // toast below still run with a null URI.
            if (uri != null) {
                outputStream = mContext.getContentResolver().openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            if (outputStream!= null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        showProgressDialog("正在保存");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissmissProgressDialog();
                UIUtils.toast(mContext,"海报已保存");
            }
        }, 10000);
        return true;
    }

    @OnClick({R.id.iv_back, R.id.bt_download, R.id.iv_weixin, R.id.iv_weibo, R.id.iv_weishi,
            R.id.iv_pyq, R.id.iv_douyin, R.id.iv_kuaishou, R.id.iv_xiaohongshu, R.id.bt_copy_url})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_download:
                // Assumes the cover currently holds a BitmapDrawable; any other drawable type
                // throws ClassCastException.
                fileSaveToPublic(mContext,((BitmapDrawable)iv_cover.getDrawable()).getBitmap());
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_copy_url:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies shareurl as it stands, without a channel parameter.
                cmb.setText(shareurl);
                new MaterialDialog.Builder(mContext).content("链接已复制").negativeText("确定").show();
                break;

            case R.id.iv_weixin:
                // These keys are the same ones FXShareChannelListActivity gives its channels, and
                // share branches on them.
                share("wx", "微信");
                break;
            case R.id.iv_pyq:
                share("pyq", "朋友圈");
                break;
            case R.id.iv_douyin:
                share("dy", "抖音");
                break;
            case R.id.iv_weishi:
                share("ws", "微视");
                break;
            case R.id.iv_weibo:
                share("wb", "微博");
                break;
            case R.id.iv_xiaohongshu:
                share("xhs", "小红书");
                break;
            case R.id.iv_kuaishou:
                share("ks", "快手");
                break;

            default:
                break;

        }
    }

    public void share(String key, String title) {
        // The poster is shared by its URL, and a bundled placeholder is used as the thumbnail.
        UMImage image=new UMImage(this, posterurl);
        image.setThumb(new UMImage(this, R.drawable.image_placeholder));

        if(remark==null){
            // Writes "" back into the field, so later calls also see a non-null remark.
            remark="";
        }
        // Only "wb" and "dy" go through Umeng, and "ks" goes to the Kuaishou SDK. Every other key,
        // including "wx", "pyq", "ws" and "xhs", falls to the final branch, which only copies the
        // link.
        if ("wb".equals(key)) {
            // 微博分享
            new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withText(remark).withMedia(image)
                    .share();
        } else if ("dy".equals(key)) {
            // 抖音分享
            new ShareAction(this).setPlatform(SHARE_MEDIA.BYTEDANCE).withText(remark).withMedia(image)
                    .share();


        } else if ("ks".equals(key)) {
            // 快手分享
            shareKsImg();
        } else {
            // Copies the link with this channel, e.g. "p?id=5" with key "wx" copies
            // "p?id=5&sharechannel=wx"; shareurl itself stays as it is.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareurl + "&sharechannel=" + key);
            // title is put between fixed text; for example "微信" gives "请打开微信分享吧。", which is added
            // after the copied notice.
            String msg1 = "请打开" + title + "分享吧。";
            new MaterialDialog.Builder(mContext).content("链接已复制，" + msg1).negativeText("确定").show();
        }

    }

    /**
     * Reads the cover bitmap, inserts a media store row under Pictures and writes the bitmap as a
     * quality-100 PNG. It broadcasts a scan, then after 10 seconds dismisses the progress dialog
     * and passes the row's URI to publishPicture.
     */
    public void shareKsImg() {
        Bitmap bitmap=((BitmapDrawable)  iv_cover.getDrawable()).getBitmap();
        Date date = new Date();
        // The display name is the time in milliseconds with no extension, e.g. "1234567890123".
        String displayName = date.getTime()+"";
            String relativeLocation = Environment.DIRECTORY_PICTURES;
            relativeLocation= relativeLocation+"/"+date.getTime();
            ContentValues cv = new ContentValues();
            // 设置文件名
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            // 设置文件类型
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            //设置保存到公用路径，即存放至Pictures根目录下
             cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // 开辟uri空间
            Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            OutputStream outputStream = null;
            try {
                // A null URI leaves nothing written, but the delayed call below still passes that
                // null URI to publishPicture.
                if (uri != null) {
                    outputStream = mContext.getContentResolver().openOutputStream(uri);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();

                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream!= null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            showProgressDialog("正在保存");
            // The anonymous Runnable captures uri, so that variable must stay effectively final.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dissmissProgressDialog();
                    publishPicture(uri);
                }
            }, 10000);

    }

    /**
     * Reads the file path stored in the DATA column of the row at uri and builds a single-picture
     * publish request that holds only that path, then sends it through the Kwai client with this
     * activity. The response reaches only the logging listener set up in onCreate.
     */
    public void publishPicture(Uri uri) {
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(uri,new String[]{MediaStore.Images.Media.DATA},null,null,null);
        // Get the column index of MediaStore.Images.Media.DATA.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        // Gets the Cursor's position to the beginning.
        cursor.moveToFirst();

        // Get the actual path from the returned column index.
        String path=cursor.getString(column_index);


        SinglePicturePublish.Req req = new SinglePicturePublish.Req();
        // The session id comes from the client created in onCreate. The transaction string labels
        // this request, and the same label comes back in the logged response.
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();;
        req.transaction = "SinglePicturePublish";

        req.mediaInfo = new PostShareMediaInfo();
        req.mediaInfo.mMultiMediaAssets = new ArrayList<String>();


        req.mediaInfo.mMultiMediaAssets.add(path);   //图片或视频的path

        req.mediaInfo.mDisableFallback = false;
        mKwaiOpenAPI.sendReq(req, this);
    }

    /**
     * Builds a single-picture edit request like publishPicture's, but it passes posterurl itself
     * as the asset and limits the target to the "kwai_app" and "nebula_app" platforms.
     */
    public void share2Kuaishou() {
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";

        req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
        req.mediaInfo = new PostShareMediaInfo();

        req.mediaInfo.mMultiMediaAssets = new ArrayList<String>();
        req.mediaInfo.mMultiMediaAssets.add(posterurl);
        //图片或视频的path

        req.mediaInfo.mDisableFallback = false;
        mKwaiOpenAPI.sendReq(req, this);




    }
    /**
     * The BaseEditActivity hooks from here down to reqEdit and its callbacks are left empty,
     * because this screen sends no create or edit request.
     */
    @Override
    public void renderOld() {

    }

    @Override
    public boolean checkUIParams() {
        // Always reports false for the base class's UI check.
        return false;
    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqCreateFail(String msg) {

    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqEditFail(String msg) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng share results come back through this callback, so they are passed to UMShareAPI
        // after the base class has handled them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
