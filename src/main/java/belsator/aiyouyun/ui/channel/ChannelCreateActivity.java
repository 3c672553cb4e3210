/*
 * Form for one channel. In edit mode it turns the passed ChannelDetailBean into a ChannelParamBean
 * and shows it; otherwise it starts from an empty one. The type field opens a selector tagged with
 * TAG, and its ChannelTypeSelectEvent replaces the chosen types. Done validates the name, copies
 * every field into mParam, then sends it through ChannelEditApi or ChannelCreateApi depending on
 * isEdit. Both success callbacks end in onSaved, which posts the refresh events and closes the
 * screen.
 */
package belsator.aiyouyun.ui.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ChannelRefreshEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ChannelCreateApi;
import belsator.aiyouyun.data.abe.ChannelDetailBean;
import belsator.aiyouyun.data.abe.ChannelEditApi;
import belsator.aiyouyun.data.abe.ChannelParamBean;
import belsator.aiyouyun.ui.selector.channel.ChannelTypeSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建/编辑渠道: creates a channel, or with EXTRA_IS_EDIT edits the ChannelDetailBean in EXTRA_OBJ.
 */
public class ChannelCreateActivity extends BaseEditActivity {
    public static final String TAG = ChannelCreateActivity.class.getSimpleName();

    EditText etChannelname, etChannelCode, etClerkname, etMobile, etChannelPhone, etAddress,
            etChannelDesc, etChannelComment;
    TextView tvChannelType;

    /**
     * Read once from the intent; on Done it chooses between the edit and create requests.
     */
    public boolean isEdit;
    public ChannelDetailBean mDetailBean;
    /**
     * Replaced with ChannelParamBean.copyFrom(mDetailBean) in edit mode. The form reads from and
     * writes to this object.
     */
    public ChannelParamBean mParam = new ChannelParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_create);
        etChannelname = (EditText) findViewById(R.id.et_channelname);
        etChannelCode = (EditText) findViewById(R.id.et_channel_code);
        etClerkname = (EditText) findViewById(R.id.et_clerkname);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etChannelPhone = (EditText) findViewById(R.id.et_channel_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        etChannelDesc = (EditText) findViewById(R.id.et_channel_desc);
        etChannelComment = (EditText) findViewById(R.id.et_channel_comment);
        tvChannelType = (TextView) findViewById(R.id.tv_channel_type);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        tvChannelType.setOnClickListener(this);

        isEdit = getIntent() != null && getIntent().getBooleanExtra("EXTRA_IS_EDIT", false);
        mDetailBean = getIntent() == null ? null : (ChannelDetailBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        // Both the flag and the bean are needed to fill the form. With the flag but no bean, the
        // form stays empty, yet Done still sends an edit request because isEdit alone decides.
        if (isEdit && mDetailBean != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑渠道");
            mParam = ChannelParamBean.copyFrom(mDetailBean);
            renderOld();
        }
    }

    @Override
    public void renderOld() {
        etChannelname.setText(mParam.channelname);
        etChannelCode.setText(mParam.channel_code);
        etClerkname.setText(mParam.clerkname);
        etMobile.setText(mParam.mobile);
        etChannelPhone.setText(mParam.channel_phone);
        etAddress.setText(mParam.address);
        etChannelDesc.setText(mParam.channel_desc);
        etChannelComment.setText(mParam.channel_comment);
        tvChannelType.setText(mParam.getChannelTypesNames());
    }

    @Override
    public boolean checkUIParams() {
        // Only the channel name is required. The other fields are stored as typed, untrimmed and
        // possibly empty; only the name is trimmed.
        if (TextUtils.isEmpty(etChannelname.getText().toString().trim())) {
            UIUtils.toast(mContext, "请填写店家名称");
            return false;
        }
        mParam.channelname = etChannelname.getText().toString().trim();
        mParam.channel_code = etChannelCode.getText().toString();
        mParam.clerkname = etClerkname.getText().toString();
        mParam.mobile = etMobile.getText().toString();
        mParam.channel_phone = etChannelPhone.getText().toString();
        mParam.address = etAddress.getText().toString();
        mParam.channel_desc = etChannelDesc.getText().toString();
        mParam.channel_comment = etChannelComment.getText().toString();
        // Lists are not sent, so the chosen types travel as their comma-joined ids.
        mParam.channel_type = mParam.getChannelTypeIds();
        return true;
    }

    @Override
    public void reqCreate() {
        showProgressDialog("加载中");
        // The result arrives at onReqCreateSucc or onReqCreateFail, and the progress dialog stays
        // until one of them dismisses it.
        new ChannelCreateApi().req(CacheMode.NET_ONLY, mParam, this);
    }

    @Override
    public void reqEdit() {
        showProgressDialog("加载中");
        // Same flow as reqCreate, with the result at onReqEditSucc or onReqEditFail.
        new ChannelEditApi().req(CacheMode.NET_ONLY, mParam, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        onSaved();
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
        onSaved();
    }

    /**
     * The channel list and the detail tab reload on RefreshEvent; ChannelRefreshEvent tells the
     * detail tab screen about the channel.
     */
    private void onSaved() {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new ChannelRefreshEvent(mDetailBean));
        EventBus.getDefault().post(new RefreshEvent(0));
        finish();
    }

    @Override
    public void onReqCreateFail(String errormsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errormsg);
    }

    @Override
    public void onReqEditFail(String errormsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errormsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(ChannelTypeSelectorActivity.ChannelTypeSelectEvent event) {
        // Selections begun by other screens carry another from value and are skipped. The chosen
        // list replaces the old one and the label is rebuilt from it.
        if (!TAG.equals(event.from)) return;
        mParam.channel_types = event.beans;
        tvChannelType.setText(mParam.getChannelTypesNames());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_channel_type:
                // Passes the current types along with TAG, so onSelectEvent can recognise the
                // selector's answer.
                PageCtrl.start2ChannelTypeSelectorActivity(mContext, TAG, mParam.channel_types);
                break;
            case R.id.tv_done:
                hideInput();
                // A failed check has already shown its toast, and no request is sent.
                if (checkUIParams()) {
                    if (isEdit) {
                        reqEdit();
                    } else {
                        reqCreate();
                    }
                }
                break;
        }
    }
}
