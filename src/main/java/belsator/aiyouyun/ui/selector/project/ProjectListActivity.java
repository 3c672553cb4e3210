/*
 * Lets the user pick several projects from a list fetched in one request, with a live name search.
 * onCreate reads any previously selected beans and a caller code from the intent, sets up the list
 * and requests data; the caller code decides which ProjectListSelectorApi call is made. On success
 * the full list goes into the ProjectFilter, and each edit to the search text replaces the
 * displayed list with the filter's result. Row taps toggle beans in mCheckedList, and the confirm
 * button posts that list with the caller code in a ProjectSelectEvent before closing.
 */
package belsator.aiyouyun.ui.selector.project;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.ProjectSelectEvent;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.ProjectListSelectorApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProjectListActivity extends BaseListActivity {
    public static final String TAG = "ProjectListActivity";

    /**
     * Holds the selected beans, newest first. Membership is checked with contains and remove, so
     * whether two beans count as the same project depends on ProjectBean's equality.
     */
    public ArrayList<ProjectBean> mCheckedList=new ArrayList<>();

    private String mFromCode = "";
    public String pageSize="1000";
    public ProjectFilter filter;

    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";

    /**
     * The filter is created in the constructor so it exists before the first onRefreshSucc and
     * before any search text arrives.
     */
    public ProjectListActivity(){
        filter = new ProjectFilter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);

        ButterKnife.bind(this);

        // Falls back to an empty list when there is no intent or no extra, so later contains and
        // add calls never meet null.
        mCheckedList = getIntent() ==null || getIntent().getSerializableExtra(EXTRA_SELECTED) == null ? new ArrayList<ProjectBean>()  : (ArrayList<ProjectBean>)getIntent().getSerializableExtra(EXTRA_SELECTED);
        // A missing extra gives null here. reqRefresh calls equals on a constant, so a null code
        // just selects the default request.
        mFromCode = getIntent() ==null ? ""  : getIntent().getStringExtra(EXTRA_FROM_CODE);

        initListView();
        // Load-more is switched off, which matches the empty reqLoadMore: the whole list comes
        // from one request.
        mSwipeContainer.setmLoadMoreNever(true);

        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;

        // Only the caller code "RecordSurgeryEditActivity" uses reqSearch. Any other code,
        // including "" or null, uses req.
        if ("RecordSurgeryEditActivity".equals(mFromCode)) {
            new ProjectListSelectorApi().reqSearch(CacheMode.NET_ONLY, this);
        }else{
            new ProjectListSelectorApi().req(CacheMode.NET_ONLY, this);
        }
    }

    @Override
    public void reqLoadMore() {

    }


    @Override
    public void onRefreshSucc(BaseResultEntity result) {
        // Stores the full result as the filter's source before the base class displays it, so
        // later searches start from all loaded projects.
        filter.sourceData = result.list;
        super.onRefreshSucc(result);
    }

    @OnTextChanged(value =R.id.et_search,callback  = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged_et_search(Editable s) {
        // Puts the filtered list into mEntity and redraws through the parent's onRefreshSucc
        // without a new request. Calling the parent directly skips this class's override, so
        // sourceData keeps the full list, and clearing the search shows every project again.
        mEntity.list = filter.filterData(s.toString().trim());
        super.onRefreshSucc(mEntity);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                // Posts the current selection as it stands, even if it is empty or unchanged from
                // what the intent passed in.
                EventBus.getDefault().post(new ProjectSelectEvent(mCheckedList,mFromCode));
                finish();
                break;
        }
    }

    /**
     * Adding a bean already in the list shows a toast and changes nothing. A new bean goes to
     * index 0, and notifyDataSetChanged redraws every row so the markers update.
     */
    public void addSelectClerk(ProjectBean bean){
        if(mCheckedList.contains(bean)){
            UIUtils.toast(mContext,"已经添加过");
        }else{
            mCheckedList.add(0,bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null bean skips the removal, but the list is still redrawn.
     */
    public void delSelectClerk(ProjectBean bean){

        if (bean!=null) {
            mCheckedList.remove(bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }


        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_project_list, viewGroup, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            ProjectBean bean = (ProjectBean) mData.get(i);
            vh.tv_title.setText(bean.name);
            // The info text is cleared first because holders are reused; without this, a recycled
            // row would keep another project's marker.
            vh.tv_info.setText( "");

            if (mCheckedList.contains(bean)) {

                vh.tv_info.setText( "已选");
            }


            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs only when ClickUtil.isFastClick() returns true. Otherwise
                    // the tap does nothing.
                    if (ClickUtil.isFastClick()) {
                        // Tapping a row that is already selected removes it; tapping any other row
                        // adds it.
                        if (mCheckedList.contains(bean)) {
                            delSelectClerk(bean);
                        } else {
                            addSelectClerk(bean);
                        }

                    }
                }
            });

        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_info)
            TextView tv_info;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
