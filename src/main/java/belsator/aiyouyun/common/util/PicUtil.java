/*
 * Lazily created singleton that saves a picture from a url into the device gallery.
 * Universal-Image-Loader fetches the bitmap asynchronously, and its listener then inserts the
 * bitmap through MediaStore and toasts the outcome.
 */
package belsator.aiyouyun.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Saves pictures to the system gallery.
 */
public class PicUtil {

    private static PicUtil instance;

    /**
     * The instance is created on the first call and reused afterwards; it holds no state, so every
     * call behaves the same.
     */
    public static PicUtil getInstance() {
        if (instance == null) {
            instance = new PicUtil();
        }
        return instance;
    }

    /**
     * Loads the picture at url and inserts it into the gallery, then tells the user whether it
     * was saved.
     */
    public void saveImageToGallery(final Context context, String url) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null bitmap and a failed insert (insertImage returns null) both count as
                // failure. The display name is the current time in milliseconds plus ".jpg".
                String saved = loadedImage == null ? null : MediaStore.Images.Media.insertImage(
                        context.getContentResolver(), loadedImage, System.currentTimeMillis() + ".jpg", null);
                UIUtils.toast(context, saved != null ? "图片已保存到相册" : "图片保存失败");
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A load error shows the same failure text as a failed insert.
                UIUtils.toast(context, "图片保存失败");
            }
        });
    }
}
