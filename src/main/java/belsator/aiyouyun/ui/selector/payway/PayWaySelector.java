/*
 * Shows a payment-method picker dialog with fixed method buttons plus a two-column grid of extra
 * methods fetched from the server. Methods already in the caller's list, and some methods
 * depending on charType, are disabled. showPaywayDialog inflates and binds the layout, disables
 * entries, shows the dialog, then attaches the adapter and requests the extra methods. A fixed
 * button fills the shared mPayWayBean, while an enabled grid item passes its own bean; both report
 * through the stored callback and then dismiss. The callback and mDialog are assigned in
 * showPaywayDialog and must exist before any click handler runs.
 */
package belsator.aiyouyun.ui.selector.payway;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.data.abe.OtherPayEntity;
import belsator.aiyouyun.data.abe.OtherPaysApi;
import belsator.aiyouyun.data.abe.PayWayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayWaySelector {

    @Bind(R.id.cash_pays)
    TextView cashPays;
    @Bind(R.id.weixin_pays)
    TextView weixinPays;
    @Bind(R.id.alipay_pays)
    TextView alipayPays;
    @Bind(R.id.pos_pays)
    TextView posPays;
    @Bind(R.id.deposit_pays)
    TextView depositPays;
    @Bind(R.id.bank_pays)
    TextView bankPays;
    @Bind(R.id.orther_pays)
    TextView orther_pays;
    @Bind(R.id.give_money_pays)
    TextView give_money_pays;
    @Bind(R.id.rcyOtherPay)
    RecyclerView rcyOtherPay;
    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * Replaced on every showPaywayDialog call and read by both OnClick and the adapter's item
     * listener.
     */
    PayWaySelectedCallBack mPayWaySelectedCallBack;
    /**
     * Created once and mutated in place by OnClick, so every fixed-button selection hands the
     * callback this same object.
     */
    PayWayBean mPayWayBean;

    MaterialDialog mDialog;

    public PayWaySelector() {
        mPayWayBean = new PayWayBean();
    }

    /**
     * list holds the methods already chosen, matched by their way string; charType decides which
     * extra buttons are disabled.
     */
    public void showPaywayDialog(Context mContext, ArrayList<PayWayBean> list, int charType
            , final PayWaySelectedCallBack payWaySelectedCallBack) {
        mPayWaySelectedCallBack = payWaySelectedCallBack;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_payway_selector, null);
        // Must run before the loop below, because the loop and rcyOtherPay use the bound fields;
        // binding also attaches the OnClick listeners.
        ButterKnife.bind(this, view);
        //已选过的支付方式不可再选
        for (int i = 0; i < list.size(); i++) {
            PayWayBean payWayBean = list.get(i);
            // Each entry's way must be non-null or equals throws; way values that match no button
            // are ignored.
            if (payWayBean.way.equals("cash_pays")){
                cashPays.setEnabled(false);
            } else if (payWayBean.way.equals("weixin_pays")){
                weixinPays.setEnabled(false);
            } else if (payWayBean.way.equals("alipay_pays")){
                alipayPays.setEnabled(false);
            } else if (payWayBean.way.equals("pos_pays")){
                posPays.setEnabled(false);
            } else if (payWayBean.way.equals("deposit_pays")){
                depositPays.setEnabled(false);
            } else if (payWayBean.way.equals("give_money_pays")){
                give_money_pays.setEnabled(false);
            }else if (payWayBean.way.equals("bank_pays")){
                bankPays.setEnabled(false);
            }else if (payWayBean.way.equals("orther_pays")){
                orther_pays.setEnabled(false);
            }
        }
        // Example: charType 0 disables the other and POS buttons, and charType 2 disables deposit
        // and gift-credit; any other value adds no restriction.
        if (charType == 0){
            orther_pays.setEnabled(false);
            posPays.setEnabled(false);
        }
        if (charType == 2){
            depositPays.setEnabled(false);
            give_money_pays.setEnabled(false);
        }

        // The dialog is shown before the extra methods are requested, so the grid starts empty and
        // fills in once the response arrives.
        mDialog = new MaterialDialog.Builder(mContext)
                .title("支付方式")
                .customView(view, true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPayWaySelectedCallBack.onPayWaySelected(mPayWayBean);
                    }
                })
                .show();

        final OtherAdapter otherAdapter = new OtherAdapter(mContext);
        rcyOtherPay.setAdapter(otherAdapter);
        rcyOtherPay.setLayoutManager(new GridLayoutManager(mContext, 2));

        // NET_ONLY skips any cache, and onSuccess runs later, which is why the adapter is attached
        // before the request.
        new OtherPaysApi().req(CacheMode.NET_ONLY, new OtherPaysApi.ResultBean() {
            @Override
            public void onSuccess(OtherPayEntity entity) {
                if(entity.bean != null){
                    List<PayWayBean> otherList = new ArrayList<>();
                    for(Map.Entry<String,String> entry : entity.bean.entrySet()){
                        PayWayBean bean = new PayWayBean();
                        // Entries with an empty key or value are skipped; for example, key "x"
                        // with value "" produces no item.
                        if(!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            bean.way = entry.getKey();
                            bean.way_name = entry.getValue();
                            bean.wayId = "";
                            bean.orther_pays_name = "";
                            otherList.add(bean);
                            // A fetched method whose key matches a way in the caller's list is
                            // made unselectable, mirroring the fixed-button check above.
                            for (int i = 0; i < list.size(); i++) {
                                PayWayBean payWayBean = list.get(i);
                                if (payWayBean.way.equals(bean.way)) {
                                    bean.isCanSelect = false;
                                }
                            }
                        }

                    }
                    // Replaces the adapter's whole data set; notifyDataSetChanged then redraws the
                    // grid.
                    otherAdapter.setDataList(otherList);
                    otherAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaile(String errorMsg) {

            }
        });
    }

    @OnClick({R.id.cash_pays, R.id.weixin_pays, R.id.alipay_pays, R.id.pos_pays
            , R.id.deposit_pays, R.id.bank_pays, R.id.orther_pays, R.id.give_money_pays, R.id.bt_save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.cash_pays:
                mPayWayBean.way = "cash_pays";
                mPayWayBean.way_name = "现金";
                mPayWayBean.wayId = "1";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.weixin_pays:
                mPayWayBean.way = "weixin_pays";
                mPayWayBean.way_name = "微信";
                mPayWayBean.wayId = "7";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.alipay_pays:
                mPayWayBean.way = "alipay_pays";
                mPayWayBean.way_name = "支付宝";
                mPayWayBean.wayId = "6";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.pos_pays:
                mPayWayBean.way = "pos_pays";
                mPayWayBean.way_name = "POS";
                mPayWayBean.wayId = "2";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.deposit_pays:
                mPayWayBean.way = "deposit_pays";
                mPayWayBean.way_name = "预存款";
                mPayWayBean.wayId = "3";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.give_money_pays:
                mPayWayBean.way = "give_money_pays";
                mPayWayBean.way_name = "预存款赠额";
                mPayWayBean.wayId = "6";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.bank_pays:
                mPayWayBean.way = "bank_pays";
                mPayWayBean.way_name = "银行汇款";
                mPayWayBean.wayId = "4";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.orther_pays:
                mPayWayBean.way = "orther_pays";
                mPayWayBean.way_name = "其他方式";
                mPayWayBean.wayId = "5";
                mPayWayBean.orther_pays_name="";
                break;
            case R.id.bt_save:
                // Returns early, so bt_save closes the dialog without calling the callback.
                mDialog.dismiss();
                return;
        }



        // Reached by every fixed button, after its case has filled mPayWayBean.
        mPayWaySelectedCallBack.onPayWaySelected(mPayWayBean);
        mDialog.dismiss();
    }

    public interface PayWaySelectedCallBack {

        void onPayWaySelected(PayWayBean payWayBean);

    }

    /**
     * Items are PayWayBean objects taken from mData; mData and mInflater come from the base
     * adapter.
     */
    class OtherAdapter extends PotatoBaseRecyclerViewAdapter<OtherAdapter.VH> {
        public OtherAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_other_pays, parent, false);
            VH vh = new VH(view);
            // With recycling disabled, each holder shows one item, so its listener and background
            // are never left over from another position.
            vh.setIsRecyclable(false);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final PayWayBean bean = (PayWayBean) mData.get(position);
            holder.tvPay.setText(bean.way_name);
            // Selectable items get the normal background, while items already in the caller's list
            // get the checked-style one.
            holder.tvPay.setBackgroundResource(bean.isCanSelect?R.drawable.other_pay_normal_bg:R.drawable.other_pay_checked_bg);
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Already-used items ignore taps; enabled ones report their own bean, not
                    // mPayWayBean.
                    if(!bean.isCanSelect){
                        return;
                    }
                    mPayWaySelectedCallBack.onPayWaySelected(bean);
                    mDialog.dismiss();
                }
            });
        }

        /**
         * The constructor binds tvPay and llItem from the item view, so both are set before
         * onBindViewHolder uses them.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tvPay)
            TextView tvPay;
            @Bind(R.id.llItem)
            LinearLayout llItem;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
