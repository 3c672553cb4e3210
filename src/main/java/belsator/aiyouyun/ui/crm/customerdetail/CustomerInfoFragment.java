/*
 * Shows one customer's detail record as read-only text, with an edit button. onCreateView binds
 * the views and reads the customer id and a triage flag from the arguments. It hides the edit
 * button when the user lacks edit permission, then calls reqDetail. reqDetail checks the view
 * permission for the current mode: without it, it shows a failure message; with it, it shows
 * progress and asks CustomerDetailApi for the record from the network, with this fragment as the
 * callback. render copies the CustomerDetailEntity held in mEntity into the views and keeps the
 * bean for the edit click. A delivered CustomerSaveEvent runs reqDetail again.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailFragment;
import belsator.aiyouyun.common.event.CustomerSaveEvent;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.data.abe.CustomerDetailApi;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerInfoFragment extends BaseDetailFragment {
    public static final String TAG = CustomerInfoFragment.class.getSimpleName();

    @Bind(R.id.tv_realname)
    TextView tv_realname;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_vice_mobile)
    TextView tv_vice_mobile;
    @Bind(R.id.tv_cusno)
    TextView tvCusno;
    @Bind(R.id.tv_caseno)
    TextView tvCaseno;
    /**
     * Bound to the id l_account, not tv_laccount.
     */
    @Bind(R.id.l_account)
    TextView tv_laccount;
    @Bind(R.id.tv_viptype)
    TextView tv_viptype;
    @Bind(R.id.tv_vip_date)
    TextView tv_vip_date;
    @Bind(R.id.tv_channelname)
    TextView tv_channelname;
    @Bind(R.id.tv_gender)
    TextView tv_gender;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.tv_diqu)
    TextView tv_diqu;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_zxname)
    TextView tv_zxname;
    @Bind(R.id.tv_zlzxs)
    TextView tv_zlzxs;
    @Bind(R.id.tv_kfname)
    TextView tv_kfname;
    @Bind(R.id.tv_dev_user)
    TextView tv_dev_user;
    @Bind(R.id.tv_dev_channel)
    TextView tv_dev_channel;
    @Bind(R.id.tv_info_src)
    TextView tv_info_src;
    @Bind(R.id.tv_history)
    TextView tv_history;
    @Bind(R.id.tv_desc)
    TextView tv_desc;

    /**
     * A TextView used as the edit button; it is hidden when the user lacks the edit permission.
     */
    @Bind(R.id.bt_edit)
    TextView btEdit;

    @Bind(R.id.tv_score)
    TextView tvScore;

    @Bind(R.id.tv_deposit)
    TextView tvDeposit;

    @Bind(R.id.tv_give_money)
    TextView tvGiveMoney;

    @Bind(R.id.tv_wdzx_name)
    TextView tvWdzxName;

    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;

    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Bound to the id tv_goodssn; render fills it with the names of referred customers.
     */
    @Bind(R.id.tv_goodssn)
    TextView tvCustomers;



    /**
     * Stays null until render runs, and onClick_edit passes it on as is, so a tap before the first
     * render sends null to the next screen.
     */
    CustomerDetailBean mCustomerDetailBean;
    /**
     * Set in onCreateView from EXTRA_ID, or "" when there are no arguments; reqDetail sends it
     * with the request.
     */
    public String cusid;
    /**
     * Picks both the permission key checked in reqDetail and which edit screen onClick_edit opens.
     */
    boolean isTriage;
    /**
     * Only EXTRA_ID is stored, so isTriage reads as false for fragments made here.
     */
    public static CustomerInfoFragment instance(Context context, String cusid) {
        Bundle data = new Bundle();
        data.putString("EXTRA_ID", cusid);
        return (CustomerInfoFragment) Fragment.instantiate(context, CustomerInfoFragment.class.getName(), data);
    }

    public static CustomerInfoFragment instance(Context context, String cusid,boolean type) {
        Bundle data = new Bundle();
        data.putString("EXTRA_ID", cusid);
        // Only true is stored; getBoolean returns false for a missing key, so passing false and
        // leaving the key out read the same.
        if(type) {
            data.putBoolean("EXTRA_TYPE", type);
        }
        return (CustomerInfoFragment) Fragment.instantiate(context, CustomerInfoFragment.class.getName(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info, container, false);
        // Binding must come before the btEdit check below, which dereferences the field.
        ButterKnife.bind(this, view);
        initView();
        // Both values are read before reqDetail, which depends on them; a Bundle without EXTRA_ID
        // yields a null id here, not "".
        cusid = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        isTriage = getArguments()==null?false:getArguments().getBoolean("EXTRA_TYPE");

        // With the button GONE, the user cannot reach onClick_edit by tapping.
        if (!PowerTable.hasPower("bpm/customer/edit_info")) {
            btEdit.setVisibility(View.GONE);
        }
        reqDetail();
        return view;
    }

    @Override
    public void render() {
        // The cast assumes mEntity holds a CustomerDetailEntity; any other type throws
        // ClassCastException.
        CustomerDetailBean mBean = ((CustomerDetailEntity) mEntity).bean;
        mCustomerDetailBean = mBean;
        //客户详情信息  view赋值
        tv_realname.setText(mBean.realname);
        // Both numbers are shown masked through getHideMobile, not in full.
        tv_mobile.setText(StringUtils.getHideMobile(mBean.mobile));
        tv_vice_mobile.setText(StringUtils.getHideMobile(mBean.vice_mobile));
        tvCusno.setText(mBean.getCusno());
        tvCaseno.setText(mBean.getCase_no());
        tv_viptype.setText(mBean.getM_id_str());
        tv_vip_date.setText(mBean.service_time_str);
        tv_laccount.setText(mBean.l_account);
        tv_channelname.setText(mBean.getChannel_id_str());
        // equals is called on the result of getGender(), so that result must not be null. "1"
        // gives 男, "2" gives 女, and any other value leaves the text the view already had.
        if (mBean.getGender().equals("1")) tv_gender.setText("男"); // 性别
        if (mBean.getGender().equals("2")) tv_gender.setText("女");
        tv_birthday.setText(mBean.getBirth());
        tv_age.setText(mBean.getAge());
        // Empty or null parts are skipped and the rest are joined with no separator; for example,
        // province "A", city "B", empty area and address "C" give "ABC".
        String dizhi = (TextUtils.isEmpty(mBean.getProvince()) ? "" : mBean.getProvince()) + (TextUtils.isEmpty(mBean.getCity()) ? "" : mBean.getCity()) + (TextUtils.isEmpty(mBean.getArea()) ? "" : mBean.getArea()) +
                (TextUtils.isEmpty(mBean.getAddress()) ? "" : mBean.getAddress());
        tv_diqu.setText(dizhi);
        tv_zxname.setText(mBean.getZx_id_str());

        tv_zlzxs.setText(mBean.zxzl_id_str);

        tv_kfname.setText(mBean.getKf_id_str());

        tv_dev_user.setText(mBean.getDev_user());

        tv_dev_channel.setText(mBean.getDev_channel_id_str());
        tv_info_src.setText(mBean.getInfosrc_id_str());
        tv_history.setText(mBean.getBio());
        tv_desc.setText(mBean.getDescription());

        tvScore.setText(mBean.score);//可用积分
        tvDeposit.setText(mBean.deposit);//定金
        tvGiveMoney.setText(mBean.give_money);//赠送金额
        tvWdzxName.setText(mBean.wdzx_id_str);//我的咨询师
        tvCreateTime.setText(mBean.createtime_str);//创建时间
        tvIntroduce.setText(mBean.referee_id_str);//介绍人
        tvCustomers.setText(mBean.getNames());//介绍客户
    }


    @Override
    public void reqDetail() {
        if(isTriage){
            if(!PowerTable.hasPower("bpm/triage/customer_info")){
                mNormalEmptyView.setmErrorTxt("无权限查看");
                mSwipeContainer.showEmptyViewFail();
                return;
            }
        }else{
            if(!PowerTable.hasPower("bpm/customer/info")){
                mNormalEmptyView.setmErrorTxt("无权限查看");
                mSwipeContainer.showEmptyViewFail();
                return;
            }
        }
        // Progress is shown before the request starts; this fragment, passed as the callback,
        // receives the result.
        mSwipeContainer.showProgress();
        // NET_ONLY skips any cached copy, so each call, including those from a save event, fetches
        // fresh data.
        new CustomerDetailApi().req(CacheMode.NET_ONLY, cusid, this);
    }


    @OnClick(R.id.bt_edit)
    public void onClick_edit(View view) {
        if(isTriage){
            PageCtrl.start2CustomerCreateFromTriageActivity(mContext, mCustomerDetailBean);
        }else{
            PageCtrl.start2CustomerCreateActivity(mContext, mCustomerDetailBean);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * MAIN delivery lets reqDetail update views safely; it reloads the record after a save made
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerSaveEvent event) {
        reqDetail();
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls every bound field, so nothing here may touch the views after
        // this point.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
