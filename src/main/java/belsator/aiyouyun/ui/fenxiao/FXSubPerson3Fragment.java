/*
 * Shows a paged list of participant records fetched through FenxiaoApi, topped by a header of nine
 * summary figures, and lets the user narrow the list through a filter screen. onCreateView binds
 * views, sets up the list from BaseListFragment and starts the first refresh. Responses come back
 * through inherited callbacks, and onRefreshSucc also fills the header. paramBean is the shared
 * filter state: the filter button hands it to the filter screen, and a
 * FXPersonSub3FilterQueryEvent replaces it and reloads from page one. AAdapter turns each
 * FXActivityAdminBean into a row of labelled text.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.FXPersonSub3FilterQueryEvent;
import belsator.aiyouyun.data.abe.FXActivityAdminEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXSubPerson3Fragment extends BaseListFragment {

    public static final String TAG = "FXSubPerson3Fragment";

    /**
     * Filter criteria sent with every list request; it starts as a fresh FXFilterParamBean and is
     * replaced whole, not merged, when a filter event arrives.
     */
    public FXFilterParamBean paramBean = new FXFilterParamBean();

    @Bind(R.id.tv_hds)
    TextView tv_rls;
    @Bind(R.id.tv_zfl)
    TextView tv_zfl;
    @Bind(R.id.tv_tgl)
    TextView tv_tgl;
    @Bind(R.id.tv_ldl)
    TextView tv_ldl;
    @Bind(R.id.tv_gjl)
    TextView tv_gjl;
    @Bind(R.id.tv_dgjl)
    TextView tv_dgjl;
    @Bind(R.id.tv_yyl)
    TextView tv_yyl;
    @Bind(R.id.tv_ddl)
    TextView tv_ddl;
    @Bind(R.id.tv_cjl)
    TextView tv_cjl;


    /**
     * Fragment.instantiate builds the fragment with an empty argument Bundle, the same path the
     * system uses when it recreates the fragment.
     */
    public static FXSubPerson3Fragment instance(Context context) {
        Bundle bundle = new Bundle();
        FXSubPerson3Fragment f = (FXSubPerson3Fragment) Fragment.instantiate(context, FXSubPerson3Fragment.class.getName(), bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fx_sub_person3, container, false);
        // Binding runs before initListView and reqRefresh, so the header fields are set before any
        // response can write to them.
        ButterKnife.bind(this, view);
        initListView();
        // Texts the list's empty-state view shows on a failed load and on an empty result.
        mNormalEmptyView.setmErrorTxt("加载失败");
        mNormalEmptyView.setmEmptyTxt("暂无数据");
        reqRefresh();
        return view;

    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call returns a new adapter with its own data, so two calls yield two separate
        // lists.
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resetting mPage to 1 makes the request ask for page "1"; the literal "2" and "3"
        // arguments are passed unchanged on both refresh and load-more.
        mPage = 1;
        FenxiaoApi api = new FenxiaoApi();
        api.reqAdminList(CacheMode.NET_ONLY, "2", "3", paramBean, "" + mPage, mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for mPage + 1 without changing mPage here; with mPage at 3 the request sends page
        // "4". Unlike refresh, no progress indicator is shown.
        FenxiaoApi api = new FenxiaoApi();
        api.reqAdminList(CacheMode.NET_ONLY, "2", "3", paramBean, "" + (mPage + 1), mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity _data) {
        // The base class handles the list data first; the response must be a FXActivityAdminEntity
        // with a non-null headerBean, or the cast or field access throws.
        super.onRefreshSucc(_data);
        FXActivityAdminEntity data = (FXActivityAdminEntity) _data;
        // The tv_rls field shows the hds value, matching the tv_hds view it is bound to.
        tv_rls.setText(data.headerBean.hds);
        tv_zfl.setText(data.headerBean.zfl);
        tv_tgl.setText(data.headerBean.tgl);
        tv_ldl.setText(data.headerBean.ldl);
        tv_gjl.setText(data.headerBean.gjl);
        tv_dgjl.setText(data.headerBean.dgjl);
        tv_yyl.setText(data.headerBean.yyl);
        tv_ddl.setText(data.headerBean.ddl);
        tv_cjl.setText(data.headerBean.cjl);
    }


    @OnClick({R.id.fab_filter})
    public void onViewClicked(View view) {
        // Only fab_filter is registered for this handler, so the switch has one branch and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.fab_filter:
                // Passing the current paramBean lets the filter screen start from the criteria
                // already in effect.
                PageCtrl.start2FXPersonSub3FilterActivity(mContext, paramBean);
                break;
        }
    }

    /**
     * EventBus delivers this only while the fragment is registered, and by default on the thread
     * that posted the event.
     */
    @Subscribe
    public void onSelectEvent(FXPersonSub3FilterQueryEvent event) {
        // paramBean is replaced before reqRefresh, so the new criteria go into the request and the
        // list restarts at page one instead of appending.
        this.paramBean = event.bean;
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = mInflater.inflate(R.layout.item_fenxiao_person3_list, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Items in mData are untyped; each must be a FXActivityAdminBean or the cast throws.
            FXActivityAdminBean bean = (FXActivityAdminBean) mData.get(position);
            // Each line puts a fixed label before the bean value; string concatenation turns a
            // null field into the text "null".
            holder.tv_dept.setText("部门名称：" + bean.s_id_str);
            holder.tv_clerkname.setText("员工名称：" + bean.clerkname);
            holder.tv_title.setText("活动名称：" + bean.title);
            holder.tv_sharechannel.setText("客户来源：" + bean.khly_str);
            holder.tv_nickname.setText("客户昵称：" + bean.nickname);
            holder.tv_realname.setText("姓名：" + bean.realname);
            holder.tv_jointime.setText("参与时间：" + bean.createtime_str);
            holder.tv_last_visit.setText("上一次浏览时间：" + bean.lastvisit_str);
            holder.tv_staytime.setText("关注时长：" + bean.staytime_str);
            holder.tv_mobile.setText("联系方式：" + bean.mobile);
            holder.tv_followtime.setText("跟进时间：" + bean.last_f_time);
            holder.tv_follow_str.setText("跟进情况：" + bean.followup_str);
            holder.tv_book_str.setText("是否预约：" + bean.book_str);
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_dept)
            TextView tv_dept;
            @Bind(R.id.tv_clerkname)
            TextView tv_clerkname;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_sharechannel)
            TextView tv_sharechannel;
            @Bind(R.id.tv_nickname)
            TextView tv_nickname;
            @Bind(R.id.tv_realname)
            TextView tv_realname;
            @Bind(R.id.tv_jointime)
            TextView tv_jointime;
            @Bind(R.id.tv_last_visit)
            TextView tv_last_visit;
            @Bind(R.id.tv_staytime)
            TextView tv_staytime;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_followtime)
            TextView tv_followtime;
            @Bind(R.id.tv_follow_str)
            TextView tv_follow_str;
            @Bind(R.id.tv_book_str)
            TextView tv_book_str;

            public VH(View view) {
                super(view);
                // Binding in the constructor sets the thirteen fields once per holder, and they
                // are reused when RecyclerView recycles the holder for another position.
                ButterKnife.bind(this, view);
            }
        }

    }
}
