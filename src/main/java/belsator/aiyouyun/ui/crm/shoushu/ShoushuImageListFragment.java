/*
 * Lists a customer's photo groups. Each row shows a name, a horizontal strip of before photos, a
 * strip of after photos and remarks. The CustomerBean comes from the fragment arguments, and
 * reqRefresh and reqLoadMore both ask SSPhotoApi for that customer's uid and id, with the fragment
 * as the callback. AAdapter renders each SSPhotoBean and nests two PhotoAdapter instances, one per
 * strip; tapping a photo opens a gallery over the combined before-then-after list. The upload
 * button checks a permission before opening the create screen, and a ShoushuImageSaveEvent reloads
 * the list.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.ShoushuImageSaveEvent;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.SSPhotoApi;
import belsator.aiyouyun.data.abe.SSPhotoBean;
import belsator.aiyouyun.data.abe.SSPhotoParamBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoushuImageListFragment extends BaseListFragment {

    public static final String TAG = "ShoushuImageListFragment";
    /**
     * Argument key for the Serializable CustomerBean; instance writes it and onCreateView reads
     * it.
     */
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    @Bind(R.id.bt_upload)
    Button btUpload;

    /**
     * Customer whose photos are listed. It is read from the arguments in onCreateView before the
     * first request uses its uid and id.
     */
    private CustomerBean mCustomerBean;

    public static ShoushuImageListFragment instance(Context mContext, CustomerBean customerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CustomerBean, customerBean);
        return (ShoushuImageListFragment) Fragment.instantiate(mContext, ShoushuImageListFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoushu_image_list, container, false);
        ButterKnife.bind(this, view);
        // The arguments are read before reqRefresh below, because that request builds on
        // mCustomerBean.
        mCustomerBean = getArguments() == null ? null : (CustomerBean) getArguments().getSerializable(EXTRA_CustomerBean);
        initListView();
        mSwipeContainer.setmLoadMoreNever(true);
        // The empty state reads "There are no photos yet, please upload photos" and uses a
        // transparent placeholder drawable.
        mNormalEmptyView.setmEmptyTxt("目前还没有照片，请上传照片");
        mNormalEmptyView.setmEmptyDrawableRes(R.drawable.def_normal_trans);
        reqRefresh();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShoushuImageSaveEvent event) {
        // Fetches from the server again on the main thread after a ShoushuImageSaveEvent is
        // posted.
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // mPage is reset for the base class, but SSPhotoApi is called without a page, so refresh
        // and load-more send the same request.
        mPage = 1;
        new SSPhotoApi().req(CacheMode.NET_ONLY, mCustomerBean.getUid(), mCustomerBean.getId(), this);
    }

    @Override
    public void reqLoadMore() {
        new SSPhotoApi().req(CacheMode.NET_ONLY, mCustomerBean.getUid(), mCustomerBean.getId(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super so the fragment drops its view references once the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_upload)
    public void onClick() {
        // A user without the comparison_upload power gets the noPermission toast, and no screen
        // opens.
        if(!PowerTable.hasPower("bpm/customer/comparison_upload")){
            UIUtils.toast(mContext,noPermission);
            return;
        }
        SSPhotoParamBean bean = new SSPhotoParamBean();
        // Only c_id is set on the parameter bean, taken from the customer's id field.
        bean.c_id = mCustomerBean.id;
        PageCtrl.start2ShoushuImageCreateActivity(mContext, bean);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows one strip of photos from an SSPhotoBean. It keeps the whole bean and a before/after
     * flag so that a tap can work out its index in the combined gallery list.
     */
    public static class PhotoAdapter extends PotatoBaseRecyclerViewAdapter<PhotoAdapter.VH> {

        private static final int MAX = 100;

        /**
         * true for the before strip and false for the after strip; it decides whether a tapped
         * index is offset.
         */
        private boolean isBefore = true;
        private SSPhotoBean caseImageListBean = null;

        public PhotoAdapter(Context mContext, SSPhotoBean bean, boolean isBefore) {
            super(mContext);
            this.caseImageListBean = bean;
            this.isBefore = isBefore;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_shoushu_image_list_h, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final SSPhotoBean.BasePhotoBean bean = (SSPhotoBean.BasePhotoBean) mData.get(position);
            // Shows the photo's time formatted by TimeUtil.getTimeYYYYMMDD and loads its URL, with
            // def_small_trans as the placeholder.
            holder.tv_time.setText(TimeUtil.getTimeYYYYMMDD(bean.time));
            ImageLoaderUtil.displayImage(bean.getPhotoUrl(), holder.iv_shoushu_pic, R.drawable.def_small_trans);

            holder.iv_shoushu_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the adapter index captured when the cell was bound.
                    int position_ = position;
                    // On each tap the gallery list is rebuilt from the bean, with all before
                    // photos followed by all after photos.
                    ArrayList<String> list = new ArrayList<>();
                    for (SSPhotoBean.BasePhotoBean basePhotoBean : caseImageListBean.bphoto) {
                        list.add(basePhotoBean.getPhotoUrl());
                    }
                    for (SSPhotoBean.BasePhotoBean basePhotoBean : caseImageListBean.aphoto) {
                        list.add(basePhotoBean.getPhotoUrl());
                    }
                    if (!isBefore) {
                        // Example: with 3 before photos, tapping the after photo at index 1 opens
                        // the gallery at 1 + 3 = 4, the fifth entry.
                        position_ = position + caseImageListBean.bphoto.size();// 如果是术后需要加上术前size
                    }
                    PageCtrl.start2GalleryActivity(mContext, list, position_, 0);
                }
            });
        }

        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_shoushu_pic)
            ImageView iv_shoushu_pic;

            @Bind(R.id.tv_time)
            TextView tv_time;

            public VH(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }


    /**
     * Row adapter for the photo groups; mData holds SSPhotoBean items.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        private static final int MAX = 100;

        public AAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_shoushu_image_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final SSPhotoBean bean = (SSPhotoBean) mData.get(position);
            // An empty or null pname shows "No name" instead.
            if (TextUtils.isEmpty(bean.pname)) {
                holder.tv_name.setText("无名称");
            } else {
                holder.tv_name.setText(bean.pname);
            }

            // 术前
            PhotoAdapter mb = new PhotoAdapter(mContext, bean, true);
            // Each bind builds a new PhotoAdapter over bphoto and a new horizontal layout manager,
            // replacing whatever a recycled row had attached. A RecyclerView needs its own layout
            // manager, so the two strips cannot share one.
            mb.setDataList(bean.bphoto);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.ll_images_before.setLayoutManager(mLayoutManager);
            holder.ll_images_before.setAdapter(mb);

            // 术后
            PhotoAdapter ma = new PhotoAdapter(mContext, bean, false);
            // The after strip gets isBefore false, so its taps are offset past the before photos
            // in the gallery.
            ma.setDataList(bean.aphoto);
            LinearLayoutManager mLayoutManagera = new LinearLayoutManager(mContext);
            mLayoutManagera.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.ll_images_after.setLayoutManager(mLayoutManagera);
            holder.ll_images_after.setAdapter(ma);

            holder.bt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit copies the row's SSPhotoBean into an SSPhotoParamBean for the edit
                    // screen.
                    SSPhotoParamBean _ib = SSPhotoParamBean.copyFrom(bean);
                    PageCtrl.start2ShoushuImageEditActivity(mContext, _ib);
                }
            });

            // The remarks fill the description on every bind, so a recycled row never shows an
            // earlier group's text.
            holder.tv_desc.setText(bean.remarks);
        }

        /**
         * Holds the row views. bt_edit is declared as a TextView, so the layout view only needs to
         * be a TextView or a subclass such as Button.
         */
        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.bt_edit)
            TextView bt_edit;

            @Bind(R.id.ll_before)
            LinearLayout ll_before;
            @Bind(R.id.ll_images_before)
            RecyclerView ll_images_before;

            @Bind(R.id.ll_after)
            LinearLayout ll_after;
            @Bind(R.id.ll_images_after)
            RecyclerView ll_images_after;

            @Bind(R.id.tv_desc)
            TextView tv_desc;

            public VH(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }
}
