package belsator.aiyouyun.common.util;

import android.text.TextUtils;

import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the pictures that TakePicActivity returns into local paths.
 */
public class TakePicUtil {

    /**
     * Appends the paths of the taken pictures to current (or, with replace, starts from an empty
     * list) and keeps at most max paths. A picture's compressed file is used when there is one,
     * its original otherwise. current and images may be null.
     */
    public static ArrayList<String> getImages(List<String> current, ArrayList<TImage> images, int max, boolean replace) {
        ArrayList<String> result = new ArrayList<>();
        if (!replace && current != null) {
            result.addAll(current);
        }
        if (images != null) {
            for (TImage image : images) {
                // current is copied in full. Only new paths stop at max, so a current list already
                // longer than max is not cut.
                if (result.size() >= max) {
                    break;
                }
                // A null or empty compressed path falls back to the original.
                result.add(TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath());
            }
        }
        return result;
    }
}
