/*
 * Shows a single image inside the base detail layout, with pull-to-refresh turned off, and closes
 * on the back button. The image address arrives in the launching intent.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.util.ImageLoaderUtil;

public class QuickActivity extends BaseDetailActivity {

    public static final String TAG = QuickActivity.class.getSimpleName();

    @Bind(R.id.iv_code)
    ImageView ivCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick);
        // Binding needs the content view set first, since the views are looked up in it.
        ButterKnife.bind(this);
        // With no intent mId becomes empty; with an intent that lacks the extra it is null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        initView();
        mSwipeContainer.setRefreshEnable(false);
        reqDetail();
    }

    @Override
    public void render() {

    }

    @Override
    public void reqDetail() {
        // mId holds the image address of the code
        ImageLoaderUtil.displayImage(mId, ivCode,
                R.drawable.def_normal);
        // The container is marked successful as soon as the load is started, without waiting for
        // the image itself.
        mSwipeContainer.showSucc();
        mScrollContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        // Only iv_back is routed here by the binder; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
