/*
 * Full-screen image browser that reads picture paths, a start index, a mode, a background color
 * resource and an optional title from the launching intent. It pages through the images with a
 * ViewPager whose adapter holds the same list object as mPics. A one-based counter tracks the
 * current page. Save writes the current image into the gallery after a storage-permission check.
 * In delete mode, a confirmed delete removes the path, posts a PicDeleteEvent and rebuilds the
 * adapter, closing the screen once no pictures remain.
 */
package belsator.aiyouyun.ui.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.PicDeleteEvent;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.PicUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryActivity extends BaseActivity {
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_BG = "EXTRA_BG";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public static final int TYPE_READONLY = 0;
    public static final int TYPE_DEL = 1;

    /**
     * These defaults are overwritten from intent extras in onCreate; TYPE_DEL is the only mode
     * that makes the delete button visible.
     */
    public int mType = TYPE_READONLY;
    public int mBg = R.color.potato_black;
    public int index = 0;
    public String mTitle = "图片浏览";

    public ArrayList<String> mPics = new ArrayList<>();

    @Bind(R.id.pager)
    HackyViewPager pager;
    @Bind(R.id.tv_index)
    TextView tv_index;
    @Bind(R.id.tv_del)
    TextView tv_del;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.container)
    View container;

    ImageViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while tablets keep the orientation the system gives them.
        if(!PhoneUtils.isPad(mContext)) {
            PhoneUtils.setPortrait(this);
        }

        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);

        // The list is read from the "EXTRA_OBJ" key rather than one of the constants above. The
        // adapter keeps this same list object, so later removals from mPics change the adapter's
        // count directly.
        mPics = getIntent().getStringArrayListExtra("EXTRA_OBJ");
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_READONLY);
        mBg = getIntent().getIntExtra(EXTRA_BG, R.color.potato_black);
        container.setBackgroundResource(mBg);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if(!TextUtils.isEmpty(title)) {
            mTitle = title;
            this.tvTitle.setText(mTitle);
        }

        if(mType == TYPE_DEL) {
            tv_del.setVisibility(View.VISIBLE);
        }

        adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), mPics);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index);
        // Starting at index 2 with 5 pictures shows "3/5"; with one picture or none the counter is
        // hidden.
        tv_index.setText((index+1) + "/" + adapter.getCount());
        if(adapter.getCount()<=1) {
            tv_index.setVisibility(View.GONE);
        }

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_del, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                savePic();
                break;
            case R.id.tv_del:
                new MaterialDialog.Builder(mContext)
                        .content("是否删除此图片？")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Returns early on an empty list, where the pager's current item
                                // would not name any picture.
                                if(adapter.getCount() <= 0) {
                                    return;
                                }
                                int position = pager.getCurrentItem();
                                // Because the adapter holds this same list, removing here also
                                // shrinks getCount. Deleting one of 2 pictures leaves a count of
                                // 1, so the else branch runs; deleting the last one leaves 0 and
                                // the screen closes.
                                mPics.remove(position);
                                // The posted position is the index the picture had before it was
                                // removed.
                                EventBus.getDefault().post(new PicDeleteEvent(position));
                                if (adapter.getCount() <= 0) {
                                    onBackPressed();
                                } else {
                                    // A fresh adapter makes the pager drop fragments that were
                                    // built with the old position and count strings. The counter
                                    // is then recomputed from whatever item the pager reports
                                    // after the swap.
                                    adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), mPics);
                                    pager.setAdapter(adapter);
                                    pager.getAdapter().notifyDataSetChanged();
                                    tv_index.setText((pager.getCurrentItem() + 1) + "/" + adapter.getCount());
                                }
                            }
                        })
                        .negativeText("取消")
                        .show();
                break;
        }
    }

    public static final int REQ_PERM_WRITE = 10000;
    /**
     * Without write permission this only requests it and returns; onRequestPermissionsResult calls
     * savePic again once the permission is granted.
     */
    private void savePic() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERM_WRITE);
            return;
        } else {
            PicUtil.getInstance().saveImageToGallery(this, OssUtil.getUrl(mPics.get(pager.getCurrentItem())));
        }
    }

    @OnPageChange(value = R.id.pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int pos) {
        // Reads the count from the current adapter, so after a delete the total reflects the
        // shortened list.
        tv_index.setText((pos+1) + "/" + adapter.getCount());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQ_PERM_WRITE:
                // An empty result array is treated like a denial and shows the hint toast.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savePic();
                } else {
                    Toast.makeText(this, "请至权限中心打开本应用的存储权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    class ImageViewPagerAdapter extends FragmentStatePagerAdapter {

        List<String> mDatas;

        public ImageViewPagerAdapter(FragmentManager fm, List datas) {
            super(fm);
            this.mDatas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its path plus its position and the total as strings, fixed when
            // the fragment is created.
            return ImageFragment.newInstance(mDatas.get(position), "" + position + "", "" + getCount());
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }
    }

}
