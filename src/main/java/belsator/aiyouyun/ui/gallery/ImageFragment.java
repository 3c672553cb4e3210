package belsator.aiyouyun.ui.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.util.ImageLoaderUtil;

/**
 * One page of GalleryActivity: the picture whose key (or address) is "url", loaded through
 * OssUtil.getUrl with the app's image loader.
 */
public class ImageFragment extends Fragment {

    /**
     * position and count are not kept: GalleryActivity's own counter shows them.
     */
    public static ImageFragment newInstance(String url, String position, String count) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is the ImageView itself.
        ImageView image = (ImageView) inflater.inflate(R.layout.fragment_gallery_image, container, false);
        // Needs the arguments set in newInstance; a fragment built with the bare constructor has
        // none and this throws.
        ImageLoaderUtil.displayImage(OssUtil.getUrl(getArguments().getString("url")), image, R.drawable.def_normal);
        return image;
    }
}
