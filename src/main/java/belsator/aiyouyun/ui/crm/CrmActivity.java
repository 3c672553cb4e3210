/*
 * Lists customers page by page, and runs in one of two modes chosen by the EXTRA_IS_SELECT flag.
 * In browse mode a tap opens the customer's detail tabs, and a create button appears when the user
 * holds the add-customer permission. In select mode each row has a checkbox, and taps toggle the
 * customer in the static mCheckedList. The sure button posts that same list in a
 * CustomerListSelectEvent and closes. Typing filters the already loaded page on the device; the
 * search icon or the keyboard action asks the server again with the typed keyword. A
 * CustomerSaveEvent reloads from page 1.
 */
package belsator.aiyouyun.ui.crm;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.CustomerListSelectEvent;
import belsator.aiyouyun.common.event.CustomerSaveEvent;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.CustomerListApi;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户列表。选择模式（EXTRA_IS_SELECT）下勾选客户，确定后发出 CustomerListSelectEvent。
 */
public class CrmActivity extends BaseListActivity {
    public static final String TAG = "CrmActivity";

    /**
     * 选择模式下已勾选的客户，由 PageCtrl.start2CrmActivitySelector 传入
     */
    public static List<CustomerBean> mCheckedList;

    public boolean isSelect = false;
    ClearEditText etSearch;
    CrmFilter mCrmFilter = new CrmFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm);
        ButterKnife.bind(this);
        isSelect = getIntent() != null && getIntent().getBooleanExtra("EXTRA_IS_SELECT", false);
        // The shared list is kept only when this screen opens in select mode and a list already
        // exists. Browse mode, or no list at all, starts a fresh empty list, so no earlier picks
        // carry over.
        if (mCheckedList == null || !isSelect) {
            mCheckedList = new ArrayList<>();
        }
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        View tvSure = findViewById(R.id.tv_sure);
        View tvCreate = findViewById(R.id.tv_create);
        tvSure.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        tvSure.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // The create button appears only in browse mode and only with the add_customers
        // permission; select mode shows the sure button instead.
        tvCreate.setVisibility(!isSelect && PowerTable.hasPower(PowerTable.customer.add_customers) ? View.VISIBLE : View.GONE);
        // 输入时在已加载的客户里筛选，点搜索时按关键字向服务器查询
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter source is rebuilt from mList on every edit, so it always works on the
                // customers loaded at that moment. The filtered result then replaces the adapter's
                // data.
                ArrayList<CustomerBean> source = new ArrayList<>();
                for (Object o : mList) {
                    // CrmFilter reads these three fields without null checks
                    CustomerBean bean = (CustomerBean) o;
                    // The blanks are written back into the loaded beans themselves, so later binds
                    // see "" instead of null for these fields.
                    bean.mobile = bean.mobile == null ? "" : bean.mobile;
                    bean.vice_mobile = bean.vice_mobile == null ? "" : bean.vice_mobile;
                    bean.cusno = bean.cusno == null ? "" : bean.cusno;
                    source.add(bean);
                }
                mCrmFilter.setSourceData(source);
                mAdapter.setDataList(mCrmFilter.filterData(s.toString()));
                mAdapter.notifyDataSetChanged();
            }
        });
        // Any editor action, not just search, starts a fresh server query from page 1.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                reqRefresh();
                return true;
            }
        });
        initListView();
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            case R.id.tv_create:
                PageCtrl.start2CustomerCreateActivity(mContext);
                break;
            case R.id.tv_sure:
                // The event carries the mCheckedList object itself, including picks passed in by
                // the caller.
                EventBus.getDefault().post(new CustomerListSelectEvent(mCheckedList));
                finish();
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mPage = 1;
        hideInput();
        mSwipeContainer.showProgress();
        // The current search text is sent as the keyword, so an empty box asks for all customers.
        new CustomerListApi().customers(CacheMode.NET_ONLY, etSearch.getText().toString(), mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // The next page is requested with the same keyword as the refresh.
        new CustomerListApi().customers(CacheMode.NET_ONLY, etSearch.getText().toString(), (mPage + 1) + "", mPageSize, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerSaveEvent event) {
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_crm_check, parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            final CustomerBean bean = (CustomerBean) mData.get(position);
            holder.tv_title.setText(bean.getRealname());
            holder.tv_cusno.setText(bean.cusno);
            holder.tv_content.setText("主：" + StringUtils.getHideMobile(bean.mobile) + " 副：" + StringUtils.getHideMobile(bean.vice_mobile));
            // Checked state is worked out again on every bind from mCheckedList.contains. A
            // recycled row therefore never keeps a stale tick, and matching follows CustomerBean's
            // own equality.
            holder.ck_select.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            holder.ck_select.setChecked(mCheckedList.contains(bean));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In browse mode a tap only opens the customer and leaves mCheckedList alone.
                    if (!isSelect) {
                        PageCtrl.start2CustomerDetailTabActivity(mContext, bean.id, bean);
                        return;
                    }
                    if (mCheckedList.contains(bean)) {
                        mCheckedList.remove(bean);
                    } else {
                        mCheckedList.add(bean);
                    }
                    // The checkbox is set from the list after the toggle, so it always matches
                    // what will be posted.
                    holder.ck_select.setChecked(mCheckedList.contains(bean));
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_content;
            TextView tv_cusno;
            CheckBox ck_select;

            public VH(View view) {
                super(view);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_cusno = (TextView) view.findViewById(R.id.tv_cusno);
                ck_select = (CheckBox) view.findViewById(R.id.ck_select);
            }
        }
    }
}
