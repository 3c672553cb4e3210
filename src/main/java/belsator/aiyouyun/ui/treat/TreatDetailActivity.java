/*
 * Shows one treatment booking's details and lets staff edit, cancel or delete it. onCreate binds
 * the views, reads the record id from the EXTRA_ID intent extra and calls reqDetail, which
 * requests the record over the network with this activity as the callback. render fills the screen
 * from the TreatDetailEntity held in mEntity and rebuilds both list adapters. Button clicks check
 * permissions and the record's state, then open input or confirm dialogs whose requests report
 * back through on1Succ/on1Fail and on2Succ/on2Fail. A success in the first pair posts a TreatEvent
 * and closes the screen; one in the second posts an event and reloads, and a TreatEvent with what
 * 0 also reloads.
 */
package belsator.aiyouyun.ui.treat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.TreatEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.data.abe.TreatClerkBean;
import belsator.aiyouyun.data.abe.TreatCreateParamBean;
import belsator.aiyouyun.data.abe.TreatDetailApi;
import belsator.aiyouyun.data.abe.TreatDetailBean;
import belsator.aiyouyun.data.abe.TreatDetailEntity;
import belsator.aiyouyun.data.abe.TreatProjectBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited state: mId for the request, mEntity for the loaded result, plus mContext and
 * noPermission; render and the click handlers read mEntity, so they depend on a request having
 * filled it.
 */
public class TreatDetailActivity extends BaseDetailActivity{

    public static final String TAG = "TreatDetailActivity";


