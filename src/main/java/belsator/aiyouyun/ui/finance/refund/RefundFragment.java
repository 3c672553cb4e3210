/*
 * Loads the refundable line items for an order number in one refund mode and lets the user check
 * rows, type amounts, pick a pay type and submit a refund. State is shared through mRefundParam
 * and through the item beans: the adapter writes each row's check state and typed amount back into
 * its RefundMoneyBean, and reqCreate reads isChecked and money from the beans in mList. It then
 * serialises the chosen rows to JSON and sends them with RefundApi. After a successful save it
 * posts a RefreshEvent. Then, only if a printer has connected, it fetches the refund detail and
 * opens the print screen; otherwise it closes the page.
 */
package belsator.aiyouyun.ui.finance.refund;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.gprinter.aidl.GpService;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.PayWayBean;
import belsator.aiyouyun.data.abe.RefundApi;
import belsator.aiyouyun.data.abe.RefundDetailApi;
import belsator.aiyouyun.data.abe.RefundDetailEntity;
import belsator.aiyouyun.data.abe.RefundEntity;
import belsator.aiyouyun.data.abe.RefundMoneyApi;
import belsator.aiyouyun.data.abe.RefundMoneyBean;
import belsator.aiyouyun.data.abe.RefundParam;
import belsator.aiyouyun.ui.bluetooth.PrintBaseFragment;
import belsator.aiyouyun.ui.bluetooth.PrinterContentBean;
import belsator.aiyouyun.ui.selector.payway.PayWaySelector;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundFragment extends PrintBaseFragment implements EditViewPage,
        DetailViewPage {

    public static final String TAG = "RefundFragment";
    public static final String EXTRA_OVERMONEY = "EXTRA_OVERMONEY";

    @Bind(R.id.tv_pay_way) TextView tvPayWay;
    @Bind(R.id.bt_save) Button btSave;


    /**
     * Packs the order number, refund mode and order id into the arguments bundle; onCreateView
     * reads them back under the same keys into mRefundParam. RefundTabActivity passes "1" or "2"
     * as the mode.
     */
    public static RefundFragment instance(Context context, String number, String overmoney,
                                          String orderId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", number);
        args.putString(EXTRA_OVERMONEY, overmoney);
        args.putString("EXTRA_ORDER_ID", orderId);
        return (RefundFragment) Fragment.instantiate(context, RefundFragment.class.getName(), args);
    }

    /**
     * Request state for the whole screen: filled from the arguments at creation, paytype set by
     * the selector callback, refund_info_array and refund_info rebuilt on each save, then sent
     * whole by RefundApi.
     */
    public RefundParam mRefundParam = new RefundParam();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        ButterKnife.bind(this, view);
        // A missing bundle gives empty strings, but a bundle lacking a key still yields null from
        // getString.
        mRefundParam.number = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        mRefundParam.orderid = getArguments() == null ? "" : getArguments().getString("EXTRA_ORDER_ID");
        mRefundParam.overmoney = getArguments() == null ? "" : getArguments().getString(EXTRA_OVERMONEY);
        initListView();
        initView();

        // Pull-to-refresh and load-more are switched off on the container, and reqRefresh is
        // issued once here to fill the list.
        mSwipeContainer.setmLoadMoreNever(true);
        mSwipeContainer.setRefreshEnable(false);
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Assigns mAdapter as a side effect, so mAdapter refers to the same adapter that is
        // returned.
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showEmptyViewProgress();
        mPage = 1;
        // Fetches the refundable items for this order number in the given mode from the network
        // only, with this fragment receiving the result.
        new RefundMoneyApi().req(CacheMode.NET_ONLY, mRefundParam.number, mRefundParam.overmoney, this);
    }

    @Override
    public void reqLoadMore() {
        // Sends the same request as reqRefresh but leaves mPage and the progress view untouched.
        new RefundMoneyApi().req(CacheMode.NET_ONLY, mRefundParam.number, mRefundParam.overmoney, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_pay_way, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_way:

                PayWaySelector selector = new PayWaySelector();
                // The callback stores the chosen way's id as paytype, the value reqCreate checks
                // before submitting, and shows the way's name in the label.
                selector.showPaywayDialog(mContext, new ArrayList<PayWayBean>(), 0, new PayWaySelector.PayWaySelectedCallBack() {
                    @Override
                    public void onPayWaySelected(PayWayBean bean) {
                        mRefundParam.paytype = bean.wayId;
                        tvPayWay.setText(bean.way_name);
                    }
                });
                break;
            case R.id.bt_save:
                reqCreate();
                break;
        }
    }

    /**
     * Opens the print screen only when a printer has connected, then finishes the host activity in
     * either case.
     */
    public void startPrint(RefundDetailEntity entity) {
        if (isPrintConneted) {
            PageCtrl.start2PrinterActivity(mContext, PrinterContentBean.copyFrom(loginUser, entity));
        }
        getActivity().finish();
    }

    @Override
    public void onPrinterConnected() {
        isPrintConneted = true;
        btSave.setText("确认退款并打印");
    }

    @Override
    public void reqCreate() {
        // Checks run in this order: a pay type must be chosen, every checked row must pass its own
        // check(), and at least one row must be checked. Any failure shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(mRefundParam.paytype)) {
            UIUtils.toast(mContext, "请选择退款方式");
            return;
        }

        // Cleared first so repeated save taps don't pile up entries from earlier attempts.
        mRefundParam.refund_info_array.clear();
        for (int i = 0; i < mList.size(); i++) {
            RefundMoneyBean bean = (RefundMoneyBean) mList.get(i);
            if (bean.isChecked) {
                // A single bad amount aborts the whole save, even when the other checked rows are
                // valid.
                if (!bean.check()) {
                    UIUtils.toast(mContext, "您输入的退款金额有误");
                    return;
                }
                // For example, checked rows with ids 5 and 7 and amounts "10" and "2.5" yield two
                // entries, so refund_info becomes a JSON array of two objects carrying co_id and
                // money.
                RefundParam.RefundInfoParam infoParam = new RefundParam.RefundInfoParam();
                infoParam.co_id = bean.id;
                infoParam.money = bean.money;
                mRefundParam.refund_info_array.add(infoParam);
            }
        }

        if (mRefundParam.refund_info_array.size() < 1) {
            UIUtils.toast(mContext, "请先选择退款项");
            return;
        }
        // fastjson turns the list into a JSONArray of objects, and its string form is what gets
        // sent as refund_info.
        JSONArray jsonArray = (JSONArray) JSONArray.toJSON(mRefundParam.refund_info_array);
        mRefundParam.refund_info = jsonArray.toString();
        new RefundApi().req(CacheMode.NET_ONLY, mRefundParam, this);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        // Posted first so that other listeners refresh whether or not printing follows.
        EventBus.getDefault().post(new RefreshEvent(0));

        dissmissProgressDialog();
        RefundEntity retVal = (RefundEntity) entity;
        if (isPrintConneted) {
            // Uses the new refund's r_number to fetch its full detail, which onReqDetailSucc hands
            // to startPrint.
            reqDetail(retVal.r_number);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onReqCreateFail(String msg) {
        // The page stays open after a failure, so the user can correct the input and save again.
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    public void reqDetail(String number) {
        new RefundDetailApi().req(CacheMode.NET_ONLY, number, this);
    }

    @Override
    public void onReqDetailSucc(BaseResultEntity entity) {
        startPrint((RefundDetailEntity) entity);
    }

    @Override
    public void onReqDetailFail(String msg) {
        // The activity still closes here, since the refund was already created before the detail
        // request.
        UIUtils.toast(mContext, "打印单获取失败");
        getActivity().finish();
    }

    /**
     * Creates rows that are never recycled and, on each bind, rewires the listeners so that
     * checkbox toggles and typed amounts are written straight into the bound RefundMoneyBean.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title) TextView tvTitle;
            @Bind(R.id.tv_paid) TextView tvPaid;
            @Bind(R.id.ck_0) CheckBox ck0;
            @Bind(R.id.et_money) ClearEditText etMoney;
            /**
             * Kept on the holder so the previous watcher can be removed before a new bind adds
             * another.
             */
            TextWatcher moneyWatcher;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public AAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mInflater.inflate(R.layout.item_refund, parent, false);
            final VH vh = new VH(convertView);
            // Because holders are not recycled, each row keeps its own views and listeners for as
            // long as it exists.
            vh.setIsRecyclable(false);
            return vh;
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            final RefundMoneyBean item = (RefundMoneyBean) mData.get(position);
            holder.tvTitle.setText(item.goods);
            // Old listeners are detached before the checkbox and text are set from the item;
            // otherwise setChecked and setText would fire them and write stale values into the
            // item.
            if (holder.moneyWatcher != null) {
                holder.etMoney.removeTextChangedListener(holder.moneyWatcher);
            }
            holder.ck0.setOnCheckedChangeListener(null);
            // Shows refundable_remaining when present, else paid; for example, a remaining amount
            // of "30" and a paid amount of "50" show a maximum refundable of 30 yuan for this
            // item.
            holder.tvPaid.setText("此项最高可退金额：" + (item.refundable_remaining != null ? item.refundable_remaining : item.paid) + "元");
            holder.ck0.setChecked(item.isChecked);
            // The amount field is editable only while the row is checked, and the listener below
            // keeps this in step when the box toggles.
            holder.etMoney.setEnabled(item.isChecked);
            holder.ck0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isChecked = isChecked;
                    holder.etMoney.setEnabled(item.isChecked);
                }
            });

            // Set before the new watcher is attached, so restoring the saved amount doesn't fire a
            // write back into item.money.
            holder.etMoney.setText(item.money);

            holder.moneyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is stored as the raw string; validation happens later, when
                    // reqCreate calls bean.check().
                    item.money = s.toString();
                }
            };
            holder.etMoney.addTextChangedListener(holder.moneyWatcher);
        }

    }

    /**
     * The EditViewPage and DetailViewPage hooks from here on have empty bodies, and checkUIParams
     * always returns false.
     */
    @Override
    public void reqDetail() {
    }


    @Override
    public void renderOld() {
    }

    @Override
    public void render() {
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean checkUIParams() {
        return false;
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqEditFail(String msg) {
    }

    @Override
    public void onGPServiceConnected(GpService service) {

    }

    @Override
    public void reqEdit() {
    }
}
