/*
 * Splits the amount of one order across payment methods and submits it. onCreate reads a
 * DisposeOrderParam from the EXTRA_OBJ extra, and renderOld seeds a cash row that holds the
 * remaining amount. The AAdapter rows edit the beans in mParam.paysArray in place, and
 * updateActualReceipt re-sums them into tvReceivable. Saving checks mParam, then sends the
 * debt-collection request when is_collect_debts is "1" or "2", and the normal order request
 * otherwise. On success a RefreshEvent is posted. With a printer connected, the matching detail
 * record is fetched to open the print page; in every case the screen then posts a DisposeEvent and
 * closes.
 */
package belsator.aiyouyun.ui.finance.dispose;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gprinter.aidl.GpService;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.refresh.PotatoBaseSwipeLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.event.DisposeEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ConsumeDetailApi;
import belsator.aiyouyun.data.abe.ConsumeDetailEntity;
import belsator.aiyouyun.data.abe.DebetDetailApi;
import belsator.aiyouyun.data.abe.DebetDetailEntity;
import belsator.aiyouyun.data.abe.DisposeOrderApi;
import belsator.aiyouyun.data.abe.DisposeOrderCollectDebtApi;
import belsator.aiyouyun.data.abe.DisposeOrderEntity;
import belsator.aiyouyun.data.abe.DisposeOrderParam;
import belsator.aiyouyun.data.abe.PayWayBean;
import belsator.aiyouyun.ui.bluetooth.PrintBaseActivity;
import belsator.aiyouyun.ui.bluetooth.PrinterContentBean;
import belsator.aiyouyun.ui.selector.payway.PayWaySelector;

