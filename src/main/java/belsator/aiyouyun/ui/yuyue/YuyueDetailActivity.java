/*
 * Shows one reservation's detail screen. onCreate inflates and binds the layout, reads the
 * reservation id and an arrival flag from the intent, and starts reqDetail, which loads the detail
 * through YuyueDetailApi with this activity as callback. render() copies the loaded
 * YuyueDetailEntity into the bound views. Both the edit and the delete button check a PowerTable
 * permission first. Edit opens the create screen with a copy of the loaded bean. Delete asks for
 * confirmation, sends reqDel, and on success posts YuyueDelEvent and leaves. A YuyueSaveEvent
 * received on the main thread triggers a fresh load.
 */
package belsator.aiyouyun.ui.yuyue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.YuyueDelEvent;
import belsator.aiyouyun.common.event.YuyueSaveEvent;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.YuyueDetailApi;
import belsator.aiyouyun.data.abe.YuyueDetailBean;
import belsator.aiyouyun.data.abe.YuyueDetailEntity;
import belsator.aiyouyun.data.abe.YuyueParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuyueDetailActivity extends BaseDetailActivity {

    @Bind(R.id.bt_edit)
    Button btEdit;
    @Bind(R.id.bt_del)
    Button btDel;
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_vice_mobile)
    TextView tvViceMobile;
    @Bind(R.id.tv_cusno)
    TextView tvCusno;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_ordersn)
    TextView tvOrdersn;
    @Bind(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @Bind(R.id.tv_doctor)
    TextView tvDoctor;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_mrs)
    TextView tvMrs;
    @Bind(R.id.tv_createtime)
    TextView tvCreatetime;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_photo)
    ImageView tvPhoto;
    @Bind(R.id.tv_zxsname)
    TextView tvZxsname;
    @Bind(R.id.tv_wd_zxs)
    TextView tvWdZxs;
    @Bind(R.id.tv_kfname)
    TextView tvKfname;
    @Bind(R.id.tv_dev_user)
    TextView tvDevUser;
    @Bind(R.id.tv_dev_channel)
    TextView tvDevChannel;
    @Bind(R.id.tv_channelname)
    TextView tvChannelname;
    @Bind(R.id.tv_khfrom)
    TextView tvKhfrom;
    @Bind(R.id.tv_sourceid)
    TextView tvSourceid;
    @Bind(R.id.tv_needcar)
    TextView tvNeedcar;
    @Bind(R.id.tv_istriage)
    TextView tvIstriage;
    @Bind(R.id.tv_yyr_name)
    TextView tvYyrName;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_zxszl)
    TextView tvZXSZL;

    public static final String TAG = "YuyueDetailActivity";
    public static final String EXTRA_IS_DAODIAN = "EXTRA_IS_DAODIAN";
    /**
     * Comes from EXTRA_IS_DAODIAN and defaults to false. When true, the edit and delete buttons
     * are hidden and the delete path refuses with a toast.
     */
    public boolean isDaodian;


    @Override
    public void render() {
        // Assumes mEntity has already been filled with a YuyueDetailEntity whose bean is non-null;
        // render dereferences both without checks.
        YuyueDetailBean bean = ((YuyueDetailEntity) mEntity).bean;


        tvRealname.setText(bean.realname);
        tv_mobile.setText(bean.mobile);
        tvViceMobile.setText(bean.vice_mobile);
        tvCusno.setText(bean.cusno);
        tvNickname.setText(bean.nickname);
        tvAddress.setText(bean.address);
        tvOrdersn.setText(bean.ordersn);
        tvAppointmentTime.setText(bean.appointment_date);
        tvDoctor.setText(bean.ys_id_str);
        tvProject.setText(bean.getProjectNames());
        // createtime is formatted through TimeUtil to a year-to-minute string. Every other text
        // field is shown as the raw string from the bean.
        tvCreatetime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.createtime));
        tvMrs.setText(bean.mrs_id_str);
        tvRemark.setText(bean.remark);
        tvZxsname.setText(bean.zx_id_str);
        tvZXSZL.setText(bean.zxzl_id_str);
        tvWdZxs.setText(bean.wdzx_id_str);
        tvKfname.setText(bean.kf_id_str);
        tvDevUser.setText(bean.dev_user);
        tvChannelname.setText(bean.channelname);
        tvKhfrom.setText(bean.khfrom);
        tvSourceid.setText(bean.sourcename);
        tvYyrName.setText(bean.yyr_id_str);
        tvDevChannel.setText(bean.dev_channel);
        tvReason.setText(bean.reason);


        // With no photo the ImageView is left as it was, so a reload keeps any image shown
        // earlier.
        if (!TextUtils.isEmpty(bean.photo)) {
            ImageLoaderUtil.displayImage(bean.photo, tvPhoto, R.drawable.def_small_trans);
        }

        // Only the exact value "2" shows 是 (yes). Null, empty, "1" or any other value shows 否
        // (no); the isEmpty check runs first so equals is never called on null.
        if (!TextUtils.isEmpty(bean.iscar) && bean.iscar.equals("2")) {
            tvNeedcar.setText("是");
        } else {
            tvNeedcar.setText("否");
        }

        // Unlike iscar, here the yes value is "1". For example, is_triage "2" displays 否.
        if (!TextUtils.isEmpty(bean.is_triage) && bean.is_triage.equals("1")) {
            tvIstriage.setText("是");
        } else {
            tvIstriage.setText("否");
        }
    }

    @Override
    public void reqDetail() {
        // The progress indicator is shown before the request. The request uses NET_ONLY, so each
        // reload goes to the network rather than the cache.
        mSwipeContainer.showProgress();
        new YuyueDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_detail);
        ButterKnife.bind(this);
        initView();

        // A null intent gives an empty id. A present intent without EXTRA_ID gives null from
        // getStringExtra, which reqDetail passes on unchanged.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        isDaodian = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_DAODIAN, false);

        if (isDaodian){
            btEdit.setVisibility(View.GONE);
            btDel.setVisibility(View.GONE);
        } else {
            btEdit.setVisibility(View.VISIBLE);
            btDel.setVisibility(View.VISIBLE);
        }


        // This must come after mId is assigned, because reqDetail sends mId.
        reqDetail();
    }

    /**
     * Closes the progress dialog opened when deletion was confirmed. It then posts
     * YuyueDelEvent(1) for subscribers elsewhere and leaves the screen.
     */
    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        EventBus.getDefault().post(new YuyueDelEvent(1));
        onBackPressed();
    }

    @Override
    public void on1Fail(String msg) {
        // The dialog is dismissed before the toast so the failure message is not hidden behind it.
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuyueSaveEvent event) {
        reqDetail();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.empty_view, R.id.bt_edit, R.id.bt_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.empty_view:
                reqDetail();
                break;
            case R.id.bt_edit:
                // The permission check happens before the mEntity check, so a user without rights
                // gets the toast even before the detail has loaded.
                boolean hasp = PowerTable.hasPower("reservation/book/edit_info");
                if (!hasp) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                // Editing needs a detail response to have loaded first. Until then the tap does
                // nothing.
                if (mEntity == null) {
                    return;
                }
                // copyFrom builds the edit parameters from the currently loaded bean, so edits
                // start from what this screen last rendered.
                YuyueParamBean yuyueParamBean = YuyueParamBean.copyFrom(((YuyueDetailEntity) mEntity).bean);
                PageCtrl.start2YuyueCreateActivity(mContext, yuyueParamBean, true);
                break;
            case R.id.bt_del:
                hasp = PowerTable.hasPower("reservation/book/del_info");
                if (!hasp) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                if (mEntity != null) {
                    final YuyueDetailBean bean = ((YuyueDetailEntity) mEntity).bean;
                    // A response whose bean is null also makes the tap do nothing, which matches
                    // render's assumption that bean is present.
                    if (mEntity == null || bean == null) {
                        return;
                    }
                    // 顾客已到院,无法删除该预约单 says the customer has already arrived, so this reservation
                    // cannot be deleted.
                    if (isDaodian){
                        UIUtils.toast(mContext, "顾客已到院,无法删除该预约单");
                    } else {
                        // The delete request is sent only from the positive button (确定, confirm).
                        // 取消 (cancel) just closes the dialog. bean is final so the callback can
                        // read its id.
                        new MaterialDialog.Builder(mContext).title("删除确认").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showProgressDialog("正在加载");
                                new YuyueDetailApi().reqDel(CacheMode.NET_ONLY, bean.id, YuyueDetailActivity.this);
                            }
                        }).negativeText("取消").show();
                    }


                }
                break;
            default:
                break;
        }
    }
}
