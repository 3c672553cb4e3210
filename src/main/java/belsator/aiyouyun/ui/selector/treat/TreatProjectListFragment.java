/*
 * One page of a treatment project picker. It fetches projects for an id and type from
 * TreatProjectListApi, keeps the full result in a TreatProjectFilter, and narrows the shown list
 * as the search text changes. The picked projects live in the static mCheckedList of
 * TreatProjectListTabActivity. The adapter reads that list to draw each row's check icon, and a
 * tap asks the host activity to add or remove the project. Paging is off, and reqLoadMore does
 * nothing.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.data.abe.TreatProjectListApi;
import belsator.aiyouyun.data.abe.TreatProjectListBean;

public class TreatProjectListFragment extends BaseListFragment {
    public static final String TAG = "TreatProjectListFragment";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public TreatProjectListTabActivity myTabActivity;
    public String pageSize = "1000";
    private String mFromCode = "";
    private String mType = "1";
    /**
     * Holds the unfiltered list from the last successful refresh; every keyword search starts from
     * it.
     */
    public TreatProjectFilter filter = new TreatProjectFilter();

    /**
     * myTabActivity is set here, not from the arguments, and again from the host activity when
     * the view is created. The context passed in must be a
     * TreatProjectListTabActivity.
     */
    public static TreatProjectListFragment instance(Context activity, String source_id, String type) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", source_id);
        args.putString("EXTRA_TYPE", type);
        // Fragment.instantiate creates the fragment through its no-argument constructor and
        // attaches args, so these values are still there when the framework recreates the
        // fragment.
        TreatProjectListFragment instance = (TreatProjectListFragment) Fragment.instantiate(activity, TreatProjectListFragment.class.getName(), args);
        instance.myTabActivity = (TreatProjectListTabActivity) activity;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_treat_project_list, container, false);
        ButterKnife.bind(this, rootView);
        // A fragment restored by the framework does not pass through instance(), so the host
        // activity is picked up again here; the adapter's tap handler needs it.
        if (getActivity() instanceof TreatProjectListTabActivity) {
            myTabActivity = (TreatProjectListTabActivity) getActivity();
        }
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        // The defaults apply only when there are no arguments at all. Bundle.getString returns
        // null for a missing key, so a bundle without EXTRA_TYPE or EXTRA_FROM_CODE leaves that
        // field null.
        mType = getArguments() == null ? "1" : getArguments().getString("EXTRA_TYPE");
        mFromCode = getArguments() == null ? "" : getArguments().getString("EXTRA_FROM_CODE");

        initListView();
        mSwipeContainer.setmLoadMoreNever(true);
        reqRefresh();
        return rootView;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Reuses mAdapter once it is set; a newly built adapter is not stored by this method.
        if (mAdapter != null) {
            return mAdapter;
        }
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;

        // NET_ONLY skips the okhttputils cache, so every refresh goes to the network.
        new TreatProjectListApi().req(CacheMode.NET_ONLY, mId, mType, "", this);
    }

    @Override
    public void reqLoadMore() {

    }

    @Override
    public void onRefreshSucc(BaseResultEntity resultEntity) {
        // The list is saved before the base class shows it, so later searches filter the full
        // list. The reference is shared, but filterData never changes it because it only builds
        // new lists.
        filter.sourceData = resultEntity.list;
        super.onRefreshSucc(resultEntity);
    }

    @OnTextChanged(value = {R.id.et_search}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged_et_search(Editable s) {
        // Trimming means a blank or spaces-only search shows every project again.
        String filter_keyword = s.toString().trim();
        mEntity.list = filter.filterData(filter_keyword);
        // Calls the base onRefreshSucc directly rather than this override, so filter.sourceData
        // keeps the full list instead of being replaced by the filtered one.
        super.onRefreshSucc(mEntity);
    }

    /**
     * The class is not static, so a tap handler can reach the enclosing fragment's myTabActivity.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = mInflater.inflate(R.layout.item_treat_project_list, parent, false);
            VH vh = new VH(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final TreatProjectListBean bean = (TreatProjectListBean) mData.get(position);

            holder.tvName.setText(bean.name);
            // A pay_status of "1" marks an unpaid project and shows only the total count. Any
            // other value shows the paid label and the remaining count out of the total; for
            // example, goods_num 3 and total_num 10 give "剩余3次/共10次".
            if (bean.pay_status.equals("1")) {
                holder.tvStatus.setText("未交费");
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
                holder.tvCount.setText("共" + bean.total_num + "次");
            } else {
                holder.tvStatus.setText("已缴费");
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
                holder.tvCount.setText("剩余" + bean.goods_num + "次/共" + bean.total_num + "次");
            }

            // Holders are recycled, so visibility is reset on every bind. Without this, a title
            // shown for one row would stay on a later row that has no s_id_str.
            holder.tvKeshiTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.s_id_str)) {
                holder.tvKeshiTitle.setVisibility(View.VISIBLE);
            }
            holder.tvKeshiTitle.setText(bean.s_id_str);
            // Joins up to three category levels with "->" and skips the empty ones: "A", "B" and
            // an empty third level give "A->B".
            String str = bean.sorts_id_str;
            if (!TextUtils.isEmpty(bean.sorts_id_2_str)) {
                str += "->" + bean.sorts_id_2_str;
            }
            if (!TextUtils.isEmpty(bean.sorts_id_3_str)) {
                str += "->" + bean.sorts_id_3_str;
            }

            holder.tvCate.setText(str);
            holder.tvDebt.setVisibility(View.GONE);
            // The debt line appears only for a pay_status of "2" with a non-empty amount other
            // than "0" or "0.00"; a debt of "12.50" shows "欠款12.50元".
            if (bean.pay_status.equals("2") && !TextUtils.isEmpty(bean.debt) && !bean.debt.equals("0.00") && !bean.debt.equals("0")) {
                holder.tvDebt.setVisibility(View.VISIBLE);
                holder.tvDebt.setText("欠款" + bean.debt + "元");
            }

            // The icon is reset first for the same recycling reason, then marked selected when
            // mCheckedList contains this bean.
            holder.ivSelect.setImageResource(R.drawable.icon_select);
            if (TreatProjectListTabActivity.mCheckedList.contains(bean)) {
                holder.ivSelect.setImageResource(R.drawable.icon_selected);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored whenever ClickUtil.isFastClick() returns false.
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    // Toggles the pick: the host activity removes a bean that is already in
                    // mCheckedList and adds any other.
                    if (TreatProjectListTabActivity.mCheckedList.contains(bean)) {
                        myTabActivity.delSelectClerk(bean);
                    } else {
                        myTabActivity.addSelectClerk(bean);
                    }
                }
            });

        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_status)
            TextView tvStatus;
            @Bind(R.id.tv_keshi_title)
            TextView tvKeshiTitle;
            @Bind(R.id.tv_count)
            TextView tvCount;
            @Bind(R.id.tv_cate)
            TextView tvCate;
            @Bind(R.id.tv_debt)
            TextView tvDebt;
            @Bind(R.id.iv_select)
            ImageView ivSelect;


            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
