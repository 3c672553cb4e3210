/*
 * Loads one channel through ChannelDetailApi by the id in its arguments and shows it in render. It
 * offers edit, stop/start and delete, and each button first checks its own PowerTable permission.
 * render also posts a ChannelRefreshEvent with the loaded bean. A successful status change posts
 * RefreshEvent, which this fragment also receives, so it reloads its own details and redraws the
 * stop/start button. A successful delete finishes the hosting activity before posting the same
 * event.
 */
package belsator.aiyouyun.ui.channel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailFragment;
import belsator.aiyouyun.common.event.ChannelRefreshEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ChannelDetailApi;
import belsator.aiyouyun.data.abe.ChannelDetailBean;
import belsator.aiyouyun.data.abe.ChannelDetailEntity;
import belsator.aiyouyun.data.abe.ChannelStatusApi;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 渠道 基本信息 (tab 1 of ChannelDetailTabActivity): the channel's details, with edit, account
 * freeze/unfreeze and delete.
 */
public class ChannelDetailFragment extends BaseDetailFragment {
    public static final String TAG = "ChannelDetailFragment";

    TextView tvChannelname, tvChannelCode, tvClerkname, tvMobile, tvChannelPhone, tvAddress,
            tvChannelType, tvKfName, tvName, tvStatus, tvChannelDesc, tvChannelComment;
    TextView btFreeze;

    public ChannelDetailBean mBean;

    /**
     * The id is passed through the arguments Bundle given to Fragment.instantiate; onCreateView
     * reads it back from getArguments().
     */
    public static Fragment instance(Context context, String channelId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", channelId);
        return Fragment.instantiate(context, ChannelDetailFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_detail, container, false);
        ButterKnife.bind(this, v);
        tvChannelname = (TextView) v.findViewById(R.id.tv_channelname);
        tvChannelCode = (TextView) v.findViewById(R.id.tv_channel_code);
        tvClerkname = (TextView) v.findViewById(R.id.tv_clerkname);
        tvMobile = (TextView) v.findViewById(R.id.tv_mobile);
        tvChannelPhone = (TextView) v.findViewById(R.id.tv_channel_phone);
        tvAddress = (TextView) v.findViewById(R.id.tv_address);
        tvChannelType = (TextView) v.findViewById(R.id.tv_channel_type);
        tvKfName = (TextView) v.findViewById(R.id.tv_kf_name);
        tvName = (TextView) v.findViewById(R.id.tv_name);
        tvStatus = (TextView) v.findViewById(R.id.tv_status);
        tvChannelDesc = (TextView) v.findViewById(R.id.tv_channel_desc);
        tvChannelComment = (TextView) v.findViewById(R.id.tv_channel_comment);
        btFreeze = (TextView) v.findViewById(R.id.bt_freeze);
        v.findViewById(R.id.bt_edit).setOnClickListener(this);
        v.findViewById(R.id.bt_delete).setOnClickListener(this);
        btFreeze.setOnClickListener(this);
        // A missing arguments bundle gives an empty id, which is still requested.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initView();
        reqDetail();
        return v;
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        new ChannelDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    /**
     * Status "-1" is a stopped account, any other value an active one (as in the channel list).
     */
    private boolean isFrozen() {
        return "-1".equals(mBean.status);
    }

    @Override
    public void render() {
        // A null bean returns early, leaving the old text on screen and posting no event. mBean is
        // still replaced, so onClick ignores the buttons until a later load succeeds.
        mBean = ((ChannelDetailEntity) mEntity).bean;
        if (mBean == null) return;
        tvChannelname.setText(mBean.channelname);
        tvChannelCode.setText(mBean.channel_code);
        tvClerkname.setText(mBean.clerkname);
        tvMobile.setText(mBean.mobile);
        tvChannelPhone.setText(mBean.channel_phone);
        // Each missing part becomes an empty string. A null city, for example, still joins
        // province, district and address without the text "null".
        tvAddress.setText((mBean.province == null ? "" : mBean.province) + (mBean.city == null ? "" : mBean.city)
                + (mBean.district == null ? "" : mBean.district) + (mBean.address == null ? "" : mBean.address));
        tvChannelType.setText(mBean.getChannelTypesNames());
        tvKfName.setText(mBean.channel_kf_name);
        tvChannelDesc.setText(mBean.channel_desc);
        tvChannelComment.setText(mBean.channel_comment);
        // Only an opened account (a name) can be stopped or started again.
        if (TextUtils.isEmpty(mBean.name)) {
            tvName.setText("未开通");
            tvStatus.setText("");
            btFreeze.setVisibility(View.GONE);
        } else {
            tvName.setText(mBean.name);
            // The label and the button show opposite states. For status "-1" the label reads
            // stopped and the button offers start; any other status reads started and offers stop.
            tvStatus.setText(isFrozen() ? "停用" : "启用");
            btFreeze.setText(isFrozen() ? "启用" : "停用");
            btFreeze.setVisibility(View.VISIBLE);
        }
        // The tab screen shows its open-account button only while the channel has no account.
        EventBus.getDefault().post(new ChannelRefreshEvent(mBean));
    }

    /**
     * Saving the channel form or opening an account posts this event, so the details are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // Skips the reload once the hosting activity is gone or finishing, as after a delete has
        // closed it.
        if (getActivity() == null || getActivity().isFinishing()) return;
        reqDetail();
    }

    @Override
    public void onClick(View v) {
        // Ignored until the details have loaded.
        if (mBean == null) return;
        switch (v.getId()) {
            case R.id.bt_edit:
                // Without the permission only a toast appears. The stop/start and delete buttons
                // follow the same pattern with their own keys.
                if (!PowerTable.hasPower(PowerTable.channel.activity_channel_edit)) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                PageCtrl.start2ChannelCreateActivity(mContext, mBean);
                break;
            case R.id.bt_freeze:
                if (!PowerTable.hasPower(PowerTable.channel.activity_channel_del)) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                showProgressDialog("加载中");
                // Sends the opposite of the current state: "1" for a stopped account and "-1"
                // otherwise.
                new ChannelStatusApi().req(CacheMode.NET_ONLY, mBean.id, isFrozen() ? "1" : "-1", this);
                break;
            case R.id.bt_delete:
                if (!PowerTable.hasPower(PowerTable.channel.activity_del_channel)) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                // The delete is sent only from the positive button; cancelling sends nothing.
                new MaterialDialog.Builder(mContext)
                        .content("确认删除")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showProgressDialog("加载中");
                                // The callback is an anonymous class, so
                                // ChannelDetailFragment.this is needed to pass the fragment as the
                                // listener.
                                new ChannelDetailApi().reqDel(CacheMode.NET_ONLY, mBean.id, ChannelDetailFragment.this);
                            }
                        })
                        .negativeText("取消")
                        .show();
                break;
        }
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        // The new status is not applied locally. The RefreshEvent below also reaches
        // onEventMainThread here, and that reload redraws the label and the button.
        dissmissProgressDialog();
        UIUtils.toast(mContext, "操作成功");
        // The channel list shows the account state too.
        EventBus.getDefault().post(new RefreshEvent(0));
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "删除成功");
        // The detail tabs belong to the deleted channel, so the tab screen closes; the list reloads.
        if (getActivity() != null) getActivity().finish();
        // Posted after finish, so this fragment skips its own reload because its activity is
        // finishing, while other subscribers still reload.
        EventBus.getDefault().post(new RefreshEvent(0));
    }

    @Override
    public void on2Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }
}
