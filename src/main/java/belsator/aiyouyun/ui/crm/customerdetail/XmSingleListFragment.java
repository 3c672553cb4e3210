/*
 * Shows a searchable, paged list of single services and lets the user open the deduction form for
 * any of them. onCreateView binds the views, sets up the list through BaseListFragment and starts
 * the first request. SingleServiceListApi reports back to this fragment, using the keyword in
 * mkeyword and the page number in mPage. A search tap or a ServiceDoneEvent starts over from page
 * 1. The inner adapter renders each SingleServiceBean and picks the button style and text by
 * service_type.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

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
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.abe.SingleServiceListApi;
import belsator.aiyouyun.data.bean.SingleServiceBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XmSingleListFragment extends BaseListFragment {


    public SingleServiceBean mOnClickItem = null;
    public static final String TAG = XmSingleListFragment.class.getSimpleName();
    public static final String EXTRARS_TITLE = "EXTRARS_TITLE";
    public static final String FROM = "from_service_list";

    /**
     * Puts the id and the title into the arguments under "EXTRA_ID" and EXTRARS_TITLE.
     */
    public static XmSingleListFragment instance(Context context, String id, String title) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        args.putString(EXTRARS_TITLE, title);
        return (XmSingleListFragment) Fragment.instantiate(context,
                XmSingleListFragment.class.getName(), args);
    }
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * The keyword is kept between calls, so load-more continues the last search instead of
     * fetching an unfiltered list.
     */
    private String mkeyword = "";

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xm_single_list, container, false);
        ButterKnife.bind(this, view);
        initListView();
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // A refresh always starts again at page 1. The page number goes to the API as a string, so
        // page 1 is sent as "1".
        mPage = 1;
        new SingleServiceListApi().req(CacheMode.NET_ONLY, mkeyword, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage without changing mPage here, using the same keyword and
        // page size as the refresh.
        new SingleServiceListApi().req(CacheMode.NET_ONLY, mkeyword, (mPage + 1) + "", mPageSize, this);
    }


    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                hideInput();
                // The keyword is read from the box only on this tap, so typing alone does not
                // change what reqLoadMore fetches.
                mkeyword = et_search.getText().toString();
                reqRefresh();
                break;
        }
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
            View itemView = mInflater.inflate(R.layout.item_single_service_list, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Every bind first resets the content line, the VIP icon, the title lines and the
            // button text, because holders are reused and would otherwise keep the look of the
            // previous row.
            final SingleServiceBean bean = (SingleServiceBean) mData.get(position);

            holder.tv_name.setText(bean.getRealname());
            holder.tv_title.setText(bean.getGoods());
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_title.setSingleLine(false);
            holder.tv_title.setMaxLines(2);
            holder.iv_vip.setVisibility(View.GONE);
            // Any se_id other than "0", including null, shows the VIP icon.
            if (!"0".equals(bean.se_id)) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            }

            holder.bt_done.setText("服务完成");
            // Rows with service_type "1" get the filled blue "服务扣减" button and a count line; for
            // example, total 10 with 3 remaining shows "总数：10 剩余：3". All other types keep "服务完成"
            // on an outlined button.
            if (bean.getService_type().equals("1")) {
                holder.bt_done.setBackgroundResource(R.drawable.selector_bg_blue_with_disable);
                holder.bt_done.setText("服务扣减");
                holder.bt_done.setTextColor(mContext.getResources().getColor(R.color.potato_white));
                holder.tv_title.setSingleLine(true);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText("总数：" + bean.getTotal_num() + " 剩余：" + bean.getGoods_num());
                holder.bt_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps a copy of the tapped bean in mOnClickItem before opening the form;
                        // only this button sets it.
                        mOnClickItem = bean.clone();
                        PageCtrl.start2MinusFormActivity(mContext, MinusFormParamBean.copyFrom(bean));
                    }
                });
                holder.bt_done.setVisibility(View.VISIBLE);

            } else {
                holder.bt_done.setBackgroundResource(R.drawable.selector_corners_stroke_blue);
                holder.tv_title.setSingleLine(false);
                holder.tv_title.setMaxLines(2);

                holder.bt_done.setTextColor(mContext.getResources().getColor(R.color.belsator_blue));
                holder.bt_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2MinusFormActivity(mContext, MinusFormParamBean.copyFrom(bean));
                    }
                });
            }


        }


        /**
         * The constructor binds the row views through the VH binder, so every holder has all five
         * views as soon as it is created.
         */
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


            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }


    }

}
