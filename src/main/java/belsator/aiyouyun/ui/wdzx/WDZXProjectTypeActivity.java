/*
 * Lets the user pick project categories from a server list, marking the chosen ones and sending
 * them back through EventBus. onCreate reads any earlier selection and a source code from the
 * Intent, then reqRefresh fetches the categories; onRefreshSucc stores the full list in the filter
 * before the base class shows it. Typing in the search box redraws the list from the filter,
 * tapping a row toggles it in mCheckedList, and the confirm button posts the list with the source
 * code and closes the screen.
 */
package belsator.aiyouyun.ui.wdzx;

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
import belsator.aiyouyun.common.event.ProjectTypeSelectEvent;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.ProjectListSelectorApi;
import belsator.aiyouyun.ui.selector.project.ProjectFilter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择项目分类
 */
public class WDZXProjectTypeActivity extends BaseListActivity {

    public static final String TAG = "WDZXProjectTypeActivity";

    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";

    /**
     * Chosen categories, newest first; membership checks use ProjectBean's equals, so items from a
     * new fetch match earlier ones only as far as equals says they do.
     */
    public ArrayList<ProjectBean> mCheckedList = new ArrayList<>();

    public String pageSize = "1000";

    private String mFromCode = "";

    /**
     * 过滤器
     */
    public ProjectFilter filter = new ProjectFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzxproject_type);
        ButterKnife.bind(this);

        // A missing Intent or extra gives an empty list, so the screen starts with nothing marked.
        mCheckedList = getIntent() == null || getIntent().getSerializableExtra(EXTRA_SELECTED) == null ? new ArrayList<ProjectBean>() : (ArrayList) getIntent().getSerializableExtra(EXTRA_SELECTED);
        // getStringExtra returns null when the extra is absent, so mFromCode can be null here and
        // is passed on unchanged in the event.
        mFromCode = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_FROM_CODE);

        initListView();
        // All categories come in one request, so paging is switched off; reqLoadMore is empty to
        // match.
        mSwipeContainer.setmLoadMoreNever(true);
        reqRefresh();
    }


    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {


        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_project_list, parent, false);
            VH holder = new VH(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ProjectBean bean = (ProjectBean) mData.get(position);
            holder.tv_title.setText(bean.name);
            // Cleared first because holders are reused; without it a recycled row would keep the
            // mark of the item it showed before.
            holder.tv_info.setText("");

            if (mCheckedList.contains(bean)) {
                holder.tv_info.setText("已选");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only toggles when ClickUtil.isFastClick() returns true; otherwise it
                    // is dropped.
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }

                    if (mCheckedList.contains(bean)) {
                        delSelectClerk(bean);
                    } else {
                        addSelectClerk(bean);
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


    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new ProjectListSelectorApi().reqType(CacheMode.NET_ONLY, this);
    }

    @Override
    public void reqLoadMore() {

    }

    @Override
    public void onRefreshSucc(BaseResultEntity entity) {
        // Stored as the filter's source before the base class renders, so each later search works
        // on the full fetched list rather than on an earlier filtered one.
        filter.sourceData = entity.list;
        super.onRefreshSucc(entity);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged_et_search(Editable et) {
        // Calls the base onRefreshSucc directly, not this class's override, so filter.sourceData
        // is not overwritten with the filtered result.
        mEntity.list = filter.filterData(et.toString().trim());
        super.onRefreshSucc(mEntity);
    }


    @Override
    @OnClick({R.id.bt_ok, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:

                // Subscribers receive the checked list as it stands; the back button closes
                // without posting, so selection changes made there are not sent anywhere.
                EventBus.getDefault().post(new ProjectTypeSelectEvent(mCheckedList, mFromCode));

                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 添加选中项目
     */
    public void addSelectClerk(ProjectBean po) {
        if (mCheckedList.contains(po)) {
            UIUtils.toast(mContext, "已经添加过");
        } else {
            // Inserted at index 0, so the list posted on confirm puts the latest pick first;
            // notifyDataSetChanged redraws every row so the mark appears.
            mCheckedList.add(0, po);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除选中项目
     */
    public void delSelectClerk(ProjectBean po) {
        if (po != null) {
            mCheckedList.remove(po);
        }
        mAdapter.notifyDataSetChanged();
    }

}
