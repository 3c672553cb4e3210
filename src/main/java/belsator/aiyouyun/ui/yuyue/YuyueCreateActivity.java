/*
 * Builds a YuyueParamBean through a form and submits it with YuyueCreateApi. onCreate seeds the
 * bean from intent extras, and renderOld copies a deserialized bean into the widgets. Pick-type
 * fields launch other screens through PageCtrl, and the @Subscribe overloads of onSelectEvent
 * write each returned choice into both the label and paramBean. On save, checkUIParams validates
 * the form and copies the typed fields into paramBean before reqCreate sends it. The photo flows
 * from the picture selector through onActivityResult to uploadPic, and the uploaded URL ends in
 * paramBean.photo.
 */
package belsator.aiyouyun.ui.yuyue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.AddressSelectEvent;
import belsator.aiyouyun.common.event.ChannelSelectEvent;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.CsrcSelectEvent;
import belsator.aiyouyun.common.event.DevChannelSelectEvent;
import belsator.aiyouyun.common.event.ProjectSelectEvent;
import belsator.aiyouyun.common.event.YuyueSaveEvent;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PictureSelectorUtil;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.YuyueCreateApi;
import belsator.aiyouyun.data.abe.YuyueParamBean;
import belsator.aiyouyun.data.local.AppCacheMap;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//新增预约
public class YuyueCreateActivity extends BaseEditActivity {

    /**
     * Also passed to the project list screen as the caller identifier when projects are picked.
     */
    public static final String TAG = "YuyueCreateActivity";

    private static final int MAX = 1;

