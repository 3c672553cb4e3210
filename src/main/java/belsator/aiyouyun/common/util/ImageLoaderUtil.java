package belsator.aiyouyun.common.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows pictures through Universal-Image-Loader (set up by MainApplication).
 */
public class ImageLoaderUtil {

    /**
     * Loads url into imageView, cached in memory and on disk. defaultRes shows while loading and
     * stays when url is empty or fails.
     */
    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // ImageLoader must be initialised before this call; otherwise displayImage throws.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
