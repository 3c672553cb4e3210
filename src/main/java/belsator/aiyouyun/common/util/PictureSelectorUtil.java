package belsator.aiyouyun.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

/**
 * Opens the picture/video picker; the picked media come back in onActivityResult with
 * requestCode, read by PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorUtil {

    /**
     * Picks up to maxNum pictures. selected (null at every call) is not handed to the picker.
     */
    public static void select(Activity activity, int requestCode, List<LocalMedia> selected, int maxNum) {
        // Always opens pictures only, whatever the caller wants.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxNum).forResult(requestCode);
    }

    /**
     * Picks up to maxNum media of mimeType (PictureMimeType.ofAll() for pictures and videos).
     */
    public static void select(Fragment fragment, int requestCode, List<LocalMedia> selected, int maxNum, int mimeType) {
        // The result goes to this fragment's onActivityResult, not to its activity's.
        PictureSelector.create(fragment).openGallery(mimeType).maxSelectNum(maxNum).forResult(requestCode);
    }

    /**
     * Shows the first frame of the video at url in imageView. The frame is read off the main
     * thread; the view keeps its picture when no frame can be read.
     */
    public static void getVideoThumbnail(final String url, final ImageView imageView) {
        // Starts a new thread on every call, because reading a frame from a remote url can block
        // for a long time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap frame = null;
                try {
                    // The form that takes a header map accepts http(s) urls; the one-argument form
                    // is for local paths.
                    retriever.setDataSource(url, new HashMap<String, String>());
                    frame = retriever.getFrameAtTime();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Released in finally, so the native retriever is freed even when reading
                        // fails.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final Bitmap bitmap = frame;
                if (bitmap != null) {
                    // post runs setImageBitmap on the view's UI thread, because views must not be
                    // touched from this worker thread.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }
}