    /**
     * These keys, together with the extras for ac_id and ac_cus_id, are read only when the boolean
     * extra "EXTRA_FROM" is true.
     */
    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String EXTRA_MOBILE = "EXTRA_MOBILE";
    public static final String EXTRA_VICE_MOBILE = "EXTRA_VICE_MOBILE";
    public static final String EXTRA_CUSNO = "EXTRA_CUSNO";
    public static final String EXTRA_AC_ID = "EXTRA_AC_ID";
    public static final String EXTRA_AC_CUS_ID = "EXTRA_AC_CUS_ID";
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.et_realname)
    ClearEditText etRealname;

    @Bind(R.id.et_mobile)
    ClearEditText etMobile;

    @Bind(R.id.et_vicemobile)
    ClearEditText etViceMobile;

    @Bind(R.id.et_cusno)
    ClearEditText etCusno;

    @Bind(R.id.tv_atime)
    TextView tvAtime;

    @Bind(R.id.tv_doctor)
    TextView tvDoctor;

    @Bind(R.id.tv_project)
    TextView tvProject;

    @Bind(R.id.tv_mrs)
    TextView tvMrs;

    @Bind(R.id.et_desc)
    ClearEditText etDesc;

    @Bind(R.id.img_photo)
    ImageView photo;

    @Bind(R.id.img_photo_del)
    ImageView imgDel;

    @Bind(R.id.tv_zxs)
    TextView tvZxs;

    @Bind(R.id.tv_wd_zxs)
    TextView tvWdZxs;

    @Bind(R.id.tv_kf)
    TextView tvKf;

    @Bind(R.id.tv_dev)
    TextView tvDev;

    @Bind(R.id.tv_channel)
    TextView tvChannel;

    @Bind(R.id.tv_zxs_title)
    TextView tvZxsTitle;

    @Bind(R.id.tv_wd_zxs_title)
    TextView tvWdZxsTitle;

    @Bind(R.id.tv_kf_title)
    TextView tvKfTitle;

    @Bind(R.id.tv_dev_title)
    TextView tvDevTitle;

    @Bind(R.id.tv_channel_title)
    TextView tvChannelTitle;

    @Bind(R.id.tv_channel_star)
    TextView tvChannelStar;

    @Bind(R.id.tv_zxs_zl)
    TextView tvZXSZL;

    @Bind(R.id.et_customer_from)
    ClearEditText etCustomerFrom;

    @Bind(R.id.tv_info_from)
    TextView tvInfoFrom;

    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;

    @Bind(R.id.cb_needcar)
    CheckBox cbNeedcar;

    @Bind(R.id.tv_address)
    TextView tvAddress;

    @Bind(R.id.cb_istriage)
    CheckBox cbIstriage;

    @Bind(R.id.ll_address)
    LinearLayout llAddress;

    @Bind(R.id.tv_dev_channel)
    TextView tvDevChannel;

    @Bind(R.id.et_reason)
    EditText etReason;

    @Bind(R.id.ll_reason)
    LinearLayout llReason;

    /**
     * The single record the whole screen edits: widgets, event handlers and validation all read
     * and write it, and reqCreate submits it. onCreate may replace it entirely with the bean from
     * "EXTRA_OBJ", which discards values copied in from the name and mobile extras.
     */
    public YuyueParamBean paramBean = new YuyueParamBean();

    /**
     * When true, tapping the dev field does nothing, the reason row is shown, and the role-based
     * channel preset is skipped.
     */
    public boolean isEdit = false;
    /**
     * Chooses reqCreateFromFX over req in reqCreate.
     */
    public boolean isFromFenxiao = false;//从分销手机号录入进来

    /**
     * Set by renderOld when the loaded bean already has a sourcename. Once true, taps on the
     * info-source field no longer open its picker.
     */
    boolean isHasSourceId = false;
    /**
     * Same rule as isHasSourceId, but for dev_channel and the dev channel picker.
     */
    boolean isHasDev_channel = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_create);
        // Must follow setContentView so the ViewBinder can find the layout's views; every widget
        // access below depends on it.
        ButterKnife.bind(this);
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        isFromFenxiao = getIntent() == null ? false : getIntent().getBooleanExtra("EXTRA_FROM", false);
        // The customer identity fields from the extras go both into the text fields and into
        // paramBean, so they survive even if the user never edits them.
        if (isFromFenxiao) {
            String name = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_NAME);
            String mobile = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_MOBILE);
            String vicemobile = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_VICE_MOBILE);
            String cusNo = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_CUSNO);
            String ac_id = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_AC_ID);
            String ac_cus_id = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_AC_CUS_ID);
            etRealname.setText(name);
            etMobile.setText(mobile);
            etViceMobile.setText(vicemobile);
            etCusno.setText(cusNo);
            paramBean.realname = name;
            paramBean.mobile = mobile;
            paramBean.vice_mobile = vicemobile;
            paramBean.cusno = cusNo;
            paramBean.ac_id = ac_id;
            paramBean.ac_cus_id = ac_cus_id;
        }
        // If present, this bean replaces paramBean and renderOld redraws the whole form from it.
        Serializable serializableExtra = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (serializableExtra != null) {
            // An edit keeps the bean's own booker fields. A new entry overwrites the booker with
            // the logged-in user and sets is_triage to "1", so renderOld checks cbIstriage.
            if (isEdit) {
                tvTitle.setText("预约单编辑");
                paramBean = (YuyueParamBean) serializableExtra;
                renderOld();
            } else {
                paramBean = (YuyueParamBean) serializableExtra;
                paramBean.yyr_id = loginUser.getId();
                paramBean.yyr_name = loginUser.getClerkname();
                paramBean.is_triage = "1";
                renderOld();
            }
        }

        // The star is hidden only when the flag is "0". Validation demands a channel only when the
        // flag is exactly "1".
        if (AppCacheMap.yuyue_need_channel.equals("0")) {
            tvChannelStar.setVisibility(View.GONE);
        } else {
            tvChannelStar.setVisibility(View.VISIBLE);
        }

        if (!isEdit) {
            llReason.setVisibility(View.GONE);
            // For a new entry by a user with role "101" and no channel yet, the user becomes the
            // channel. The field is disabled, so its onClick never runs req1, and its drawables
            // are removed.
            if (loginUser.getRole().equals("101")) {
                if (TextUtils.isEmpty(paramBean.channel_id)) {
                    paramBean.channel_id = loginUser.getId();
                    tvChannel.setText(loginUser.getClerkname());
                    tvChannel.setEnabled(false);
                    tvChannel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvChannelStar.setVisibility(View.GONE);
                }
            }
        } else {
            llReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies paramBean into the widgets and sets the car and triage checkboxes from the bean. The
     * customer name, mobile, vice mobile and customer number are then passed false via
     * setEditAble. The setChecked calls may fire onCheckedChanged through the bound listener,
     * which writes the same values as the block that follows.
     */
    @Override
    public void renderOld() {
        etRealname.setText(paramBean.realname);
        etMobile.setText(paramBean.mobile);
        etViceMobile.setText(paramBean.vice_mobile);
        etCusno.setText(paramBean.cusno);

        etRealname.setEditAble(false);
        etMobile.setEditAble(false);
        etViceMobile.setEditAble(false);
        etCusno.setEditAble(false);

        // atime holds the epoch-seconds string that the time picker stores, and it is shown as a
        // date-and-time string.
        tvAtime.setText(TimeUtil.getTimeYYYYMMDDHHmm(paramBean.atime));
        tvDoctor.setText(paramBean.ys_id_str);
        tvProject.setText(paramBean.getProjectNames());
        tvMrs.setText(paramBean.mrs_name);
        etDesc.setText(paramBean.remark);
        if (!TextUtils.isEmpty(paramBean.photo)) {
            ImageLoaderUtil.displayImage(paramBean.photo, photo, R.drawable.def_small_trans);
            imgDel.setVisibility(View.VISIBLE);
        }
        // Null or empty names become "", so no label shows the text "null".
        tvZxs.setText(TextUtils.isEmpty(paramBean.zx_name) ? "" : paramBean.zx_name);
        tvZXSZL.setText(TextUtils.isEmpty(paramBean.zxzl_name) ? "" : paramBean.zxzl_name);
        tvWdZxs.setText(TextUtils.isEmpty(paramBean.wdzx_name) ? "" : paramBean.wdzx_name);
        tvKf.setText(TextUtils.isEmpty(paramBean.kf_name) ? "" : paramBean.kf_name);
        tvDev.setText(TextUtils.isEmpty(paramBean.dev_user) ? "" : paramBean.dev_user);
        tvChannel.setText(TextUtils.isEmpty(paramBean.channel_name) ? "" : paramBean.channel_name);
        if (AppCacheMap.yuyue_need_channel.equals("0")) {
            tvChannelStar.setVisibility(View.GONE);
        } else {
            tvChannelStar.setVisibility(View.VISIBLE);
        }
        tvYuyue.setText(paramBean.yyr_name);

        etCustomerFrom.setText(paramBean.khfrom);
        tvInfoFrom.setText(paramBean.sourcename);
        tvDevChannel.setText(paramBean.dev_channel);
        // These flags lock the two pickers once the loaded bean already has values.
        isHasSourceId = !TextUtils.isEmpty(paramBean.sourcename);
        isHasDev_channel = !TextUtils.isEmpty(paramBean.dev_channel);
        tvYuyue.setText(paramBean.yyr_name);
        tvAddress.setText(paramBean.address);
        // The checkboxes map string codes onto state: iscar "2" means checked, and is_triage "1"
        // means checked. A null code leaves the box unchecked.
        cbNeedcar.setChecked(!TextUtils.isEmpty(paramBean.iscar) && paramBean.iscar.equals("2"));
        cbIstriage.setChecked(!TextUtils.isEmpty(paramBean.is_triage) && paramBean.is_triage.equals("1"));

        // Normalises the car fields. When the box is unchecked, the address is cleared and iscar
        // becomes "1". A loaded bean with iscar "1" and an address therefore loses that address
        // here.
        if (cbNeedcar.isChecked()) {
            paramBean.iscar = "2";
            llAddress.setVisibility(View.VISIBLE);
        } else {
            paramBean.address = "";
            paramBean.iscar = "1";
            llAddress.setVisibility(View.GONE);
        }
        etReason.setText(paramBean.reason);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. paramBean is
     * written only after every check passes, so a rejected save leaves it unchanged. Example:
     * mobile empty and customer number "A12" passes, because the 11-character check is skipped for
     * an empty mobile.
     */
    @Override
    public boolean checkUIParams() {
        if (TextUtils.isEmpty(etRealname.getText().toString())) {
            UIUtils.toast(mContext, "请填写姓名");
            return false;
        }
        if (!StringUtils.checkAccountMark(etRealname.getText().toString())) {
            UIUtils.toast(mContext, "姓名只支持字母中文和数字");
            return false;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString()) && TextUtils.isEmpty(etCusno.getText().toString())) {
            UIUtils.toast(mContext, "请填写手机号或客户号");
            return false;
        }
        // Only the length is tested. A 10-character mobile such as "1380013800" is rejected even
        // when a customer number is also filled in.
        if (!TextUtils.isEmpty(etMobile.getText().toString()) && etMobile.getText().toString().length() != 11) {
            UIUtils.toast(mContext, "手机号必须是11位数字");
            return false;
        }
        // Tests the displayed channel text, not paramBean.channel_id, so a channel shown by
        // on1Succ or by the role preset satisfies it.
        if (AppCacheMap.yuyue_need_channel.equals("1") && TextUtils.isEmpty(tvChannel.getText().toString())) {
            UIUtils.toast(mContext, "请选择店家");
            return false;
        }

        paramBean.realname = etRealname.getText().toString();
        paramBean.mobile = etMobile.getText().toString();
        paramBean.vice_mobile = etViceMobile.getText().toString();
        paramBean.cusno = etCusno.getText().toString();
        paramBean.khfrom = etCustomerFrom.getText().toString();
        // Converts checkbox state to the bean's string codes: car "2"/"1" and triage "1"/"0".
        // procat_id is cleared on every save.
        paramBean.iscar = cbNeedcar.isChecked() ? "2" : "1";
        paramBean.is_triage = cbIstriage.isChecked() ? "1" : "0";
        paramBean.remark = etDesc.getText().toString();
        paramBean.reason = etReason.getText().toString();
        paramBean.procat_id = "";

        return true;
    }

    /**
     * Shows the progress dialog before sending and passes this activity as the callback target.
     * Both branches use NET_ONLY, so no cached reply stands in for the save.
     */
    @Override
    public void reqCreate() {
        showProgressDialog("正在保存");
        if (isFromFenxiao) {
            new YuyueCreateApi().reqCreateFromFX(CacheMode.NET_ONLY, paramBean, this);
        } else {
            new YuyueCreateApi().req(CacheMode.NET_ONLY, paramBean, this);
        }
    }

    /**
     * Posts YuyueSaveEvent(0) before finish so that other subscribed screens can react to the new
     * entry.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity response) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new YuyueSaveEvent(0));
        finish();
    }

    @Override
    public void onReqCreateFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity response) {

    }

    @Override
    public void onReqEditFail(String msg) {

    }


    /**
     * Replaces the whole project list with the picked beans, then recomputes projid and the label
     * from that list.
     */
    @Subscribe
    public void onSelectEvent(ProjectSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        paramBean.projects = event.beans;
        paramBean.projid = paramBean.getProjid();
        tvProject.setText(paramBean.getProjectNames());
    }

    /**
     * The from tag is the one onClick passed to start2AllClerkListActivity, and it selects which
     * id/name pair to fill. Tags not listed here are ignored.
     */
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null) {
            return;
        }
        if (event.from.equals("yuyue_doc")) {
            tvDoctor.setText(event.bean.getClerkname());
            paramBean.ys_id = event.bean.getId();
            paramBean.ys_id_str = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_mrs")) {
            tvMrs.setText(event.bean.getClerkname());
            paramBean.mrs_id = event.bean.getId();
            paramBean.mrs_name = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_zxs")) {
            tvZxs.setText(event.bean.getClerkname());
            paramBean.zx_id = event.bean.getId();
            paramBean.zx_name = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_zxszl")) {
            tvZXSZL.setText(event.bean.getClerkname());
            paramBean.zxzl_id = event.bean.getId();
            paramBean.zxzl_name = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_wdzxs")) {
            tvWdZxs.setText(event.bean.getClerkname());
            paramBean.wdzx_id = event.bean.getId();
            paramBean.wdzx_name = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_kf")) {
            tvKf.setText(event.bean.getClerkname());
            paramBean.kf_id = event.bean.getId();
            paramBean.kf_name = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_dev")) {
            tvDev.setText(event.bean.getClerkname());
            paramBean.dev_id = event.bean.getId();
            paramBean.dev_user = event.bean.getClerkname();
        } else if (event.from.equals("yuyue_yyr")) {
            tvYuyue.setText(event.bean.getClerkname());
            paramBean.yyr_id = event.bean.getId();
            paramBean.yyr_name = event.bean.getClerkname();
        }
    }

    /**
     * paramBean.address first takes the full address and is then rewritten with every occurrence
     * of the area text removed, while the label keeps the full address. Example: address "North 12
     * Lake Road" with area "North " stores "12 Lake Road".
     */
    @Subscribe
    public void onSelectEvent(AddressSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        tvAddress.setText(event.address);
        paramBean.address = event.address;
        paramBean.province = event.province;
        paramBean.city = event.city;
        paramBean.area = event.area;
        paramBean.latitude = event.latitude;
        paramBean.longitude = event.longitude;
        if (!TextUtils.isEmpty(event.address) && !TextUtils.isEmpty(event.area)) {
            tvAddress.setText(event.address);
            String temp_address = event.address.replace(event.area, "");
            paramBean.address = temp_address;
        }
    }

    /**
     * Stores the picked channel's id and name. This is reached through the selector that on1Succ
     * or on1Fail opens.
     */
    @Subscribe
    public void onSelectEvent(ChannelSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null) {
            return;
        }
        paramBean.channel_id = event.bean.id;
        paramBean.channel_name = event.bean.channelname;
        tvChannel.setText(event.bean.channelname);
    }

    /**
     * Fills infosrc_id and sourcename. A null event or bean is ignored.
     */
    @Subscribe
    public void onSelectEvent(CsrcSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null) {
            return;
        }
        paramBean.infosrc_id = event.bean.id;
        paramBean.sourcename = event.bean.name;
        tvInfoFrom.setText(event.bean.name);
    }


    /**
     * Fills dev_channel_id and dev_channel, with the same null guard as the other pickers.
     */
    @Subscribe
    public void onSelectEvent(DevChannelSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || event.bean == null) {
            return;
        }
        paramBean.dev_channel_id = event.bean.id;
        paramBean.dev_channel = event.bean.name;
        tvDevChannel.setText(event.bean.name);
    }

    /**
     * Single dispatcher for every click bound by the ViewBinder. Each case either opens a picker,
     * whose result returns as an event, or acts directly.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.bt_save, R.id.tv_channel
            , R.id.tv_atime, R.id.tv_doctor, R.id.tv_project, R.id.tv_mrs, R.id.tv_zxs, R.id.tv_zxs_zl, R.id.tv_wd_zxs, R.id.tv_kf, R.id.tv_dev, R.id.tv_info_from, R.id.tv_yuyue
            , R.id.img_photo, R.id.img_photo_del, R.id.tv_dev_channel, R.id.ll_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                if (checkUIParams()) {
                    reqCreate();
                }
                break;
            case R.id.tv_channel:
                // Tapping the channel field first looks up the customer through req1 instead of
                // opening the selector directly.
                req1();
                break;
            case R.id.tv_atime:
                final ZMDFDateTimePicker picker = new ZMDFDateTimePicker(this, 3);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added before preselecting. The range
                // allows the current year through ten years ahead.
                int month = calendar.get(Calendar.MONTH) + 1;
                int date = calendar.get(Calendar.DATE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                picker.setRange(year, year + 10);
                picker.setSelectedItem(year, month, date, hour, minute);
                picker.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        // Rebuilds the picked fields as "yyyy-MM-dd HH:mm" and converts the text
                        // to epoch seconds, which is compared against the current time in seconds.
                        // Example: a time one minute in the past yields a smaller value, so a
                        // toast appears and nothing is stored.
                        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        long cells_long = TimeUtil.getTSLong(time, "yyyy-MM-dd HH:mm");
                        if (cells_long < System.currentTimeMillis() / 1000) {
                            UIUtils.toast(mContext, "预约时间不能早于当前时间");
                            return;
                        }
                        // atime stores the seconds as a string, and timestart stores the formatted
                        // text shown in the label.
                        paramBean.atime = cells_long + "";
                        paramBean.timestart = time;
                        tvAtime.setText(time);
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
            case R.id.tv_doctor:
                // The second argument is passed through as a code. The third is the tag that comes
                // back in ClerkSelectEvent.from and selects the branch in onSelectEvent.
                PageCtrl.start2AllClerkListActivity(mContext, "1", "yuyue_doc");
                break;
            case R.id.tv_project:
                PageCtrl.start2ProjectListActivity(mContext, TAG, paramBean.projects);
                break;
            case R.id.tv_mrs:
                PageCtrl.start2AllClerkListActivity(mContext, "6", "yuyue_mrs");
                break;
            case R.id.tv_zxs:
                PageCtrl.start2AllClerkListActivity(mContext, "3", "yuyue_zxs");
                break;
            case R.id.tv_wd_zxs:
                PageCtrl.start2AllClerkListActivity(mContext, "11", "yuyue_wdzxs");
                break;
            case R.id.tv_kf:
                PageCtrl.start2AllClerkListActivity(mContext, "2", "yuyue_kf");
                break;
            case R.id.tv_dev:
                // Once editing, tapping the dev field does nothing, so the dev pick stays as
                // loaded.
                if (!isEdit) {
                    PageCtrl.start2AllClerkListActivity(mContext, "9999", "yuyue_dev");
                }
                break;
            case R.id.tv_info_from:
                if (!isHasSourceId) {
                    PageCtrl.start2CustomerSrcActivity(mContext);
                }
                break;
            case R.id.tv_yuyue:
                // Changing the booker requires the "reservation_book_xgyyr" data power. Without
                // it, the user sees the noPermission toast.
                if (PowerTable.hasDataPower("reservation_book_xgyyr")) {
                    PageCtrl.start2AllClerkListActivity(mContext, "9999", "yuyue_yyr");
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
            case R.id.img_photo:
                selectPhoto();
                break;
            case R.id.img_photo_del:
                deletePhoto();
                break;
            case R.id.tv_dev_channel:
                if (!isHasDev_channel) {
                    PageCtrl.start2DevChannelActivity(mContext);
                }
                break;
            case R.id.tv_zxs_zl:
                PageCtrl.start2AllClerkListActivity(mContext, "24", "yuyue_zxszl");
                break;
            case R.id.ll_address:
                PageCtrl.start2MapSelectActivity(mContext);
                break;
        }
    }

    /**
     * Uses the mobile as the lookup key and falls back to the customer number. Example: mobile ""
     * and customer number "A12" sends "A12". With both empty, it shows a toast and sends no
     * request.
     */
    @Override
    public void req1() {
        String key = etMobile.getText().toString();
        if (TextUtils.isEmpty(key)) {
            key = etCusno.getText().toString();
        }
        if (TextUtils.isEmpty(key)) {
            UIUtils.toast(mContext, "请填写手机号或客户号");
            return;
        }
        showProgressDialog("加载中");
        new YuyueCreateApi().req1(CacheMode.NET_ONLY, key, this);
    }

    /**
     * Closes the dialog, then either fills the channel from the customer record or opens the
     * channel selector. The selector opens when the response failed, has no bean, or has a
     * channel_id that is empty or "0".
     */
    @Override
    public void on1Succ(BaseResultEntity response) {
        CustomerDetailEntity entity = (CustomerDetailEntity) response;
        dissmissProgressDialog();
        if (entity.isSucc() && entity.bean != null) {
            if (TextUtils.isEmpty(entity.bean.channel_id) || entity.bean.channel_id.equals("0")) {
                PageCtrl.start2ChannelSelectorActivity(mContext, "");
            } else {
                paramBean.channel_id = entity.bean.channel_id;
                tvChannel.setText(entity.bean.channel_id_str);
            }
        } else {
            PageCtrl.start2ChannelSelectorActivity(mContext, "");
        }
    }

    /**
     * A failed lookup still lets the user pick a channel by hand.
     */
    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        PageCtrl.start2ChannelSelectorActivity(mContext, "");
    }

    /**
     * Clears the stored URL and shows the add image again. Hiding the delete button keeps it
     * visible only while a photo is set.
     */
    public void deletePhoto() {
        paramBean.photo = "";
        photo.setImageResource(R.drawable.add_pic);
        imgDel.setVisibility(View.GONE);
    }

    /**
     * 预约图片
     */
    public void selectPhoto() {
        // Request code 100 is the one onActivityResult checks before uploading.
        PictureSelectorUtil.select(this, 100, null, 1);
    }

    /**
     * Uploads on the IO scheduler and delivers results on the main thread, where the views are
     * touched. onNext and onError each close the dialog, and only the first returned URL is kept.
     * An empty result counts as a failure.
     */
    public void uploadPic(final List<String> mPhotoList) {
        showProgressDialog("");
        OssUtil.uploadPicList(mPhotoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("onError" + e.getMessage());
                        dissmissProgressDialog();
                        UIUtils.toast(mContext, "照片上传失败");

                    }

                    @Override
                    public void onNext(List<String> photo) {
                        dissmissProgressDialog();
                        if (photo != null && photo.size() > 0) {
                            paramBean.photo = photo.get(0);
                            ImageLoaderUtil.displayImage(paramBean.photo, YuyueCreateActivity.this.photo, R.drawable.def_small_trans);
                            imgDel.setVisibility(View.VISIBLE);
                        } else {
                            UIUtils.toast(mContext, "照片上传失败");
                        }
                    }
                });
    }

    /**
     * Keeps paramBean in step with the checkboxes as they change. Unchecking the car box also
     * clears the address and hides its row, matching renderOld and checkUIParams.
     */
    @OnCheckedChanged({R.id.cb_needcar, R.id.cb_istriage})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_needcar:
                if (isChecked) {
                    paramBean.iscar = "2";
                    llAddress.setVisibility(View.VISIBLE);
                } else {
                    paramBean.address = "";
                    paramBean.iscar = "1";
                    llAddress.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_istriage:
                if (isChecked) {
                    paramBean.is_triage = "1";
                } else {
                    paramBean.is_triage = "0";
                }
                break;
        }
    }

    /**
     * A null data intent returns early. Only request 100 with RESULT_OK collects the picked file
     * paths and starts the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<LocalMedia> mlist = PictureSelector.obtainMultipleResult(data);
            List<String> mPhotoList = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {
                mPhotoList.add(mlist.get(i).getPath());
            }
            uploadPic(mPhotoList);
        }
    }
}
