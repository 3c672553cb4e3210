/*
 * Shows a paged, searchable list of medical-advice templates and lets the user pick one. Each
 * refresh or load-more sends the current keyword and three category levels to the template list
 * API. Tapping an active row posts a selection event, and this screen closes when it receives that
 * event. The filter icon opens a category selector whose choice replaces the three category fields
 * and triggers a refresh. Disabled templates show a status label, gray text and a toast instead of
 * being selectable.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.CustomerListSelectEvent;
import belsator.aiyouyun.common.event.MinusYizhuTempSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.AdviceTplListApi;
import belsator.aiyouyun.data.abe.AdviceTplListBean;
import belsator.aiyouyun.data.abe.ProjectCategoryBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.ui.selector.ProjectCateSelectorSingle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医嘱模板选择列表
 */
public class MinusYizhuTemplateActivity extends BaseListActivity {

    public static final String TAG = MinusYizhuTemplateActivity.class.getSimpleName();
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Stays null until the search icon is first tapped and is sent to the request exactly as
     * stored.
     */
    private String mkeyword; // 用户输入的搜索关键字
    /**
     * The three levels start as placeholders whose ids contain "-", the form filterCate treats as
     * "no real category picked".
     */
    public ProjectCategoryBean mCate1 = new ProjectCategoryBean("-1", "全部项目");
    public ProjectCategoryBean mCate2 = new ProjectCategoryBean("-2", "全部");
    public ProjectCategoryBean mCate3 = new ProjectCategoryBean("-3", "全部");
    /**
     * Passed unchanged to the category selector each time it opens.
     */
    public String mR_type = "全部项目";

    /**
     * Replaced wholesale by the list carried in each customer selection event.
     */
    public List<CustomerBean> mCheckedList = new ArrayList<>(); // 当前选中的关联的 客户


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_yizhu_template);
        ButterKnife.bind(this);
        initListView();
        // Runs only after initListView, since reqRefresh drives the list's swipe container.
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Restarting at page 1 means a new keyword or category never continues the old paging.
        mPage = 1;
        new AdviceTplListApi().req(CacheMode.NET_ONLY, mkeyword,
                mCate1.getReqId(), mCate2.getReqId(), mCate3.getReqId(),
                "" + mPage, mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // mPage itself is not changed here; the request asks for the page after the current one.
        new AdviceTplListApi().req(CacheMode.NET_ONLY, mkeyword,
                mCate1.getReqId(), mCate2.getReqId(), mCate3.getReqId(),
                "" + (mPage + 1), mPageSize, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_filter, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                showFilterCate();
                break;
            case R.id.iv_search:
                hideInput();
                // Typed text takes effect only on this tap, so editing the box alone does not
                // change results.
                mkeyword = et_search.getText().toString();
                reqRefresh();
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(MinusYizhuTempSelectEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        reqRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerListSelectEvent event) {
        // Keeps the event's list reference rather than a copy.
        mCheckedList = event.list;
    }


    public void showFilterCate() {
        // The selector opens with the current three levels, so it shows the previous choice.
        ProjectCateSelectorSingle single = new ProjectCateSelectorSingle(mContext,
                mCate1, mCate2, mCate3, true, mR_type);
        single.setFilterCallBack(new ProjectCateSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(ProjectCategoryBean mCate1,
                                 ProjectCategoryBean mCate2, ProjectCategoryBean mCate3) {
                // Qualified with the outer class because the callback parameters hide these
                // fields.
                MinusYizhuTemplateActivity.this.mCate1 = mCate1;
                MinusYizhuTemplateActivity.this.mCate2 = mCate2;
                MinusYizhuTemplateActivity.this.mCate3 = mCate3;
                filterCate();
            }

            @Override
            public void onCancel() {

            }
        });
        // Anchored under the search bar, so the dropdown opens below it.
        single.showAsDropDown(ll_search);
    }

    /**
     * The refresh reads all three category fields through getReqId, so the new choice reaches the
     * request even at the coarser levels.
     */
    private void filterCate() {
        // 取已选中的最细一级分类
        ProjectCategoryBean selected = mCate1;
        if (!mCate3.getId().contains("-")) {
            selected = mCate3;
        } else if (!mCate2.getId().contains("-")) {
            selected = mCate2;
        }
        reqRefresh();
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_advice_tpl_list, parent, false);
            return new VH(view);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onBindViewHolder(VH vh, int position) {
            // Each mData entry is taken to be an AdviceTplListBean.
            final AdviceTplListBean bean = (AdviceTplListBean) this.mData.get(position);

            vh.tv_title.setText("模板名称：" + bean.title);
            vh.tv_project.setText("关联项目：" + bean.project_id_str);
            vh.tv_clerk.setText("创建人：" + bean.user_id_str);

            // Rows are recycled, so the status label is hidden first and shown again only for
            // disabled templates.
            vh.tv_status.setVisibility(View.GONE);
            // The string "0" marks a disabled template; any other value counts as active.
            if (bean.status.equals("0")) {//0为本条医嘱模板已停用
                vh.tv_status.setVisibility(View.VISIBLE);
                vh.tv_title.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_999));
                vh.tv_project.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_999));

                // The listener is replaced on every bind, so a recycled row never keeps the
                // previous template's action.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.toast(mContext, "当前医嘱模板已停用");
                    }
                });
            } else {
                // Colors are reset here as well because a recycled row may still be gray from a
                // disabled template.
                vh.tv_title.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_333));
                vh.tv_project.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_666));
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity closes on this event, and other subscribers receive the
                        // chosen bean.
                        EventBus.getDefault().post(new MinusYizhuTempSelectEvent(bean));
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

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
