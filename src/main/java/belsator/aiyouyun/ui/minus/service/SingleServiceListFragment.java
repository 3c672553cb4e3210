/*
 * Shows a paged, searchable list of single-item services; each row's button opens the deduction
 * form or, when isHuakou is set, posts the chosen item and closes the host activity. The second
 * factory packs a customer and the isHuakou flag into arguments. onCreateView reads them, hides
 * the search bar when isHuakou is true, uses the customer's real name as the starting keyword and
 * requests page 1. Search taps, load-more and ServiceDoneEvent deliveries all query
 * SingleServiceListApi with the shared mkeyword, mPage and mPageSize, passing this fragment as the
 * callback. AAdapter picks each row's button style and action from service_type.
 */
package belsator.aiyouyun.ui.minus.service;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import belsator.aiyouyun.common.event.SelectXmEvent;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.abe.SingleServiceListApi;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.SingleServiceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单项服务列表
 * from_service_list
 */
public class SingleServiceListFragment extends BaseListFragment {

    public static final String TAG = "SingleServiceListFragment";
    public static final String FROM = "from_service_list";

    public static final String EXTRARS_TITLE = "EXTRARS_TITLE";

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;


    /**
     * Set to bean.clone() when a service_type "1" button is tapped; it stays null until the first
     * such tap, and the other row kind never changes it.
     */
    public SingleServiceBean mOnClickItem = null;//点击的redio对象


    private CustomerBean mCustomerBean;//客户详情
    /**
     * Keyword shared by reqRefresh and reqLoadMore: empty at first, then the customer's real name
     * if a customer argument exists, then whatever the search box holds at each search tap.
     */
    private String mkeyword = "";

    /**
     * Puts the id under the literal key "EXTRA_ID" and sets no customer or HUAKOU entry, so
     * onCreateView leaves mkeyword empty, isHuakou false and the search bar visible.
     */
    public static SingleServiceListFragment instance(Context context, String userId, String title){
        Bundle arg = new Bundle();
        arg.putString("EXTRA_ID", userId);
        arg.putString(EXTRARS_TITLE, title);
        return (SingleServiceListFragment) Fragment.instantiate(context, SingleServiceListFragment.class.getName(), arg);
    }

    public static final String HUAKOU = "huakou";
    private boolean isHuakou = false;
    /**
     * Fragment.instantiate attaches the bundle as the fragment's arguments, so the customer and
     * the flag are read back in onCreateView rather than set on fields here.
     */
    public static SingleServiceListFragment instance(Context context, CustomerBean bean, boolean isHuakou){
        Bundle arg = new Bundle();
        arg.putSerializable("EXTRA_OBJ", bean);
        arg.putBoolean(HUAKOU, isHuakou);
        return (SingleServiceListFragment) Fragment.instantiate(context, SingleServiceListFragment.class.getName(), arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vipservice_list, container, false);
        ButterKnife.bind(this, root);


        // Both reads tolerate missing arguments: no bundle gives a null customer and isHuakou
        // false.
        mCustomerBean = (CustomerBean) (getArguments() == null ? null : getArguments().getSerializable("EXTRA_OBJ"));
        isHuakou = getArguments() != null && getArguments().getBoolean(HUAKOU, false);

        ll_search.setVisibility(isHuakou ? View.GONE: View.VISIBLE);

        if (mCustomerBean != null) { //客户姓名作为默认搜索条件
            mkeyword = mCustomerBean.getRealname();
        }

        // The first request goes out only after mkeyword is settled, so the opening page is
        // already filtered by the customer's name when one was passed.
        initListView();
        reqRefresh();
        return root;
    }



    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {

        // Goes back to page 1 and shows the progress indicator; the page is sent as a decimal
        // string, e.g. "1", and CacheMode.NET_ONLY asks okhttputils for a network fetch with no
        // cached copy.
        mSwipeContainer.showProgress();
        mPage = 1;
        new SingleServiceListApi().req(CacheMode.NET_ONLY, mkeyword, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the next page without touching mPage; with mPage at 2 the page string is "3".
        new SingleServiceListApi().req(CacheMode.NET_ONLY, mkeyword, (mPage+1) + "", mPageSize, this);
    }

    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                hideInput();
                mkeyword = et_search.getText().toString();
                reqRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceDoneEvent event) {
        reqRefresh();
    }



    /**
     * Inner class, so rows read the fragment's isHuakou and write its mOnClickItem directly.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_single_service_list, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final SingleServiceBean bean = (SingleServiceBean) mData.get(position);
            holder.tv_name.setText(bean.getRealname());
            holder.tv_title.setText(bean.getGoods());
            // Holders are recycled, so every bind first hides tv_content, allows two title lines
            // and hides iv_vip before the branches below show what this bean needs.
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_title.setSingleLine(false);
            holder.tv_title.setMaxLines(2);
            holder.iv_vip.setVisibility(View.GONE);

            // Any se_id other than "0", null included, shows iv_vip.
            if (!"0".equals(bean.se_id)){
                holder.iv_vip.setVisibility(View.VISIBLE);
            }

            //service_type 为 1：显示按钮、总数和剩余数量；否则显示“服务完成”按钮，标题两行
            if (bean.getService_type().equals("1")){
                holder.bt_done.setBackgroundResource(R.drawable.selector_bg_blue_with_disable);
                holder.bt_done.setText(isHuakou ? "选择": "服务扣减");
                holder.bt_done.setTextColor(mContext.getResources().getColor(R.color.potato_white));
                holder.tv_title.setSingleLine(true);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText("总数："+ bean.getTotal_num()+" 剩余："+bean.getGoods_num());
                holder.bt_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnClickItem = bean.clone();
                        if (isHuakou)
                        {
                            // Posts the copied parameters to SelectXmEvent subscribers, then
                            // finishes the host; requireActivity throws IllegalStateException if
                            // the fragment is no longer attached.
                            EventBus.getDefault().post(new SelectXmEvent(MinusFormParamBean.copyFrom(bean)));
                            requireActivity().finish();
                        }else {
                            PageCtrl.start2MinusFormActivity(mContext, MinusFormParamBean.copyFrom(bean));
                        }
                    }
                });
                holder.bt_done.setVisibility(View.VISIBLE);
            }else {
                holder.bt_done.setText("服务完成");
                holder.bt_done.setBackgroundResource(R.drawable.selector_corners_stroke_blue);
                holder.tv_title.setSingleLine(false);
                holder.tv_title.setMaxLines(2);
                holder.bt_done.setTextColor(mContext.getResources().getColor(R.color.belsator_blue));
                holder.bt_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In this branch a tap does nothing while isHuakou is true, and
                        // mOnClickItem is left unchanged.
                        if (!isHuakou)
                        {
                            PageCtrl.start2MinusFormActivity(mContext, MinusFormParamBean.copyFrom(bean));
                        }
                    }
                });
            }
        }


        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.iv_vip)
            ImageView iv_vip;
            @Bind(R.id.tv_content)
            TextView tv_content;
            @Bind(R.id.bt_done)
            Button bt_done;

            /**
             * ButterKnife.bind fills the five fields through the holder binder, so those ids must
             * exist in item_single_service_list.
             */
            public VH(View root) {
                super(root);
                ButterKnife.bind(this, root);
            }
        }
    }
}
