/*
 * Shows a paged, searchable list of Taocan services. Each row lists its projects with one button
 * apiece, which opens the deduction form for that project or, when isHuakou is set, posts the
 * choice and closes the host activity. The factories store either an id and title or a customer
 * plus the HUAKOU flag as arguments. onCreateView reads the customer and flag, hides search under
 * isHuakou, seeds mkeyword with the customer's real name and loads page 1. Refresh, load-more,
 * search and ServiceDoneEvent all query TaocanServiceListApi with the shared keyword and paging
 * fields, and AAdapter rebuilds each row's project list on every bind.
 */
package belsator.aiyouyun.ui.minus.service;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import belsator.aiyouyun.common.event.SelectXmEvent;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.abe.TaocanServiceListApi;
import belsator.aiyouyun.data.abe.TaocanServiceListBean;
import belsator.aiyouyun.data.bean.CustomerBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐服务列表
 * from_taocan_service_list
 */
public class TaocanServiceListFragment extends BaseListFragment {

    public static final String TAG = "TaocanServiceListFragment";
    public static final String FROM = "from_taocan_service_list";

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRARS_TITLE = "EXTRARS_TITLE";

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    public static final String HUAKOU = "huakou";

    /**
     * Holds the clone of the tapped row with its selected field set to the tapped project; null
     * until the first tap.
     */
    public TaocanServiceListBean mOnClickItem = null;//点击的redio对象
    private String mkeyword = "";

    private CustomerBean mCustomerBean;//客户详情
    /**
     * Unlike the second factory, this one stores no customer and no HUAKOU entry, so the list
     * starts unfiltered with the search bar visible.
     */
    public static TaocanServiceListFragment instance(Context context, String userId, String title){
        Bundle arg = new Bundle();
        arg.putString(EXTRA_ID, userId);
        arg.putString(EXTRARS_TITLE, title);
        return (TaocanServiceListFragment) Fragment.instantiate(context, TaocanServiceListFragment.class.getName(), arg);
    }

    private boolean isHuakou = false;

    /**
     * The customer is stored with putSerializable and read back in onCreateView, so it lives only
     * in the fragment's arguments until then.
     */
    public static TaocanServiceListFragment instance(Context context, CustomerBean bean, boolean isHuakou){
        Bundle arg = new Bundle();
        arg.putSerializable("EXTRA_OBJ", bean);
        arg.putBoolean(HUAKOU, isHuakou);
        return (TaocanServiceListFragment) Fragment.instantiate(context, TaocanServiceListFragment.class.getName(), arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_viptaocanservice_list, container, false);
        ButterKnife.bind(this, root);

        // Null arguments give a null customer and isHuakou false.
        mCustomerBean = (CustomerBean) (getArguments() == null ? null : getArguments().getSerializable("EXTRA_OBJ"));
        isHuakou = getArguments() != null && getArguments().getBoolean(HUAKOU, false);

        ll_search.setVisibility(isHuakou ? View.GONE: View.VISIBLE);

        if (mCustomerBean != null) {
            mkeyword = mCustomerBean.getRealname();

        }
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

        mSwipeContainer.showProgress();
        mPage = 1;
        // Page 1 again, sent as "1", fetched from the network without cache; results are delivered
        // to this fragment.
        new TaocanServiceListApi().req(CacheMode.NET_ONLY, mkeyword,mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage, e.g. "4" when mPage is 3, leaving mPage itself unchanged
        // here.
        new TaocanServiceListApi().req(CacheMode.NET_ONLY, mkeyword, (mPage+1) + "", mPageSize, this);
    }



    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                hideInput();
                // Whatever the box holds replaces the keyword, even an empty string, and the list
                // restarts at page 1.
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


    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_taocan_service_list, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final TaocanServiceListBean bean = (TaocanServiceListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            holder.tv_title.setText(bean.goods);

            // Rows are recycled, so old project views are removed before new ones are added;
            // without this, projects from an earlier bean would pile up. A null or empty projects
            // list leaves the container empty.
            holder.llTaocanCount.removeAllViews();
            if (bean.projects != null && bean.projects.size() > 0)
            {
                for (final TaocanServiceListBean.TaocanProject itemProjectBean : bean.projects)
                {
                    // Inflating with a null parent means the project layout's own layout_
                    // attributes are not applied; addView then gives the view the container's
                    // default layout params.
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_taocan_service_list_project, null, false);
                    TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                    TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
                    Button button = (Button) inflate.findViewById(R.id.bt_done);

                    button.setBackgroundResource(R.drawable.selector_bg_blue_with_disable);
                    tv_title.setText(itemProjectBean.name);
                    // Each project view is freshly inflated, so its button starts from the
                    // layout's state and only this branch's changes apply.
                    if (isHuakou)
                    {
                        button.setText("选择");
                        try {
                            // Under isHuakou the button turns INVISIBLE, keeping its space, when
                            // goods_num parses to 0. An empty goods_num skips the check, and a
                            // non-numeric one is caught and logged, so in both of those cases the
                            // button stays as inflated.
                            if (!TextUtils.isEmpty(itemProjectBean.goods_num) && (Integer.parseInt(itemProjectBean.goods_num) == 0)) {
                                button.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        button.setText("服务扣减");
                        button.setVisibility(View.VISIBLE);
                    }

                    tv_title.setSingleLine(true);
                    tv_content.setVisibility(View.VISIBLE);
                    // An empty total_num or "0" shows the unlimited label; otherwise, e.g.
                    // total_num "10" and goods_num "3", the text reads 总数：10 剩余：3.
                    if (!TextUtils.isEmpty(itemProjectBean.total_num) && !itemProjectBean.total_num.equals("0"))
                    {
                        tv_content.setText("总数："+ itemProjectBean.total_num+" 剩余："+itemProjectBean.goods_num);
                    }else{
                        tv_content.setText("总数：无限次");
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // selected is set on the object returned by bean.clone(), then both
                            // paths copy mOnClickItem into a MinusFormParamBean.
                            mOnClickItem = bean.clone();
                            mOnClickItem.selected = itemProjectBean;
                            if (isHuakou)
                            {
                                EventBus.getDefault().post(new SelectXmEvent(MinusFormParamBean.copyFrom(mOnClickItem)));
                                // requireActivity throws IllegalStateException if the fragment has
                                // been detached by the time of the tap.
                                requireActivity().finish();
                            }else{
                                PageCtrl.start2MinusFormActivity(mContext, MinusFormParamBean.copyFrom(mOnClickItem));
                            }
                        }
                    });
                    holder.llTaocanCount.addView(inflate);
                }
            }

        }


        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.ll_taocan_count)
            LinearLayout llTaocanCount;

            /**
             * ButterKnife.bind fills tv_name, tv_title and llTaocanCount from the row layout
             * through the holder binder.
             */
            public VH(View root) {
                super(root);
                ButterKnife.bind(this, root);
            }
        }
    }


}
