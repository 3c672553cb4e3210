/*
 * Shows one calendar day's visit records in a paged list and lets the user call, handle, edit or
 * delete each one. onCreateView reads the chosen day from the arguments, builds the list and
 * starts a refresh. Later refreshes come from a RefreshEvent, a CalendarDayEvent that changes the
 * day, or a successful delete. The adapter reads the fragment's status field for each row, so the
 * buttons and sections shown depend on that value. A delete first checks a permission, then asks
 * for confirmation, then sends req1, which ends in on1Succ or on1Fail.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CalendarDayEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.HuifangDelApi;
import belsator.aiyouyun.data.abe.HuifangListApi;
import belsator.aiyouyun.data.abe.HuifangListBean;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list views, paging fields (mPage, mPageSize, mSwipeContainer) and the on1Succ and on1Fail
 * callbacks come from BaseListFragment.
 */
public class CalendarHuifangListFragment extends BaseListFragment {
    public static final String TAG = "CalendarHuifangListFragment";
    /**
     * The day that reqRefresh and reqLoadMore send as both the start and end of the range; it must
     * be non-null before either runs, because both call toString on it.
     */
    public CalendarBean selected_day;
    /**
     * Read by every row binding and delete click: "2" hides the result sections, "1" shows them
     * and hides the handle button, and any other value leaves visibility as the earlier checks set
     * it.
     */
    public String status = "2";

