/*
 * Builds the content of a full-screen popup that lists the currently selected treatment projects
 * and lets the user remove one by tapping its row. The constructor inflates the layout, binds its
 * views, and iniData attaches a single-column list to the checked list. A removal goes through the
 * activity's delSelectClerk, which changes the shared list and refreshes the tab pages; this list
 * is then fed again and redrawn. Emptying the list closes the popup. mListPopWindow is not created
 * here; the caller assigns it after construction, and every dismiss path depends on it.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.data.abe.TreatProjectListBean;

import java.util.ArrayList;

public class TreatSelectedDialog {

    public BAdapter bAdapter;
    public CustomPopWindow mListPopWindow;
    public ArrayList<TreatProjectListBean> mCheckedList;
    public View itemView;
    public TreatProjectListTabActivity treatProjectListTabActivity;

    @Bind(R.id.rv_selected)
    RecyclerView rvSelected;


    /**
     * In the activity's popSelectedView, checkedList is the activity's own mCheckedList object, so
     * removals made through the activity show up here without copying.
     */
    public TreatSelectedDialog(TreatProjectListTabActivity treatProjectListTabActivity, ArrayList<TreatProjectListBean> checkedList) {
        this.mCheckedList = checkedList;
        this.treatProjectListTabActivity = treatProjectListTabActivity;
        itemView = treatProjectListTabActivity.getLayoutInflater().inflate(R.layout.dialog_treate_project_selected, null);
        ButterKnife.bind(this, itemView);

        iniData();
    }


    public void iniData() {
        bAdapter = new BAdapter(itemView.getContext());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        rvSelected.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
        rvSelected.setAdapter(bAdapter);
        bAdapter.setDataList(mCheckedList);
        bAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.v_bg, R.id.v_bg2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.v_bg:
                mListPopWindow.dissmiss();
                break;
            case R.id.v_bg2:
                mListPopWindow.dissmiss();
                break;
        }
    }

    public void addSelectClerk(TreatProjectListBean bean) {
        treatProjectListTabActivity.addSelectClerk(bean);
        bAdapter.setDataList(mCheckedList);
        bAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with one selected project, tapping its row removes it, the size drops to 0 and the
     * popup is dismissed. Dismissing runs the activity's dismiss listener, which refreshes both
     * pages again.
     */
    public void delSelectClerk(TreatProjectListBean bean) {
        treatProjectListTabActivity.delSelectClerk(bean);
        bAdapter.setDataList(mCheckedList);
        bAdapter.notifyDataSetChanged();
        if (mCheckedList.size() < 1) {
            mListPopWindow.dissmiss();
        }
    }

    public class BAdapter extends PotatoBaseRecyclerViewAdapter<BAdapter.VH> {
        public BAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_treat_project_list_select, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Rows come from the base adapter's mData, filled by setDataList, and are cast back to
            // the bean type.
            final TreatProjectListBean bean = (TreatProjectListBean) mData.get(position);
            holder.tvName.setText(bean.name);
            // Status "1" shows unpaid and the total count only. Any other status shows paid with
            // remaining and total, e.g. goods_num 2 and total_num 5 give "剩余2次/共5次".
            if (bean.pay_status.equals("1")) {
                holder.tvStatus.setText("未交费");
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
                holder.tvCount.setText("共" + bean.total_num + "次");
            } else {
                holder.tvStatus.setText("已缴费");
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
                holder.tvCount.setText("剩余" + bean.goods_num + "次" + "/" + "共" + bean.total_num + "次");

            }

            // The view is hidden first and shown only for a non-empty value, so a recycled row
            // never keeps a stale visible title.
            holder.tvKeshiTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.s_id_str)) {
                holder.tvKeshiTitle.setVisibility(View.VISIBLE);
            }
            holder.tvKeshiTitle.setText(bean.s_id_str);

            // Category levels are joined with "->" and empty deeper levels are skipped, e.g.
            // levels A, empty, C give "A->C".
            String type = bean.sorts_id_str;
            if (!TextUtils.isEmpty(bean.sorts_id_2_str)) {
                type = type + "->" + bean.sorts_id_2_str;
            }
            if (!TextUtils.isEmpty(bean.sorts_id_3_str)) {
                type = type + "->" + bean.sorts_id_3_str;
            }
            holder.tvCate.setText(type);

            // Reset to hidden for recycled rows. A debt of "0.00", "0" or empty stays hidden,
            // while "12.50" with status "2" shows "欠款12.50元".
            holder.tvDebt.setVisibility(View.GONE);
            // 已缴费且有欠款时显示欠款
            if (bean.pay_status.equals("2") && !TextUtils.isEmpty(bean.debt) &&
                    !bean.debt.equals("0.00") && !bean.debt.equals("0")) {
                holder.tvDebt.setVisibility(View.VISIBLE);
                holder.tvDebt.setText("欠款" + bean.debt + "元");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap proceeds only when ClickUtil.isFastClick() returns true.
                    if (!ClickUtil.isFastClick())return;
                    // Membership is checked against the activity's static list, not this dialog's
                    // field. A row for a bean no longer selected does nothing.
                    if (TreatProjectListTabActivity.mCheckedList.contains(bean)) {
                        delSelectClerk(bean);
                    }
                }
            });

        }


        /**
         * The seven annotated views are filled by the generated binder through ButterKnife.bind in
         * the constructor.
         */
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
            @Bind(R.id.iv_del)
            ImageView ivDel;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
