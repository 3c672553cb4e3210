/*
 * Shows a shopping cart loaded from the local cart table as a RecyclerView with a customer header
 * row followed by one row per project. The user can edit per-item prices or an overall deal total,
 * and the cart is submitted through the injected presenter. A new cart comes from the DAO keyed by
 * the user and mCid, while edit mode first fetches the order through presenter.reqConsume and
 * saves it locally before rendering. Price edits flow one way: item watchers and
 * changeAllReceivable rewrite the CartItemBeanV2 list, computTotalPrice sums it through mCartBean,
 * and refreshUIprice writes allPrice and ordAllPrice to the screen and back into mCartBean.
 * Selections from other screens return as EventBus events that change mCartBean, which is saved on
 * every pause until a successful save clears it.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;
import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.CartAddedEvent;
import belsator.aiyouyun.common.event.CartEditSuccEvent;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.JiuzhenSelectEvent;
import belsator.aiyouyun.common.event.RxProjectSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.util.ValueUtil;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.ConsumeDetailEditGetEntity;
import belsator.aiyouyun.data.abe.OrderListBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.db.CartBean;
import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.data.local.Tables;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class CartActivity extends BaseActivity implements Cart.V {

    public static final String TAG = "CartActivity";

    /**
     * Filled by the Dagger component built in onCreate and null before that inject call.
     */
    @Inject
    CartPresenter presenter;
    @Bind(R.id.list)
    RecyclerView listview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_jixu_add)
    TextView tvJixuAdd;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.et_all_price)
    EditText etAllPrice;
    @Bind(R.id.tv_all_paid)
    TextView tvAllPaid;
    @Bind(R.id.tv_all_project_count)
    TextView tvAllProjectCount;
    @Bind(R.id.empty_view)
    NormalEmptyView empty_view;
    @Bind(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Cart id used as the DAO key. It is "-1" when the activity has no intent, becomes the order's
     * c_id after an edit fetch, and becomes the merged cart's id after a customer is picked.
     */
    public String mCid;
    public static final String EXTRA_NUMBER = "EXTRA_NUMBER";

    public PotatoBaseRecyclerViewAdapter mAdapter;
    public OrderListBean mOrderListBean;

    /**
     * From EXTRA_IS_EDIT. It makes onCreate fetch the order from the server, shows the
     * continue-adding button, requires at least one item on save and asks before leaving.
     */
    public boolean isEdit;
    /**
     * True when there is no cart id or the reverse flag is set; it makes the header's customer row
     * clickable and selects the value posted on a successful save.
     */
    public boolean isFromTmp;
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";
    public static final String EXTRA_REVERSE ="EXTRA_REVERSE";
    public static final String EXTRA_ORDERLISTBEAN = "EXTRA_ORDERLISTBEAN";
    public static final String EXTRA_REALNAME = "EXTRA_REALNAME";
    public CartBeanDao mCartDao;
    /**
     * Order id of the fetched order; in edit mode renderLocal copies it onto each reloaded cart.
     */
    public String mOrderid;
    /**
     * Cart currently shown, reloaded from the DAO by renderLocal; it is set to null after a
     * successful save so onPause has nothing to write back.
     */
    public CartBean mCartBean;

    private boolean mIsReverse = false;

    // 标记总金额EditText的变化是否触发重新计算
    private boolean isListenerEnabled = true;
    
    /**
     * allPrice feeds the deal-total label, ordAllPrice is the text kept in etAllPrice, and
     * lastAllPrice holds the deal total from before the latest update so updateAllPrice can keep
     * it.
     */
    private String allPrice = ""; // 成交总金额
    private String ordAllPrice = ""; // 原始总金额
    private String lastAllPrice = ""; // 上一次输入的金额

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        // Injection must come after ButterKnife.bind and before the presenter is used in the edit
        // branch below.
        DaggerCart_C.builder().module(new Cart.Module(this)).build().inject(this);

        mCartDao = new CartBeanDao(mContext);
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        mIsReverse = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_REVERSE,false);
        // Continue-adding stays hidden until renderLocal finds a cart in edit mode.
        tvJixuAdd.setVisibility(View.GONE);

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        listview.setLayoutManager(llm);

        mAdapter = new AAdapter(mContext);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);
        // Off-screen rows, up to 100, stay in the cache and are reattached without a new bind, so
        // their EditTexts keep their text and watchers.
        listview.setItemViewCacheSize(100);

        tvTitle.setText("购物车");
        mCid = getIntent() == null ? "-1" : getIntent().getStringExtra("EXTRA_CID");

        // In edit mode the list stays empty until onReqConsumeSucc saves the fetched order and
        // calls renderLocal.
        if (isEdit) {
            empty_view.setEmptyType(1);
            mOrderListBean = (OrderListBean) getIntent().getSerializableExtra(EXTRA_ORDERLISTBEAN);
            if (mOrderListBean!=null){
                presenter.reqConsume(loginUser.getUid(),mOrderListBean.orderid);
            }
        } else {
            if (mCid.equals("-1")||mIsReverse){
                isFromTmp = true;
            }
            renderLocal();
        }
        // The total watcher is attached after the first render, so the text that computTotalPrice
        // writes into etAllPrice during renderLocal does not disable tv_sure.
        setAllPriceUpdate();
    }

    /**
     * Position 0 is the customer header; any position p above 0 shows mData.get(p - 1).
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.CartViewHolder> {

        private boolean changePaidWithR = true;

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // View type 0 is the header; every other type is a project row.
            if (viewType == 0) {
                View headerView = mInflater.inflate(R.layout.activity_cart_header, parent, false);
                return new HeaderViewHolder(headerView);
            }

            View cartView = mInflater.inflate(R.layout.item_project_cart, parent, false);
            return new ItemViewHolder(cartView);
        }

        public class CartViewHolder extends RecyclerView.ViewHolder {
            public CartViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(final CartViewHolder viewHolder, final int position) {
            if (getItemViewType(position) == 0) {
                final HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
                // While no cart is loaded nothing is set, and the header keeps its layout
                // defaults.
                if (mCartBean != null) {

                    // All three views are hidden first and then shown again per branch, so a
                    // rebound header does not keep state from the previous bind.
                    vh.llCustomerInfo.setVisibility(View.GONE);
                    vh.tvHint.setVisibility(View.GONE);
                    vh.ivArrow.setVisibility(View.GONE);

                    // Only a cart opened without a customer lets one be picked here; the
                    // selector's choice comes back as JiuzhenSelectEvent.
                    if (isFromTmp) {
                        vh.ivArrow.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(mCartBean.getT_id())) {
                            vh.tvHint.setVisibility(View.VISIBLE);
                        } else {
                            vh.llCustomerInfo.setVisibility(View.VISIBLE);
                            vh.tvHint.setVisibility(View.GONE);
                        }
                        vh.llCustomer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageCtrl.start2JzSeletorTabActivity(mContext);
                            }
                        });
                    } else {
                        vh.llCustomerInfo.setVisibility(View.VISIBLE);
                        vh.llCustomer.setOnClickListener(null);
                    }

                    vh.tvRealname.setText(mCartBean.getRealname());
                    vh.tvMobile.setText(mCartBean.getMobile());
                    vh.tvSellerName.setText(mCartBean.getXs_name());
                    vh.tvSeller2Name.setText(mCartBean.kd_name2);
                    // Looks up the visit status in the status table to get the badge background
                    // and label.
                    final TypeBean addon = Tables.getById(mCartBean.visit_status, Tables.JZ_STATUS_TB);
                    vh.tvStatus.setBackgroundResource(addon.icon);
                    vh.tvStatus.setText(addon.name);

                    vh.llSeller.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag comes back in ClerkSelectEvent.from, where header_xs sets
                            // the first seller and header_xs2 the second.
                            PageCtrl.start2AllClerkListActivity(mContext, "9999", "header_xs");
                        }
                    });
                    vh.llSeller2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PageCtrl.start2AllClerkListActivity(mContext, "9999", "header_xs2");
                        }
                    });
                }
            }

            // Any type above 0 is a project row whose data index is position - 1; for example,
            // position 3 shows mData.get(2).
            if (getItemViewType(position) > 0) {
                final CartItemBeanV2 itemBean = (CartItemBeanV2) mData.get(position-1);
                final ItemViewHolder vh = (ItemViewHolder) viewHolder;

                // The watchers of the previous bind are removed before the fields are set, so a
                // reused holder only fires watchers for the current item.
                vh.etRealPrice.removeTextChangedListener(vh.realPriceWatcher);
                vh.etRealPaid.removeTextChangedListener(vh.realPaidWatcher);
                vh.etDesc.removeTextChangedListener(vh.descWatcher);
                vh.etRealPaid.setText(itemBean.getPaid());
                vh.tvFwName.setText(itemBean.getFw_name());
                vh.etDesc.setText(itemBean.getExplain());


                /**
                 *  afterTextChange-->项目实收金额
                 *其它被影响的数据需要联动
                 */

                vh.etRealPrice.addTextChangedListener(vh.realPriceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        L.i(TAG,"beforeTextChanged 被执行----> s="+s+"----start="+start+"----after="+after+"----count"+count);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        L.i(TAG,"onTextChanged 被执行---->s="+s+"----start="+start+"----before="+before+"----count"+count);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        L.i(TAG,"afterTextChanged 被执行---->"+s);
                        // Acts only while the field has focus, so text set by code or during a
                        // bind does not reprice the item. Setting isListenerEnabled makes
                        // computTotalPrice replace both allPrice and ordAllPrice with the new sum.
                        if (vh.etRealPrice.hasFocus()){
                            isListenerEnabled = true;
                            PriceCalculator.changeReceivable(itemBean,s.toString());
                            computTotalPrice();
                            vh.itemVh.tvValue.setText(itemBean.dUI);
                            // Writing the new receivable into etRealPaid fires realPaidWatcher,
                            // which recomputes the item from that value.
                            vh.etRealPaid.setText(itemBean.getReceivable());
                        }

                    }
                });

                /**
                 *  afterTextChange-->成交金额
                 *被影响的数据需要联动
                 */

                vh.etRealPaid.addTextChangedListener(vh.realPaidWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs on every change, including the setText at the end of
                        // realPriceWatcher, but not on the bind's own setText, because this
                        // watcher is added after it.
                        itemBean.computeByEditRealPaid(s.toString());
                    }
                });

                // ItemViewRender draws the shared row parts and calls back when it changes the
                // item's price. The callback recalculates the receivable and then sets both totals
                // from the cart sum without checking isListenerEnabled.
                ItemViewRender.renderItemView(CartActivity.this, vh.itemVh, itemBean, new ItemViewRender.NeedRefreshAllPrice() {
                    @Override
                    public void refreshAllPrice(final CartItemBeanV2 itemBean) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PriceCalculator.changeReceivable(itemBean, itemBean.getReceivable());

                                // This local allPrice shadows the field, which is why the
                                // assignments below use CartActivity.this.
                                String allPrice = etAllPrice.getText().toString();
                                String priceAndAllDiscount = mCartBean.getAllReceivable(allPrice);
                                // 无条件更新最终价格
                                CartActivity.this.allPrice = priceAndAllDiscount;
                                CartActivity.this.ordAllPrice = priceAndAllDiscount;
                                
                                refreshUIprice();
                                logPrices();
                            }
                        });
                    }
                });
                vh.etDesc.addTextChangedListener(vh.descWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //直接获取值
                        if (s.length() > 0) {
                            itemBean.setExplain(s.toString());
                        } else {
                            itemBean.setExplain("");
                        }
                    }
                });
                vh.llFw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's data index is sent as the tag string, for example "2" for
                        // position 3; onSelectEvent parses it back to index the project list.
                        PageCtrl.start2AllClerkListActivity(mContext, "9999", position - 1 + "");
                    }
                });


                if (vh.itemVh.tvAddProject != null) {
                    vh.itemVh.tvAddProject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CartItemBeanV2 item = (CartItemBeanV2) mData.get(position - 1);
                        }
                    });
                }

                vh.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext).content("确认删除").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                // Uses the position captured at this bind. The shortened list is
                                // written into the cart and persisted, and renderLocal then
                                // reloads the cart from the DAO.
                                mData.remove(position - 1);
                                mCartBean.setAllprojects((ArrayList<CartItemBeanV2>) mData);
                                mCartDao.update(mCartBean);
                                renderLocal();
                                // If etAllPrice is empty at this point, the empty branch of
                                // changeAllReceivable sets every remaining item's receivable to 0.
                                updateAllPrice();
                            }
                        }).negativeText("取消").show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the data for the header, so an empty cart still shows the header row.
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            // Each project row gets a view type equal to its position, so the pool only gives a
            // holder back to the same position.
            return position;
        }

        class HeaderViewHolder extends CartViewHolder {
            @Bind(R.id.tv_realname)
            TextView tvRealname;
            @Bind(R.id.tv_mobile)
            TextView tvMobile;
            @Bind(R.id.tv_status)
            TextView tvStatus;
            @Bind(R.id.ll_seller)
            View llSeller; //销售
            @Bind(R.id.ll_seller_2)
            View llSeller2;
            @Bind(R.id.tv_seller_name)
            TextView tvSellerName;
            @Bind(R.id.tv_seller2_name)
            TextView tvSeller2Name;
            @Bind(R.id.ll_customer_info)
            LinearLayout llCustomerInfo;
            @Bind(R.id.tv_hint)
            TextView tvHint;
            @Bind(R.id.iv_arrow)
            ImageView ivArrow;
            @Bind(R.id.ll_customer)
            LinearLayout llCustomer;

            public HeaderViewHolder(View headerView) {
                super(headerView);
                ButterKnife.bind(this, headerView);
            }
        }

        class ItemViewHolder extends CartViewHolder {
            @Bind(R.id.et_real_price)
            EditText etRealPrice; // 实收金额
            @Bind(R.id.et_real_paid)
            EditText etRealPaid; // 成交金额
            @Bind(R.id.et_count_value)
            EditText etCountValue;
            @Bind(R.id.ll_fw)
            LinearLayout llFw;
            @Bind(R.id.tv_fw_name)
            TextView tvFwName;
            @Bind(R.id.et_desc)
            EditText etDesc;
            @Bind(R.id.iv_del)
            ImageView ivDel;
            /**
             * Holder for the row parts drawn by ItemViewRender, built over the same item view.
             */
            public ItemViewRender.VH itemVh;
            /**
             * The three watchers are kept so the next bind can detach the ones it added before.
             */
            TextWatcher realPriceWatcher;
            TextWatcher realPaidWatcher;
            TextWatcher descWatcher;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemVh = new ItemViewRender.VH(itemView);
            }
        }
    }

    /**
     * 设置总价EditText的更新监听
     */
    private void setAllPriceUpdate() {
        // 设置EditText的变化监听
        etAllPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                //输入框改变时 最近一次点击全部更新置灰
                tv_sure.setTextColor(getResources().getColor(R.color.belsator_gray_bbb));
                // Any change to etAllPrice, including refreshUIprice writing ordAllPrice into it,
                // disables the update button first.
                tv_sure.setEnabled(false);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled again only while the field has focus, that is while the
                // user types, so changes made by code leave it disabled.
                if (etAllPrice.hasFocus()){
                    //键盘输入时启用按钮
                    tv_sure.setTextColor(getResources().getColor(R.color.belsator_blue));
                    tv_sure.setEnabled(true);
                }

            }
        });

        // 点击更新
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 触发总价计算逻辑
                updateAllPrice();

            }
        });
    }
    
    /**
     * 更新总价计算
     */
    private void updateAllPrice() {
        // The typed total is read first. Hiding the keyboard and clearing focus afterwards keep
        // later writes to etAllPrice from enabling tv_sure again.
        String newAllPriceStr = etAllPrice.getText().toString();

        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etAllPrice.getWindowToken(), 0);
        
        etAllPrice.clearFocus();
        
        // An empty total zeroes every item through changeAllReceivable, and then computTotalPrice
        // sets both totals from the zeroed cart.
        if (TextUtils.isEmpty(newAllPriceStr)){
            // 删除场景：空处理
            lastAllPrice = "";
            changeAllReceivable("");
            isListenerEnabled = true;
            // 刷新UI显示原价
            computTotalPrice();
        }else {
            // 更新场景：计算总价逻辑
            lastAllPrice = allPrice;
            // With recalculation off, the computTotalPrice posted by changeAllReceivable does not
            // overwrite allPrice; only ordAllPrice follows the recomputed sum.
            isListenerEnabled = false;
            changeAllReceivable(newAllPriceStr);
            
            // 更新最终价格
            ordAllPrice = newAllPriceStr;
            // Example: allPrice is "1000" and the user enters "800", so lastAllPrice becomes
            // "1000", ordAllPrice becomes "800" and allPrice stays "1000". With no earlier total,
            // all three become "800".
            if (TextUtils.isEmpty(lastAllPrice)) {
                allPrice = newAllPriceStr;
                lastAllPrice = newAllPriceStr;
            } else {
                allPrice = lastAllPrice;
            }

            refreshUIprice();

            logPrices();
            
        }
    }
    
    /**
     * 打印价格日志
     */
    private void logPrices() {
        Log.d("PriceLog", "allPrice: " + allPrice + ", ordAllPrice: " + ordAllPrice);
    }

    /**
     * 修改总应收
     * @param allPriceStr
     */
    private void changeAllReceivable( String allPriceStr) {
        // An absent or empty cart has nothing to spread the total over, and isListenerEnabled and
        // the UI are then left as they were.
        if (mCartBean == null || mCartBean.getAllprojects().isEmpty()) {
            return;
        }
        
        // newAllPrice is the typed total and allprice is the cart's price sum from getAllPrice;
        // both are parsed through ValueUtil.
        BigDecimal newAllPrice = ValueUtil.getBigDecimal(allPriceStr);
        BigDecimal allprice = ValueUtil.getBigDecimal(mCartBean.getAllPrice());
        
        // An empty, zero or negative total takes this branch. Every item, and every detail of a
        // package item (r_type "98"), gets a receivable and paid of formatted 0, and money_hk is
        // computed for 0 with the goods count, which defaults to 1.
        if (TextUtils.isEmpty(allPriceStr) || newAllPrice.compareTo(BigDecimal.ZERO) <= 0) {
            // 编辑成空的处理：所有实收金额改为0
            for (CartItemBeanV2 bean : mCartBean.getAllprojects()) {
                // 设置价格为0
                bean.setReceivable(PriceCalculator.format(BigDecimal.ZERO));
                bean.setPaid(bean.getReceivable());
                // 重新计算相关字段
                bean.computeByEditRealPrice("0");
                bean.setMoney_hk(PriceCalculator.calculateMoneyHk(0.0, ValueUtil.parseInt(bean.getGoods_num(),1)));
                
                // 处理套项目
                if ("98".equals(bean.getR_type()) && bean.getDetail() != null) {
                    for (CartItemBeanV2 detail : bean.getDetail()) {
                        detail.setReceivable(PriceCalculator.format(BigDecimal.ZERO));
                        detail.setPaid(detail.getReceivable());
                        detail.computeByEditRealPrice("0");
                        detail.setMoney_hk(PriceCalculator.calculateMoneyHk(0.0, ValueUtil.parseInt(detail.getGoods_num(),1)));
                    }
                }
            }
            
            // Turns full recalculation back on, so the posted computTotalPrice sets allPrice and
            // ordAllPrice to the zero sum.
            isListenerEnabled = true; 
            refreshAfterCalculation(); // 统一刷新UI
            return;
        }
        
        // 非空场景：按比例计算
        BigDecimal discountFactor = PriceCalculator.calculateDiscount(newAllPrice, allprice);

        List<CartItemBeanV2> allprojects = mCartBean.getAllprojects();
        // 处理单项目情况
            boolean isSingleProject = allprojects.size() == 1;
            for (CartItemBeanV2 bean : allprojects) {
                // 当原项目只有一条时单独处理
                if (isSingleProject){
                    bean.setReceivable(PriceCalculator.format(newAllPrice));
                    bean.setPaid(bean.getReceivable());
                }else {
                    // Each item's receivable is its price times the factor, rounded half-up to 2
                    // decimals; for example, price 300 with factor 0.8 gives 240.00.
                    bean.setReceivable(PriceCalculator.format(ValueUtil.getBigDecimal(bean.getPrice()).multiply(discountFactor).setScale(2, RoundingMode.HALF_UP)));
                    bean.setPaid(bean.getReceivable());
                }
                // 重新计算相关字段
                bean.computeByEditRealPrice(bean.getReceivable());
                bean.setMoney_hk(PriceCalculator.calculateMoneyHk(
                    ValueUtil.parseDouble(bean.getReceivable()), 
                    ValueUtil.parseInt(bean.getGoods_num(),1)
                ));
            }
        // 检查并处理可选项
        if (!isSingleProject){
            // A multi-item list is then handed to PriceCalculator with the typed total. The
            // routine is chosen by whether hasParentOptionalItem finds a match in the list.
            if (PriceCalculator.hasParentOptionalItem(allprojects)) {
                PriceCalculator.handleParentWithOptional(allprojects, newAllPrice);
            } else {
                PriceCalculator.handleParentWithoutOptional(allprojects, newAllPrice);
            }
        }
        
        
        // 处理套项目
        for (CartItemBeanV2 bean : allprojects) {
            // A package item whose price is non-empty and is neither "0" nor "0.0" passes its
            // details, the factor, its new receivable and a count read from getOptional (default
            // 1) to processPackageLevel.
            if ("98".equals(bean.getR_type()) && bean.getDetail() != null &&
                !bean.getPrice().isEmpty() && 
                !bean.getPrice().equals("0") && !bean.getPrice().equals("0.0")) {
                
                BigDecimal bigParentPrice = ValueUtil.getBigDecimal(bean.getReceivable());
                int goodsNum = ValueUtil.parseInt(bean.getOptional(), 1);
                PriceCalculator.processPackageLevel(bean.getDetail(), discountFactor.doubleValue(), bigParentPrice.doubleValue(), goodsNum);
            }
        }
        
        // 处理完成后刷新
        isListenerEnabled = false;
        // With recalculation off, the posted computTotalPrice updates only ordAllPrice and keeps
        // the deal total that updateAllPrice chooses.
        refreshAfterCalculation();
    }

    /**
     * 计算完成后刷新UI
     */
    private void refreshAfterCalculation() {
        // Posting to the list delays the rebind and the total until the current UI work has
        // finished. For example, updateAllPrice assigns ordAllPrice and allPrice before this runs,
        // and the posted computTotalPrice then sets ordAllPrice again from the recomputed sum.
        listview.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                computTotalPrice();
            }
        });
    }



    /**
     * 计算总价
     */
    private void computTotalPrice() {
        // runOnUiThread runs the block at once when already on the UI thread, as from onCreate,
        // and queues it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 计算当前价格以及折扣
                String text = etAllPrice.getText().toString();
                // The cart computes the sum from its items, given the current etAllPrice text.
                String all = mCartBean.getAllReceivable(text);

                // 初始化逻辑
                if (TextUtils.isEmpty(allPrice)) {
                    allPrice = all;
                    ordAllPrice = all;
                    lastAllPrice = all;
                } else {
                    // isListenerEnabled decides whether the deal total follows the recomputed sum;
                    // when it is false, only the shown total does.
                    if (isListenerEnabled) {
                        allPrice = all;
                        ordAllPrice = all;
                    } else {
                        ordAllPrice = all;
                    }
                }
                
                // 刷新UI
                refreshUIprice();

                // 打印日志
                logPrices();
            }
        }); 
    }

    /**
     * 刷新界面显示
     */
    private void refreshUIprice() {
        // 更新UI
        tvAllPaid.setText("成交总金额：￥" + allPrice);
        // Writing only when the text differs avoids firing the total watcher, which would disable
        // tv_sure, and avoids resetting the cursor when nothing changed.
        if (!etAllPrice.getText().toString().equals(ordAllPrice)) {
            etAllPrice.setText(ordAllPrice);
        }
        tvAllProjectCount.setText("共" + mCartBean.getAllprojects().size() + "个项目");

        // Both totals are stored on the cart, so they are saved on pause and sent with the cart on
        // create.
        mCartBean.allPrice = allPrice;
        mCartBean.ordAllPrice = ordAllPrice;

    }

    @Override
    public void renderLocal() {
        // Always reloads the cart from the DAO by user uid, user id and mCid, replacing the copy
        // in memory.
        mCartBean = new CartBeanDao(mContext).getCartBeanListByUser(loginUser.getUid(), loginUser.getId(), mCid);
        if (mCartBean != null) {
            // The totals and the adapter both read this same reloaded mCartBean.
            computTotalPrice();
            mAdapter.setDataList(mCartBean.getAllprojects());
            mAdapter.notifyDataSetChanged();
            empty_view.setEmptyType(4);
            //编辑的时候才显示
            if (isEdit) {
                tvJixuAdd.setVisibility(View.VISIBLE);
                // The fetched order id is copied onto the reloaded cart only in edit mode, and
                // only once an order has been fetched.
                if (mOrderid != null) {
                    mCartBean.orderid = mOrderid;
                }
            }
        } else {
            empty_view.setEmptyType(3);
        }
    }

    @Override
    public void saveCart2Local(CartBean cartBean) {
        // Null is ignored, which is what lets a saved and cleared cart skip the write in onPause.
        if (cartBean == null) return;
        // Stamps the current user onto the cart before saving, matching the keys that renderLocal
        // reads by.
        cartBean.userid = loginUser.getId();
        cartBean.uid = loginUser.getUid();
        mCartDao.saveEditCart(cartBean);
    }

    @Override
    public void on1Succ(BaseResultEntity baseResultEntity) {

    }

    @Override
    public void on1Fail(String error) {

    }

    @Override
    public void on2Succ(BaseResultEntity baseResultEntity) {

    }

    @Override
    public void on2Fail(String error) {

    }

    @Override
    public void onReqConsumeSucc(ConsumeDetailEditGetEntity entity) {
        try {
            //转为购物车结构
            mCid = entity.bean.c_id;
            mOrderid = entity.bean.orderid;
            // The customer name and id from the list entry passed in override the fetched values.
            if (mOrderListBean!=null){
                entity.bean.setRealname(mOrderListBean.realname);
                entity.bean.setT_id(mOrderListBean.t_id);
            }
            saveCart2Local(entity.bean);
            renderLocal();
        } catch (Exception e) {
            // Any exception while converting or saving shows the error empty state instead of the
            // list.
            empty_view.setEmptyType(2);
        }
    }

    @Override
    public void onReqConsumeFail(String error) {
        UIUtils.toast(mContext, error);
        empty_view.setEmptyType(2);
    }

    @Override
    public void onDelSucc(BaseResultEntity baseResultEntity) {

    }

    @Override
    public void onDelFail(String error) {

    }

    @Override
    public void req1() {

    }

    @Override
    public void req2() {

    }

    @Override
    public void reqDel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void renderOld() {

    }

    @Override
    public boolean checkUIParams() {
        if (mCartBean == null) {
            return false;
        }
        // A cart without a customer id is rejected with a prompt to choose one.
        if (TextUtils.isEmpty(mCartBean.getT_id())) {
            UIUtils.toast(mContext, "请先选择顾客");
            return false;
        }
        ArrayList<CartItemBeanV2> items = mCartBean.getAllprojects();
        // An empty project list is rejected only in edit mode; a new empty cart passes this check.
        if (isEdit && items.size() == 0) {
            UIUtils.toast(mContext, "项目不能为空");
            return false;
        }

        // 多个项目的闭环可选校验
        for (int i = 0; i < items.size(); i++) {
            // Items are checked in order; the first failing item's tip is shown and the rest are
            // skipped.
            CartItemV2OptionalChecker.CheckResult closedCheckResult
                    = CartItemV2OptionalChecker.checkOptionalMatch(items.get(i));
            if (!closedCheckResult.isAllMatch()) {
                UIUtils.toast(mContext, closedCheckResult.getFirstMismatchTip());
                return false;
            }
        }


        return true;
    }

    @Override
    public void reqCreate() {
        showProgressDialog("数据加载中");
        // bt_save always goes through this create request, and the flag set here tells the
        // presenter whether the cart is an edit.
        mCartBean.isEdit = isEdit;
        presenter.reqCreate(mCartBean);
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity baseResultEntity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // The saved cart is removed from the DAO and dropped from memory before finish, so the
        // onPause that finish triggers does not store it again.
        mCartDao.clearById(loginUser, mCartBean.c_id);
        mCartBean = null;
        // Subscribers receive 0 for carts flagged isFromTmp and 1 otherwise.
        if (isFromTmp) {
            EventBus.getDefault().post(new CartEditSuccEvent(0));
        } else {
            EventBus.getDefault().post(new CartEditSuccEvent(1));
        }
        finish(); //保存后关闭页面
    }

    @Override
    public void onReqCreateFail(String error) {
        UIUtils.toast(mContext, error);
        dissmissProgressDialog();
    }

    @Override
    public void reqEdit() {
        showProgressDialog("数据加载中");
        presenter.reqEdit(mCartBean);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity baseResultEntity) {
        // An edit response ends the same way as a create response.
        onReqCreateSucc(baseResultEntity);
    }

    @Override
    public void onReqEditFail(String error) {
        onReqCreateFail(error);
    }

    @OnClick({R.id.tv_jixu_add, R.id.iv_back, R.id.bt_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_save:
                if (checkUIParams()) {
                    reqCreate();
                }
                break;
            case R.id.tv_jixu_add:
                // Opens the category screen for this cart id; a CartAddedEvent reloads the cart
                // through renderLocal.
                PageCtrl.start2CategoryTabActivity(mContext, mCid);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause writes the current cart, including the totals stored by refreshUIprice, back
        // to the DAO.
        saveCart2Local(mCartBean);
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event != null && event.bean != null) {
            // from is the tag sent to the clerk list. The two header tags set the sellers; any
            // other value is a row's data index, so "2" sets the service clerk of the third
            // project.
            if (event.from.equals("header_xs")) {
                mCartBean.setXs_id(event.bean.getId());
                mCartBean.setXs_name(event.bean.getClerkname());
                mAdapter.notifyDataSetChanged();
            } else if (event.from.equals("header_xs2")) {
                mCartBean.kd_id2 = event.bean.getId();
                mCartBean.kd_name2 = event.bean.getClerkname();
                mAdapter.notifyDataSetChanged();
            } else {
                // Integer.parseInt throws NumberFormatException for a tag that is neither a header
                // tag nor a number.
                int from = Integer.parseInt(event.from);
                mCartBean.getAllprojects().get(from).setFw_id(event.bean.getId());
                mCartBean.getAllprojects().get(from).setFw_name(event.bean.getClerkname());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onSelectEvent(CartAddedEvent event) {
        L.i("CartAddedEvent", event.toString());
        renderLocal();
    }

    @Subscribe
    public void onSelectEvent(RxProjectSelectEvent event) {
        L.i("RxProjectSelectEvent", event.toString());
        int idx = event.position;

        CartItemBeanV2 item = mCartBean.getAllprojects().get(idx);

    }

    @Subscribe
    public void onSelectEvent(JiuzhenSelectEvent event) {
        L.i("JiuzhenSelectEvent", event.toString());

        if (event != null && event.bean != null) {
            // The picked customer is merged into the current cart through the DAO, which returns
            // the cart to keep. The user's temporary cart is then cleared, and mCid follows the
            // merged cart's id.
            mCartBean = mCartDao.insertOrUpdateWithCartBean(loginUser, event.bean, mCartBean);
            mCartDao.clearTmpCartBean(loginUser);
            mCid = mCartBean.c_id;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Only an edit with a loaded cart asks before leaving; confirming calls the superclass
        // back handling directly and so skips this check.
        if (isEdit && mCartBean != null) {
            new MaterialDialog.Builder(mContext).content("是否放弃此次编辑").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    CartActivity.super.onBackPressed();
                }
            }).negativeText("取消").show();
        } else {
            super.onBackPressed();
        }
    }
}
