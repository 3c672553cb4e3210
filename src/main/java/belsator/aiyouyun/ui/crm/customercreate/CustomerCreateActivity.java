/*
 * Creates a customer, or edits one when EXTRA_IS_EDIT is set with a CustomerDetailBean in
 * EXTRA_OBJ. Form fields and the picks from other screens all collect into paramBean. Pick screens
 * report back through EventBus, and each handler writes an id, usually a display name as well,
 * into paramBean. Saving takes a fixed order: checkUIParams copies the form into paramBean, an
 * optional duplicate-mobile check runs, then save sends a create or an edit request. The shared
 * on1Succ/on1Fail callbacks tell the mobile check apart from the customer-number request by the
 * checkingMobile flag. A successful save posts CustomerSaveEvent and closes the screen.
 */
package belsator.aiyouyun.ui.crm.customercreate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ChannelSelectEvent;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.CsrcSelectEvent;
import belsator.aiyouyun.common.event.CustomerSaveEvent;
import belsator.aiyouyun.common.event.DevChannelSelectEvent;
import belsator.aiyouyun.common.event.TagSelectEvent;
import belsator.aiyouyun.common.event.VipTypeSelectEvent;
import belsator.aiyouyun.common.util.AssetsUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.AddrPicker;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.CustomerByMobileApi;
import belsator.aiyouyun.data.abe.CustomerCreateApi;
import belsator.aiyouyun.data.bean.CityBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.bean.CustomerParamBean;
import belsator.aiyouyun.data.bean.DistBean;
import belsator.aiyouyun.data.bean.ProvinceBean;
import belsator.aiyouyun.data.result.CustomerDetailEntity;
import belsator.aiyouyun.data.result.CustomerNoEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建/编辑客户（EXTRA_IS_EDIT、EXTRA_OBJ）。保存前按手机号查重，已登记的手机号不能再建。
 */
public class CustomerCreateActivity extends BaseEditActivity {
    public static final String TAG = "CustomerCreateActivity";

    EditText etRealname;
    EditText etMobile;
    EditText etViceMobile;
    EditText etCusno;
    RadioButton rbMale;
    RadioButton rbFemale;
    TextView tvInfoSrc;
    TextView tvTag;
    TextView tvViptype;
    TextView tvZxs;
    TextView tvChannel;
    TextView tvDevChannel;
    TextView tvBirth;
    TextView tvDiqu;
    EditText etAddress;
    EditText etDesc;

