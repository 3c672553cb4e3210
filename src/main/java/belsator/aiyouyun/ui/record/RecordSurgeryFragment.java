/*
 * Shows a paged list of surgery or non-surgery entries for one record, picked by mType, and lets
 * the user open, edit, delete or create entries. onCreateView fills mRecordDetailBean and mType
 * from the arguments that instance() stores. It then sets up the list and the button label and
 * loads page 1 through SurgeryApi, with this fragment as the callback for list, detail and delete
 * results. Editing first fetches the full detail and opens the edit screen only when that detail
 * arrives. A delete, a refresh event and a save event all end in reqRefresh, so the list restarts
 * at page 1.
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
import belsator.aiyouyun.common.event.RecordSurgerySaveEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.abe.SurgeryApi;
import belsator.aiyouyun.data.abe.SurgeryBean;
import belsator.aiyouyun.data.abe.SurgeryDetailBean;
import belsator.aiyouyun.data.abe.SurgeryDetailEntity;
import belsator.aiyouyun.data.abe.SurgeryParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordSurgeryFragment extends BaseListFragment implements DetailViewPage {
    public static final String TAG = RecordSurgeryFragment.class.getSimpleName();

    @Bind(R.id.bt_create) Button btCreate;

    /**
     * "1" selects surgery entries and any other value selects non-surgery entries, both for the
     * button label and for the type sent with every list request.
     */
    public String mType = "1";// 1手术  其他非手术

    /**
     * Starts as an empty bean, so reading its id or realname does not hit a null bean when no
     * EXTRA_OBJ argument was given.
     */
    public RecordDetailBean mRecordDetailBean = new RecordDetailBean();

    /**
     * Stores the record under EXTRA_OBJ and the type under EXTRA_TYPE. Fragment.instantiate builds
     * the fragment through its no-argument constructor and attaches these arguments, so they are
     * kept when the system recreates the fragment.
     */
    public static RecordSurgeryFragment instance(Context context, RecordDetailBean detailBean, String type) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_OBJ", detailBean);
        args.putString("EXTRA_TYPE", type);
        return (RecordSurgeryFragment) Fragment.instantiate(context,
                RecordSurgeryFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_record_surgery, container, false);
        ButterKnife.bind(this, v);

        // The arguments are read before initView and reqRefresh because both depend on mType and
        // on the record taken from EXTRA_OBJ.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        mType = getArguments() == null ? "1" : getArguments().getString("EXTRA_TYPE");
        Serializable obj = getArguments() == null ? null : getArguments().getSerializable("EXTRA_OBJ");
        if (obj != null) {
            mRecordDetailBean = (RecordDetailBean) obj;
        }

        initListView();
        initView();
        // Loads page 1 at once, so the list starts filling as soon as the view is created.
        reqRefresh();
        return v;
    }

    @Override
    public void initView() {
        // For example, type "1" gives the surgery label and "2" gives the non-surgery label.
        if (mType.equals("1")) {
            btCreate.setText("新增手术记录");
        } else {
            btCreate.setText("新增非手术记录");
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // Resets to page 1 and asks only the network, with no cache, so a refresh does not show
        // cached entries.
        mSwipeContainer.showProgress();
        mPage = 1;
        (new SurgeryApi()).reqList(CacheMode.NET_ONLY, mRecordDetailBean.id, mType, mPage + "", mPageSize, this);
    }

    /**
     * Asks for the page after mPage without changing mPage here; with mPage at 1 it sends "2". The
     * record id and type match those in reqRefresh, so the pages belong to the same list.
     */
    @Override
    public void reqLoadMore() {
        (new SurgeryApi()).reqList(CacheMode.NET_ONLY, mRecordDetailBean.id, mType, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void render() {

    }

    @Override
    public void reqDetail() {

    }

    /**
     * A RefreshEvent, delivered on the main thread, reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        reqRefresh();
    }

    /**
     * As an inner class, the adapter reads the fragment's fields directly, so every row action
     * uses the current mRecordDetailBean and mType.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_record_surgery, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {

            // Each item in mData is cast to SurgeryBean, so an item of any other type would throw
            // ClassCastException here.
            final SurgeryBean bean = (SurgeryBean) mData.get(position);
            holder.tv_name.setText(bean.xm_info_str);
            holder.tv_time.setText("就诊时间:" + TimeUtil.getTimeYYYYMMDDHHmm(bean.s_time));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2RecordSurgeryDetailActivity(mContext, mRecordDetailBean, bean.id, mType);
                }
            });
            holder.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing needs the edit_info permission. Without it, only a toast appears and
                    // no request is sent.
                    if (PowerTable.hasPower("bpm/medicalrecord/edit_info")) {
                        // Passes the entry id first and the record id second; reqDetail swaps them
                        // into the API's order.
                        reqDetail(bean.id, mRecordDetailBean.id);
                    } else {
                        UIUtils.toast(mContext, noPermission);
                    }
                }
            });
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    (new MaterialDialog.Builder(mContext)).content("是否删除？").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            reqDel(bean.id);
                        }
                    }).negativeText("取消").show();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder{

            @Bind(R.id.tv_name) TextView tv_name;
            @Bind(R.id.tv_time) TextView tv_time;
            @Bind(R.id.bt_edit) Button btEdit;
            @Bind(R.id.iv_del) ImageView ivDel;

            public VH(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * 详情请求
     */
    public void reqDetail(String surId, String recordId) {
        // The progress dialog stays up until onReqDetailSucc or onReqDetailFail dismisses it.
        showProgressDialog("正在加载");
        (new SurgeryApi()).reqDetail(CacheMode.NET_ONLY, recordId, surId, this);
    }
    @Override
    public void onReqDetailSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        // The entity must be a SurgeryDetailEntity. The record's realname is copied onto the
        // detail bean before the param bean is built, and the edit screen opens with true, while
        // the create path passes false.
        SurgeryDetailBean bean = ((SurgeryDetailEntity)entity).bean;
        bean.realname = mRecordDetailBean.realname;
        PageCtrl.start2RecordSurgeryEditActivity(mContext, SurgeryParamBean.copyFrom(bean), true);
    }
    @Override
    public void onReqDetailFail(String errorMsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errorMsg);
    }

    /**
     * 删除请求
     */
    public void reqDel(String surId) {
        showProgressDialog("正在加载");
        (new SurgeryApi()).reqDel(CacheMode.NET_ONLY, surId, this);
    }
    @Override
    public void onDelSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "删除成功");
        // After a successful delete, the list reloads from page 1 so the removed entry disappears.
        reqRefresh();
    }
    @Override
    public void onDelFail(String errorMsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errorMsg);
    }

    @Override
    @OnClick({R.id.bt_create})
    public void onClick(View v) {
        // Only the create button is wired to this handler. It builds a param bean from the record
        // and the current type and passes false, unlike the edit path.
        if (v.getId() == R.id.bt_create) {
            PageCtrl.start2RecordSurgeryEditActivity(mContext, SurgeryParamBean.copyFrom(mRecordDetailBean, mType), false);
        }
    }

    /**
     * A saved entry, reported on the main thread, also triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordSurgerySaveEvent event) {
        reqRefresh();
    }
}
