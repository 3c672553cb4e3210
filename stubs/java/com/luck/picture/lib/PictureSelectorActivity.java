// Stand-in for PictureSelector's gallery screen: no gallery; returns PictureSelector.picked (test input).
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mime type extra is ignored, so picked items of any kind are returned.
        int max = getIntent().getIntExtra(PictureSelector.EXTRA_MAX, Integer.MAX_VALUE);
        List<LocalMedia> media = PictureSelector.picked;
        if (media.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(media.subList(0, Math.min(max, media.size()))));
        }
        finish();
    }
}
