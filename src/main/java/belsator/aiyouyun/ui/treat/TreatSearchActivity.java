/*
 * Searches the treatment list by keyword within a date range and arrival status taken from intent
 * extras, with defaults for missing values. onCreate only builds the list and shows the scope
 * line; nothing is requested until the search icon or the keyboard's search or enter key calls
 * reqRefresh. Load-more reuses the last submitted keyword, and firstPageLoaded makes it ask for
 * page 1 until a refresh has succeeded. Rows are drawn by TreatListActivity.AAdapter.
 */
package belsator.aiyouyun.ui.treat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.TreatListApi;

public class TreatSearchActivity extends BaseListActivity implements TextView.OnEditorActionListener {
    public static final String TAG = "TreatSearchActivity";
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Holds the last submitted keyword, so load-more pages match the current results even after
     * the box is edited.
     */
    private String mSearchKeyword = "";
    /** 第一页是否已经加载过 */
    private boolean firstPageLoaded;
    private String searchStartDate;
    private String searchEndDate;
    private String searchStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_treat_search);
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        String defaultDate = TimeUtil.getTaday().toString();
        searchStartDate = getIntent().getStringExtra("search_start_date");
        searchEndDate = getIntent().getStringExtra("search_end_date");
        searchStatus = getIntent().getStringExtra("search_status");

        // Missing or empty dates default to today; the status defaults to "0".
        if (TextUtils.isEmpty(searchStartDate)) searchStartDate = defaultDate;
        if (TextUtils.isEmpty(searchEndDate)) searchEndDate = defaultDate;
        if (TextUtils.isEmpty(searchStatus)) searchStatus = "0";

        // Only "1" and "2" have their own labels; any other status, including the default "0", is
        // shown as 全部.
        String statusText = "全部";
        if ("1".equals(searchStatus)) statusText = "未到店";
        else if ("2".equals(searchStatus)) statusText = "已到店";

        ((TextView) findViewById(R.id.tv_search_scope)).setText(searchStartDate + " 至 " + searchEndDate + "  ·  " + statusText);

        // Uses "" when there are no extras at all; otherwise getStringExtra may still return null.
        mId = (getIntent().getExtras() == null) ? "" : getIntent().getStringExtra("EXTRA_ID");
        initListView();
        // Hides the empty view so no empty state shows before the first search.
        mNormalEmptyView.hide();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new TreatListActivity.AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        String search = etSearch.getText().toString();
        // An empty keyword sends no request and stops the refresh indicator, which may have been
        // started by a swipe.
        if (TextUtils.isEmpty(search)) {
            UIUtils.toast(mContext, "请输入搜索词");
            mSwipeContainer.setRefreshing(false);
            return;
        }
        mSearchKeyword = search;
        firstPageLoaded = false;
        hideInput();
        mSwipeContainer.showProgress();
        mPage = 1;
        // Each search restarts at page 1 with the scope fixed at creation.
        new TreatListApi().req(CacheMode.NET_ONLY, search, searchStartDate, searchEndDate, searchStatus, "", "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Before any search has been submitted, load-more only stops the indicator.
        if (TextUtils.isEmpty(mSearchKeyword)) {
            mSwipeContainer.setRefreshing(false);
            return;
        }

        // After a successful refresh with mPage 1, this sends "2"; before one, it asks for "1"
        // again.
        String pageNum = firstPageLoaded ? (mPage + 1) + "" : "1";
        new TreatListApi().req(CacheMode.NET_ONLY, mSearchKeyword, searchStartDate, searchEndDate, searchStatus, "", pageNum, mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity t) {
        // The flag is set before the base class handles the result.
        firstPageLoaded = true;
        super.onRefreshSucc(t);
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // An IME search action arrives with a null event and triggers one search. A hardware enter
        // sends both key down and key up; only the up with no repeats searches. Both are consumed,
        // so one press gives one search.
        if (keyEvent == null && i == EditorInfo.IME_ACTION_SEARCH) {
            reqRefresh();
            return true;
        }
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getRepeatCount() == 0) {
                reqRefresh();
            }
            return true;
        }
        return false;
    }

}
