/*
 * Shows collect records as RecyclerView rows: onCreateViewHolder inflates one fixed row layout
 * into a VHCollect, and onBindViewHolder copies five fields of the record at that position into
 * labelled texts. There is a single view type and no click handling.
 */
package belsator.aiyouyun.ui.finance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.data.abe.ConsumeCollectDetailBean;

public class ConsumeDetialCollectAdapter extends PotatoBaseRecyclerViewAdapter<RecyclerView
        .ViewHolder> {

    public ConsumeDetialCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_consume_collect_records, parent, false);
        return new VHCollect(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCollect vh = (VHCollect) holder;
        // mData from the base adapter must hold ConsumeCollectDetailBean items here; any other
        // type fails this cast.
        ConsumeCollectDetailBean bean = (ConsumeCollectDetailBean) mData.get(position);
        // Values are appended to the labels unchanged, so a null field shows as the text null.
        vh.tvBjdh.setText("补缴单号：" + bean.p_number);
        vh.tvBjsj.setText("补缴时间：" + bean.addtime_str);
        vh.tvBjje.setText("补缴金额：" + bean.money);
        vh.tvZffs.setText("支付方式：" + bean.pay_way_str);
        vh.tvCzy.setText("操作员：" + bean.fw_id_str);

    }

    class VHCollect extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_bjdh)
        TextView tvBjdh;
        @Bind(R.id.tv_bjsj)
        TextView tvBjsj;
        @Bind(R.id.tv_bjje)
        TextView tvBjje;
        @Bind(R.id.tv_zffs)
        TextView tvZffs;
        @Bind(R.id.tv_czy)
        TextView tvCzy;

        public VHCollect(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
