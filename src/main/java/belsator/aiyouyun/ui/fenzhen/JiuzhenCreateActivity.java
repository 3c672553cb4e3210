/*
 * Creates or edits a visit record kept in one JiuzhenParamBean, paramBean, which is shared by
 * every input and by the save request. onCreate fills the form from an optional bean in the intent
 * and treats it as an edit when it carries a t_id. For a new record with a c_id, it calls req1 to
 * prefill the referee and zxzl fields. onViewClicked opens picker screens with a tag, and their
 * results return as EventBus events that set both the bean and the matching label. Saving
 * validates through checkUIParams, calls the create or edit API, and on success posts events and
 * closes the screen.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.event.JiuzhenSaveEvent;
import belsator.aiyouyun.common.event.JiuzhenSelectEvent;
import belsator.aiyouyun.common.event.KeshiSelectEvent;
import belsator.aiyouyun.common.event.ProjectSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.CustomerDetailApi;
import belsator.aiyouyun.data.abe.JiuzhenCreateApi;
import belsator.aiyouyun.data.abe.JiuzhenEditEntity;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.local.Tables;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建就诊
 */

public class JiuzhenCreateActivity extends BaseEditActivity {
    public final static String TAG = JiuzhenCreateActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_mobile)
    ClearEditText etMobile;
    @Bind(R.id.et_caseno)
    ClearEditText etCaseno;
    @Bind(R.id.et_cusno)
    ClearEditText etCusno;
    @Bind(R.id.tv_zxs_title)
    TextView tvZxsTitle;
    @Bind(R.id.tv_zxs)
    TextView tvZxs;
    @Bind(R.id.tv_zlzxs)
    TextView tvZlzxs;
    @Bind(R.id.tv_jiuzhen_status)
    TextView tvJiuzhenStatus;
    @Bind(R.id.tv_jiedai)
    TextView tvJiedai;
    @Bind(R.id.tv_jiedai_title)
    TextView tvJiedaiTitle;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_keshi)
    TextView tvKeshi;
    @Bind(R.id.tv_keshi_title)
    TextView tvKeshiTitle;
    @Bind(R.id.tv_doc_mrs_title)
    TextView tvDocMrsTitle;
    @Bind(R.id.tv_doc_mrs)
    TextView tvDoc;

    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @Bind(R.id.tv_goodssn)
    TextView tvCustomers;

    @Bind(R.id.ll_jsr)
    LinearLayout llJsr;

    /**
     * Set only by renderOld, from whether paramBean.t_id is present. It stays false when no bean
     * arrives, so save then takes the create path.
     */
    public boolean isEdit;

    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    /**
     * Starts empty and is replaced by the intent's bean when one is passed. checkUIParams copies
     * the text inputs into it, while the pickers write their ids and names into it as they return.
     */
    public JiuzhenParamBean paramBean = new JiuzhenParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiuzhen_create);
        ButterKnife.bind(this);
        initView();
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        Serializable oldParams = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        // renderOld writes to the views bound above, so this block must stay after
        // ButterKnife.bind.
        if (oldParams != null) {
            paramBean = (JiuzhenParamBean) oldParams;
            renderOld();
        }
        // Runs after renderOld, so the logged-in clerk always replaces the triage id and the
        // tvJiedai label, also when editing an existing record.
        tvJiedai.setText(loginUser.getClerkname());
        paramBean.triage = loginUser.getId();

        if (isEdit) {
            llJsr.setVisibility(View.GONE);
        } else {
            // customer_type is "2" for a new record with no c_id and "1" when the passed bean
            // names a customer. For example, a bean with c_id "15" yields "1" and triggers req1 to
            // load that customer's referee and zxzl fields.
            paramBean.customer_type = "2";
            llJsr.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(paramBean.c_id)) {
                paramBean.customer_type = "1";
                req1();
            }
        }
    }

    @Override
    public void renderOld() {
        // An empty or null t_id means the bean is a prefill for a new record rather than a saved
        // one.
        if (TextUtils.isEmpty(paramBean.t_id)) {
            isEdit = false;
        } else {
            isEdit = true;
            tvTitle.setText("编辑就诊记录");
        }
        etName.setText(paramBean.realname);
        etMobile.setText(paramBean.mobile);
        etCusno.setText(paramBean.cusno);
        etCaseno.setText(paramBean.case_no);
        tvZxs.setText(paramBean.zx_id_str);
        tvZlzxs.setText(paramBean.zxzl_id_str);
        tvJiedai.setText(paramBean.triage_name);
        tvProject.setText(paramBean.getProjectNames());
        tvKeshi.setText(paramBean.s_name);
        tvDoc.setText(paramBean.allot_uname);
        tvJiuzhenStatus.setText(paramBean.visit_status_str);


        // Name, mobile and customer number are locked whenever a bean was passed, in both create
        // and edit modes, so they keep the passed values.
        etName.setEditAble(false);
        etMobile.setEditAble(false);
        etCusno.setEditAble(false);
        tvIntroduce.setText(paramBean.referee_name);
        tvCustomers.setText(paramBean.getNames());
    }

    @Override
    public boolean checkUIParams() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            UIUtils.toast(mContext, "请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString()) && TextUtils.isEmpty(etCusno.getText().toString())) {
            UIUtils.toast(mContext, "请填写手机号或客户号");
            return false;
        }
        if (TextUtils.isEmpty(tvJiuzhenStatus.getText().toString())) {
            UIUtils.toast(mContext, "请选择就诊状态");
            return false;
        }
        if (!TextUtils.isEmpty(paramBean.referee_id) && !TextUtils.isEmpty(paramBean.c_id)) {
            if (paramBean.referee_id.equals(paramBean.c_id)) {
                UIUtils.toast(mContext, "介绍人不能选择当前客户");
                return false;
            }
        }
        paramBean.realname = etName.getText().toString();
        paramBean.mobile = etMobile.getText().toString();
        paramBean.cusno = etCusno.getText().toString();
        paramBean.case_no = etCaseno.getText().toString();
        return true;
    }

    @Override
    public void reqCreate() {
        if (checkUIParams()) {
            showProgressDialog("数据加载中");
            new JiuzhenCreateApi().req(CacheMode.NET_ONLY, paramBean, this);
        }
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity result) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        JiuzhenEditEntity entity = (JiuzhenEditEntity) result;
        paramBean.t_id = entity.t_id;
        paramBean.c_id = entity.c_id;
        EventBus.getDefault().post(new JiuzhenSaveEvent(paramBean));
        if (!isEdit) {
            ZxJiuzhenListBean zxbean = ZxJiuzhenListBean.copyFromJiuzhenParamBean(paramBean);
            zxbean.t_id = entity.t_id;
            zxbean.c_id = entity.c_id;
            EventBus.getDefault().post(new JiuzhenSelectEvent(zxbean, ""));
        }
        onBackPressed();
    }


    @Override
    public void onReqCreateFail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    @Override
    public void reqEdit() {
        if (checkUIParams()) {
            showProgressDialog("数据加载中");
            new JiuzhenCreateApi().reqEdit(CacheMode.NET_ONLY, paramBean, this);
        }
    }

    @Override
    public void onReqEditSucc(BaseResultEntity result) {
        onReqCreateSucc(result);
    }

    @Override
    public void onReqEditFail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    @Override
    public void req1() {
        showProgressDialog("数据加载中");
        new CustomerDetailApi().req(CacheMode.NET_ONLY, paramBean.c_id, this);
    }

    @Override
    public void on1Succ(BaseResultEntity result) {
        dissmissProgressDialog();
        CustomerDetailEntity entity = (CustomerDetailEntity) result;
        CustomerDetailBean customerDetailBean = entity.bean;

        paramBean.referee_id = customerDetailBean.referee_id;
        paramBean.referee_name = customerDetailBean.referee_id_str;
        paramBean.referee = paramBean.getIds();
        tvIntroduce.setText(paramBean.referee_name);
        tvCustomers.setText(paramBean.getNames());

        paramBean.zxzl_id = customerDetailBean.zxzl_id;
        paramBean.zxzl_id_str = customerDetailBean.zxzl_id_str;
        tvZlzxs.setText(paramBean.zxzl_id_str);
    }

    @Override
    public void on1Fail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }


    /**
     * Every clickable id leads here, and the switch picks the action. Permission-gated cases check
     * PowerTable.hasDataPower first and show noPermission when it fails. Picker cases pass a tag
     * that the matching event handler below compares against.
     */
    @OnClick({R.id.bt_save, R.id.tv_zxs, R.id.tv_zlzxs, R.id.tv_keshi, R.id.tv_project,
            R.id.iv_back, R.id.tv_doc_mrs, R.id.tv_jiuzhen_status, R.id.ll_introduce,
            R.id.tv_jiedai, R.id.tv_goodssn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // isEdit decides which API call is made. Both calls share validation and the same
                // success handling.
                if (isEdit) {
                    reqEdit();
                } else {
                    reqCreate();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_doc_mrs:
                if (PowerTable.hasDataPower("bpm_triage_xgzpyhfwr")) {
                    // The tag select_doc_mrs comes back in ClerkSelectEvent.from. The string "1,6"
                    // and the current s_id are passed along with it.
                    PageCtrl.start2AllClerkListActivityBySid(mContext, "1,6", "select_doc_mrs", paramBean.s_id);
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;

            case R.id.tv_keshi:
                if (PowerTable.hasDataPower("bpm_triage_xgzpyhfwr")) {
                    PageCtrl.start2KeshiListActivity(mContext, "");
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
            case R.id.tv_project:
                // Passes the current project list. The reply arrives as a ProjectSelectEvent,
                // which replaces the whole list.
                PageCtrl.start2ProjectListActivity(mContext, TAG, paramBean.projects);
                break;
            case R.id.tv_zxs:
                if (PowerTable.hasDataPower("bpm_triage_xgfzzxs")) {
                    PageCtrl.start2AllClerkListActivity(mContext, "3", "select_zxs");
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
            case R.id.tv_zlzxs:
                PageCtrl.start2AllClerkListActivity(mContext, "24", "select_zlzxs");
                break;
            case R.id.tv_jiuzhen_status:
                // recID is the preselected index: the status text is looked up in JZ_STATUS_TB and
                // its id minus one is used, so id "3" gives index 2. A failed lookup or parse
                // leaves -1, and empty text forces -1, so nothing is preselected.
                int recID = -1;
                try {
                    recID = Integer.parseInt(Tables.getByValue(tvJiuzhenStatus.getText().toString(), Tables.JZ_STATUS_TB).id) - 1;
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(tvJiuzhenStatus.getText())) {
                    recID = recID;
                } else {
                    recID = -1;
                }
                new MaterialDialog.Builder(this)
                        .title("选择就诊状态")
                        .items(Tables.JZ_STATUS_TB)
                        .itemsCallbackSingleChoice(recID, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Stores the id looked up from the chosen text, not the list
                                // position, together with the text itself.
                                paramBean.visit_status = "" + Tables.getByValue(text.toString(), Tables.JZ_STATUS_TB).id;
                                paramBean.visit_status_str = text.toString();
                                tvJiuzhenStatus.setText(text);
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.ll_introduce:
                CustomerBean bean = new CustomerBean();
                bean.id = paramBean.referee_id;
                bean.realname = paramBean.referee_name;
                // Opens the customer picker with tag "7". The choice returns through
                // onMessageEvent, which acts only on that tag.
                PageCtrl.start2CustomerSelecterTabActivity(mContext, "7", false);
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null)
            return;
        if (event.from.equals("select_zxs")) {
            tvZxs.setText(event.bean.clerkname);
            paramBean.zx_id = event.bean.getId();
            paramBean.zx_id_str = event.bean.clerkname;
        } else if (event.from.equals("select_zlzxs")) {
            tvZlzxs.setText(event.bean.clerkname);
            paramBean.zxzl_id = event.bean.getId();
            paramBean.zxzl_id_str = event.bean.clerkname;
        } else if (event.from.equals("select_jiedai")) {
            tvJiedai.setText(event.bean.clerkname);
            paramBean.triage = event.bean.getId();
            paramBean.triage_name = event.bean.clerkname;
        } else if (event.from.equals("select_doc_mrs")) {
            tvDoc.setText(event.bean.clerkname);
            paramBean.allot_uid = event.bean.getId();
            paramBean.allot_uname = event.bean.clerkname;
        }
    }

    @Subscribe
    public void onSelectEvent(ProjectSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        paramBean.projects = event.beans;
        paramBean.projects_id = paramBean.getProjects_id();
        tvProject.setText(paramBean.getProjectNames());
    }


    @Subscribe
    public void onSelectEvent(KeshiSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        tvKeshi.setText(event.bean.scetion);
        paramBean.s_id = event.bean.s_id;
        paramBean.s_name = event.bean.scetion;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerSelectEvent customerSelectEvent) {
        if (customerSelectEvent.from.equals("7")) {
            CustomerBean customerBean = customerSelectEvent.bean;
            paramBean.referee_id = customerBean.id;
            paramBean.referee_name = customerBean.realname;
            tvIntroduce.setText(paramBean.referee_name);
        }
    }
}
