/*
 * Turns a list of consumption records into RecyclerView rows showing name, time, staff,
 * department, amounts and a count area chosen by record type. onBindViewHolder sets default texts
 * first, then overwrites some of them by listType, r_type and showBusinessTime in that order, so
 * the last matching rule decides what tvTime shows. Visibility is set on both branches of each
 * condition because holders are recycled and keep their previous row's state. When a record allows
 * it, a collect button opens the order screen with a prepared parameter.
 */
package belsator.aiyouyun.ui.finance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.ConsumeDetailBean;
import belsator.aiyouyun.data.abe.DisposeOrderParam;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;

public class ConsumeDetialAdapter extends PotatoBaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * When true, tvTime is replaced at the end of binding by the business-time line, overriding
     * every earlier time or discount text.
     */
    public boolean showBusinessTime = false;
    /**
     * 0 keeps the service-staff and time defaults, 1 shows the order creator instead of the staff,
     * and 2 shows the discount in the time view; other values act like 0.
     */
    public int listType = 0;

    public ConsumeDetialAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_consume_records, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // mData comes from the base adapter and must hold ConsumeDetailBean items, or this cast
        // throws; bean is final so the click listener below can capture it.
        final ConsumeDetailBean bean = (ConsumeDetailBean) mData.get(position);

        vh.tvProjectName.setText(bean.goods);
        vh.tvTime.setText(bean.time);
        vh.tvKdName.setText("服务人员：" + bean.fw_id_str);

        // Example: with listType 2 the time view shows the discount, unless r_type is 4 or
        // showBusinessTime is set, since both replace it again below.
        if (listType == 1) {
            vh.tvKdName.setText("开单人：" + bean.kd_id_str);
        } else if (listType == 2) {
            vh.tvTime.setText("折扣：" + bean.discount_str);
        }

        if (TextUtils.isEmpty(bean.s_id_str)) {
            vh.tvKeshi.setVisibility(View.GONE);
        } else {
            vh.tvKeshi.setVisibility(View.VISIBLE);
        }

        vh.tvKeshi.setText("科室：" + bean.s_id_str);
        vh.tvReceivable.setText("应收金额：￥" + bean.receivable);
        vh.tvPaid.setText("实收金额：￥" + bean.pay_paids);
        // Only null falls back to paid; an empty pay_paids is kept and shows an empty amount.
        if (bean.pay_paids == null) {
            vh.tvPaid.setText("实收金额：￥" + bean.paid);
        }
        vh.tvDebt.setText("欠款金额：￥" + bean.pay_debt);
        if (bean.pay_debt == null) {
            vh.tvDebt.setText("欠款金额：￥" + bean.debt);
        }
        // Order type "2" hides the three money lines and shows the score line; every other type,
        // including an empty one, shows the money lines.
        if (!TextUtils.isEmpty(bean.order_type) && bean.order_type.equals("2")) {
            vh.tvReceivable.setVisibility(View.GONE);
            vh.tvPaid.setVisibility(View.GONE);
            vh.tvDebt.setVisibility(View.GONE);
            vh.tvScore.setVisibility(View.VISIBLE);
            vh.tvScore.setText("积分兑换:" + bean.score);
        } else {
            vh.tvReceivable.setVisibility(View.VISIBLE);
            vh.tvPaid.setVisibility(View.VISIBLE);
            vh.tvDebt.setVisibility(View.VISIBLE);
            vh.tvScore.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.explain)) {
            vh.tvDesc.setVisibility(View.GONE);
        } else {
            vh.tvDesc.setText("说明：" + bean.explain);
            vh.tvDesc.setVisibility(View.VISIBLE);
        }

        // Both count areas are reset to hidden on every bind, so a recycled row does not keep the
        // area of a previous record type.
        vh.llProjectCount.setVisibility(View.GONE);

        vh.llTaocanCount.setVisibility(View.GONE);
        // r_type must be non-null, since equals is called on it; for a type outside 98, 99, 1, 2
        // and 4, both count areas stay hidden.
        if (bean.r_type.equals("98")) {
            vh.llProjectCount.setVisibility(View.VISIBLE);
            vh.tvRestTotal.setVisibility(View.GONE);
            vh.tvProjectTotal.setText("套餐期限:" + bean.term);
            if (bean.term == null) {
                vh.tvProjectTotal.setText("套餐期限:");
            }

            vh.llTaocanCount.setVisibility(View.VISIBLE);
            // A recycled row may still hold item views from an earlier record, so they are removed
            // before the four lists are appended; for type 98 each list must be non-null.
            vh.llTaocanCount.removeAllViews();
            for (ConsumeDetailBean.ConsumeDetailTaocanItemBean titem : bean.projects) {
                View taocanItemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_consume_records_project_taocan, null, false);
                // Example: name "A", s_name "B", total 5 and goods_num 3 give "A(B):5次-剩余:3次"; an
                // empty s_name leaves out the parentheses.
                String sName = TextUtils.isEmpty(titem.s_name) ? "" : ("(" + titem.s_name + ")");
                ((TextView) taocanItemView.findViewById(R.id.tv_project_name)).setText(
                        titem.name + sName + ":" + titem.total + "次-"
                                + "剩余:" + titem.goods_num + "次");
                vh.llTaocanCount.addView(taocanItemView);
            }
            // Entries from wupin and yaopin show only name and total, with no s_name or remaining
            // count.
            for (ConsumeDetailBean.ConsumeDetailTaocanItemBean titem : bean.wupin) {
                View taocanItemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_consume_records_project_taocan, null, false);
                ((TextView) taocanItemView.findViewById(R.id.tv_project_name)).setText(titem.name
                        + ":" + titem.total);
                vh.llTaocanCount.addView(taocanItemView);
            }

            for (ConsumeDetailBean.ConsumeDetailTaocanItemBean titem : bean.yaopin) {
                View taocanItemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_consume_records_project_taocan, null, false);
                ((TextView) taocanItemView.findViewById(R.id.tv_project_name)).setText(titem.name
                        + ":" + titem.total);
                vh.llTaocanCount.addView(taocanItemView);
            }

            for (ConsumeDetailBean.ConsumeDetailTaocanItemBean titem : bean.projects_rx) {
                View taocanItemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_consume_records_project_taocan, null, false);
                String sName = TextUtils.isEmpty(titem.s_name) ? "" : ("(" + titem.s_name + ")");
                ((TextView) taocanItemView.findViewById(R.id.tv_project_name)).setText(
                        titem.name + sName + ":" + titem.total + "次-"
                                + "剩余:" + titem.goods_num + "次");
                vh.llTaocanCount.addView(taocanItemView);
            }

        } else if (bean.r_type.equals("99")) {
            vh.llProjectCount.setVisibility(View.VISIBLE);
            vh.tvRestTotal.setVisibility(View.VISIBLE);
            // Example: total_num 10 and goods_num 4 show "次数:10次-" here and "剩余:4次" in the second
            // view.
            vh.tvProjectTotal.setText("次数:" + bean.total_num + "次-");
            vh.tvRestTotal.setText("剩余:" + bean.goods_num + "次");


        } else if (bean.r_type.equals("1")) {

            vh.llProjectCount.setVisibility(View.VISIBLE);
            vh.tvRestTotal.setVisibility(View.GONE);
            String unit = bean.unit;
            // A unit of "0" is dropped, so total_num 3 with unit "0" shows "数量:3"; any other unit
            // is appended as it is.
            if (!TextUtils.isEmpty(unit) && unit.equals("0")) {
                unit = "";
            }
            vh.tvProjectTotal.setText("数量:" + bean.total_num + unit);

        } else if (bean.r_type.equals("2")) {

            vh.llProjectCount.setVisibility(View.VISIBLE);
            vh.tvRestTotal.setVisibility(View.GONE);
            String unit = bean.unit;
            if (!TextUtils.isEmpty(unit) && unit.equals("0")) {
                unit = "";
            }
            vh.tvProjectTotal.setText("数量:" + bean.total_num + unit);

        } else if (bean.r_type.equals("4")) {
            // Without refund_transfer_text the name is built from receivable and give_money; with
            // it, that text is shown and the receivable line is changed to a zero amount.
            vh.tvProjectName.setText(TextUtils.isEmpty(bean.refund_transfer_text)
                    ? ("预存款充值" + bean.receivable + "元送" + bean.give_money) : bean.refund_transfer_text);
            if (!TextUtils.isEmpty(bean.refund_transfer_text)) {
                vh.tvReceivable.setText("本次新增收款：0.00");
            }
            vh.llProjectCount.setVisibility(View.VISIBLE);
            vh.tvRestTotal.setVisibility(View.GONE);
            // Type 4 formats the time from addtime instead of using the time field.
            vh.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));

        }

        if (showBusinessTime) {
            vh.tvTime.setText("业务归属：" + (bean.time == null ? "" : bean.time));
        }

        // The badge background is the icon of the CONSUME_TYPE_TB entry whose id matches r_type.
        TypeBean typeBean = Tables.getById(bean.r_type, Tables.CONSUME_TYPE_TB);
        vh.tvType.setBackgroundResource(typeBean.icon);

        // The collect area shows only when buttons exists and button_collect_one is exactly "1";
        // each bind sets a new listener, replacing the recycled row's old one.
        if (bean.buttons != null && "1".equals(bean.buttons.button_collect_one)) {
            vh.llCollectOne.setVisibility(View.VISIBLE);
            vh.btnCollectOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisposeOrderParam orderParam = new DisposeOrderParam();
                    orderParam.orderid = bean.orderid;
                    orderParam.customerinfo_deposit = bean.customerinfo_deposit;
                    orderParam.customerinfo_give_money = bean.customerinfo_give_money;
                    orderParam.is_collect_debts = "2";
                    // paid, pay_debt and debt all take the outstanding pay_debt, and co_id takes
                    // the record id.
                    orderParam.paid = bean.pay_debt;
                    orderParam.pay_debt = bean.pay_debt;
                    orderParam.debt = bean.pay_debt;
                    orderParam.co_id = bean.id;
                    PageCtrl.start2DisposeOrderActivity(mContext, orderParam);
                }
            });
        } else {
            vh.llCollectOne.setVisibility(View.GONE);
        }
    }

    class VH extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_project_name)
        TextView tvProjectName;
        @Bind(R.id.tv_project_total)
        TextView tvProjectTotal;
        @Bind(R.id.tv_rest_total)
        TextView tvRestTotal;
        @Bind(R.id.ll_project_count)
        LinearLayout llProjectCount;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_keshi)
        TextView tvKeshi;
        @Bind(R.id.ll_taocan_count)
        LinearLayout llTaocanCount;
        @Bind(R.id.tv_receivable)
        TextView tvReceivable;
        @Bind(R.id.tv_paid)
        TextView tvPaid;
        @Bind(R.id.tv_debt)
        TextView tvDebt;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_kd_name)
        TextView tvKdName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_collect_one_view)
        LinearLayout llCollectOne;
        @Bind(R.id.bt_collect_one)
        Button btnCollectOne;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
