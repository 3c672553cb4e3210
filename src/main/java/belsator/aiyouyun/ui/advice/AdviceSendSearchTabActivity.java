/*
 * Shows a paged list of sent advice filtered by the keyword typed into the search box, loading the
 * first page with an empty keyword on open. Tapping the search icon hides the keyboard, reads the
 * box into mkeyword and reloads from page one. Scrolling loads the next page with the same
 * keyword. Every request goes to the network only, and the results come back to this activity,
 * which is passed as the callback.
 */
package belsator.aiyouyun.ui.advice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.data.abe.AdviceSendApi;

/**
 * 搜索发送记录: the sent advice of any date whose fields match the keyword; a row opens its detail.
 */
public class AdviceSendSearchTabActivity extends BaseListActivity {
    public static final String TAG = "AdviceSendSearchTabActivity";

    EditText etSearch;
    private String mkeyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_send_search);
        ButterKnife.bind(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        initListView();
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Same rows as the sent-history tab; a tap opens AdviceSendDetailActivity.
        return new AdviceSendListFragment.AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // A refresh starts again at page one, so load-more continues from there.
        mPage = 1;
        new AdviceSendApi().req(CacheMode.NET_ONLY, "", mkeyword, "", "", mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage without changing mPage itself.
        new AdviceSendApi().req(CacheMode.NET_ONLY, "", mkeyword, "", "", (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                hideInput();
                mkeyword = etSearch.getText().toString();
                reqRefresh();
                break;
        }
    }
}
