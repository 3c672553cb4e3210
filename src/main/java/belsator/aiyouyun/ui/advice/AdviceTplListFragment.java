/*
 * Shows a paged list of advice templates that the user can narrow by keyword and by a three-level
 * project category. The search icon stores the typed keyword, and the filter icon opens a category
 * drop-down whose choice replaces the three category fields. Both paths end in reqRefresh, which,
 * like reqLoadMore, sends the keyword and three category ids to AdviceTplListApi with this
 * fragment as callback. A RefreshEvent also triggers a reload. AAdapter renders each bean as a
 * row; disabled rows show a toast instead of opening the detail screen.
 */
package belsator.aiyouyun.ui.advice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.CustomerListSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.AdviceTplListApi;
import belsator.aiyouyun.data.abe.AdviceTplListBean;
import belsator.aiyouyun.data.abe.ProjectCategoryBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.ui.selector.ProjectCateSelectorSingle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdviceTplListFragment extends BaseListFragment {

    public static final String TAG = "AdviceTplListFragment";

    /**
     * Stores id under "EXTRA_ID"; onCreateView reads it back into mId, so creating the fragment
     * here is what supplies the id.
     */
    public static AdviceTplListFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        return (AdviceTplListFragment) Fragment.instantiate(context, AdviceTplListFragment.class.getName(), args);
    }

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    private String mkeyword;
    /**
     * Starting filter values with ids "-1", "-2", "-3" and "all" labels; their getReqId values go
     * into every request until the selector replaces them.
     */
    public ProjectCategoryBean mCate1 = new ProjectCategoryBean("-1", "全部项目");//全部项目
    public ProjectCategoryBean mCate2 = new ProjectCategoryBean("-2", "全部");
    public ProjectCategoryBean mCate3 = new ProjectCategoryBean("-3", "全部");
    /**
     * Passed unchanged to the selector as its last argument.
     */
    public String mR_type = "全部项目";
    /**
     * Replaced wholesale by each CustomerListSelectEvent; the event's list object itself is kept.
     */
    public List<CustomerBean> mCheckedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advice_tpl_list, container, false);
        ButterKnife.bind(this, v);
        // With no arguments mId becomes an empty string; with arguments lacking the key, getString
        // gives null.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        // The first load starts as soon as the view exists, with mkeyword still null and the
        // placeholder categories.
        reqRefresh();
        return v;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Returns a new adapter instance on each call.
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Every refresh restarts at page 1, sent as the string "1" through mPage + "".
        mPage = 1;
        new AdviceTplListApi().req(CacheMode.NET_ONLY, mkeyword, mCate1.getReqId(), mCate2.getReqId(), mCate3.getReqId(), mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for page mPage + 1, for example "2" right after a refresh, without changing mPage
        // here.
        new AdviceTplListApi().req(CacheMode.NET_ONLY, mkeyword, mCate1.getReqId(), mCate2.getReqId(), mCate3.getReqId(), (mPage + 1) + "", mPageSize, this);
    }


    @OnClick({R.id.iv_filter, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                hideInput();
                // Once search is pressed, an empty box gives an empty keyword instead of null.
                mkeyword = et_search.getText().toString();
                reqRefresh();
                break;
            case R.id.iv_filter:
                showFilterCate();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Any RefreshEvent, whatever it holds, reloads from page 1 on the main thread.
        reqRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerListSelectEvent event) {
        mCheckedList = event.list;
    }


    public void showFilterCate() {
        // The current three categories and mR_type are handed to the selector as its starting
        // state.
        ProjectCateSelectorSingle pw = new ProjectCateSelectorSingle(mContext, mCate1, mCate2, mCate3, true, mR_type);
        pw.setFilterCallBack(new ProjectCateSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(ProjectCategoryBean cate1, ProjectCategoryBean cate2, ProjectCategoryBean cate3) {
                // The chosen categories are stored before filterCate runs, so reqRefresh reads the
                // new ids.
                mCate1 = cate1;
                mCate2 = cate2;
                mCate3 = cate3;
                filterCate();
            }

            @Override
            public void onCancel() {
            }
        });
        // The drop-down is anchored below the search bar.
        pw.showAsDropDown(ll_search);
    }

    /**
     * Reloads the list from page 1 with the categories just stored by the selector callback.
     */
    private void filterCate() {
        ProjectCategoryBean tmp = mCate1;
        if (!mCate3.getId().contains("-")) {
            tmp = mCate3;
        } else if (!mCate2.getId().contains("-")) {
            tmp = mCate2;
        } else {
            tmp = mCate1;
        }
        reqRefresh();
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_advice_tpl_list, parent, false);
            VH vh = new VH(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            // The cast assumes mData holds only AdviceTplListBean items.
            final AdviceTplListBean bean = (AdviceTplListBean) mData.get(position);

            vh.tv_title.setText("模板名称：" + bean.title);
            vh.tv_project.setText("关联项目：" + bean.project_id_str);
            vh.tv_clerk.setText("创建人：" + bean.user_id_str);
            // Recycled holders keep the previous row's state. So status visibility is reset first,
            // and both branches set the colours and listener for this row.
            vh.tv_status.setVisibility(View.GONE);

            // Status "0" marks a stopped template: the status label shows, the text greys out, and
            // a tap only shows a toast. A null status would throw here.
            if (bean.status.equals("0")) {
                vh.tv_status.setVisibility(View.VISIBLE);
                vh.tv_title.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_999));
                vh.tv_project.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_999));
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.toast(mContext, "当前医嘱模板已停用");
                    }
                });
            } else {
                vh.tv_title.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_333));
                vh.tv_project.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_666));
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enabled rows open the detail screen with the template's id and title.
                        PageCtrl.start2AdviceTplDetailActivity(mContext, bean.id, bean.title);
                    }
                });
            }
        }

        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_status)
            TextView tv_status;
            @Bind(R.id.tv_project)
            TextView tv_project;
            @Bind(R.id.tv_clerk)
            TextView tv_clerk;

            public VH(View v) {
                super(v);
                // Fills the four row fields through the holder's generated binder.
                ButterKnife.bind(this, v);
            }
        }
    }
}
