/*
 * Shows a signature pad and saves what the user draws. Tapping done checks that something was
 * drawn, shows a progress dialog and passes a snapshot to the presenter, which hands it back
 * through onProcessBitmap. The activity then asks for an upload. On upload success it sends the
 * object key with mId to one of two sign requests, chosen by mType. Failure callbacks close the
 * dialog and toast the message, while success also posts a SignDoneEvent and leaves the screen.
 */
package belsator.aiyouyun.ui.minus.pen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.SignDoneEvent;
import belsator.aiyouyun.common.util.UIUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DoSignActivity extends BaseActivity implements DoSign.V {

    /**
     * These are keys for the intent extras read in onCreate. The id is read under the literal
     * "EXTRA_ID", which has no constant here.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String TAG = "DoSignActivity";

    @Bind(R.id.sv_sign)
    SignView sv_sign;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_clerkname)
    View ll_clerkname;
    @Bind(R.id.tv_clerkname)
    TextView tv_clerkname;
    @Bind(R.id.tv_hint)
    TextView tv_hint;

    private View contentView;

    @Inject
    DoSignPresenter presenter;

    /**
     * Filled from the intent in onCreate. mId is sent with the sign request, and mType picks which
     * request is made.
     */
    public String mId;
    public String mName;
    public String mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(R.layout.activity_vip_do_sign, null);
        setContentView(contentView);
        ButterKnife.bind(this);

        // Injection must come after ButterKnife.bind and before any use of the presenter. The
        // module passes this activity as the view, so the presenter calls back into it.
        DaggerDoSign_C.builder().module(new DoSign.Module(this)).build().inject(this);

        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mName = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_NAME);
        // With no intent, mType falls back to "0", which selects the service sign.
        mType = getIntent() == null ? "0" : getIntent().getStringExtra(EXTRA_TYPE);

        render();
    }

    @Override
    public void render() {
        tv_title.setText(mName);

        // 隐藏签名处员工选择
        ll_clerkname.setVisibility(View.GONE);

        // 消除签名提示
        sv_sign.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv_hint.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the SignView itself still
                // handles it.
                return false;
            }
        });
    }

    @Override
    public void onProcessBitmap(Bitmap temp) {
        // The empty token goes into the random file name of the upload.
        presenter.reqOss("", temp);
    }

    @Override
    public void onReqOssSucc(String objectKey) {
        // The key is moved onto the main thread before the sign request is made, whatever thread
        // the upload callback ran on.
        Observable.just(objectKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Any mType other than "0", for example "1", takes the consume path, with
                        // mId passed as the recycle id.
                        if (mType.equals("0")) {
                            presenter.reqServiceSign(mId, s);
                        } else {
                            presenter.reqConsumeSign(mId, s);
                        }
                    }
                });
    }

    @Override
    public void onReqOssFail(String e) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, e);
    }

    @Override
    public void onReqSignSucc(String result) {
        dissmissProgressDialog();
        // 发送签名完成事件
        EventBus.getDefault().post(new SignDoneEvent(1));
        onBackPressed();
        UIUtils.toast(mContext, "签名成功");
    }

    @Override
    public void onReqSignFail(String e) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClerkSelectEvent event) {
        // Only events whose from matches this screen's simple class name cause a re-render; that
        // name is the one sent along when ll_clerkname is clicked.
        if (event != null && event.bean != null && event.from.equals(mContext.getClass().getSimpleName())) {
            render();
        }
    }

    @OnClick({R.id.ll_clerkname, R.id.iv_back, R.id.bt_reset, R.id.bt_done})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_reset:
                sv_sign.reset();
                break;
            case R.id.bt_done:
                // An empty pad stops here with a toast and no dialog, so no upload starts.
                if (!sv_sign.isSigned()) {
                    UIUtils.toast(mContext, "请先签名");
                    return;
                } else {
                    // Within this class, the dialog opened here is closed only by the
                    // upload-failure, sign-success and sign-failure callbacks.
                    showProgressDialog("正在保存签名");
                    presenter.processBitmap(sv_sign.getShot());
                }
                break;
            case R.id.ll_clerkname:
                PageCtrl.start2AllClerkListActivity(mContext, "1,6,9", mContext.getClass().getSimpleName());
                break;
        }
    }

    // 页面已打开时再次启动，仅提示正在签名
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UIUtils.toast(mContext, "当前正在签名");
    }
}
