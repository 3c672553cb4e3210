/*
 * Lets the user build an SSPhotoParamBean with a before-photo grid, an after-photo grid, a remark
 * and a project selection, and submit it through SSPhotoApi as a new record or as an edit. The
 * bean arrives in the intent, and renderOld fills the views and both adapters from it. Tapping an
 * add tile opens the picker with request code 100 (before) or 200 (after). onActivityResult
 * gathers the local paths, and uploadPic sends them to OssUtil and appends the returned URLs to
 * the matching list. Projects come back through ConsProjectSelectEvent. bt_next validates the bean
 * and then calls reqEdit or reqCreate, and both success paths post ShoushuImageSaveEvent and
 * finish.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ConsProjectSelectEvent;
import belsator.aiyouyun.common.event.ShoushuImageSaveEvent;
import belsator.aiyouyun.common.event.TakePicEvent;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PictureSelectorUtil;
import belsator.aiyouyun.common.util.TakePicUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.SSPhotoApi;
import belsator.aiyouyun.data.abe.SSPhotoParamBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShoushuEditImageActivity extends BaseEditActivity {

    public static final String TAG = "ShoushuEditImageActivity";
    /**
     * Intent key for a boolean. When it is true, the screen edits an existing record; when it is
     * absent or false, it creates one.
     */
    public static final String EXTRA_isEdit = "EXTRA_isEdit";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_name)
    View llName;
    @Bind(R.id.iv_arrow)
    View ivArrow;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.rv_before)
    RecyclerView rvBefore;
    @Bind(R.id.rv_after)
    RecyclerView rvAfter;
    @Bind(R.id.bt_next)
    Button btNext;
    /**
     * Holds everything that is submitted. Upload and delete change each photo list together with
     * its JSON string mirror (bphoto or aphoto).
     */
    private SSPhotoParamBean paramBean;
    /**
     * These adapters are public fields because the inner adapters' delete callbacks and uploadPic
     * refresh them after changing the bean's lists.
     */
    public PotatoBaseRecyclerViewAdapter beforImageAdapter;
    public PotatoBaseRecyclerViewAdapter afterImageAdapter;
    /**
     * Per-grid photo cap. It hides the add tile, limits how many images the picker may return, and
     * feeds the count label.
     */
    private int MAX = 100;
    private boolean isEdit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoushu_edit);
        // Binding has to come before initView and renderOld, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        // The bean must be read before renderOld runs, since renderOld dereferences it right away.
        // Edit mode defaults to false when the intent lacks the flag.
        paramBean = getIntent() == null ? null
                : (SSPhotoParamBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_isEdit, false);
        if (isEdit) {
            tvTitle.setText("编辑");
            btNext.setText("保存");
        } else {
            tvTitle.setText("上传照片");
            btNext.setText("上传完成");
        }
        renderOld();
    }

    @Override
    public void renderOld() {
        // In edit mode the arrow is hidden because the project row's click does nothing there, and
        // an empty name gets a placeholder label.
        tvName.setText(paramBean.conidNames);
        if (isEdit) {
            ivArrow.setVisibility(View.GONE);
            if (TextUtils.isEmpty(paramBean.conidNames)) {
                tvName.setText("无名称");
            }
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }
        etRemark.setText(paramBean.remarks);
        // Both grids use three columns. Each adapter shows its photos followed by one add tile.
        beforImageAdapter = new PicBeforeAdapter(mContext);
        beforImageAdapter.setDataList(paramBean.bphotoList);
        rvBefore.setAdapter(beforImageAdapter);
        rvBefore.setLayoutManager(new GridLayoutManager(mContext, 3));
        afterImageAdapter = new PicAfterAdapter(mContext);
        afterImageAdapter.setDataList(paramBean.aphotoList);
        rvAfter.setAdapter(afterImageAdapter);
        rvAfter.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    public boolean checkUIParams() {
        // The project is required only when creating, because edit mode never opens the project
        // list.
        if (!isEdit && TextUtils.isEmpty(paramBean.conids)) {
            UIUtils.toast(mContext, "消费项目不能为空");
            return false;
        }
        // One photo in either grid is enough; for example, 0 before and 1 after passes.
        if (paramBean.bphotoList.size() == 0 && paramBean.aphotoList.size() == 0) {
            UIUtils.toast(mContext, "请添加至少一张照片");
            return false;
        }
        // The remark is copied into the bean only after validation passes, so each submission
        // carries the text as it is at that moment.
        paramBean.remarks = etRemark.getText().toString();
        return true;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_next, R.id.ll_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                if (!isEdit) PageCtrl.start2ShoushuProjectListActivity(mContext, "", paramBean.c_id, paramBean.consList);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                //请求修改或添加
                if (checkUIParams()) if (isEdit) reqEdit();
                else reqCreate();
                break;
        }
    }

    /**
     * what 0 targets the before grid, and any other value targets the after grid. The list is
     * replaced by what TakePicUtil.getImages returns for the old list, the new images and MAX.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakePicEvent event) {
        L.d("onEventMainThread", "----onEventMainThread收到了消息：" + event.what + ",path=" + event.file_path);
        if (event.what == 0) {
            paramBean.bphotoList = TakePicUtil.getImages(paramBean.bphotoList, event.images, MAX, false);
            beforImageAdapter.setDataList(paramBean.bphotoList);
            beforImageAdapter.notifyDataSetChanged();
        } else {
            paramBean.aphotoList = TakePicUtil.getImages(paramBean.aphotoList, event.images, MAX, false);
            afterImageAdapter.setDataList(paramBean.aphotoList);
            afterImageAdapter.notifyDataSetChanged();
        }

    }

    //    消费项目选择回调
    @Subscribe
    public void onSelectEvent(ConsProjectSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // A null or empty selection becomes a new empty list, so getConids and getConNames always
        // run on a non-null list.
        if (event.beans == null || event.beans.size() == 0) {
            paramBean.consList = new ArrayList<>();
        } else {
            paramBean.consList = event.beans;
        }
        // The ids are what checkUIParams requires in create mode, and the names are what the row
        // displays.
        paramBean.conids = paramBean.getConids();
        paramBean.conidNames = paramBean.getConNames();
        tvName.setText(paramBean.conidNames);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Shows the before photos followed by one add tile. Tapping a photo opens the gallery, the
     * delete icon removes a photo after confirmation, and the add tile opens the picker with code
     * 100.
     */
    class PicBeforeAdapter extends PotatoBaseRecyclerViewAdapter<PicBeforeAdapter.VH> {
        public PicBeforeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // There is one extra position for the add tile, so 2 photos give 3 items.
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Indices below the list size are photos (type 0), and the single index equal to the
            // size is the add tile (type 1).
            if (position < mData.size()) return 0;
            else return 1;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_shoushu_pic, parent, false);
            VH viewHolder = new VH(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Holders are recycled between photos and the add tile, so the delete icon starts
            // hidden and only photos show it again.
            holder.iv_del.setVisibility(View.GONE);
            //默认无标签意味着是图片啦
            if (getItemViewType(position) == 0) {
                ImageLoaderUtil.displayImage((String) mData.get(position), holder.iv_pic,
                        R.drawable.def_small_trans);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery gets a copy of the whole list and opens at the tapped index.
                        ArrayList list = new ArrayList();
                        list.addAll(mData);
                        PageCtrl.start2GalleryActivity(mContext, list, position, 0);
                    }
                });
                holder.iv_del.setVisibility(View.VISIBLE);
                holder.iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .content("是否删除此图片？")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // position is captured at bind time. notifyDataSetChanged
                                        // rebinds every row, so the rows after the removed one get
                                        // their new indices. The JSON mirror is rebuilt from the
                                        // shortened list.
                                        paramBean.bphotoList.remove(position);
                                        beforImageAdapter.setDataList(paramBean.bphotoList);
                                        paramBean.bphoto = new JSONArray(paramBean.bphotoList).toString();
                                        beforImageAdapter.notifyDataSetChanged();
                                    }
                                })
                                .negativeText("取消")
                                .show();
                    }
                });
                holder.tv_count.setText("");
            } else {
                //大于图片最大数量隐藏添加按钮
                if (mData.size() >= MAX) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.iv_del.setVisibility(View.GONE);
                    return;
                }
                //最后一个 显示添加的按钮
                holder.itemView.setVisibility(View.VISIBLE);

                holder.iv_pic.setImageResource(R.drawable.add_pic);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cap is checked again at tap time because the list can grow after the
                        // tile was bound.
                        if (mData.size() >= MAX) {
                            UIUtils.toast(mContext, "最多上传" + MAX + "张图片");
                        } else {
                            // Request code 100 later routes the result to the before list. The
                            // picker is limited to the remaining room; for example, 3 photos leave
                            // 97.
                            PictureSelectorUtil.select(ShoushuEditImageActivity.this,
                                    100,
                                    null, MAX - mData.size()
                            );
                        }
                    }
                });
                // Shows the count against the cap, for example "3/100".
                holder.tv_count.setText(mData.size() + "/" + MAX);
            }
        }

        /**
         * The holder binds its three views through its ViewBinder when it is constructed.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_pic)
            ImageView iv_pic;
            @Bind(R.id.iv_del)
            ImageView iv_del;
            @Bind(R.id.tv_count)
            TextView tv_count;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Works the same way as PicBeforeAdapter, but reads and edits aphotoList and its JSON mirror,
     * and picks images with request code 200.
     */
    class PicAfterAdapter extends PotatoBaseRecyclerViewAdapter<PicAfterAdapter.VH> {
        public PicAfterAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mData.size()) return 0;
            else return 1;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_shoushu_pic, parent, false);
            VH viewHolder = new VH(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            holder.iv_del.setVisibility(View.GONE);
            //默认无标签意味着是图片啦
            if (getItemViewType(position) == 0) {
                ImageLoaderUtil.displayImage((String) mData.get(position), holder.iv_pic,
                        R.drawable.def_small_trans);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList list = new ArrayList();
                        list.addAll(mData);
                        PageCtrl.start2GalleryActivity(mContext, list, position, 0);
                    }
                });
                holder.iv_del.setVisibility(View.VISIBLE);
                holder.iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .content("是否删除此图片？")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Removes the photo at the position captured at bind time
                                        // and rebuilds aphoto from the remaining list before
                                        // refreshing the grid.
                                        paramBean.aphotoList.remove(position);
                                        afterImageAdapter.setDataList(paramBean.aphotoList);
                                        paramBean.aphoto = new JSONArray(paramBean.aphotoList).toString();
                                        afterImageAdapter.notifyDataSetChanged();
                                    }
                                })
                                .negativeText("取消")
                                .show();
                    }
                });
                holder.tv_count.setText("");
            } else {
                //大于图片最大数量隐藏添加按钮
                if (mData.size() >= MAX) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.iv_del.setVisibility(View.GONE);
                    return;
                }
                //最后一个 显示添加的按钮
                holder.itemView.setVisibility(View.VISIBLE);

                holder.iv_pic.setImageResource(R.drawable.add_pic);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mData.size() >= MAX) {
                            UIUtils.toast(mContext, "最多上传" + MAX + "张图片");
                        } else {
                            // Request code 200 makes onActivityResult and uploadPic append the
                            // uploaded URLs to the after list.
                            PictureSelectorUtil.select(ShoushuEditImageActivity.this,
                                    200, null, MAX - mData.size());
                        }
                    }
                });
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

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    //--------请求接口

    @Override
    public void reqCreate() {
        // Sends the bean over the network only, with no cache. This activity receives the result
        // through onReqCreateSucc or onReqCreateFail.
        new SSPhotoApi().reqSave(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity result) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // The event tells its subscribers that a save happened, and then the screen closes.
        EventBus.getDefault().post(new ShoushuImageSaveEvent());
        finish();
    }

    @Override
    public void onReqCreateFail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    @Override
    public void reqEdit() {
        // Sends the bean as an edit over the network only. The result arrives in onReqEditSucc or
        // onReqEditFail.
        new SSPhotoApi().reqEdit(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity result) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // This is the same completion as for create: toast, post ShoushuImageSaveEvent, then
        // finish.
        EventBus.getDefault().post(new ShoushuImageSaveEvent());
        finish();
    }

    @Override
    public void onReqEditFail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    public void uploadPic(List<String> paths, final int requestCode) {
        // The progress dialog stays up until onError or onNext dismisses it.
        showProgressDialog("");
        Observable<List<String>> observable = OssUtil.uploadPicList(paths);
        // The upload runs on the io scheduler, and results are delivered on the main thread
        // because they change adapters and views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("onError" + e.getMessage());
                        dissmissProgressDialog();
                        UIUtils.toast(mContext, "照片上传失败");
                    }

                    @Override
                    public void onNext(List<String> urls) {
                        dissmissProgressDialog();
                        // A null or empty URL list counts as a failure and leaves both lists
                        // unchanged.
                        if (urls == null || urls.isEmpty()) {
                            UIUtils.toast(mContext, "照片上传失败");
                            return;
                        }
                        // Code 100 appends to the before list, and any other code (200 from the
                        // after grid) appends to the after list. The JSON mirror is rebuilt from
                        // the whole list.
                        if (requestCode == 100) {
                            List<String> bphotoList = paramBean.bphotoList;
                            bphotoList.addAll(urls);
                            beforImageAdapter.setDataList(bphotoList);
                            paramBean.bphoto = new JSONArray(bphotoList).toString();
                            beforImageAdapter.notifyDataSetChanged();
                        } else {
                            List<String> aphotoList = paramBean.aphotoList;
                            aphotoList.addAll(urls);
                            afterImageAdapter.setDataList(aphotoList);
                            paramBean.aphoto = new JSONArray(aphotoList).toString();
                            afterImageAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Maps "1" and "2" to "s1" and "s2", prints each of them, and then prints "onCompleted".
     */
    public static void main(String[] args) {
        Observable.just("1", "2").map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                return "s" + s;
            }
        }).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                System.out.println("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("" + e.getMessage());
            }

            @Override
            public void onNext(String s) {
                System.out.println(s);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, so a cancelled picker does nothing.
        if (data != null && resultCode == Activity.RESULT_OK) {

            // 100 and 200 are the codes the two grids pass to the picker, and they decide which
            // list receives the uploaded URLs.
            if (requestCode == 100 ||
                    requestCode == 200) {
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                // Only the local file paths are collected here; uploadPic turns them into remote
                // URLs.
                for (int i = 0; i < images.size(); i++) {
                    paths.add(images.get(i).getPath());
                }
                uploadPic(paths, requestCode);
            }
        }
    }
}
