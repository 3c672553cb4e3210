// Stand-in for TakePhoto's TakePhotoImpl: system camera/gallery intents, returns their files as they are.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    public static final int REQ_CAPTURE = 1001;
    public static final int REQ_PICK = 1002;
    private static final String KEY_URI = "takephoto.captureUri";

    private final Activity activity;
    private final TakeResultListener listener;
    /** The compression dialog; the stand-in never compresses, so it stays null. */
    private ProgressDialog wailLoadDialog;
    private Uri captureUri;
    private int limit = 1;
    public TakePhotoOptions options;
    public CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_URI);
        }
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored and the config is only stored: results are never
        // compressed, whereas the library compresses them after a take.
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, REQ_CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, REQ_PICK);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_URI, captureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CAPTURE && requestCode != REQ_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<TImage>();
        if (requestCode == REQ_CAPTURE) {
            images.add(new TImage(path(captureUri)));
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                images.add(new TImage(path(clip.getItemAt(i).getUri())));
            }
        } else if (data != null && data.getData() != null) {
            images.add(new TImage(path(data.getData())));
        }
        if (images.isEmpty()) {
            listener.takeFail(new TResult(images), "no picture");
        } else {
            listener.takeSuccess(new TResult(images));
        }
    }

    private static String path(Uri uri) {
        // Content Uris come back as Uri strings rather than resolved file paths, unlike the
        // library.
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