    @Bind(R.id.tv_daodian_status)
    TextView tvDaodianStatus;
    @Bind(R.id.tv_zhiliao_status)
    TextView tvZhiliaoStatus;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.ll_reason)
    View llReason;
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_vice_mobile)
    TextView tvViceMobile;
    @Bind(R.id.tv_cusno)
    TextView tvCusno;
    @Bind(R.id.tv_zxsname)
    TextView tvZxsname;
    @Bind(R.id.tv_make_time)
    TextView tvMakeTime;
    @Bind(R.id.tv_op_starttime)
    TextView tvOpStarttime;
    @Bind(R.id.rv_project)
    ExpandRecycleView rvProject;
    @Bind(R.id.rv_fw_clerk)
    ExpandRecycleView rvFwClerk;
    @Bind(R.id.tv_is_case)
    TextView tvIsCase;
    @Bind(R.id.tv_is_check)
    TextView tvIsCheck;
    @Bind(R.id.tv_is_seedoctor)
    TextView tvIsSeedoctor;
    @Bind(R.id.tv_is_easepain)
    TextView tvIsEasepain;
    @Bind(R.id.tv_anesthesia_method)
    TextView tvAnesthesiaMethod;
    @Bind(R.id.tv_is_hospital)
    TextView tvIsHospital;
    @Bind(R.id.tv_hospital_days)
    TextView tvHospitalDays;
    @Bind(R.id.ll_hospital_days)
    LinearLayout llHospitalDays;
    @Bind(R.id.tv_is_triage)
    TextView tvIsTriage;
    @Bind(R.id.tv_that)
    TextView tvThat;
    @Bind(R.id.bt_edit)
    Button btEdit;
    @Bind(R.id.bt_cancel)
    Button btCancel;
    @Bind(R.id.bt_cancel_zl)
    Button btCancelZl;

    /**
     * Both adapters are replaced with new instances on every render, so a reference taken before a
     * reload points at the previous data.
     */
    public ProjectAdapter mProjectAdapter;
    public ClerkAdapter mClerkAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_detail);
        ButterKnife.bind(this);

        // A missing intent yields an empty id, which reqDetail still sends; mId has to be set here
        // because reqDetail reads it on the next line.
        this.mId  = (getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID"));

        initView();
        reqDetail();
    }

    @Override
    public void render() {

        // Assumes mEntity already holds a TreatDetailEntity with a non-null bean; the equals and
        // length calls below act directly on bean fields, so status_name, state_name, the is_*
        // flags, anesthesia_method, is_hospital and both op-time strings must be non-null.
        final TreatDetailBean bean = ((TreatDetailEntity) mEntity).bean;
        // Only a matching status changes the badge background; any other value leaves whatever
        // background the badge already had.
        if (bean.status_name.equals("已到店")){
            tvDaodianStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
        }

        if (bean.state_name.equals("正常")){
            tvZhiliaoStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
        }

        {
            // The reason row is hidden when the reason is empty, and shown again after a reload
            // that brings a reason.
            if (TextUtils.isEmpty(bean.cancel_reason)){
                llReason.setVisibility(View.GONE);
            } else {
                llReason.setVisibility(View.VISIBLE);
            }
        }

        {
            // All three action buttons are hidden first, and each reappears only when its flag is
            // exactly "1". A later render with a cleared flag therefore hides a button that an
            // earlier render showed.
            btEdit.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
            btCancelZl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.is_update)&&bean.is_update.equals("1")){
                btEdit.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.cancel_book)&&bean.cancel_book.equals("1")){
                btCancel.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.cancel_treatment)&&bean.cancel_treatment.equals("1")){
                btCancelZl.setVisibility(View.VISIBLE);
            }

        }

        this.tvDaodianStatus.setText(bean.status_name);
        this.tvZhiliaoStatus.setText(bean.state_name);
        this.tvReason.setText(bean.cancel_reason);
        this.tvRealname.setText(bean.realname);
        this.tvMobile.setText(bean.mobile);
        this.tvViceMobile.setText(bean.vice_mobile);
        this.tvCusno.setText(bean.cusno);
        this.tvZxsname.setText(bean.zx_name);

        this.tvMakeTime.setText(TimeUtil.getTimeYYYYMMDD(bean.make_time));
        String opTime = "";
        {
            // Start and end joined, for example "09:00-10:00".
            if (bean.op_starttime_str.length() > 0 && bean.op_endtime_str.length() > 0) {
                opTime = bean.op_starttime_str + "-" + bean.op_endtime_str;
            }
            // Both times at midnight, e.g. start "00:00" and end "00:00" giving "00:00-00:00",
            // count as no time set and show an empty field; if either string is empty, opTime also
            // stays empty.
            if (opTime.equals("00:00-00:00")){
                opTime = "";
            }
        }
        this.tvOpStarttime.setText(opTime);
        // Each yes/no field shows 是 only for the exact string "1"; "0", an empty string or any
        // other value shows 否.
        this.tvIsCase.setText(bean.is_case.equals("1") ? "是" : "否");
        this.tvIsCheck.setText(bean.is_check.equals("1") ? "是" : "否");
        this.tvIsSeedoctor.setText(bean.is_seedoctor.equals("1") ? "是" : "否");
        this.tvIsEasepain.setText(bean.is_easepain.equals("1") ? "是" : "否");
        this.tvIsTriage.setText(bean.is_triage.equals("1") ? "是" : "否");
        this.tvThat.setText(bean.that);

        // Code "1" shows general anesthesia and "2" local anesthesia; any other value, including
        // an empty string, shows no anesthesia.
        if (bean.anesthesia_method.equals("1")){
            this.tvAnesthesiaMethod.setText("全麻");
        }else if (bean.anesthesia_method.equals("2")){
            this.tvAnesthesiaMethod.setText("局部麻醉");
        }else {
            this.tvAnesthesiaMethod.setText("不麻醉");
        }

        // The hospital-days row is shown and filled only when is_hospital is "1"; otherwise the
        // row is hidden and tvHospitalDays keeps its earlier text.
        if (bean.is_hospital.equals("1")){
            this.tvIsHospital.setText("是");
            this.llHospitalDays.setVisibility(View.VISIBLE);
            this.tvHospitalDays.setText(bean.hospital_days);
        }else {
            this.tvIsHospital.setText("否");
            this.llHospitalDays.setVisibility(View.GONE);
        }

        // New adapters are built from the bean's lists on each render, so a reload replaces the
        // rows instead of appending to them.
        mClerkAdapter = new ClerkAdapter(mContext);
        mClerkAdapter.setDataList(bean.fw_clerks);
        rvFwClerk.setAdapter(mClerkAdapter);
        rvFwClerk.setLayoutManager(new LinearLayoutManager(mContext));

        mProjectAdapter = new ProjectAdapter(mContext);
        mProjectAdapter.setDataList(bean.projecets);
        rvProject.setAdapter(mProjectAdapter);
        rvProject.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void reqDetail() {
        // NET_ONLY has the request go to the network without reading the library's cache, so each
        // reload after an action reflects the server's current state.
        showProgressDialog("加载中");
        new TreatDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    /**
     * The first success pair ends the screen: it posts TreatEvent(1) so subscribers elsewhere can
     * react, then leaves through onBackPressed.
     */
    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        EventBus.getDefault().post(new TreatEvent(1));
        onBackPressed();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    /**
     * The second pair keeps the screen open: it posts TreatEvent(2) and calls reqDetail, which
     * shows a new progress dialog and fetches the record again.
     */
    @Override
    public void on2Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        EventBus.getDefault().post(new TreatEvent(2));
        reqDetail();
    }

    @Override
    public void on2Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TreatEvent event){
        // Only what 0 triggers a reload here. The 1 and 2 events this activity posts itself are
        // ignored, so an action does not reload a second time through its own event.
        if (event.what ==0){
            reqDetail();
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_edit, R.id.bt_cancel, R.id.bt_cancel_zl, R.id.bt_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.bt_edit:{
                // The permission is checked before anything else, so without it neither the editor
                // nor the reason dialog can be reached.
                if (!PowerTable.hasPower("reservation/treatment/edit_info")){
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                if (mEntity != null) {
                    final TreatDetailBean bean = ((TreatDetailEntity) mEntity).bean;
                    if (mEntity != null && bean != null) {


                        // States "3" and "4" are the same codes that bt_cancel and bt_cancel_zl
                        // send as cancel type. For a record in either state, the edit button opens
                        // the cancel-reason editor instead of the full editor.
                        if (!TextUtils.isEmpty(bean.state)&& bean.state.equals("3")){
                            cancelReasanEdit(bean);
                            return;
                        }else if (!TextUtils.isEmpty(bean.state)&& bean.state.equals("4")){
                            cancelReasanEdit(bean);
                            return;
                        }



                        PageCtrl.start2TreatCreateActivity(mContext, TreatCreateParamBean.copyFrom(bean), true);
                    }


                }
                }
                break;
            // Sends cancel type "3"; bt_cancel_zl below sends "4", and both go through the same
            // reason dialog.
            case R.id.bt_cancel:{
                {
                    if (mEntity != null) {
                        final TreatDetailBean bean = ((TreatDetailEntity) mEntity).bean;
                        if (mEntity != null && bean != null) {
                            cancelReasan(bean, "3");
                        }
                    }                }

            }
            break;
            case R.id.bt_cancel_zl:{
                {
                    if (mEntity != null) {
                        final TreatDetailBean bean = ((TreatDetailEntity) mEntity).bean;
                        if (mEntity != null && bean != null) {
                            cancelReasan(bean, "4");
                        }
                    }                }

            }
            break;
            case R.id.bt_del:{
                {
                    if (!PowerTable.hasPower("reservation/treatment/del_info")){
                        UIUtils.toast(mContext, noPermission);
                        return;
                    }


                    if (mEntity != null) {
                        final TreatDetailBean bean = ((TreatDetailEntity) mEntity).bean;
                        if (mEntity != null && bean != null) {

                            // A status of "2" blocks deletion before the confirm dialog opens, and
                            // the toast says the customer has already arrived.
                            if (bean.status.equals("2")){
                                UIUtils.toast(mContext, "顾客已到院,无法删除该预约单");
                                return;
                            }
                            // Deletion runs only from the positive button; the negative button
                            // closes the dialog without a request.
                            new MaterialDialog.Builder(mContext)
                                    .title("删除确认")

                                    .positiveText("确定")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            showProgressDialog("正在加载");
                                            // bean is a final local read when the button was
                                            // clicked, so a reload while the dialog is open does
                                            // not change which id is deleted.
                                            new TreatDetailApi().reqDel(CacheMode.NET_ONLY, bean.id, TreatDetailActivity.this);

                                        }
                                    })

                                    .negativeText("取消")
                                    .show();

                        }


                    }
                }

            }
            break;
        }
    }

    /**
     * Asks for a cancel reason and sends it with the record id and the given type, which is passed
     * to reqCancel unchanged; an empty input only shows a toast and sends nothing.
     */
    private void cancelReasan(final TreatDetailBean bean, final String type) {
        new MaterialDialog.Builder(this)
                .title("取消原因")
                .input("请输入取消原因", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Only a length of 0 is rejected, so a reason made only of spaces is still
                        // sent.
                        if (input.length() == 0) {
                            UIUtils.toast(mContext, "请输入原因再提交");
                        } else {
                            showProgressDialog("正在加载");
                            new TreatDetailApi().reqCancel(CacheMode.NET_ONLY, bean.id,type,input.toString(), TreatDetailActivity.this);
                        }
                    }
                })

                .negativeText("取消")
                .show();
    }


    /**
     * Uses the same input flow as cancelReasan, but reqCancelReasonEdit receives only the id and
     * the new reason; the only callers are the state "3" and "4" branches of the edit button.
     */
    private void cancelReasanEdit(final TreatDetailBean bean) {
        new MaterialDialog.Builder(this)
                .title("编辑取消原因")
                .input("请输入取消原因", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (input.length() == 0) {
                            UIUtils.toast(mContext, "请输入原因再提交");
                        } else {
                            showProgressDialog("正在加载");
                            new TreatDetailApi().reqCancelReasonEdit(CacheMode.NET_ONLY, bean.id,input.toString(), TreatDetailActivity.this);
                        }
                    }
                })

                .negativeText("取消")
                .show();
    }


    /**
     * Lists the bean's projects. getItemCount returns mData.size() directly, so setDataList must
     * have given a non-null list before the RecyclerView asks for a count.
     */
    class ProjectAdapter extends PotatoBaseRecyclerViewAdapter<ProjectAdapter.VH> {

        public ProjectAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_treat_project_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The cast assumes the list given to setDataList holds TreatProjectBean items.
            final TreatProjectBean bean = (TreatProjectBean) mData.get(position);
            holder.tvName.setText(bean.project_name);

            // Pay status "1" shows the unpaid badge in orange; any other value, including empty,
            // shows paid in green.
            if (bean.pay_status.equals("1")){
                holder.tvStatus.setText("未交费");
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }else {
                holder.tvStatus.setText("已缴费");
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
            }

            {
                // Hidden first because holders are recycled: a row without ks_name must not keep a
                // title shown by a previous row.
                holder.tvKeshiTitle.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.ks_name)){
                    holder.tvKeshiTitle.setVisibility(View.VISIBLE);
                    holder.tvKeshiTitle.setText(bean.ks_name);

                }
            }
            {
                // For surplus_number 3 and total_number 5 this reads 剩余3次/共5次.
                holder.tvCount.setText("剩余" + bean.surplus_number + "次/共"+bean.total_number+"次");

            }


            {
                // tvCate is always hidden on this screen. tvDebt is shown for any debt string
                // except empty or exactly "0.00", so "120.50" shows 欠款120.50元 while "0" would show
                // 欠款0元.
                holder.tvCate.setVisibility(View.GONE);
                holder.tvDebt.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.debt)&&!bean.debt.equals("0.00")){
                    holder.tvDebt.setVisibility(View.VISIBLE);
                    holder.tvDebt.setText("欠款"+bean.debt+"元");

                }
            }
            // The select icon is hidden for every row on this screen.
            holder.ivSelect.setVisibility(View.GONE);

        }

        /**
         * The holder binds its seven views once in the constructor; onBindViewHolder then only
         * updates text and visibility.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_status)
            TextView tvStatus;
            @Bind(R.id.tv_keshi_title)
            TextView tvKeshiTitle;
            @Bind(R.id.tv_count)
            TextView tvCount;
            @Bind(R.id.tv_cate)
            TextView tvCate;
            @Bind(R.id.tv_debt)
            TextView tvDebt;
            @Bind(R.id.iv_select)
            ImageView ivSelect;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lists the bean's service clerks, one row per TreatClerkBean, with the same non-null mData
     * requirement as ProjectAdapter.
     */
    class ClerkAdapter extends PotatoBaseRecyclerViewAdapter<ClerkAdapter.VH> {

        public ClerkAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_service_clerk_detail, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // u_name, ks_name and hm_name go straight into the three text views with no
            // empty-value handling, so a null field shows as empty text.
            final TreatClerkBean bean = (TreatClerkBean) mData.get(position);

            holder.tv_name.setText(bean.u_name);
            holder.tv_ks_name.setText(bean.ks_name);
            holder.tv_title.setText(bean.hm_name);

        }

        /**
         * Binds tv_name, tv_ks_name and tv_title once per inflated row.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_ks_name)
            TextView tv_ks_name;
            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
