// Stand-in for Umeng share's ShareAction: no share app is opened; each share() is kept in shared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /** Every action whose share() was called, in order. */
    public static final List<ShareAction> shared = new ArrayList<ShareAction>();

    public final Activity activity;
    public SHARE_MEDIA platform;
    public String text;
    public UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        shared.add(this);
    }
}
