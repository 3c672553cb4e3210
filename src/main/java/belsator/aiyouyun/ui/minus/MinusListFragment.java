/*
 * Shows the paged list of deduction records. reqRefresh resets the page to 1 and reqLoadMore asks
 * for the page after mPage; both go through req, whose callback hands the answer to the base
 * class's refresh or load-more handlers depending on whether page "1" was asked for. The adapter
 * from getAdapter fills one row per ServiceMinusBean, and tapping a row opens that record's detail
 * screen. A ServiceDoneEvent handled on the main thread starts a new refresh from page 1.
 */
package belsator.aiyouyun.ui.minus;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.data.bean.ServiceMinusBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ServiceMinusListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 划扣记录列表 (third tab of MinusMainTabActivity); a row opens the record's detail.
 */
public class MinusListFragment extends BaseListFragment {
    public static final String TAG = "MinusListFragment";

    /**
     * Creates the fragment through Fragment.instantiate with an empty Bundle as its arguments;
     * nothing here reads those arguments.
     */
    public static MinusListFragment instance(Context context) {
        return (MinusListFragment) Fragment.instantiate(context, MinusListFragment.class.getName(), new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_minus_list, container, false);
        ButterKnife.bind(this, v);
        initListView();
        // The first page is requested as soon as the view is built, so every newly created view
        // starts from page 1.
        reqRefresh();
        return v;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resetting mPage here means the next reqLoadMore asks for mPage + 1, e.g. page "2" right
        // after a refresh.
        mPage = 1;
        req("1");
    }

    @Override
    public void reqLoadMore() {
        req((mPage + 1) + "");
    }

    /**
     * The page is passed as text and also decides where the answer goes: "1" is treated as a
     * refresh and any other value as load more. NET_ONLY skips any cached copy, and the first
     * argument is sent empty.
     */
    private void req(final String page) {
        AiyouyunApi.sign_list(CacheMode.NET_ONLY, "", page, mPageSize, new AiyouyunCallback<ServiceMinusListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, ServiceMinusListEntity entity, Request request, @Nullable Response response) {
                if (page.equals("1")) {
                    onRefreshSucc(entity);
                } else {
                    onLoadMoreSucc(entity);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A missing exception gives an empty message instead of a NullPointerException.
                String msg = e == null ? "" : e.getMessage();
                if (page.equals("1")) {
                    onRefreshFail(msg);
                } else {
                    onLoadMoreFail(msg);
                }
            }
        });
    }

    /**
     * A saved deduction (new or edited) changes the records, so the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceDoneEvent event) {
        reqRefresh();
    }

    /**
     * Binds the ServiceMinusBean items held in mData to item_minus_list rows.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_minus_list, parent, false));
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            final ServiceMinusBean bean = (ServiceMinusBean) mData.get(position);
            vh.tv_name.setText(bean.realname);
            vh.tv_status.setText(bean.status);
            vh.tv_title.setText(bean.goods);
            // A null clerkname shows as empty text; for example goods_num "2" with no clerk gives
            // "扣减：2  服务人员：".
            vh.tv_content.setText("扣减：" + bean.goods_num + "  服务人员：" + (bean.clerkname == null ? "" : bean.clerkname));
            vh.tv_time.setText(bean.time_str);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is final per bind, so each row's listener opens its own record, passing
                    // its id and co_id to the detail screen.
                    PageCtrl.start2MinusDetailActivity(v.getContext(), bean.id, bean.co_id);
                }
            });
        }

        /**
         * Looks up the five text views once per inflated row so binding only sets text.
         */
        static class VH extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_status;
            TextView tv_title;
            TextView tv_content;
            TextView tv_time;

            public VH(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_status = (TextView) itemView.findViewById(R.id.tv_status);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
