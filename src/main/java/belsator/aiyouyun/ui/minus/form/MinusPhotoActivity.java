/*
 * Lets the user build two lists of uploaded photo URLs, before and after, kept in an
 * SSPhotoParamBean taken from the EXTRA_OBJ extra or newly created. Each list has its own
 * three-column grid whose last cell is an add tile. Tapping that tile opens the picture selector
 * with request code 100 for before or 200 for after. onActivityResult passes the chosen local
 * paths to uploadPic, which appends the uploaded URLs to the matching list and copies the list
 * into bphoto or aphoto as a JSON array string. Deleting a cell edits the same list and string,
 * and Next posts the bean on EventBus as a MinusPhotoEvent and closes the screen.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.MinusPhotoEvent;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PictureSelectorUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.SSPhotoParamBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bean is the one shared state: both adapters display its lists, and every upload or delete
 * writes back into it.
 */
public class MinusPhotoActivity extends BaseEditActivity {

    public static final String EXTRA_isEdit = "EXTRA_isEdit";

    public static final String TAG = "MinusPhotoActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_before)
    RecyclerView rvBefore;
    @Bind(R.id.rv_after)
    RecyclerView rvAfter;
    @Bind(R.id.bt_next)
    Button btNext;

    /**
     * bphotoList and aphotoList are the adapters' data, and bphoto and aphoto hold the same lists
     * as JSON array strings, so the two forms must be updated together.
     */
    private SSPhotoParamBean paramBean;
    public PotatoBaseRecyclerViewAdapter beforImageAdapter;
    public PotatoBaseRecyclerViewAdapter afterImageAdapter;
    /**
     * Per-list cap. The add tile hides once a list holds MAX entries, and the selector is asked
     * for at most MAX minus the current count: with 97 photos it allows 3 more.
     */
    private int MAX = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_minus_photo);
        ButterKnife.bind(this);
        initView();

        // A null intent and a missing extra both lead to a new default bean, so renderOld always
        // has a bean to read.
        paramBean = (getIntent() == null) ? null : (SSPhotoParamBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        if (paramBean == null) {
            paramBean = new SSPhotoParamBean();
        }
        // This must come after paramBean is assigned, because both adapters take their data from
        // it.
        renderOld();
    }

    @Override
    public void renderOld() {

        beforImageAdapter = new PicBeforeAdapter(mContext);
        beforImageAdapter.setDataList(paramBean.bphotoList);
        rvBefore.setAdapter(beforImageAdapter);
        // Three columns, so with 4 photos the grid shows 5 cells and the add tile sits in row 2,
        // column 2.
        rvBefore.setLayoutManager(new GridLayoutManager(mContext, 3));


        afterImageAdapter = new PicAfterAdapter(mContext);
        afterImageAdapter.setDataList(paramBean.aphotoList);
        rvAfter.setAdapter(afterImageAdapter);
        rvAfter.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @OnClick({
            R.id.iv_back,
            R.id.bt_next,
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes without posting, so changes reach the caller only through Next.
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                // checkUIParams returns true here, so Next always posts and closes.
                if (checkUIParams()) {
                    EventBus.getDefault().post(new MinusPhotoEvent(paramBean));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean checkUIParams() {
        return true;
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity resultEntity) {

    }

    @Override
    public void onReqCreateFail(String status) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity resultEntity) {

    }

    @Override
    public void onReqEditFail(String status) {

    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void reqEdit() {

    }

    /**
     * 上传图片
     *
     * @param pathList
     * @param resultCode
     */
    public void uploadPic(List<String> pathList, final int resultCode) {
        // resultCode is the selector's request code: 100 appends to the before list and any other
        // value to the after list. The upload runs on the io scheduler and its callbacks on the
        // main thread, so the adapters are updated on the UI thread.
        showProgressDialog("");
        OssUtil.uploadPicList(pathList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("onError" + e.getMessage());
                        dissmissProgressDialog();
                        UIUtils.toast(mContext, "照片上传失败");
                    }

                    @Override
                    public void onNext(List<String> urlList) {
                        dissmissProgressDialog();
                        // A null or empty URL list shows the same failure toast as onError; the
                        // progress dialog has already been dismissed on both paths.
                        if (urlList == null || urlList.isEmpty()) {
                            UIUtils.toast(mContext, "照片上传失败");
                        } else {
                            if (resultCode == 100) {
                                List<String> beforeList = paramBean.bphotoList;
                                // addAll changes the bean's list in place, and the JSON string is
                                // then rebuilt from the whole list: [u1] plus [u2, u3] gives a
                                // three-element array.
                                beforeList.addAll(urlList);
                                beforImageAdapter.setDataList(beforeList);
                                paramBean.bphoto = new JSONArray(beforeList).toString();
                                beforImageAdapter.notifyDataSetChanged();
                            } else {
                                List<String> afterList = paramBean.aphotoList;
                                afterList.addAll(urlList);
                                afterImageAdapter.setDataList(afterList);
                                paramBean.aphoto = new JSONArray(afterList).toString();
                                afterImageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (data != null && resultCode == RESULT_OK && (requestCode == 100 || requestCode == 200)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // Only each item's path is kept, in selection order, which is also the order the
                // URLs are appended.
                pathList.add(selectList.get(i).getPath());
            }
            uploadPic(pathList, requestCode);
        }
    }

    /**
     * Grid of after photos plus one trailing add cell; the photo list is the one given through
     * setDataList.
     */
    class PicAfterAdapter extends PotatoBaseRecyclerViewAdapter<PicAfterAdapter.VH> {
        public PicAfterAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // The extra item is the add tile, so an empty list still shows one cell.
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the last photo are the add tile: with 3 photos, positions 0 to 2 are
            // type 0 and position 3 is type 1.
            if (position >= mData.size()) {
                return 1;
            }
            return 0;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = mInflater.inflate(R.layout.item_shoushu_pic, parent, false);
            return new VH(inflate);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Holders are reused across both cell types, so the delete icon is hidden first and
            // shown again only for photo cells.
            holder.iv_del.setVisibility(View.GONE);
            if (getItemViewType(position) == 0) {
                ImageLoaderUtil.displayImage((String) mData.get(position), holder.iv_pic, R.drawable.def_small_trans);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> pics = new ArrayList<>();
                        // The gallery gets its own copy of the URLs and opens at the tapped index.
                        pics.addAll(mData);
                        PageCtrl.start2GalleryActivity(mContext, pics, position, 0);
                    }
                });

                holder.iv_del.setVisibility(View.VISIBLE);
                holder.iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext).content("是否删除此图片？").positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Removes by the index captured at bind time, rebuilds the
                                        // JSON string, and refreshes the whole grid so every cell
                                        // is bound again with its new position.
                                        paramBean.aphotoList.remove(position);
                                        afterImageAdapter.setDataList(paramBean.aphotoList);
                                        paramBean.aphoto = new JSONArray(paramBean.aphotoList).toString();
                                        afterImageAdapter.notifyDataSetChanged();
                                    }
                                }).negativeText("取消").show();
                    }
                });
                holder.tv_count.setText("");
            } else {
                // At the cap the add cell is still counted in getItemCount but is hidden, so no
                // further selection can start.
                if (mData.size() >= MAX) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.iv_del.setVisibility(View.GONE);
                    return;
                }
                // Shown again because a reused holder may have been hidden at the cap.
                holder.itemView.setVisibility(View.VISIBLE);
                holder.iv_pic.setImageResource(R.drawable.add_pic);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is checked again at tap time, since the list may have grown
                        // after this cell was bound.
                        if (mData.size() >= MAX) {
                            UIUtils.toast(mContext, "最多上传" + MAX + "张图片");
                        } else {
                            // Request code 200 sends the result to the after list; with 98 photos
                            // the selector allows at most 2 more.
                            PictureSelectorUtil.select(MinusPhotoActivity.this,
                                    200, null, MAX - mData.size());
                        }
                    }
                });
                // Only the add tile shows a counter, such as 7/100; photo cells clear it.
                holder.tv_count.setText(mData.size() + "/" + MAX);
            }
        }

        /**
         * Holds the three views of one cell, bound by Butter Knife from the cell's root view.
         */
        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_pic)
            ImageView iv_pic;
            @Bind(R.id.iv_del)
            ImageView iv_del;
            @Bind(R.id.tv_count)
            TextView tv_count;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Works like PicAfterAdapter, but reads and writes bphotoList and bphoto and opens the
     * selector with request code 100.
     */
    class PicBeforeAdapter extends PotatoBaseRecyclerViewAdapter<PicBeforeAdapter.VH> {
        public PicBeforeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // One more than the photo count, for the add tile.
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position >= mData.size()) {
                return 1;
            }
            return 0;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = mInflater.inflate(R.layout.item_shoushu_pic, parent, false);
            return new VH(inflate);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Reset first because holders are reused between photo cells and the add tile.
            holder.iv_del.setVisibility(View.GONE);
            if (getItemViewType(position) == 0) {
                ImageLoaderUtil.displayImage((String) mData.get(position), holder.iv_pic, R.drawable.def_small_trans);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> pics = new ArrayList<>();
                        pics.addAll(mData);
                        PageCtrl.start2GalleryActivity(mContext, pics, position, 0);
                    }
                });

                holder.iv_del.setVisibility(View.VISIBLE);
                holder.iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext).content("是否删除此图片？").positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Deletes by the index captured at bind time, then
                                        // rebuilds bphoto and refreshes the grid so later cells
                                        // get their new positions.
                                        paramBean.bphotoList.remove(position);
                                        beforImageAdapter.setDataList(paramBean.bphotoList);
                                        paramBean.bphoto = new JSONArray(paramBean.bphotoList).toString();
                                        beforImageAdapter.notifyDataSetChanged();
                                    }
                                }).negativeText("取消").show();
                    }
                });
                holder.tv_count.setText("");
            } else {
                // Hides the add cell once the before list reaches MAX.
                if (mData.size() >= MAX) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.iv_del.setVisibility(View.GONE);
                    return;
                }
                holder.itemView.setVisibility(View.VISIBLE);
                holder.iv_pic.setImageResource(R.drawable.add_pic);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mData.size() >= MAX) {
                            UIUtils.toast(mContext, "最多上传" + MAX + "张图片");
                        } else {
                            // Request code 100 sends the result to the before list, asking for MAX
                            // minus the current count.
                            PictureSelectorUtil.select(MinusPhotoActivity.this,
                                    100, null, MAX - mData.size());
                        }
                    }
                });
                // Counter on the add tile only, for example 12/100.
                holder.tv_count.setText(mData.size() + "/" + MAX);
            }
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_pic)
            ImageView iv_pic;
            @Bind(R.id.iv_del)
            ImageView iv_del;
            @Bind(R.id.tv_count)
            TextView tv_count;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
