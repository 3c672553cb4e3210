/*
 * Shows a paged list of records, requested with the logged-in user's uid, and each row opens its
 * detail screen when tapped. onCreateView binds the layout, reads the tag argument into mId,
 * prepares the list through initListView and sends the first page request. reqRefresh resets to
 * page 1, and reqLoadMore asks for the page after mPage. Both requests are network-only and use
 * this fragment as the callback. A JiuzhenSaveEvent reloads from page 1, so a saved record shows
 * up in the list.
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
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.JiuzhenSaveEvent;
import belsator.aiyouyun.data.abe.JiuzhenListApi;
import belsator.aiyouyun.data.abe.JiuzhenListBean;
import belsator.aiyouyun.data.abe.VisitStatusDisplay;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiuzhenListFragment extends BaseListFragment {

    public static final String TAG = JiuzhenListFragment.class.getSimpleName();

    /**
     * Fragment.instantiate with an arguments bundle keeps the tag when the system recreates the
     * fragment; onCreateView reads it back as mId.
     */
    public static JiuzhenListFragment instance(Context context, String tag) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", tag);
        return (JiuzhenListFragment) Fragment.instantiate(context, JiuzhenListFragment.class.getName(), args);
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_jiuzhen_list, parent, false);
            return new VH(view);
        }

        @Override public void onBindViewHolder(VH holder, final int position) {
            final JiuzhenListBean bean = (JiuzhenListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            holder.tv_mobile.setText(bean.mobile);
            holder.tv_cusno.setText("客 户 号：" + bean.cusno);
            holder.tv_time.setText(bean.addtime_str);

            // A null or empty zx_id_str falls back to " 无", so the label is never followed by
            // "null".
            String text_urlt = TextUtils.isEmpty(bean.zx_id_str) ? " 无" : bean.zx_id_str;
            holder.tv_zxsname.setText("咨 询 师：" + text_urlt);
            holder.tv_chengjiao_status.setText(bean.status_str);

            TextView chengjiao_status=holder.tv_chengjiao_status;
            // Both branches set a background, which matters because holders are reused: a recycled
            // row would otherwise keep its old color. Any status_str other than this exact label,
            // including null, gets the green background.
            if("未成交".equals(bean.status_str)){
                chengjiao_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }
            else {
                chengjiao_status.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
            }
            // visit_status_id is preferred, and visit_status is used only when the id is null or
            // empty. For example, an id of "" with a visit_status of "3" resolves "3".
            String resolve_visit_status = TextUtils.isEmpty(bean.visit_status_id) ? bean.visit_status : bean.visit_status_id;

            TypeBean visitStatus = VisitStatusDisplay.resolve(resolve_visit_status, bean.visit_status_str, Tables.JZ_STATUS_TB, R.drawable.selector_corner_bg_status_gray);
            // Unlike the detail screen, the row uses both the icon and the name that resolve
            // returns.
            holder.tv_status.setBackgroundResource(visitStatus.icon);
            holder.tv_status.setText(visitStatus.name);

            // A new listener is made on each bind and captures the current bean, so a recycled
            // holder opens the record it now shows, passing that record's t_id and c_id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    PageCtrl.start2JiuzhenDetailActivity(mContext, bean.t_id, bean.c_id);
                }
            });

        }

        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.tv_mobile)
            TextView tv_mobile;

            @Bind(R.id.tv_cusno)
            TextView tv_cusno;

            @Bind(R.id.tv_time)
            TextView tv_time;

            @Bind(R.id.tv_zxsname)
            TextView tv_zxsname;

            @Bind(R.id.tv_status)
            TextView tv_status;

            @Bind(R.id.tv_chengjiao_status)
            TextView tv_chengjiao_status;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiuzhen_list, container, false);
        ButterKnife.bind(this, view);
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        reqRefresh();
        return view;
    }

    @Override public PotatoBaseRecyclerViewAdapter getAdapter() {
        // The new adapter is stored in mAdapter as well as returned, so code that reads mAdapter
        // later sees this same instance.
        return mAdapter = new AAdapter(mContext);
    }

    @Override public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // mPage is reset before the request, so a refresh always sends page "1".
        new JiuzhenListApi().req(CacheMode.NET_ONLY, loginUser.getUid(), String.valueOf(mPage), mPageSize, this);
    }

    @Override public void reqLoadMore() {
        // This asks for mPage + 1 and does not change mPage; for example, page 3 is requested when
        // mPage is 2.
        new JiuzhenListApi().req(CacheMode.NET_ONLY, loginUser.getUid(), String.valueOf(mPage + 1), mPageSize, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiuzhenSaveEvent event) {
        reqRefresh();
    }

}
