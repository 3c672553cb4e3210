/*
 * Shows a paged list of records and marks rows flagged as booked; tapping a row opens a create
 * screen prefilled from that row. Requests are network-only and pass an empty second argument. A
 * refresh resets to page 1, and load-more asks for the page after mPage. Each successful refresh
 * also broadcasts the response's qrcode as a QrCodeEvent before the base class handles the list,
 * and a JiuzhenSaveEvent triggers a fresh request for page 1.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.JiuzhenSaveEvent;
import belsator.aiyouyun.common.event.QrCodeEvent;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.abe.NoFenzhenListApi;
import belsator.aiyouyun.data.abe.NoFenzhenListBean;
import belsator.aiyouyun.data.abe.NoFenzhenListEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoFenzhenListFragment extends BaseListFragment {

    public static final String TAG = NoFenzhenListFragment.class.getSimpleName();

    /**
     * The tag is kept in the fragment arguments under EXTRA_ID and read back into mId in
     * onCreateView, so it survives recreation by the system.
     */
    public static NoFenzhenListFragment instance(Context context, String tag) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", tag);
        return (NoFenzhenListFragment) Fragment.instantiate(context, NoFenzhenListFragment.class.getName(), args);
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_no_fenzhen_list, parent, false);
            return new VH(view);
        }

        @Override public void onBindViewHolder(VH holder, final int position) {
            final NoFenzhenListBean bean = (NoFenzhenListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            holder.tv_mobile.setText(bean.mobile);
            holder.tv_cusno.setText("客 户 号：" + bean.cusno);

            // A null or empty zx_id_str falls back to " 无".
            String zxname = TextUtils.isEmpty(bean.zx_id_str) ? " 无" : bean.zx_id_str;
            holder.tv_zxsname.setText("咨 询 师：" + zxname);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The copy is made at click time from the bean captured at bind time, so
                    // tapping a recycled row uses the record it currently shows.
                    PageCtrl.start2JiuzhenCreateActivity(mContext, JiuzhenParamBean.copyFrom(bean));
                }
            });

            // The marker is visible only when is_book is exactly "1"; null or any other value
            // hides it. Setting GONE explicitly clears any visibility left over from a reused
            // holder.
            if ("1".equals(bean.is_book)) {
                holder.tv_yuyue.setVisibility(View.VISIBLE);
            } else {
                holder.tv_yuyue.setVisibility(View.GONE);
            }
        }

        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.tv_mobile)
            TextView tv_mobile;

            @Bind(R.id.tv_cusno)
            TextView tv_cusno;

            @Bind(R.id.tv_zxsname)
            TextView tv_zxsname;

            @Bind(R.id.tv_yuyue)
            TextView tv_yuyue;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_fenzhen_list, container, false);
        ButterKnife.bind(this, view);
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        reqRefresh();
        return view;
    }

    @Override public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    @Override public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // The second argument is an empty string here, where the other list passes the user's uid.
        new NoFenzhenListApi().req(CacheMode.NET_ONLY, "", String.valueOf(mPage), mPageSize, this);
    }

    @Override public void reqLoadMore() {
        // mPage is not advanced here; mPage + 1 is requested, so page 2 follows the first page.
        new NoFenzhenListApi().req(CacheMode.NET_ONLY, "", String.valueOf(mPage + 1), mPageSize, this);
    }

    @Override public void onRefreshSucc(BaseResultEntity result) {
        // The result is cast to NoFenzhenListEntity, so every refresh result for this fragment
        // must be of that type. The event is posted before super.onRefreshSucc handles the list.
        String code = ((NoFenzhenListEntity) result).qrcode;
        EventBus.getDefault().post(new QrCodeEvent(code));

        super.onRefreshSucc(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiuzhenSaveEvent event) {
        reqRefresh();
    }
}
