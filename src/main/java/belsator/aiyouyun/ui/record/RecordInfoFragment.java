/*
 * Displays the record's home page as read-only field rows plus a list of follow-up visits.
 * onCreateView binds the views, takes the record id from the arguments and requests the detail
 * from the network. render reads the loaded entity from mEntity, copies its bean into the rows and
 * builds the follow-up adapter. A RecordSaveEvent repeats the request. The edit button opens the
 * edit screen with a copy of the loaded bean, but only when the user holds the edit permission.
 */
package belsator.aiyouyun.ui.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailFragment;
import belsator.aiyouyun.common.event.RecordSaveEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.data.abe.RecordApi;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.abe.RecordDetailEntity;
import belsator.aiyouyun.data.abe.RecordParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordInfoFragment extends BaseDetailFragment {
    public static final String TAG = "RecordInfoFragment";

    @Bind(R.id.iev_case_no)
    ItemEditView iev_case_no;

    @Bind(R.id.iev_realname)
    ItemEditView iev_realname;

    @Bind(R.id.iev_mobile)
    ItemEditView iev_mobile;

    @Bind(R.id.iev_vice_mobile)
    ItemEditView iev_vice_mobile;

    @Bind(R.id.iev_birthday)
    ItemEditView iev_birthday;

    @Bind(R.id.iev_is_marriage)
    ItemEditView iev_is_marriage;

    @Bind(R.id.iev_nationality)
    ItemEditView iev_nationality;

    @Bind(R.id.iev_nation)
    ItemEditView iev_nation;

    @Bind(R.id.iev_occupation)
    ItemEditView iev_occupation;

    @Bind(R.id.iev_l_account)
    ItemEditView iev_l_account;

    @Bind(R.id.iev_zip)
    ItemEditView iev_zip;

    @Bind(R.id.iev_address)
    ItemEditView iev_address;

    @Bind(R.id.iev_ssq)
    ItemEditView iev_ssq;

    @Bind(R.id.iev_lxr_name)
    ItemEditView iev_lxr_name;

    @Bind(R.id.iev_lxr_mobile)
    ItemEditView iev_lxr_mobile;

    @Bind(R.id.iev_ks_name)
    ItemEditView iev_ks_name;

    @Bind(R.id.iev_dr_name)
    ItemEditView iev_dr_name;

    @Bind(R.id.iev_for_time)
    ItemEditView iev_for_time;

    @Bind(R.id.rv_fz)
    ExpandRecycleView rvFz;

    private FzAdapter mFzAdapter;

    /**
     * The id travels in the arguments bundle rather than a constructor, so it is still there when
     * the framework recreates the fragment. onCreateView reads it back under the same key.
     */
    public static RecordInfoFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        return (RecordInfoFragment) Fragment.instantiate(context, RecordInfoFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_info, container, false);
        ButterKnife.bind(this, view);
        initView();
        // mId is read after initView and before reqDetail, whose request depends on it; missing
        // arguments give an empty id.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        reqDetail();
        return view;
    }


    @Override
    public void render() {
        // Assumes mEntity holds a RecordDetailEntity; any other entity type fails this cast.
        RecordDetailBean bean = ((RecordDetailEntity) mEntity).bean;

        iev_case_no.setValue(bean.case_no);
        iev_realname.setValue(bean.realname);
        iev_mobile.setValue(bean.mobile);
        iev_vice_mobile.setValue(bean.vice_mobile);
        iev_birthday.setValue(bean.birth);
        // Either "是" or "1" in is_marriage shows "已婚"; anything else, such as "0", shows "未婚".
        iev_is_marriage.setValue((bean.is_marriage.equals("是") || bean.is_marriage.equals("1")) ? "已婚" : "未婚");
        iev_nationality.setValue(bean.nationality);
        iev_nation.setValue(bean.nation);
        iev_occupation.setValue(bean.occupation);
        iev_l_account.setValue(bean.l_account);
        iev_zip.setValue(bean.zip);
        iev_ssq.setValue(bean.province + bean.city + bean.area);
        iev_address.setValue(bean.address);
        iev_lxr_name.setValue(bean.lxr_name);
        iev_lxr_mobile.setValue(bean.lxr_mobile);
        iev_ks_name.setValue(bean.begin.ks_id_str);
        iev_for_time.setValue(TimeUtil.getTimeYYYYMMDD(bean.begin.for_time));
        iev_dr_name.setValue(bean.begin.dr_id_str);

        // A new adapter is built on every render, so a reload after a save replaces the list
        // rather than appending to it.
        mFzAdapter = new FzAdapter(mContext);
        mFzAdapter.setDataList(bean.visit);
        rvFz.setAdapter(mFzAdapter);
        rvFz.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        // NET_ONLY skips any cached response, so every request, including the reload after a save,
        // goes to the server. The fragment itself is passed as the callback.
        new RecordApi().reqInfo(CacheMode.NET_ONLY, mId, this);
    }


    /**
     * Delivered on the main thread, so reqDetail can touch the progress view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordSaveEvent event) {
        reqDetail();
    }

    @OnClick(R.id.bt_edit)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_edit) {
            // Requires mEntity to be loaded; tapping before the first response arrives does
            // nothing.
            if (PowerTable.hasPower("bpm/medicalrecord/edit_info")) {
                if (mEntity == null) {
                    return;
                }
                RecordDetailBean bean = ((RecordDetailEntity) mEntity).bean;
                // The edit screen receives a RecordParamBean built from the loaded bean by
                // copyFrom, not the bean itself.
                PageCtrl.start2RecordInfoEditActivity(mContext, RecordParamBean.copyFrom(bean));
            } else {
                UIUtils.toast(mContext, noPermission);
            }
        }
    }


    /**
     * Adapter for the follow-up rows. render fills mData from bean.visit, and each element is read
     * as ZhenduanItemInfo.
     */
    class FzAdapter extends PotatoBaseRecyclerViewAdapter<FzAdapter.VH> {

        public FzAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_zhenduan, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The cast fails if the visit list holds anything else. Time and doctor get a label
            // prefix, while the department name is shown bare.
            RecordDetailBean.ZhenduanItemInfo item = (RecordDetailBean.ZhenduanItemInfo) mData.get(position);
            holder.tv_for_time.setText("复诊时间：" + TimeUtil.getTimeYYYYMMDD(item.for_time));
            holder.tv_ks_name.setText(item.ks_id_str);
            holder.tv_dr_name.setText("复诊医师：" + item.dr_id_str);
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_for_time)
            TextView tv_for_time;

            @Bind(R.id.tv_ks_name)
            TextView tv_ks_name;

            @Bind(R.id.tv_dr_name)
            TextView tv_dr_name;

            public VH(View itemView) {
                super(itemView);
                // Fields are bound once per holder at creation, so onBindViewHolder only sets text
                // on recycled holders.
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
