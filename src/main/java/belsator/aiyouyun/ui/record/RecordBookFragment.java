/*
 * Lists the entries of one patient record page by page and lets the user create, open, edit or
 * delete them. The record comes in through the arguments bundle and is kept in mRecordDetailBean.
 * Its id goes with every list and detail request to RecordBookApi, which reports back to this
 * fragment through the success and failure callbacks. Editing first loads the entry's detail and
 * then opens the edit screen. A completed delete, and each RefreshEvent or
 * RecordBookDetailSaveEvent from the event bus, reloads the list from page 1.
 */
package belsator.aiyouyun.ui.record;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.event.RecordBookDetailSaveEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.RecordBookApi;
import belsator.aiyouyun.data.abe.RecordBookBean;
import belsator.aiyouyun.data.abe.RecordBookDetailBean;
import belsator.aiyouyun.data.abe.RecordBookDetailEntity;
import belsator.aiyouyun.data.abe.RecordBookParamBean;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordBookFragment extends BaseListFragment implements DetailViewPage {

    public static final String TAG = "RecordBookFragment";
    /**
     * Starts as an empty bean, so the request methods have an object to read even when no argument
     * was passed. onCreateView replaces it when the arguments carry one.
     */
    public RecordDetailBean mRecordDetailBean = new RecordDetailBean();


    /**
     * Stores the bean under EXTRA_OBJ so it comes back through getArguments when the fragment is
     * re-created. No EXTRA_ID is stored here, so mId reads as null for fragments built this way.
     */
    public static RecordBookFragment instance(Context context, RecordDetailBean bean) {

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_OBJ", bean);
        return (RecordBookFragment) Fragment.instantiate(context, RecordBookFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_book, container, false);
        ButterKnife.bind(this, view);
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        Serializable bean = getArguments() == null ? null : getArguments().getSerializable("EXTRA_OBJ");
        if (bean != null) {
            mRecordDetailBean = (RecordDetailBean) bean;
        }
        // This runs on every view creation, so a fragment whose view is rebuilt fetches page 1
        // again.
        initListView();
        reqRefresh();

        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // Resets paging to the first page and sends the page number as a string: mPage 1 sends
        // "1". The fragment itself is passed as the callback for the result.
        mSwipeContainer.showProgress();
        mPage = 1;
        new RecordBookApi().reqList(CacheMode.NET_ONLY, mRecordDetailBean.id, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after the current one without changing mPage here. For example, with
        // mPage at 2 it sends "3".
        new RecordBookApi().reqList(CacheMode.NET_ONLY, mRecordDetailBean.id, (mPage + 1) + "", mPageSize, this);
    }

    /**
     * Runs on the main thread for each RefreshEvent posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        reqRefresh();
    }

    @OnClick(R.id.bt_create)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_create:
                RecordBookParamBean paramBean = RecordBookParamBean.copyFrom(mRecordDetailBean);
                // The default title is 记录 followed by one more than the total from mEntity; for
                // example, a total of 4 gives 记录5. Passing false here contrasts with the true
                // passed in onReqDetailSucc.
                paramBean.sort = "记录" + (mEntity.total + 1);
                PageCtrl.start2RecordBookEditActivity(mContext, paramBean, false);
                break;
        }
    }

    /**
     * This is an inner class, so each row's listeners can read the fragment's mRecordDetailBean
     * and call reqDetail and reqDel.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<RecordBookFragment.AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public RecordBookFragment.AAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_record_book, parent, false);
            return new RecordBookFragment.AAdapter.VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, final int position) {
            // The listeners are set again on every bind. Each one captures the bean now at this
            // position, so a recycled row never acts on its old entry.
            final RecordBookBean bean = (RecordBookBean) mData.get(position);
            vh.tv_name.setText(bean.sort);
            vh.tv_time.setText("就诊时间:" + bean.time_str);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2RecordBookDetailActivity(mContext, mRecordDetailBean, bean.id);
                }
            });
            vh.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing needs the edit_info power. Without it, only a toast appears and no
                    // request is sent.
                    if (PowerTable.hasPower("bpm/medicalrecord/edit_info"))
                        reqDetail(bean.id);
                    else
                        UIUtils.toast(mContext, noPermission);
                }
            });
            vh.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reqDel runs only from the positive button; the negative button has no
                    // callback of its own.
                    new MaterialDialog.Builder(mContext)
                            .content("是否删除？")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    reqDel(bean.id);
                                }
                            })
                            .negativeText("取消")
                            .show();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.bt_edit)
            Button btEdit;
            @Bind(R.id.iv_del)
            ImageView ivDel;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Loads one entry's full detail before editing. The result arrives in onReqDetailSucc or
     * onReqDetailFail, and both close the progress dialog opened here.
     */
    public void reqDetail(String details_id) {
        showProgressDialog("正在加载");
        new RecordBookApi().reqDetail(CacheMode.NET_ONLY, mRecordDetailBean.id, details_id, this);
    }

    @Override
    public void reqDetail() {

    }

    @Override
    public void onReqDetailSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        // The entity is cast to RecordBookDetailEntity. Its detail is combined with the patient
        // record into the edit screen's parameters, and true is passed where the create button
        // passes false.
        RecordBookDetailBean bean = ((RecordBookDetailEntity) entity).bean;
        PageCtrl.start2RecordBookEditActivity(mContext, RecordBookParamBean.copyFrom(bean, mRecordDetailBean), true);
    }

    @Override
    public void onReqDetailFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void render() {

    }

    /**
     * Unlike the list and detail requests, this sends only the entry id. The outcome reaches
     * onDelSucc or onDelFail.
     */
    public void reqDel(String details_id) {
        showProgressDialog("正在加载");
        new RecordBookApi().reqDel(CacheMode.NET_ONLY, details_id, this);
    }

    @Override
    public void onDelSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "删除成功");
        // Reloading from page 1 brings the list, and the total that new titles are built from,
        // back in line with the server.
        reqRefresh();
    }

    @Override
    public void onDelFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }


    /**
     * Works like the RefreshEvent handler: runs on the main thread and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordBookDetailSaveEvent event) {
        reqRefresh();
    }
}
