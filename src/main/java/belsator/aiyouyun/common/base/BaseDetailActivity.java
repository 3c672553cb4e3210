/*
 * Base for activity screens that load one detail record and show it inside a pull-to-refresh
 * layout with an empty/error placeholder. initView uses the bound views, so binding must already
 * have run; it routes both the swipe gesture and a tap on the placeholder to reqDetail and hides
 * the content until data arrives. The detail callbacks close the progress dialog, then either
 * store the result in mEntity and call render, or put the placeholder into its no-content or
 * failure state. The delete and numbered request hooks have empty bodies for subclasses to
 * override.
 */
package belsator.aiyouyun.common.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.potato.library.view.NormalEmptyView;
import com.potato.library.view.refresh.PotatoBaseSwipeLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.util.UIUtils;

/**
 * 数据滚式填充类页面的基础封装
 */
public abstract class BaseDetailActivity extends BaseActivity implements DetailViewPage {
    public static final String TAG = "BaseDetailActivity";

    /**
     * Holds the last successful detail result; initView seeds it with a freshly constructed
     * AiyouyunResultEntity so it is not null before the first response.
     */
    public BaseResultEntity mEntity;

    @Bind(R.id.empty_view)
    public NormalEmptyView mNormalEmptyView;
    @Bind(R.id.swipe_container)
    public PotatoBaseSwipeLayout mSwipeContainer;
    @Bind(R.id.scroll_container)
    public View mScrollContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mEntity = new AiyouyunResultEntity();
        // The same color is passed four times so every stage of the refresh spinner uses one
        // color.
        mSwipeContainer.setColorSchemeResources(R.color.belsator_blue, R.color.belsator_blue, R.color.belsator_blue, R.color.belsator_blue);
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqDetail();
            }
        });
        // Hands the placeholder to the swipe layout; the callbacks below switch states through the
        // layout's show methods rather than touching the placeholder directly.
        mSwipeContainer.setEmptyView(mNormalEmptyView);
        mNormalEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reqDetail();
            }
        });
        mNormalEmptyView.setmEmptyTxt(getResources().getString(R.string.error_no_content));
        mNormalEmptyView.setmErrorTxt(getResources().getString(R.string.error_net_fail));
        ((TextView) mNormalEmptyView.findViewById(R.id.tv_text)).setTextSize(14);
        mNormalEmptyView.setmEmptyDrawableRes(R.drawable.rc_empty);
        mNormalEmptyView.setmErrorDrawableRes(R.drawable.rc_empty);
        // The content stays hidden until onReqDetailSucc gets a successful entity; the failure
        // path never makes it visible.
        mScrollContainer.setVisibility(View.GONE);
    }

    @Override
    public void reqDel() {
    }

    @Override
    public void req1() {
    }

    @Override
    public void req2() {
    }

    @Override
    public void onDelSucc(BaseResultEntity entity) {
    }

    @Override
    public void onDelFail(String msg) {
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
    }

    @Override
    public void on1Fail(String msg) {
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
    }

    @Override
    public void on2Fail(String msg) {
    }

    @Override
    public void onReqDetailSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        // A null entity or one whose isSucc is false counts as no content, not as a network
        // failure, and mEntity keeps its previous value.
        if (entity != null && entity.isSucc()) {
            mEntity = entity;
            mSwipeContainer.showSucc();
            mScrollContainer.setVisibility(View.VISIBLE);
            // render runs only after mEntity is replaced and the container is visible, so it can
            // read the new data.
            render();
        } else {
            mSwipeContainer.showEmptyViewNoContent();
        }
    }

    @Override
    public void onReqDetailFail(String msg) {
        dissmissProgressDialog();
        // Shows the failure state and also toasts the message, whereas the no-content case above
        // shows no toast.
        mSwipeContainer.showEmptyViewFail();
        UIUtils.toast(mContext, msg);
    }
}
