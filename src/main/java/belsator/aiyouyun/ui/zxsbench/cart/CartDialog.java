/*
 * Shows a popup that adds one priced item to the local cart. The constructor binds the layout,
 * loads the user's cart for the given id, then gets the item's details, from the network when
 * r_type is "98" or "99" and otherwise from the item itself. iniData shows that single item in a
 * RecyclerView, fills the amount field with the summed receivable, and wires the add button and
 * amount editing. Adding runs CartItemV2OptionalChecker, saves through CartBeanDao, posts a
 * CartAddedEvent, notifies the callback and closes.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.popup.BasicPopup;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.event.CartAddedEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.util.ValueUtil;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.GetTaoCanChildsApi;
import belsator.aiyouyun.data.abe.TaoCanChildEntity;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.CartBean;
import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.map.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CartDialog extends BasicPopup {

  private String mCid;
  public Activity mAct;
  public UserBean mLoginUser;
  public CartBean mCart;

  @Bind(R.id.sv_taocan_count)
  ScrollView svTaocanCount;
  @Bind(R.id.et_real_price)
  EditText etRealPrice;
  @Bind(R.id.list)
    RecyclerView listview;
  @Bind(R.id.iv_del)
  ImageView ivDel;
  @Bind(R.id.bt_add_cart)
  Button btAddCart;

  public View itemView;
  ItemViewRender.VH itemVh;
  public PotatoBaseRecyclerViewAdapter mAdapter;
  private ArrayList<CartItemBeanV2> allProjects;
  private CartCallBack callback;

  /**
   * Views are bound first because iniData, reached through getTaoCanDetailV2, writes to listview
   * and etRealPrice; mLoginUser must be non-null because its getUid and getId are read here.
   */
  public CartDialog(Activity act, UserBean mLoginUser, String mCid, CartItemBeanV2 item) {
    super(act);
    this.itemView = act.getLayoutInflater().inflate(R.layout.dialog_cart_add, null);
    ButterKnife.bind(this, itemView);
    this.itemVh = new ItemViewRender.VH(itemView);
    this.mLoginUser = mLoginUser;
    this.mCid = mCid;
    this.mAct = act;
    mCart = new CartBeanDao(mAct).getCartBeanListByUser(mLoginUser.getUid(), mLoginUser.getId(), mCid);
    getTaoCanDetailV2(item);
  }

  @Override
  protected View makeContentView() {
    return itemView;
  }

  private void getTaoCanDetailV2(CartItemBeanV2 item) {
    // item and its r_type must be non-null. Only these two values trigger a network request; a
    // result with no bean or detailv2 leaves the popup unpopulated, and a failure shows its
    // message as a toast.
    if (item.getR_type().equals("98")
      || item.getR_type().equals("99")) {
      GetTaoCanChildsApi api = new GetTaoCanChildsApi();
      api.req(CacheMode.NET_ONLY, item.getProjects_id(), new GetTaoCanChildsApi.ResultBean() {
        @Override
        public void onSuccess(TaoCanChildEntity result) {
          if (result.bean == null || result.bean.detailv2 == null) {
            return;
          }
          iniData(result.bean.detailv2);
        }

        @Override
        public void onFaile(String errorMessage) {
          ToastUtil.show(getContext(), errorMessage);
        }
      });
    } else {
      iniData(item.getDetailsV2());
    }
  }

  /**
   * Rebuilds allProjects as a one-element list holding item, so getAllReceivable sums only this
   * item; a null item shows an error toast and leaves the list empty.
   */
  public void iniData(final CartItemBeanV2 item) {
    if (item == null) {
      UIUtils.toast(mAct, "数据出错");
      return;
    }
    item.initOld();
    allProjects = new ArrayList<>();
    allProjects.add(item);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mAct);
    listview.setLayoutManager(mLayoutManager);
    mAdapter = new AAdapter(mAct);
    listview.setNestedScrollingEnabled(false);
    listview.setAdapter(mAdapter);
    listview.setItemViewCacheSize(100);
    mAdapter.setDataList(allProjects);
    //计算金额
    computTotalPrice();

    btAddCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty amount field blocks the add; otherwise each item that passes the optional check
        // is added, and an item that fails shows its first mismatch message instead.
        if (etRealPrice.getText().toString().isEmpty()) {
          UIUtils.toast(mAct, "请输入金额");
          return;
        }
        if (allProjects != null && allProjects.size() > 0) {
          for (int i = 0; i < allProjects.size(); i++) {
            CartItemBeanV2 v2 = allProjects.get(i);
            CartItemV2OptionalChecker.CheckResult checkResult = CartItemV2OptionalChecker.checkOptionalMatch(v2);
            if (checkResult.isAllMatch()) {
              add2Cart(v2);
            } else {
              UIUtils.toast(mAct, checkResult.getFirstMismatchTip());
            }
          }
        }
      }
    });
    // The watcher is attached only after computTotalPrice has filled the field, so that first
    // setText runs no recalculation.
    etRealPrice.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Runs only when the typed text differs from the stored receivable. The item is recomputed
        // from the typed amount, its paid value is taken from the new receivable, and row 0 is
        // redrawn before PriceCalculator receives the typed text.
        if (!item.getReceivable().equals(editable.toString())) {
          item.computeByEditRealPrice(editable.toString());
          item.computeByEditRealPaid(item.getReceivable());
          mAdapter.notifyItemChanged(0, item);
          PriceCalculator.changeReceivable(item, editable.toString());
        }
      }
    });
  }

  /**
   * A null result from addProject2Cart counts as failure: a toast is shown and the popup stays
   * open. On success the new cart replaces mCart, CartAddedEvent(0) is posted, any callback gets
   * the cart, and the popup closes at once.
   */
  public void add2Cart(CartItemBeanV2 v2) {
    CartBeanDao cartBeanDao = new CartBeanDao(mAct);
    mCart = cartBeanDao.addProject2Cart(mLoginUser, mCid, v2);
    if (mCart == null) {
      UIUtils.toast(mAct, "添加购物车失败");
      return;
    }
    EventBus.getDefault().post(new CartAddedEvent(0));
    UIUtils.toast(mAct, "成功添加到购物车");
    if (callback != null) {
      callback.onAdd(mCart);
    }
    dismissImmediately();
  }

  public void onClick(View view) {
    int id = view.getId();
  }

  private String getDiscountedPrice(float off, CartItemBeanV2 v2) {
    v2.setDiscount((int) (10 * off) + "");
    float disAfter = Float.parseFloat(v2.getPrice()) / 10 * off;

    DecimalFormat df = new DecimalFormat("0.00");
    //格式化输出
    String money = df.format(disAfter);
    v2.setReceivable(money);
    return money;
  }

  /**
   * Every row is created as a VH1, so the cast in onBindViewHolder always holds.
   */
  public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

    private boolean changePaidWithR = true;

    public AAdapter(Context context) {
      super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      View item = mInflater.inflate(R.layout.item_dialog_cart_add, parent, false);
      return new VH1(item);
    }

    @Override
    public void onBindViewHolder(VH holder, int p) {
      CartItemBeanV2 o = (CartItemBeanV2) mData.get(p);
      VH1 h = ((VH1) holder);
      // When the renderer reports a price change, the parent's receivable is passed back through
      // PriceCalculator and the total field is rewritten, which also runs the amount field's text
      // watcher.
      ItemViewRender.renderItemView(mAct, h.itemVh, o, new ItemViewRender.NeedRefreshAllPrice() {
        @Override
        public void refreshAllPrice(CartItemBeanV2 parent) {
                  PriceCalculator.changeReceivable(parent, parent.getReceivable());
                  computTotalPrice();
        }
      });
    }

    class VH1 extends VH {

      @Bind(R.id.et_real_price)
      EditText etRealPrice;
      @Bind(R.id.iv_del)
      ImageView ivDel;

      public ItemViewRender.VH itemVh;

      public VH1(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemVh = new ItemViewRender.VH(itemView);
      }
    }

    class VH extends RecyclerView.ViewHolder {

      public VH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

  }

  public CartCallBack getCallback() {
    return callback;
  }
  
  public void setCallback(CartCallBack callback) {
    this.callback = callback;
  }

  private void computTotalPrice() {
    Log.d(MainActivity.TAG, "computTotalPrice: " + getAllReceivable());
    etRealPrice.setText(getAllReceivable());
  }

  /**
   * Sums each item's receivable as parsed by ValueUtil.parseDouble and formats the total with two
   * decimals. With no items the result is "0.00"; receivables "120" and "35.5" give "155.50".
   */
  public String getAllReceivable() {
    double all = 0;
    if (allProjects != null && allProjects.size() > 0) {
      for (CartItemBeanV2 bean : allProjects) {
        all += ValueUtil.parseDouble(bean.getReceivable());
      }
    }
    DecimalFormat df = new DecimalFormat("0.00");
    return df.format(all);
  }

  public interface CartCallBack {
    void onAdd(CartBean cartBean);

    void onClose();
  }
}
