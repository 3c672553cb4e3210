/*
 * Opens a login account for one channel record received as the serializable extra EXTRA_OBJ.
 * Tapping done runs attemptOpenAccount, which rejects an empty name and otherwise shows a progress
 * dialog and calls reqCreate. ChannelOpenAccountApi is sent the record's id and the name, with
 * this activity as callback. On success a RefreshEvent(0) is posted so subscribers such as the
 * channel list reload, and the screen closes; a failed or unsuccessful response puts the message
 * on the name field instead.
 */
package belsator.aiyouyun.ui.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.data.abe.ChannelListBean;
import belsator.aiyouyun.data.abe.ChannelOpenAccountApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：开通渠道商帐号
 */
public class ChannelOpenAccountActivity extends BaseEditActivity {
    public static final String TAG = ChannelOpenAccountActivity.class.getSimpleName();
    /**
     * Set once in onCreate; reqCreate reads its id, so it must be present before done is tapped.
     */
    private ChannelListBean mChannelListBean;

    @Override
    public boolean checkUIParams() {
        return false;
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void reqCreate() {
        String name = mlognameView.getText().toString();
        new ChannelOpenAccountApi().req(CacheMode.NET_ONLY, mChannelListBean.id, name, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity response) {
        // The dialog opened in attemptOpenAccount is closed before either branch runs.
        dissmissProgressDialog();

        if (response.isSucc()) {
            EventBus.getDefault().post(new RefreshEvent(0));
            onBackPressed();
        } else {
            // A response that arrives but is not successful shows the server message on the field
            // and moves focus to it.
            mlognameView.setError(response.getMsg());
            mlognameView.requestFocus();
        }
    }

    @Override
    public void onReqCreateFail(String error) {
        dissmissProgressDialog();
        mlognameView.setError(error);
        mlognameView.requestFocus();
    }

    @Override
    public void onReqEditSucc(BaseResultEntity response) {
    }

    @Override
    public void onReqEditFail(String error) {

    }

    @Bind(R.id.et_logname)
    EditText mlognameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_open_account);
        ButterKnife.bind(this);

        mChannelListBean = getIntent() == null ? null : (ChannelListBean) getIntent().getSerializableExtra("EXTRA_OBJ");

        initView();

    }

    @OnClick({R.id.tv_done, R.id.iv_back})
    public void click_view(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                attemptOpenAccount();
                break;
            case R.id.iv_back:

                onBackPressed();

                break;
        }

    }

    @Override
    public void renderOld() {

    }


    private void attemptOpenAccount() {
        // Reset errors.
        mlognameView.setError(null);

        String name = mlognameView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The account name must not be empty.
        if (TextUtils.isEmpty(name)) {
            mlognameView.setError("账号不能为空");
            focusView = mlognameView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            // Show a progress dialog and send the open-account request.
            showProgressDialog("加载中");
            reqCreate();
        }
    }


}
