/*
 * Lists the nursing care entries of one medical record and lets the user add, edit or delete them.
 * instance stores the RecordDetailBean under EXTRA_OBJ, and onCreateView restores it and loads
 * page one; list requests are keyed by that record's id. Create and edit open
 * RecordCareEditActivity with a RecordCareParamBean built from the record id, plus the row's bean
 * when editing. When that screen saves, the RecordCareSaveEvent it posts triggers reqRefresh here.
 * Deletes are confirmed in a dialog, then reqDel runs, and the list refreshes on success.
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
import belsator.aiyouyun.common.event.RecordCareSaveEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.RecordCareApi;
import belsator.aiyouyun.data.abe.RecordCareBean;
import belsator.aiyouyun.data.abe.RecordCareParamBean;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordCareFragment extends BaseListFragment {

    public static final String TAG = RecordCareFragment.class.getSimpleName();

    /**
     * Defaults to an empty bean, so mRecordDetailBean itself is never null when requests read its
     * id.
     */
    public RecordDetailBean mRecordDetailBean = new RecordDetailBean();

    public static RecordCareFragment instance(Context con, RecordDetailBean recordDetailBean) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("EXTRA_OBJ", recordDetailBean);
        // Fragment.instantiate attaches the bundle as the fragment's arguments, which onCreateView
        // reads back.
        return (RecordCareFragment) Fragment.instantiate(con, RecordCareFragment.class.getName(), mBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_record_care, container, false);
        ButterKnife.bind(this, root);

        // 从arguments中取值
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        Serializable obj = getArguments() == null ? null : getArguments().getSerializable("EXTRA_OBJ");
        if (obj != null) {
            mRecordDetailBean = (RecordDetailBean) obj;
        }

        initListView();
        reqRefresh();
        return root;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call builds a fresh adapter bound to this fragment's context.
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // A refresh always restarts at page 1. For example, with mPage at 3, reqLoadMore would ask
        // for page 4, but a refresh asks for page 1 again.
        mPage = 1;
        new RecordCareApi().reqList(CacheMode.NET_ONLY, mRecordDetailBean.id, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage without changing mPage itself.
        new RecordCareApi().reqList(CacheMode.NET_ONLY, mRecordDetailBean.id, (mPage + 1) + "", mPageSize, this);
    }

    public void reqDel(String id) {
        showProgressDialog("正在加载");
        new RecordCareApi().reqDel(CacheMode.NET_ONLY, id, this);
    }

    @Override
    public void onDelSucc(BaseResultEntity data) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "删除成功");
        // Reloads from page 1 so the deleted row disappears and paging starts over.
        reqRefresh();
    }

    @Override
    public void onDelFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    /**
     * Runs on the main thread because reqRefresh updates the progress view; the event comes from
     * the edit screen after a successful save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordCareSaveEvent event) {
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mInflater.inflate(R.layout.item_record_care, parent, false);
            VH vh = new VH(convertView);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Each element of mData is cast to RecordCareBean, so the list must hold only that
            // type.
            final RecordCareBean bean = (RecordCareBean) mData.get(position);
            holder.tvTime.setText("就诊时间：" + bean.caretime);
            // Pulse and body share one text line, separated by spaces.
            holder.tvPulseBody.setText("脉搏：" + bean.pulse + "    体温：" + bean.body);
            holder.tvNurse.setText("护理护士：" + bean.nurse_name);
            holder.tvCase1.setText("护理情况：" + bean.caseInfo);

            // Listeners are set again on every bind because holders are recycled, and each
            // listener captures the bean at the current position.
            holder.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing requires the edit_info power. The edit screen gets a param bean
                    // copied from this row plus the record id, with the edit flag set to true.
                    if (PowerTable.hasPower("bpm/medicalrecord/edit_info"))
                        PageCtrl.start2RecordCareEditActivity(mContext, RecordCareParamBean.copyFrom(bean, mRecordDetailBean.id), true);
                    else
                        UIUtils.toast(mContext, noPermission);
                }
            });

            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from the positive button, which passes this row's id to
                    // reqDel; the negative button has no callback.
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

        /**
         * Binds its six views through ButterKnife when created, so onBindViewHolder only sets text
         * and listeners.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_pulse_body)
            TextView tvPulseBody;
            @Bind(R.id.tv_nurse)
            TextView tvNurse;
            @Bind(R.id.tv_case1)
            TextView tvCase1;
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

    @OnClick({R.id.bt_create})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_create:
                // A new entry starts from a param bean built from just the record id, with the
                // edit flag set to false.
                PageCtrl.start2RecordCareEditActivity(mContext,
                        RecordCareParamBean.copyFrom(mRecordDetailBean.id), false);
                break;
        }
    }
}
