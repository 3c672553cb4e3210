/*
 * Edits an existing consultation record for a customer. The arguments supply a list row and a
 * customer, which seed paramBean, and a detail request then fills it from the server before
 * renderOld copies it into the views. Picker screens report choices back through the @Subscribe
 * handlers, which write both the visible text and the ids into paramBean, so paramBean is the
 * state these paths share. PicAdapter shows photos, then videos, then a trailing add tile; picked
 * media goes through onActivityResult to uploadPic, which appends the returned URLs. Saving runs
 * checkUIParams before sending paramBean.
 */
package belsator.aiyouyun.ui.zxsbench.addzixun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditFragment;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.KeshiSelectEvent;
import belsator.aiyouyun.common.event.ProjectSelectEvent;
import belsator.aiyouyun.common.event.ReasonSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PictureSelectorUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.data.abe.AddZixunJiluEditApi;
import belsator.aiyouyun.data.abe.JiuzhenDetailEntity;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.local.Tables;
import belsator.aiyouyun.ui.map.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZixunEditFragment extends BaseEditFragment{

    public static final String TAG = ZixunEditFragment.class.getSimpleName();
    /**
     * Cap on attachments, with photos and videos counted together; it hides the add tile and
     * limits how many items one picker session may return.
     */
    private static final int MAX = 10;
    @Bind(R.id.tv_zxs)
    TextView tvZxs;
    @Bind(R.id.tv_zlzxs)
    TextView tvZlzxs;
    @Bind(R.id.tv_jiuzhen_status)
    TextView tvJiuzhenStatus;
    @Bind(R.id.tv_jiedai)
    TextView tvJiedai;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_keshi)
    TextView tvKeshi;
    @Bind(R.id.tv_doc_mrs)
    TextView tvDocMrs;
    @Bind(R.id.tv_keshi_title)
    TextView tvKeshiTitle;
    @Bind(R.id.tv_doc_mrs_title)
    TextView tvDocMrsTitle;
    @Bind(R.id.tv_reasons)
    TextView tvReasons;
    @Bind(R.id.et_situation)
    EditText etSituation;
    @Bind(R.id.rv_channel_photo)
    ExpandRecycleView rvChannelPhoto;

    /**
     * Holds both display strings and ids. It is initialized here so handlers and checks have an
     * object before any detail arrives, and it is replaced in onCreateView when a list row is
     * passed.
     */
    public JiuzhenParamBean paramBean = new JiuzhenParamBean();
    public PotatoBaseRecyclerViewAdapter picAdapter;

    /**
     * Packs the list row and the customer under the keys that onCreateView reads back;
     * Fragment.instantiate attaches the bundle as arguments.
     */
    public static ZixunEditFragment instance(Context context, ZxJiuzhenListBean bean, CustomerDetailBean customerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", bean);
        bundle.putSerializable("EXTRA_OBJ2", customerBean);
        return (ZixunEditFragment) Fragment.instantiate(context, ZixunEditFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zixun_edit, container, false);
        // Fields must be bound before the code below touches rvChannelPhoto or any later render
        // writes to the views.
        ButterKnife.bind(this, view);

        //咨询详情
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        ZxJiuzhenListBean obj = (ZxJiuzhenListBean) (getArguments() == null ?
                null : getArguments().getSerializable("EXTRA_OBJ"));
        CustomerDetailBean customerBean = (CustomerDetailBean) (getArguments() == null ?
                null : getArguments().getSerializable("EXTRA_OBJ2"));
        // Without a list row there is nothing to edit: paramBean stays empty and no detail is
        // requested.
        if(obj !=  null){
            paramBean = JiuzhenParamBean.copyFrom(obj);
            // The zxzl_id pair comes from the customer bean rather than the row. The id stays as
            // set here, while its label is later overwritten by the detail response.
            paramBean.zxzl_id = customerBean.zxzl_id;
            paramBean.zxzl_id_str = customerBean.zxzl_id_str;
            reqDetail();
        }

        // Starts with an empty list, so the grid shows only the add tile until the detail response
        // or an upload rebuilds the data.
        picAdapter = new PicAdapter(mContext);
        List<String> pics = new ArrayList<>();
        picAdapter.setDataList(pics);
        rvChannelPhoto.setAdapter(picAdapter);
        rvChannelPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));

        return view;
    }

    /**
     * The spinner stays up until a result callback dismisses it. t_id and c_id come from the
     * copied row, and this is only called after copyFrom.
     */
    public void reqDetail() {
        showProgressDialog("");
        new AddZixunJiluEditApi().reqDetail(CacheMode.NET_ONLY, paramBean.t_id, paramBean.c_id, this);
    }

    @Override
    public void reqCreate() {
    }


    @Override
    public void renderOld() {

        // Writes paramBean into the views. It only reads state, so it can be re-run after each
        // server refresh.
        JiuzhenParamBean bean = paramBean;
        tvZxs.setText(bean.zx_id_str);
        tvJiuzhenStatus.setText(bean.visit_status_str);
        tvJiedai.setText(bean.triage_name);
        tvProject.setText(bean.getProjectNames());
        tvKeshi.setText(bean.s_name); //科室
        tvDocMrs.setText(bean.allot_uname);

        tvReasons.setText(bean.getReasonNames());
        etSituation.setText(bean.situation);

        tvZlzxs.setText(paramBean.zxzl_id_str);

        // Without the data permission, the department and doctor pickers ignore clicks, and
        // graying their titles signals that.
        if(!hasPower()){
            tvDocMrsTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
            tvKeshiTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
        }

        // Photos go first, then videos, the same order every rebuild uses. A position below
        // photos_list.size() is therefore also that photo's index in photos_list.
        List<String> pics = new ArrayList<>();
        pics.addAll(paramBean.photos_list);
        pics.addAll(paramBean.videos_list);
        picAdapter.setDataList(pics);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * 检查UI参数是否合法
     */
    @Override
    public boolean checkUIParams() {
        // Validation reads the views, not paramBean, because the pickers write the label text.
        // Status is checked first, so when both are empty only the status message shows.
        if (TextUtils.isEmpty(tvJiuzhenStatus.getText().toString())) {
            UIUtils.toast(mContext, "请选择就诊状态");
            return false;
        }
        if (TextUtils.isEmpty(tvZxs.getText().toString())) {
            UIUtils.toast(mContext, "请选择咨询人员");
            return false;
        }

        // The free-text box has no listener, so its text reaches paramBean only here, after both
        // checks pass.
        paramBean.situation = etSituation.getText().toString();

        return true;
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity result) {
        dissmissProgressDialog();

        // Copies server fields into paramBean and re-renders; the picker-set ids zx_id, triage,
        // allot_uid and s_id are not copied here.
        JiuzhenDetailEntity entity = (JiuzhenDetailEntity) result;
        paramBean.triage_name = entity.bean.triage_name;
        paramBean.visit_status_str = entity.bean.visit_status_str;
        paramBean.zx_id_str = entity.bean.zx_id_str;
        paramBean.visit_status = entity.bean.visit_status;
        paramBean.visit_status_str = entity.bean.visit_status_str;
        paramBean.s_name = entity.bean.s_name;
        paramBean.allot_uname = entity.bean.allot_name;
        paramBean.zxzl_id_str = entity.bean.zxzl_id_str;
        paramBean.projects = entity.bean.projects;
        paramBean.situation = entity.bean.situation;
        // Each attachment list is kept twice, as a JSON string for the request and as a list for
        // the grid, and both are set together.
        paramBean.photos = new Gson().toJson(entity.bean.photos);
        paramBean.photos_list = entity.bean.photos;
        paramBean.videos = new Gson().toJson(entity.bean.videos);
        paramBean.videos_list = entity.bean.videos;

        renderOld();
    }

    @Override
    public void onReqCreateFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void reqEdit() {
        // When validation fails, nothing is sent and no spinner is shown; the check's toast is the
        // only feedback.
        if (checkUIParams()) {
            showProgressDialog("数据加载中");
            new AddZixunJiluEditApi().req(CacheMode.NET_ONLY, paramBean, this);
        }
    }

    @Override
    public void onReqEditSucc(BaseResultEntity result) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // Screens listening for RefreshEvent can reload after a save; nothing here closes the
        // fragment.
        EventBus.getDefault().post(new RefreshEvent(0));
    }

    @Override
    public void onReqEditFail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null) {
            return;
        }

        // The from tag is the third argument passed to the clerk list in onViewClicked, so one
        // event type serves four pickers. A tag that matches no branch changes nothing.
        if (event.from.equals("select_zxs")) {
            tvZxs.setText(event.bean.getClerkname());
            paramBean.zx_id =  event.bean.getId();
        } else if (event.from.equals("select_zlzxs")) {
            // Unlike the other branches, this one also stores the label, because renderOld reads
            // zxzl_id_str for this view.
            tvZlzxs.setText(event.bean.clerkname);
            paramBean.zxzl_id =  event.bean.getId();
            paramBean.zxzl_id_str = event.bean.clerkname;
        } else if (event.from.equals("select_jiedai")) {
            tvJiedai.setText(event.bean.getClerkname());
            paramBean.triage =  event.bean.getId();
        } else if (event.from.equals("select_doc_mrs")) {
            tvDocMrs.setText(event.bean.getClerkname());
            paramBean.allot_uid =  event.bean.getId();
        }
    }

    @Subscribe
    public void onSelectEvent(ProjectSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // The ids are recomputed from the new selection, so projects and projects_id stay in step.
        paramBean.projects = event.beans;
        paramBean.projects_id = paramBean.getProjects_id();
        tvProject.setText(paramBean.getProjectNames());
    }

    @Subscribe
    public void onSelectEvent(KeshiSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // A null bean clears the department. s_id is emptied too, and the doctor picker is
        // filtered by it.
        if (event.bean == null) {
            tvKeshi.setText("");
            paramBean.s_id = "";
        } else {
            tvKeshi.setText(event.bean.scetion);
            paramBean.s_id = event.bean.s_id;
        }
    }

    @Subscribe
    public void onSelectEvent(ReasonSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // A null or empty selection resets reasons, reasonlist and the label together, so a save
        // sends no stale ids.
        if (event.beans == null || event.beans.size() == 0) {
            tvReasons.setText("");
            paramBean.reasons = "";
            paramBean.reasonlist = new ArrayList<>();
        } else {
            paramBean.reasonlist = event.beans;
            paramBean.reasons = paramBean.getReasonIds();
            tvReasons.setText(paramBean.getReasonNames());
        }
    }

    @OnClick({R.id.tv_zxs, R.id.tv_keshi, R.id.tv_doc_mrs, R.id.tv_zlzxs, R.id.tv_jiedai, R.id.tv_reasons, R.id.bt_save,
    R.id.tv_project, R.id.tv_jiuzhen_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:

                PageCtrl.start2ProjectListActivity(mContext, TAG, paramBean.projects);
                break;
            case R.id.tv_reasons:
                PageCtrl.start2ReasonSeletorActivity(mContext, TAG, paramBean.reasonlist);
                break;
            case R.id.tv_keshi:
                // The department and doctor pickers open only with the data permission; otherwise
                // the click is silently ignored.
                if(hasPower())
                PageCtrl.start2KeshiListActivity(mContext, "");
                break;
            case R.id.tv_zxs:
                // Each clerk picker gets its own from tag, which onSelectEvent(ClerkSelectEvent)
                // matches to decide which field to fill.
                PageCtrl.start2AllClerkListActivity(mContext, "3", "select_zxs");
                break;
            case R.id.tv_zlzxs:
                PageCtrl.start2AllClerkListActivity(mContext, "24", "select_zlzxs");
                break;
            // The doctor list is narrowed by the chosen department's s_id.
            case R.id.tv_doc_mrs:
                if(hasPower())
                PageCtrl.start2AllClerkListActivityBySid(mContext, "1,6", "select_doc_mrs", paramBean.s_id);
                break;
            case R.id.bt_save:
                reqEdit();
                break;
            case R.id.tv_jiuzhen_status:
                // The table id minus one is used as the list index, so a label whose id is 2
                // preselects the second item. An unknown or empty label throws inside the try,
                // leaving -1 and no preselection.
                int typeIds = -1;
                try {
                    typeIds = Integer.parseInt(Tables.getByValue(tvJiuzhenStatus.getText().toString(), Tables.JZ_STATUS_TB).id)-1;
                }catch (Exception e){}

                new MaterialDialog.Builder(getActivity())
                        .title("选择就诊状态")
                        .items(Tables.JZ_STATUS_TB)
                        .itemsCallbackSingleChoice(typeIds, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // visit_status receives the table id as a string, while
                                // visit_status_str is left unchanged; checkUIParams reads the view
                                // label instead.
                                tvJiuzhenStatus.setText(text);
                                paramBean.visit_status = ""+Tables.getByValue(text.toString(), Tables.JZ_STATUS_TB).id;
                                return false;

                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The single permission gate for both the department and the doctor fields.
     */
    public boolean hasPower() {

        return PowerTable.hasDataPower("bpm_triage_xgzpyhfwr");
    }

    /**
     * Grid adapter over the combined URL list: positions 0 to n-1 are attachments and one extra
     * position is the add tile. With 3 attachments there are 4 positions, and position 3 is the
     * tile.
     */
    class PicAdapter extends PotatoBaseRecyclerViewAdapter<PicAdapter.VH> {

        public PicAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks the trailing add tile and type 0 an attachment; both use the same
            // layout.
            if (position >= mData.size()) {
                return 1;
            }
            return 0;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_dqjzqk_pic, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Holders are recycled, so the delete icon is reset here and shown again only for
            // attachments.
            holder.iv_del.setVisibility(View.GONE);
            if (getItemViewType(position) == 0) {
                // 正常内容
                final String bean = (String) mData.get(position);
                // The kind is judged from the extension: for "clip.mp4" the tail ".mp4" contains
                // mp4, so it is a video, while "a.jpg" is a photo.
                int index = bean.lastIndexOf(".") ;
                int maxLength = bean.length() ;
                final boolean isJpg = !bean.substring(index,maxLength).contains("mp4");
                if(isJpg){
                    // Photos go straight to the image loader, while videos show a thumbnail
                    // fetched from the full URL built by OssUtil.
                    ImageLoaderUtil.displayImage(bean, holder.iv_pic, R.drawable.def_small_trans);
                } else{
                    PictureSelectorUtil.getVideoThumbnail(OssUtil.getUrl(bean), holder.iv_pic);
                }

                // isJpg, bean and position are captured as finals, so the listener acts on the
                // values from this bind.
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isJpg) {

                            ArrayList<String> picUrls = new ArrayList<>();
                            // Only photos go to the gallery. The position works as an index into
                            // photos_list because photos come first in the combined list.
                            picUrls.addAll(paramBean.photos_list);
                            PageCtrl.start2GalleryActivity(mContext, picUrls, position, 0);
                        }else{

                            // Videos open in an external player via ACTION_VIEW. resolveActivity
                            // first checks that some app can handle video/mp4; if none can, a
                            // toast is shown instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(OssUtil.getUrl(bean)), "video/mp4");
                            if (intent.resolveActivity(mContext.getPackageManager()) != null){
                                startActivity(intent);
                            }else{
                                ToastUtil.show(mContext, "没有可用的视频播放器");
                            }
                        }
                    }
                });

                holder.iv_del.setVisibility(View.VISIBLE);
                holder.iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .content("是否删除此附件？")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        // Deletes by value from the matching list and
                                        // re-serializes that list to JSON. It then rebuilds the
                                        // combined photos-then-videos list, so adapter positions
                                        // stay aligned.
                                        if(isJpg) {
                                            for (int i = 0; i< paramBean.photos_list.size(); i++) {
                                                if (paramBean.photos_list.get(i).equals(bean)) {
                                                    paramBean.photos_list.remove(bean);
                                                }
                                            }
                                            paramBean.photos = new Gson().toJson(paramBean.photos_list);
                                        }else{
                                            for (int i = 0; i< paramBean.videos_list.size(); i++) {
                                                if (paramBean.videos_list.get(i).equals(bean)) {
                                                    paramBean.videos_list.remove(bean);
                                                }
                                            }
                                            paramBean.videos = new Gson().toJson(paramBean.videos_list);
                                        }
                                        List<String> pics = new ArrayList<>();
                                        pics.addAll(paramBean.photos_list);
                                        pics.addAll(paramBean.videos_list);
                                        picAdapter.setDataList(pics);
                                        picAdapter.notifyDataSetChanged();
                                    }
                                })
                                .negativeText("取消")
                                .show();
                    }
                });
                // Attachments carry no counter; only the add tile shows one.
                holder.tv_count.setText("");
            } else {
                // At the cap the add tile is hidden, though it still counts in getItemCount.
                if (mData.size() >= MAX) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.iv_del.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.iv_pic.setImageResource(R.drawable.add_pic);

                    // 最后的按钮
                    holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cap is re-checked on click. The picker is asked for at most MAX
                            // minus the current count, for example 7 with 3 attachments, under
                            // request code 100, which onActivityResult handles.
                            if (mData.size() >= MAX) {
                                UIUtils.toast(mContext, "最多上传" + MAX + "个附件");
                                return;
                            }
                            //视频，图片都可以选择
                            PictureSelectorUtil.select(ZixunEditFragment.this,
                                            100,
                                            null,
                                            MAX - mData.size(),
                                            PictureMimeType.ofAll());
                        }
                    });
                    // Counter text, for example "3/10" with three attachments.
                    holder.tv_count.setText(mData.size() + "/" + MAX);
                }
            }
        }

        class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Bind(R.id.iv_pic)
            ImageView iv_pic;
            @Bind(R.id.iv_del)
            ImageView iv_del;
            @Bind(R.id.tv_count)
            TextView tv_count;
        }
    }
    /**
     * The whole batch is filed by the type of its first item, so photos and videos are passed in
     * separate batches.
     */
    public void uploadPic(List<LocalMedia> files){
        showProgressDialog("");
        // isPictureType returning 1 marks a photo, the same test onActivityResult uses to split
        // the batches.
        final boolean isPic = PictureMimeType.isPictureType(files.get(0).getPictureType())==1;

        // The upload runs on the io scheduler and results arrive on the main thread, so onNext and
        // onError may touch the views and paramBean directly.
        OssUtil.uploadPicVideoList(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("onError"+e.getMessage());
                        dissmissProgressDialog();
                        UIUtils.toast(mContext, "附件上传失败");
                    }

                    @Override
                    public void onNext(List<String> pic) {
                        dissmissProgressDialog();
                        // Returned URLs are appended in place to the existing list and its JSON
                        // string is rebuilt; a null result is treated as a failure.
                        if(pic != null){
                            if(isPic) {
                                List<String> pics = paramBean.photos_list;
                                pics.addAll(pic);
                                paramBean.photos_list = pics;
                                paramBean.photos = new JSONArray(pics).toString();
                            }else{
                                List<String> pics = paramBean.videos_list;
                                pics.addAll(pic);
                                paramBean.videos_list = pics;
                                paramBean.videos = new JSONArray(pics).toString();
                            }
                            // The grid list is rebuilt with photos first, matching renderOld and
                            // the delete path.
                            List<String> pics = new ArrayList<>();
                            pics.addAll(paramBean.photos_list);
                            pics.addAll(paramBean.videos_list);
                            picAdapter.setDataList(pics);
                            picAdapter.notifyDataSetChanged();

                        }else{
                            UIUtils.toast(mContext, "附件上传失败");
                        }
                    }
                });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker or missing data does nothing.
        if(data!=null&&resultCode==-1){
            switch (requestCode) {
                case 100:
                    // 图片、视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<LocalMedia> picList = new ArrayList<>();
                    List<LocalMedia> videoList = new ArrayList<>();
                    // A mixed selection becomes two batches. For example, 2 photos and 1 video
                    // start two uploads, with the photo upload started first.
                    for (LocalMedia media : selectList) {
                        if (PictureMimeType.isPictureType(media.getPictureType()) == 1) {
                            picList.add(media);
                        } else {
                            videoList.add(media);
                        }
                    }
                    if (picList.size()>0) {
                        uploadPic(picList);
                    }
                    if (videoList.size()>0) {
                        uploadPic(videoList);
                    }
                    break;
            }

        }
    }

}