import java.io.Serializable;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class DisposeOrderActivity extends PrintBaseActivity implements EditViewPage, DetailViewPage {
	public static final String TAG = "DisposeOrderActivity";

	@Bind(R.id.ll_add)
	LinearLayout llAdd;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_receivable)
	TextView tvReceivable;
	@Bind(R.id.list)
	RecyclerView list;
	@Bind(R.id.tv_deposit)
	TextView tvDeposit;
	@Bind(R.id.tv_give_money)
	TextView tvGiveMoney;
	@Bind(R.id.bt_save)
	Button btSave;

	@Bind(R.id.swipe_container)
	public PotatoBaseSwipeLayout mSwipeContainer;
	@Bind(R.id.scroll_container)
	public View mScrollContainer;

	public PotatoBaseRecyclerViewAdapter mPayWayAdapter;
	/**
	 * Set only when the intent carries EXTRA_OBJ. The adapter rows and both money helpers read and
	 * change its paysArray, so they all share one list of bean objects.
	 */
	DisposeOrderParam mParam;
	/**
	 * Holds the create response; its number is the id used to fetch the record to print.
	 */
	DisposeOrderEntity mDisposeOrderEntity;
	@Override
	public void initView() {
		mPayWayAdapter = new AAdapter(mContext);
		list.setLayoutManager(new LinearLayoutManager(mContext));
		list.setAdapter(mPayWayAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dispose_order);
		// Binding must come before initView, which uses the list field.
		ButterKnife.bind(this);
		initView();
		// Pull to refresh is turned off, so the swipe layout only wraps the content.
		mSwipeContainer.setRefreshEnable(false);
		Serializable obj = getIntent()==null?null:getIntent().getSerializableExtra("EXTRA_OBJ");
		if (obj != null)
		{
			mParam = (DisposeOrderParam)obj;
			renderOld();
		}
	}

	@Override
	public void onGPServiceConnected(GpService service) {

	}

	@Override
	public void onPrinterConnected() {
		// onReqCreateSucc reads this flag to choose between printing and closing at once.
		isPrintConneted = true;
		btSave.setText("确认支付并打印");
	}

	@Override
	public void renderOld() {
		// Null amounts are replaced with an empty string, because Java string concatenation would
		// otherwise show the word null after the currency sign.
		if (mParam.customerinfo_deposit == null){
			mParam.customerinfo_deposit = "";
		}
		if (mParam.customerinfo_give_money == null){
			mParam.customerinfo_give_money = "";
		}
		tvDeposit.setText("客户预存款金额：￥"+ mParam.customerinfo_deposit);
		tvGiveMoney.setText("客户预存款赠额：￥"+ mParam.customerinfo_give_money);
		tvReceivable.setText("本单实际收款："+mParam.paid);
		if (mParam.is_collect_debts.equals("1") || mParam.is_collect_debts.equals("2")) {
			tvTitle.setText("收欠款收银处理");
			// paid is overwritten with the debt before the cash row is seeded below, so
			// getRestMoney computes the remainder from the debt.
			mParam.paid = mParam.pay_debt;
			tvReceivable.setText("本单实际收款："+mParam.pay_debt);
			if (mParam.is_collect_debts.equals("2")){
				tvReceivable.setText("全部欠款："+mParam.pay_debt);
			}
		}
		PayWayBean bean = new PayWayBean();
		// For example, with paid "100.50" and no rows yet, the cash row is prefilled with "100.5".
		bean.paymoney = getRestMoney();
		bean.way="cash_pays";
		bean.way_name="现金";
		bean.wayId = "0";
		mParam.paysArray.add(bean);
		mPayWayAdapter.setDataList(mParam.paysArray);
		mPayWayAdapter.notifyDataSetChanged();
		// This runs last, so tvReceivable ends up showing the sum of the rows, replacing the paid
		// or debt label set above.
		updateActualReceipt();
	}

	@Override
	public void render() {

	}

	@Override
	public boolean checkUIParams() {
		if (!mParam.check()){
			UIUtils.toast(mContext, "请填写完整支付方式");
			return false;
		}
		return true;
	}

	@Override
	public void reqCreate() {
		showProgressDialog("");
		// reqDetail and startPrint use the same test. All three must agree, or the detail cast in
		// startPrint will not match the API that was called.
		if (mParam.is_collect_debts.equals("1") || mParam.is_collect_debts.equals("2")){//收欠款
			new DisposeOrderCollectDebtApi().req(CacheMode.NET_ONLY, mParam,this);
		}else{
			new DisposeOrderApi().req(CacheMode.NET_ONLY, mParam,this);
		}

	}

	@Override
	public void onReqCreateSucc(BaseResultEntity result) {
		// The cast assumes both create APIs return a DisposeOrderEntity.
		mDisposeOrderEntity = (DisposeOrderEntity)result;
		dissmissProgressDialog();
		// The refresh is posted before the print branch, so it is sent whether or not printing
		// follows.
		EventBus.getDefault().post(new RefreshEvent(0));
		if (isPrintConneted){//连接了打印
			// In this branch the screen stays open; it closes later in startPrint or in
			// onReqDetailFail.
			reqDetail(mDisposeOrderEntity.number);
		}else{
			EventBus.getDefault().post(new DisposeEvent(0));
			finish();
		}
	}

	@Override
	public void onReqCreateFail(String msg) {
		UIUtils.toast(mContext, msg);
		dissmissProgressDialog();
	}

	@Override
	public void reqDel() {
	}

	@Override
	public void onDelSucc(BaseResultEntity result) {
	}

	@Override
	public void onDelFail(String msg) {
	}

	@Override
	public void reqEdit() {
	}

	@Override
	public void onReqEditSucc(BaseResultEntity result) {
	}

	@Override
	public void onReqEditFail(String msg) {
	}

	public void reqDetail(String id) {
		if (mParam.is_collect_debts.equals("1") || mParam.is_collect_debts.equals("2")){
			new DebetDetailApi().req(CacheMode.NET_ONLY,id, this);
		}else{
			new ConsumeDetailApi().req(CacheMode.NET_ONLY, id, "", false, "2",this);
		}
	}

	@Override
	public void reqDetail() {

	}

	@Override
	public void onReqDetailSucc(BaseResultEntity result) {
		startPrint((AiyouyunResultEntity)result);
	}

	@Override
	public void onReqDetailFail(String msg) {
		// The order is already saved at this point, so a failed detail fetch still posts
		// DisposeEvent and closes, with nothing printed.
		UIUtils.toast(mContext, "打印单获取失败");
		EventBus.getDefault().post(new DisposeEvent(0));
		finish();
	}

	@Override
	public void req1() {

	}

	@Override
	public void on1Succ(BaseResultEntity result) {

	}

	@Override
	public void on1Fail(String msg) {

	}

	@Override
	public void req2() {

	}

	@Override
	public void on2Succ(BaseResultEntity result) {

	}

	@Override
	public void on2Fail(String msg) {

	}

	public void startPrint(AiyouyunResultEntity result){
		// The print page opens only while connected. DisposeEvent and finish run either way.
		if (isPrintConneted){
			//进打印页面
			if (mParam.is_collect_debts.equals("1") || mParam.is_collect_debts.equals("2")){
				PageCtrl.start2PrinterActivity(mContext, PrinterContentBean.copyFrom(loginUser, (DebetDetailEntity)result));
			}else{
				PageCtrl.start2PrinterActivity(mContext, PrinterContentBean.copyFrom(loginUser, (ConsumeDetailEntity)result));
			}
		}
		EventBus.getDefault().post(new DisposeEvent(0));
		finish();
	}

	@Override
	@OnClick({ R.id.bt_save, R.id.iv_back,R.id.ll_add})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_save:
				if (checkUIParams()) {
					reqCreate();
				}
			break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_add:
				// The added row has no payment way set and takes the remaining amount: with paid
				// "100" and one row of "60", the new row gets "40".
				PayWayBean bean = new PayWayBean();
				bean.paymoney = getRestMoney();
				mParam.paysArray.add(bean);
				mPayWayAdapter.setDataList(mParam.paysArray);
				mPayWayAdapter.notifyDataSetChanged();
				updateActualReceipt();
				break;
		}
	}

	public String getRestMoney(){
		// paid must be digits with at most two decimals and at most 30 characters, or the result
		// is "0".
		if (mParam.paid == null || mParam.paid.length()>30 || !mParam.paid.matches("[0-9]+(\\.[0-9]{1,2})?") )
			return "0";
		BigDecimal total = new BigDecimal(mParam.paid);
		// 价格超过限制 或不能解析为数字 直接返回0
		for (PayWayBean item : mParam.paysArray) {
			// A single empty or malformed row amount makes the whole result "0". This is also the
			// case for a row whose amount the user has cleared.
			if (item.paymoney == null || item.paymoney.length()>30 || !item.paymoney.matches("[0-9]+(\\.[0-9]{1,2})?") ) {return "0";}

			total = total.subtract(new BigDecimal(item.paymoney));
		}
		// An overpayment is clamped to zero: paid "100" with rows "30" and "80.5" gives -10.5, so
		// the result is "0". toPlainString keeps "70" from being printed as "7E+1" after the
		// trailing zeros are stripped.
		return total.max(BigDecimal.ZERO).stripTrailingZeros().toPlainString();
	}

	private void updateActualReceipt() {
		BigDecimal sum = BigDecimal.ZERO;
		// This check is looser than getRestMoney's. Text is trimmed and anything BigDecimal parses
		// is added, while blank or invalid rows are skipped. For example, rows "50", "abc" and "
		// 20.5 " sum to 70.5.
		for (PayWayBean bean : mParam.paysArray) {
			try {
				if (bean.paymoney != null && !bean.paymoney.trim().isEmpty()) {
					BigDecimal value = new BigDecimal(bean.paymoney.trim());
					sum = sum.add(value);
				}
			} catch (NumberFormatException ignored) {
				// 如果输入不是合法数字，忽略该项，不影响其他输入显示
			}
		}
		tvReceivable.setText("本单实际收款："+ sum.stripTrailingZeros().toPlainString());
	}

	/**
	 * mData is the same list as mParam.paysArray, so the beans changed in the row listeners are
	 * the ones the request sends.
	 */
	class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
		public AAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}

		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = mInflater.inflate(R.layout.item_payway, parent, false);
			VH holder = new VH(itemView);
			// The holder is kept out of the recycled pool. onBindViewHolder adds text watchers on
			// every bind and never removes them.
			holder.setIsRecyclable(false);
			return holder;
		}


		@Override
		public void onBindViewHolder(final VH vh, final int position) {
			final PayWayBean bean = (PayWayBean) mData.get(position);
			vh.tv_way_name.setText(bean.way_name);
			vh.et_money.setText(bean.paymoney);
			vh.et_orther_pays_name.setVisibility(View.GONE);
			if (bean.way.equals("orther_pays")){
				vh.et_orther_pays_name.setText(bean.orther_pays_name);
				vh.et_orther_pays_name.setVisibility(View.VISIBLE);
			}
			// The type is 1 unless mParam.type is "2". It tells the selector dialog which set of
			// ways to offer.
			int payWayType = 1;
			if (!TextUtils.isEmpty(mParam.type) && mParam.type.equals("1")){
				payWayType = 1;
			}else if (!TextUtils.isEmpty(mParam.type) && mParam.type.equals("2")){
				payWayType = 2;
			}
			final int finalType = payWayType;
			vh.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new PayWaySelector().showPaywayDialog(mContext, mParam.paysArray, finalType,new PayWaySelector.PayWaySelectedCallBack() {
						@Override
						public void onPayWaySelected(PayWayBean selectedWay) {
							// Whether a way is a duplicate is decided by PayWayBean's equals.
							if (!mParam.paysArray.contains(selectedWay)){
								// Only the way fields are replaced, so the row keeps the amount
								// already entered.
								bean.way = selectedWay.way;
								bean.way_name = selectedWay.way_name;
								bean.orther_pays_name = selectedWay.orther_pays_name;
								notifyDataSetChanged();
							}else{
								UIUtils.toast(mContext, "已经存在的支付方式");
							}
						}
					});
				}
			});


			vh.et_money.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// The focus check stops the setText in onBindViewHolder from writing back
					// through this watcher. Only typing in the focused field changes the bean and
					// the total.
					if (vh.et_money.hasFocus()){
						bean.paymoney = s.toString();
						updateActualReceipt();
					}
				}
			});
			vh.et_orther_pays_name.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (vh.et_orther_pays_name.hasFocus()){
						bean.orther_pays_name = s.toString();
					}
				}
			});

			vh.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// position is the value captured at bind time. notifyDataSetChanged rebinds
					// the rows, so the remaining rows get fresh positions before the next delete.
					mParam.paysArray.remove(position);
					setDataList(mParam.paysArray);
					notifyDataSetChanged();
					updateActualReceipt();
				}
			});

		}

		class VH extends RecyclerView.ViewHolder {
			@Bind(R.id.tv_way_name)
			TextView tv_way_name;
			@Bind(R.id.et_money)
			EditText et_money;
			@Bind(R.id.et_orther_pays_name)
			EditText et_orther_pays_name;
			@Bind(R.id.iv_del)
			ImageView iv_del;

			public VH(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
