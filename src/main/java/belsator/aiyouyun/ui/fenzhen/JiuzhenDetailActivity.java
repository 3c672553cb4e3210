/*
 * Shows one record, fetched by id, in read-only text fields and lets the user go back or open an
 * edit screen prefilled from it. onCreate reads two ids from the intent and calls reqDetail, which
 * shows a progress dialog and starts a network-only request with this screen as the callback.
 * render then fills the fields from the bean held in mEntity. A JiuzhenSaveEvent triggers the same
 * reload, so the screen picks up a save made on another screen.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.JiuzhenSaveEvent;
import belsator.aiyouyun.data.abe.JiuzhenDetailApi;
import belsator.aiyouyun.data.abe.JiuzhenDetailBean;
import belsator.aiyouyun.data.abe.JiuzhenDetailEntity;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.abe.VisitStatusDisplay;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiuzhenDetailActivity extends BaseDetailActivity {

    public static final String TAG = JiuzhenDetailActivity.class.getSimpleName();

    @Bind(R.id.tv_realname)
    TextView tvRealname;

    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    @Bind(R.id.tv_bingli_code)
    TextView tvBingliCode;

    @Bind(R.id.tv_cusno)
    TextView tvCusno;

    @Bind(R.id.tv_jiuzhen_status)
    TextView tvJiuzhenStatus;

    @Bind(R.id.tv_zxs)
    TextView tvZxs;

    @Bind(R.id.tv_zlzxs)
    TextView tvZlzxs;

    @Bind(R.id.tv_keshi)
    TextView tvKeshi;

    @Bind(R.id.tv_project)
    TextView tvProject;

    @Bind(R.id.tv_fenzhen_clerk)
    TextView tvFenzhenClerk;

    @Bind(R.id.tv_allot_name)
    TextView tvAllotName;

    /**
     * This is the second id sent with mId in every detail request, taken from the EXTRA_CID intent
     * extra.
     */
    public String c_id;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiuzhen_detail);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        mScrollContainer.setVisibility(View.VISIBLE);
        mSwipeContainer.setRefreshEnable(false);

        // An empty string is used only when there is no intent at all; a missing extra still
        // yields null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        c_id = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");

        reqDetail();
    }

    @Override public void render() {
        // The cast has no null check, so mEntity must already hold a JiuzhenDetailEntity whenever
        // render is called.
        JiuzhenDetailBean b = ((JiuzhenDetailEntity) mEntity).bean;
        tvRealname.setText(b.realname);
        tvMobile.setText(b.mobile);
        tvBingliCode.setText(b.case_no);
        tvCusno.setText(b.cusno);

        // Only the resolved name is shown here; the icon that resolve picks is not applied to this
        // view.
        TypeBean visitStatus = VisitStatusDisplay.resolve(b.visit_status, b.visit_status_str, Tables.JZ_STATUS_TB, R.drawable.selector_corner_bg_status_gray);
        tvJiuzhenStatus.setText(visitStatus.name);

        tvZxs.setText(b.zx_id_str);
        tvZlzxs.setText(b.zxzl_id_str);
        tvKeshi.setText(b.s_name);
        tvProject.setText(b.getProjectNames());
        tvFenzhenClerk.setText(b.triage_name);
        tvAllotName.setText(b.allot_name);
    }

    @Override public void reqDetail() {
        showProgressDialog("");
        // NET_ONLY skips any cached copy, so each reload, including the one after a save event,
        // shows the server's current data.
        new JiuzhenDetailApi().req(CacheMode.NET_ONLY, mId,c_id, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiuzhenSaveEvent event) {
        reqDetail();
    }

    @OnClick({ R.id.iv_back, R.id.bt_edit })
    @Override public void onClick(View view) {
        switch(view.getId()) {
        case R.id.iv_back:
            onBackPressed();
            break;

        case R.id.bt_edit:
            // Unlike render, this guards against a tap that arrives before any detail has loaded;
            // the edit screen receives a JiuzhenParamBean copied from the bean.
            JiuzhenDetailBean b = mEntity == null ? null : ((JiuzhenDetailEntity) mEntity).bean;
            if (b != null) {
                // 查看 分诊 > 客户详情 > 编辑客户
                PageCtrl.start2JiuzhenCreateActivity(mContext, JiuzhenParamBean.copyFrom(b));
            }
            break;
        }
    }
}