    /**
     * paramBean holds every value sent to the server. Picks write straight into it, while text
     * fields are copied in only by checkUIParams.
     */
    public CustomerParamBean paramBean = new CustomerParamBean();
    public boolean isEdit = false;
    /**
     * True while the mobile check runs; CustomerByMobileApi and reqCusno both answer on on1Succ/on1Fail.
     */
    boolean checkingMobile = false;
    /**
     * oldMobile stays "" for a new customer, so any mobile differs from it and always triggers the
     * duplicate check. When editing, it holds the loaded mobile.
     */
    String oldMobile = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_create);
        etRealname = (EditText) findViewById(R.id.et_realname);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etViceMobile = (EditText) findViewById(R.id.et_vicemobile);
        etCusno = (EditText) findViewById(R.id.et_cusno);
        rbMale = (RadioButton) findViewById(R.id.rb1);
        rbFemale = (RadioButton) findViewById(R.id.rb2);
        tvInfoSrc = (TextView) findViewById(R.id.tv_info_src);
        tvTag = (TextView) findViewById(R.id.tv_tag);
        tvViptype = (TextView) findViewById(R.id.tv_viptype);
        tvZxs = (TextView) findViewById(R.id.tv_zxs);
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        tvDevChannel = (TextView) findViewById(R.id.tv_dev_channel);
        tvBirth = (TextView) findViewById(R.id.tv_birth);
        tvDiqu = (TextView) findViewById(R.id.tv_diqu);
        etAddress = (EditText) findViewById(R.id.et_address);
        etDesc = (EditText) findViewById(R.id.et_desc);
        // Every id in this array sends its clicks to onClick below.
        int[] clicks = {R.id.iv_back, R.id.tv_get_cusno, R.id.tv_info_src, R.id.tv_tag, R.id.tv_viptype, R.id.tv_zxs, R.id.tv_channel, R.id.tv_dev_channel, R.id.tv_birth, R.id.tv_diqu, R.id.bt_save};
        for (int id : clicks) {
            findViewById(id).setOnClickListener(this);
        }
        isEdit = getIntent() != null && getIntent().getBooleanExtra("EXTRA_IS_EDIT", false);
        CustomerDetailBean detail = getIntent() == null ? null : (CustomerDetailBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        // Edit mode needs both the flag and a bean; if either is missing the screen behaves as a
        // create.
        if (isEdit && detail != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑客户");
            // An empty list stands in for a null one so the copy in paramBean never holds a null
            // introducer list.
            if (detail.introduce_customers_id == null) {
                detail.introduce_customers_id = new ArrayList<>();
            }
            paramBean = CustomerParamBean.copyFrom(detail);
            oldMobile = paramBean.mobile == null ? "" : paramBean.mobile;
            renderOld();
        }
    }

    @Override
    public void renderOld() {
        etRealname.setText(paramBean.realname);
        etMobile.setText(paramBean.mobile);
        etViceMobile.setText(paramBean.vice_mobile);
        etCusno.setText(paramBean.cusno);
        // Gender codes are "1" for male and "2" for female; any other value leaves both buttons
        // unchecked.
        rbMale.setChecked("1".equals(paramBean.gender));
        rbFemale.setChecked("2".equals(paramBean.gender));
        tvInfoSrc.setText(paramBean.infosrc_id_str);
        tvViptype.setText(paramBean.m_id_str);
        tvZxs.setText(paramBean.zx_id_str);
        tvChannel.setText(paramBean.channel_id_str);
        tvDevChannel.setText(paramBean.dev_channel_id_str);
        tvBirth.setText(paramBean.birth);
        // Null parts of the region become "", so a missing city still shows the province and area.
        tvDiqu.setText((paramBean.province == null ? "" : paramBean.province) + (paramBean.city == null ? "" : paramBean.city) + (paramBean.area == null ? "" : paramBean.area));
        etAddress.setText(paramBean.address);
        etDesc.setText(paramBean.description);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_cusno:
                new CustomerCreateApi().reqCusno(CacheMode.NET_ONLY, this);
                break;
            case R.id.tv_info_src:
                PageCtrl.start2CustomerSrcActivity(mContext);
                break;
            case R.id.tv_tag:
                PageCtrl.start2TagListActivity(mContext);
                break;
            case R.id.tv_viptype:
                PageCtrl.start2VipTypeListActivity(mContext);
                break;
            case R.id.tv_zxs:
                // The pick is sent back with this TAG as its source, which the ClerkSelectEvent
                // handler checks.
                PageCtrl.start2ClerkListActivity(mContext, "3", TAG);
                break;
            case R.id.tv_channel:
                PageCtrl.start2ChannelSelectorActivity(mContext, "");
                break;
            case R.id.tv_dev_channel:
                PageCtrl.start2DevChannelActivity(mContext);
                break;
            case R.id.tv_birth:
                showBirthPicker();
                break;
            case R.id.tv_diqu:
                showAddrPicker();
                break;
            case R.id.bt_save:
                if (!checkUIParams()) {
                    return;
                }
                // A mobile unchanged from the loaded one skips the lookup and saves straight away.
                // Otherwise checkingMobile is raised first, so the lookup's answer on
                // on1Succ/on1Fail can be told apart from a customer-number reply.
                if (!TextUtils.isEmpty(paramBean.mobile) && !paramBean.mobile.equals(oldMobile)) {
                    checkingMobile = true;
                    showProgressDialog("正在保存");
                    new CustomerByMobileApi().req(CacheMode.NET_ONLY, paramBean.mobile, this);
                } else {
                    save();
                }
                break;
        }
    }

    public void showAddrPicker() {
        // The region data is read from city.json in the assets and parsed again on each open; if
        // parsing yields null, no picker is shown.
        List<ProvinceBean> data = new Gson().fromJson(AssetsUtil.getFromAssets(mContext, "city.json"), new TypeToken<List<ProvinceBean>>() {
        }.getType());
        if (data == null) {
            return;
        }
        AddrPicker picker = new AddrPicker(this, new AddrPicker.AddressProvider(data));
        // The picker opens on the region already stored in paramBean.
        picker.setSelectedItem(paramBean.province, paramBean.city, paramBean.area);
        picker.setOnAddressPickListener(new AddrPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(ProvinceBean province, CityBean city, DistBean county) {
                paramBean.province = province.getName();
                paramBean.city = city.getName();
                paramBean.area = county.getName();
                tvDiqu.setText(province.getName() + city.getName() + county.getName());
            }
        });
        picker.show();
    }

    /**
     * Birthdays from 1921 to this year; the picker opens 30 years back on January 1.
     */
    public void showBirthPicker() {
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        int y_current = Calendar.getInstance().get(Calendar.YEAR);
        picker.setRange(1921, y_current);
        picker.setSelectedItem(y_current - 30, 1, 1);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String y, String m, String d) {
                // The three picked strings are joined with dashes, so a pick of 1995, 06, 15 is
                // stored as "1995-06-15".
                paramBean.birth = y + "-" + m + "-" + d;
                tvBirth.setText(paramBean.birth);
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    @Override
    public boolean checkUIParams() {
        if (TextUtils.isEmpty(etRealname.getText().toString().trim())) {
            UIUtils.toast(mContext, "请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            UIUtils.toast(mContext, "请填写手机号");
            return false;
        }
        // Only the length of the trimmed text is checked here, so the rule is exactly 11
        // characters.
        if (etMobile.getText().toString().trim().length() != 11) {
            UIUtils.toast(mContext, "手机号必须是11位数字");
            return false;
        }
        // paramBean is filled only after every check has passed, so a rejected form leaves
        // paramBean as it was.
        paramBean.realname = etRealname.getText().toString().trim();
        paramBean.mobile = etMobile.getText().toString().trim();
        paramBean.vice_mobile = etViceMobile.getText().toString().trim();
        paramBean.cusno = etCusno.getText().toString().trim();
        // When neither gender button is checked, the gender already in paramBean is kept.
        paramBean.gender = rbMale.isChecked() ? "1" : rbFemale.isChecked() ? "2" : paramBean.gender;
        // Address and description are stored untrimmed, unlike the fields above.
        paramBean.address = etAddress.getText().toString();
        paramBean.description = etDesc.getText().toString();
        return true;
    }

    /**
     * save chooses the request only by isEdit; any duplicate check has already happened before it
     * is called.
     */
    public void save() {
        if (isEdit) {
            reqEdit();
        } else {
            reqCreate();
        }
    }

    @Override
    public void reqCreate() {
        showProgressDialog("正在保存");
        new CustomerCreateApi().req(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void reqEdit() {
        showProgressDialog("正在保存");
        new CustomerCreateApi().reqEdit(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // The event lets open lists such as CrmActivity reload before this screen closes.
        EventBus.getDefault().post(new CustomerSaveEvent(0));
        finish();
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
        // An edit that succeeds ends exactly like a create: same toast, event and close.
        onReqCreateSucc(entity);
    }

    @Override
    public void onReqCreateFail(String errormsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errormsg);
    }

    @Override
    public void onReqEditFail(String errormsg) {
        onReqCreateFail(errormsg);
    }

    /**
     * The customer number (reqCusno) or the customer already holding the mobile (CustomerByMobileApi).
     */
    @Override
    public void on1Succ(BaseResultEntity entity) {
        // A customer-number reply fills the field and returns early, leaving checkingMobile
        // untouched.
        if (entity instanceof CustomerNoEntity) {
            etCusno.setText(((CustomerNoEntity) entity).cusNo);
            return;
        }
        // Anything other than a customer number is taken as the mobile lookup's
        // CustomerDetailEntity.
        checkingMobile = false;
        CustomerDetailBean bean = ((CustomerDetailEntity) entity).bean;
        // The save is blocked only when the lookup finds a customer with a non-empty id that is
        // not the one being edited. For example, editing customer "12" when the mobile belongs to
        // "34" is refused, while a result with no id lets the save go on.
        if (bean != null && !TextUtils.isEmpty(bean.id) && !bean.id.equals(paramBean.cusid)) {
            dissmissProgressDialog();
            UIUtils.toast(mContext, "该手机号已登记为客户" + (TextUtils.isEmpty(bean.realname) ? "" : "：" + bean.realname));
            return;
        }
        save();
    }

    /**
     * During the mobile check a failure means no customer holds the mobile, so the save goes on.
     */
    @Override
    public void on1Fail(String msg) {
        if (checkingMobile) {
            checkingMobile = false;
            save();
            return;
        }
        // Outside the mobile check, a failure comes from the customer-number request and its
        // message is shown.
        UIUtils.toast(mContext, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(CsrcSelectEvent event) {
        // Each pick handler below writes the chosen id into paramBean and shows the name at once.
        // The values are sent with the next save.
        paramBean.infosrc_id = event.bean.id;
        paramBean.infosrc_id_str = event.bean.name;
        tvInfoSrc.setText(event.bean.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(TagSelectEvent event) {
        // For tags only the id goes into paramBean, with no name string beside it.
        paramBean.tag = event.bean.id;
        tvTag.setText(event.bean.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(VipTypeSelectEvent event) {
        paramBean.m_id = event.bean.id;
        paramBean.m_id_str = event.bean.name;
        tvViptype.setText(event.bean.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(ChannelSelectEvent event) {
        paramBean.channel_id = event.bean.id;
        paramBean.channel_id_str = event.bean.channelname;
        tvChannel.setText(event.bean.channelname);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(DevChannelSelectEvent event) {
        paramBean.dev_channel_id = event.bean.id;
        paramBean.dev_channel_id_str = event.bean.name;
        tvDevChannel.setText(event.bean.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(ClerkSelectEvent event) {
        // Clerk picks are taken only when they name this screen as their source and carry a bean.
        // Picks made for other screens are ignored.
        if (event.bean == null || !TAG.equals(event.from)) {
            return;
        }
        paramBean.zx_id = event.bean.getId();
        paramBean.zx_id_str = event.bean.getClerkname();
        tvZxs.setText(event.bean.getClerkname());
    }
}
