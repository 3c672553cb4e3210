/*
 * Records a customer's arrival at the store (到店) or opens a billing flow (开单) for that customer.
 * The customer is passed in as a serializable argument and copied into a JiuzhenParamBean. The
 * bean is then filled in from the screen: the consultant comes from a ClerkSelectEvent, and the
 * visit status comes from a single-choice dialog. Both buttons send the same create request. The
 * handle field remembers which button was pressed, and onReqCreateSucc reads it to choose between
 * a toast and opening the product catalogue with a refreshed cart. Consultant selection and
 * billing are gated by PowerTable data permissions.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditFragment;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.JiuzhenCreateApi;
import belsator.aiyouyun.data.abe.JiuzhenEditEntity;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.local.Tables;

import org.greenrobot.eventbus.Subscribe;

public class CustomerDaoDianFragment extends BaseEditFragment {
    public static final String TAG = CustomerDaoDianFragment.class.getSimpleName();

    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";
    @Bind(R.id.tv_zxs)
    TextView tv_zxs;

    @Bind(R.id.tv_jiuzhen_status)
    TextView tvJiuzhenStatus;
    /**
     * This holds the request body sent by reqCreate; renderOld replaces it with a copy built from
     * the customer, and later UI choices change that copy.
     */
    public JiuzhenParamBean paramBean = new JiuzhenParamBean();


    public static
    CustomerDaoDianFragment instance(Context context, CustomerBean customerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, customerBean);
        return (CustomerDaoDianFragment) Fragment.instantiate(context, CustomerDaoDianFragment.class.getName(), args);
    }

    private CustomerBean mCustomerBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_daodian, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The customer is read after initView, so initView cannot depend on mCustomerBean; it is
        // null when there are no arguments.
        mCustomerBean = (getArguments() == null) ? null : (CustomerBean) getArguments().getSerializable(EXTRA_CustomerBean);

        renderOld();
        return view;
    }

    @Override
    public void renderOld() {
        // The current login user becomes the triage person, and customer_type is fixed to "1" for
        // every request made from this screen.
        paramBean = JiuzhenParamBean.copyFrom(mCustomerBean);
        paramBean.triage = loginUser.getId();
        paramBean.customer_type = "1";
        // The two text views start from the copied display strings, and checkUIParams later tests
        // these views rather than the bean.
        tv_zxs.setText(paramBean.zx_id_str);
        tvJiuzhenStatus.setText(paramBean.visit_status_str);
    }

    @Override
    public boolean checkUIParams() {
        // Checks run in order and stop at the first failure with a toast. A customer needs a name
        // plus either a mobile number or a customer number; both fields must be empty to fail.
        if (TextUtils.isEmpty(paramBean.realname)) {
            UIUtils.toast(mContext, "请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(paramBean.mobile) && TextUtils.isEmpty(paramBean.cusno)) {
            UIUtils.toast(mContext, "请填写手机号或客户号");
            return false;
        }
        if (TextUtils.isEmpty(tv_zxs.getText().toString())) {
            UIUtils.toast(mContext, "请选择咨询师");
            return false;
        }
        if (TextUtils.isEmpty(tvJiuzhenStatus.getText().toString())) {
            UIUtils.toast(mContext, "请选择就诊状态");
            return false;
        }
        return true;
    }

    @Override
    public void reqCreate() {
        if (checkUIParams()) {
            // The progress dialog is closed in both onReqCreateSucc and onReqCreateFail, so every
            // request started here ends with it dismissed.
            showProgressDialog("数据加载中");
            new JiuzhenCreateApi().req(CacheMode.NET_ONLY, paramBean, this);
        }
    }

    @Override
    public void reqEdit() {
    }

    /**
     * This is written just before reqCreate by the button handlers and read when the create
     * succeeds.
     */
    private int handle = 1;//1到店，2开单

    @Override
    public void onReqEditSucc(BaseResultEntity result) {
    }

    @Override
    public void onReqEditFail(String errorMsg) {
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity result) {
        dissmissProgressDialog();
        if (handle == 1) UIUtils.toast(mContext, "到店成功");
        else if (handle == 2) {
            // Billing needs either the project-billing or the drug-billing permission; without
            // both of them only a no-permission toast appears, even though the create call has
            // already succeeded.
            if (PowerTable.hasDataPower("bpm_triage_xmkd") || PowerTable.hasDataPower("bpm_triage_ypkd")) {
                // The create response is cast to JiuzhenEditEntity to read the new t_id and c_id.
                JiuzhenEditEntity entity = (JiuzhenEditEntity) result;
                ZxJiuzhenListBean bean = new ZxJiuzhenListBean();
                // If the fragment had no customer, the bean keeps its default fields and the
                // category page receives whatever c_id it defaults to.
                if (mCustomerBean != null) {
                    bean.realname = mCustomerBean.realname;
                    bean.mobile = mCustomerBean.mobile;
                    bean.t_id = entity.t_id;
                    bean.c_id = entity.c_id;
                    bean.visit_status = paramBean.visit_status;
                }

                // The cart is rebuilt for this visit record before the catalogue page opens, so
                // that page starts with the cart belonging to this customer.
                new CartBeanDao(mContext).refreshCartByJiuzhenjilu(loginUser, bean);
                PageCtrl.start2CategoryTabActivity(mContext, bean.c_id);
            } else {
                UIUtils.toast(mContext, noPermission);
            }
        }
    }

    @Override
    public void onReqCreateFail(String error) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, error);
    }

    /**
     * This runs when a clerk list screen posts its choice; only events tagged "select_zxs", the
     * tag passed in onViewClicked, change the consultant. Both the shown name and the request's
     * zx_id are set.
     */
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event != null && event.bean != null) {
            if (event.from.equals("select_zxs")) {
                tv_zxs.setText(event.bean.clerkname);
                paramBean.zx_id = event.bean.getId();
                paramBean.zx_id_str = event.bean.clerkname;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }

    }

    @OnClick({R.id.tv_zxs, R.id.tv_jiuzhen_status, R.id.bt_daodian, R.id.bt_kaidan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zxs:
                // Picking a consultant needs the bpm_triage_xgfzzxs permission; the "3" and
                // "select_zxs" passed on come back through onSelectEvent.
                if (PowerTable.hasDataPower("bpm_triage_xgfzzxs")) {
                    PageCtrl.start2AllClerkListActivity(mContext, "3", "select_zxs");
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
            case R.id.tv_jiuzhen_status:
                // The preselected row is derived from the current text. For example, a status
                // whose table id is "2" gives index 1. A failed lookup or parse leaves -1, which
                // means no row is preselected.
                int selectIndex = -1;
                try {
                    selectIndex = Integer.parseInt(Tables.getByValue(tvJiuzhenStatus.getText().toString(), Tables.JZ_STATUS_TB).id) - 1;
                } catch (Exception e) {

                }
                if (TextUtils.isEmpty(tvJiuzhenStatus.getText())) selectIndex = -1;
                new MaterialDialog.Builder(mContext)
                        .title("选择就诊状态")
                        .items(Tables.JZ_STATUS_TB)
                        .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The chosen label is looked up again in JZ_STATUS_TB to store its
                                // id as visit_status, while the label itself becomes
                                // visit_status_str and the shown text.
                                paramBean.visit_status = "" + Tables.getByValue(text.toString(), Tables.JZ_STATUS_TB).id;
                                paramBean.visit_status_str = text.toString();
                                tvJiuzhenStatus.setText(text);
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.bt_daodian:
                // handle must be set before reqCreate, because the success callback reads it to
                // decide what to do after the create.
                handle = 1;
                reqCreate();
                break;
            case R.id.bt_kaidan:
                handle = 2;
                reqCreate();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