    /**
     * Passes the day through the arguments Bundle under "EXTRA_OBJ", so onCreateView can read it
     * back even when the fragment is recreated from those arguments.
     */
    public static CalendarHuifangListFragment instance(Context context, CalendarBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_OBJ", bean);
        return (CalendarHuifangListFragment) Fragment.instantiate(context, CalendarHuifangListFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentLayout = inflater.inflate(R.layout.include_list_calendar, container, false);
        ButterKnife.bind(this, contentLayout);
        // Without arguments selected_day stays null, and the reqRefresh two lines below would then
        // fail on selected_day.toString().
        selected_day = getArguments() == null ? null : (CalendarBean) getArguments().getSerializable("EXTRA_OBJ");
        // The list must be set up before the first request is sent, because the response is handed
        // to this fragment as the callback.
        initListView();
        reqRefresh();
        return contentLayout;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Also stores the adapter in mAdapter, so the base class and this fragment use the same
        // instance.
        return mAdapter = new AAdapter(mContext);
    }

    /**
     * A non-static inner class so each row can read the fragment's status and call delHuifang,
     * call, done, edit and editchuli.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = mInflater.inflate(R.layout.item_huifang_list, parent, false);
            return new VH(contentView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {

            // mData holds untyped items; this cast assumes only HuifangListBean objects were added
            // to this adapter.
            final HuifangListBean bean = (HuifangListBean) mData.get(position);
            holder.tvCName.setText(bean.realname);
            // Both numbers are always shown; an empty vice_mobile still prints the "副:" label with
            // nothing after it.
            holder.tvPhone.setText("主:" + bean.mobile + " 副:" + bean.vice_mobile);
            holder.tvHuifangType.setText(bean.type_str);
            holder.tvHuifangClerk.setText(bean.fbid_str);
            holder.tvHuifangPlanTime.setText(bean.fbtime_str);
            holder.tvHuifangRealTime.setText(bean.s_time_str);
            holder.tvHfPlan.setText(bean.purpose);
            holder.tvHfqk.setText(bean.remark);
            holder.tvHffs.setText(bean.visit_type_str);

            // Only the plan text view is hidden here, not llHuifangPlan around it.
            if (TextUtils.isEmpty(bean.purpose)) {
                holder.tvHfPlan.setVisibility(View.GONE);
            } else {
                holder.tvHfPlan.setVisibility(View.VISIBLE);
            }

            // Visibility must be set in both branches, because recycled holders keep whatever an
            // earlier row left.
            if (TextUtils.isEmpty(bean.remark)) {
                holder.llHfqk.setVisibility(View.GONE);
            } else {
                holder.llHfqk.setVisibility(View.VISIBLE);
            }

            // Runs after the remark check and overrides it: with status "1" and an empty remark,
            // llHfqk still ends up visible.
            if (status.equals("2")) {
                holder.llHfqk.setVisibility(View.GONE);
                holder.llRealTime.setVisibility(View.GONE);
            } else if (status.equals("1")) {
                holder.llHfqk.setVisibility(View.VISIBLE);
                holder.llRealTime.setVisibility(View.VISIBLE);
                // In the "2" branch btChuli is never touched, so it keeps the visibility it had
                // from the layout or from an earlier binding.
                holder.btChuli.setVisibility(View.GONE);
            }

            // 删除
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Picks the delete permission from the list's status; delHuifang checks again,
                    // this time based on the record's own s_time_str.
                    if (status.equals("2")) {
                        if (!PowerTable.hasPower("visit/index/del_unvisit")) {
                            UIUtils.toast(mContext, noPermission);
                            return;
                        }
                    } else if (status.equals("1")) {
                        if (!PowerTable.hasPower("visit/index/del_visit")) {
                            UIUtils.toast(mContext, noPermission);
                            return;
                        }
                    }

                    // The toasts use noPermission unqualified, which resolves through the
                    // fragment's scope; delHuifang names BaseActivity.noPermission instead.
                    delHuifang(bean);
                }
            });

            // 拨打电话
            holder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the main number is passed on, never vice_mobile.
                    call(bean);
                }
            });

            // 处理
            holder.btChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // done, edit and editchuli all open the same create screen and differ only in
                    // the edit_type they set.
                    done(bean);
                }
            });

            holder.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With status "1" the edit button opens the handled-record editor; for any
                    // other status it opens the plain editor.
                    if (status.equals("1")) {
                        editchuli(bean);
                    } else {
                        edit(bean);
                    }

                }
            });

        }

        /**
         * Field types must match the layout's views, because the binder casts each found view to
         * the declared type.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_c_name)
            TextView tvCName;
            @Bind(R.id.tv_huifang_type)
            TextView tvHuifangType;
            @Bind(R.id.tv_deposit_number)
            TextView tvHuifangClerk;
            @Bind(R.id.tv_phone)
            TextView tvPhone;
            @Bind(R.id.iv_call)
            ImageView ivCall;
            @Bind(R.id.tv_deposit_time)
            TextView tvHuifangPlanTime;
            @Bind(R.id.tv_zenge)
            TextView tvHuifangRealTime;
            @Bind(R.id.tv_benjin)
            TextView tvHfPlan;
            @Bind(R.id.ll_huifang_plan)
            LinearLayout llHuifangPlan;
            @Bind(R.id.tv_xfsm)
            TextView tvHfqk;
            @Bind(R.id.tv_czr)
            TextView tvHffs;
            @Bind(R.id.ll_hfqk)
            LinearLayout llHfqk;
            @Bind(R.id.ll_real_time)
            LinearLayout llRealTime;
            @Bind(R.id.bt_chuli)
            Button btChuli;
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


    @Override
    public void reqRefresh() {
        // mPage is reset to 1 before the request so that the first page is requested and the list
        // restarts from it.
        mSwipeContainer.showProgress();
        mPage = 1;
        // The two empty strings are passed as the first two filters, and the same day is given as
        // both range bounds, so only that day's records are asked for.
        new HuifangListApi().reqCalendar(CacheMode.NET_ONLY, "", "", selected_day.toString(), selected_day.toString(), mPage + "", mPageSize, this);
    }


    @Override
    public void reqLoadMore() {
        // Asks for mPage + 1 but does not change mPage here; the paging state must be advanced
        // elsewhere, or the same page will be asked for again.
        new HuifangListApi().reqCalendar(CacheMode.NET_ONLY, "", "", selected_day.toString(), selected_day.toString(), (mPage + 1) + "", mPageSize, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        reqRefresh();
    }

    /**
     * Runs its own permission check, so it can be called from places other than the row's delete
     * click.
     */
    public void delHuifang(final HuifangListBean bean) {

        // Visited records need del_visit, unvisited ones need del_unvisit
        if (TextUtils.isEmpty(bean.s_time_str) || bean.s_time_str.equals("0")) {
            if (!PowerTable.hasPower("visit/index/del_unvisit")) {
                UIUtils.toast(mContext, BaseActivity.noPermission);
                return;
            }
        } else {
            if (!PowerTable.hasPower("visit/index/del_visit")) {
                UIUtils.toast(mContext, BaseActivity.noPermission);
                return;
            }
        }

        // Nothing is sent until the positive button is pressed; the negative button only closes
        // the dialog.
        new MaterialDialog.Builder(mContext).content("是否删除回访？").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Sends only the record id; the result comes back through on1Succ or on1Fail.
                req1(bean.id);
            }
        }).negativeText("取消").show();
    }

    public void call(HuifangListBean bean) {
        PageCtrl.start2TelActivity(mContext, bean.mobile);
    }

    public void edit(HuifangListBean bean) {
        HuifangParamBean kehuParams = HuifangParamBean.copyFrom(bean);
        kehuParams.edit_type = "edit";
        PageCtrl.start2HuifangCreateActivity(mContext, kehuParams);
    }

    public void editchuli(HuifangListBean bean) {
        HuifangParamBean kehuParams = HuifangParamBean.copyFrom(bean);
        kehuParams.edit_type = "editchuli";
        PageCtrl.start2HuifangCreateActivity(mContext, kehuParams);
    }

    public void done(HuifangListBean bean) {
        HuifangParamBean kehuParams = HuifangParamBean.copyFrom(bean);
        kehuParams.edit_type = "chuli";
        PageCtrl.start2HuifangCreateActivity(mContext, kehuParams);
    }

    /**
     * Shows a progress dialog that both on1Succ and on1Fail dismiss.
     */
    public void req1(String entity) {
        showProgressDialog("正在加载");
        new HuifangDelApi().req(CacheMode.NET_ONLY, entity, this);
    }


    /**
     * This no-argument version does nothing; deletes go through req1(String).
     */
    @Override
    public void req1() {

    }


    @Override
    public void on1Succ(BaseResultEntity object) {
        dissmissProgressDialog();
        reqRefresh();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        this.selected_day = event.bean;
        reqRefresh();
    }

}
