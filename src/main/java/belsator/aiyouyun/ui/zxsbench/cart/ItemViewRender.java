/*
 * Fills one cart row from a CartItemBeanV2 and wires the row's controls back into that bean.
 * renderItemView picks labels by r_type and sets up the discount value controls and the optional
 * sale switch. It then builds either a single count editor or, for r_type 98, a package body
 * through renderTaocanItemView, which adds one level of nested packages via
 * renderTaocanChildItemView. Package rows are inflated anew into llTaocanCount on each render,
 * while the plain count editor reuses holder views and keeps one watcher in VH. Only discount
 * changes report to the host through NeedRefreshAllPrice.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DoublePicker;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.ValueUtil;
import belsator.aiyouyun.common.views.CYTextView;
import belsator.aiyouyun.data.abe.CartItemBeanV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own: every helper is static, and the only per-row state lives on the VH
 * passed in, in its countWatcher and its user-click flag.
 */
public class ItemViewRender {
    /**
     * Clears focus before hiding the keyboard, and the click handlers below call this before they
     * write new text, so no field keeps focus while its content is replaced. A null focus view or
     * a missing input service just skips that step.
     */
    public static void hideKeyboardAndClearFocus(Activity ctx) {
        View view = ctx.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, which covers the whole window, so the keyboard
            // is hidden whichever view opened it.
            imm.hideSoftInputFromWindow(ctx.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Binds holder to itemBean in three steps: type-specific labels, then discount and sale
     * controls, then either the package body or the single count editor. getR_type() and
     * getIs_sale() must not return null, because equals is called on them directly. The discount
     * and sale listeners capture itemBean and are set again on every bind, which replaces the ones
     * that captured an earlier bean. The count watcher is the one listener that is also removed
     * explicitly.
     */
    public static void renderItemView(final Activity ctx, final VH holder, final CartItemBeanV2 itemBean, final NeedRefreshAllPrice needRefreshAllPrice) {
        holder.tvProjectName.setText(itemBean.getGoods());
        // A recycled holder may still show fields from a different item type, so the optional
        // fields are hidden first and each branch turns on only what its type uses.
        holder.tvKeshi.setVisibility(View.GONE);
        holder.tvStock.setVisibility(View.GONE);//库存
        holder.tvSpecifications.setVisibility(View.GONE);//规格
        holder.tvUnit.setVisibility(View.GONE);//单位
        holder.ivThumb.setVisibility(View.GONE);
        //region 物品 药品 项目
        if (itemBean.getR_type().equals("1")) {
            //物品
            holder.tvCountPlus.setVisibility(View.VISIBLE);
            holder.tvCountSub.setVisibility(View.VISIBLE);
            holder.tvStock.setVisibility(View.VISIBLE);//库存
            holder.tvSpecifications.setVisibility(View.VISIBLE);//规格
            // Type 1 fills the detail line with the unit and type 2 with the specification; apart
            // from that, the two branches set the same controls.
            holder.tvStock.setText("库存：" + itemBean.getStock());
            holder.tvSpecifications.setText("单位：" + itemBean.getUnit());
            holder.tvProjectPrice.setText("物品价格：" + itemBean.getPrice());
            holder.tvCountUnit.setText("数量");
        } else if (itemBean.getR_type().equals("2")) {
            //药品
            holder.tvCountPlus.setVisibility(View.VISIBLE);
            holder.tvCountSub.setVisibility(View.VISIBLE);
            holder.tvStock.setVisibility(View.VISIBLE);//库存
            holder.tvSpecifications.setVisibility(View.VISIBLE);//规格
            holder.tvStock.setText("库存：" + itemBean.getStock());
            holder.tvSpecifications.setText("规格：" + itemBean.getSpecifications());
            holder.tvProjectPrice.setText("药品价格：" + itemBean.getPrice());
            holder.tvCountUnit.setText("数量");
        } else {
            //项目
            holder.tvUnit.setVisibility(View.GONE);//单位
            // Every other r_type, including 98 and 99, takes this branch and shows the department
            // name and thumbnail instead of stock and specification.
            holder.tvKeshi.setVisibility(View.VISIBLE);
            holder.ivThumb.setVisibility(View.VISIBLE);
            holder.tvKeshi.setText(itemBean.getS_name());

            holder.tvProjectPrice.setText("项目价格：" + itemBean.getPrice());
            holder.tvCountUnit.setText("项目次数");

            // def_small is passed to ImageLoaderUtil as the default drawable for the thumbnail.
            ImageLoaderUtil.displayImage(itemBean.getThumb(), holder.ivThumb, R.drawable.def_small);
        }
        //endregion

        //region 优惠价格相关处理
        holder.etRealPrice.setText(itemBean.getReceivable());
        // The price field starts from the bean's receivable and the value label from its dUI text;
        // the handlers below refresh both from the bean after each change.
        holder.tvValue.setText(itemBean.dUI);
        // Raises the discount value by one step and shows the price that getXByD returns for it.
        // The step is 0.1f widened to double, and the result is capped at 10. Worked example: from
        // 9.95, adding about 0.1000000015 gives about 10.05, which becomes 10.
        holder.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                hideKeyboardAndClearFocus(ctx);
                //region 先自增
                double d = itemBean.d;
                d += 0.1f;
                if (d >= 10) {
                    d = 10;
                }
                //endregion

                //region 计算实际价格
                String newReceive = itemBean.getXByD(d);
                //endregion

                //region 重新赋值
                holder.tvValue.setText(itemBean.dUI);
                // The returned price is written to both the price field and the paid field, so a
                // step also overwrites any paid amount typed earlier.
                holder.etRealPrice.setText(newReceive);
                holder.etRealPaid.setText(newReceive);
                //endregion

                itemBean.computeByEditRealPaid(itemBean.getReceivable());
                // computeByEditRealPaid is given the bean's receivable, not the field text, and
                // only after that is the host asked to refresh totals for this bean.
                needRefreshAllPrice.refreshAllPrice(itemBean);
            }
        });
        // Mirrors the plus handler but with a floor of 0. Worked example: from 0.05, subtracting
        // about 0.1000000015 gives about -0.05, which becomes 0.
        holder.tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                hideKeyboardAndClearFocus(ctx);
                double d = itemBean.d;
                d -= 0.1f;
                if (d <= 0) {
                    d = 0;
                }

                //region 计算实际价格
                String newReceive = itemBean.getXByD(d);
                //endregion

                //region 重新赋值
                holder.tvValue.setText(itemBean.dUI);
                holder.etRealPrice.setText(newReceive);
                holder.etRealPaid.setText(newReceive);
                //endregion

                itemBean.computeByEditRealPaid(itemBean.getReceivable());
                needRefreshAllPrice.refreshAllPrice(itemBean);
            }
        });

        // Opens a two-column picker for the discount value instead of stepping it. Both columns
        // list the digits 0 to 9, so an index equals the digit it shows. The picker always opens
        // at 5 and 5, whatever the current value is.
        holder.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> integerDataList = new ArrayList<>();
                List<String> decimalDataList = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    integerDataList.add("" + i);
                }
                for (int i = 0; i < 10; i++) {
                    decimalDataList.add("" + i);
                }
                DoublePicker picker = new DoublePicker(ctx, integerDataList, decimalDataList);
                picker.setSelectedIndex(5, 5);
                picker.setOnPickListener(new DoublePicker.OnPickListener() {
                    @Override
                    public void onPicked(int integerIndex, int decimalIndex) {
                        //隐藏键盘
                        hideKeyboardAndClearFocus(ctx);

                        // Builds the value text from the two indexes: integer 7 and decimal 3 give
                        // the string 7.3, which computeByD takes as it is.
                        String dStr = integerIndex + "." + decimalIndex;
                        itemBean.computeByD(dStr);

                        //region 重新赋值
                        holder.tvValue.setText(itemBean.dUI);
                        // The bean is read again after computeByD, so these fields show the
                        // receivable as recomputed; the remaining steps match the plus and minus
                        // handlers.
                        holder.etRealPrice.setText(itemBean.getReceivable());
                        holder.etRealPaid.setText(itemBean.getReceivable());
                        //endregion

                        itemBean.computeByEditRealPaid(itemBean.getReceivable());
                        needRefreshAllPrice.refreshAllPrice(itemBean);
                    }
                });
                picker.show();
            }
        });

        // Resets the sale block and re-enables the discount controls on every bind, since a
        // recycled holder may carry the hidden or disabled state left by a previous item's switch.
        holder.llSale.setVisibility(View.GONE);
        holder.tvSalePrice.setVisibility(View.GONE);
        holder.tvStartEnd.setVisibility(View.GONE);
        holder.etRealPrice.setEnabled(true);
        holder.llZhekou.setEnabled(true);
        holder.tvPlus.setEnabled(true);
        holder.tvValue.setEnabled(true);
        holder.tvSub.setEnabled(true);
        // The old listener is detached before setChecked(false), because setChecked fires the
        // checked-change listener. The listener from an earlier bind would otherwise write is_sale
        // into that earlier bean and toggle the controls.
        holder.sUseSale.setOnCheckedChangeListener(null);
        holder.sUseSale.setChecked(false);

        // A sale block is shown only for items whose is_sale is "1" when bound. The switch
        // listener then rewrites is_sale, so the flag stores the user's choice rather than
        // eligibility. The switch starts unchecked on every bind, matching the enabled controls.
        if (itemBean.getIs_sale().equals("1")) {
            holder.llSale.setVisibility(View.VISIBLE);
            holder.tvSalePrice.setVisibility(View.VISIBLE);
            holder.tvStartEnd.setVisibility(View.VISIBLE);
            // Checking the switch locks the discount controls and copies the sale price into both
            // price fields. Unchecking unlocks them but leaves the text in the fields as it was.
            // Neither path calls NeedRefreshAllPrice.
            holder.sUseSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        itemBean.setIs_sale("1");
                        //实际价格不可输入，上面的都不可用
                        holder.etRealPrice.setEnabled(false);
                        holder.llZhekou.setEnabled(false);
                        holder.tvPlus.setEnabled(false);
                        holder.tvValue.setEnabled(false);
                        holder.tvSub.setEnabled(false);

                        //实际价格直接取优惠价格
                        holder.etRealPrice.setText(itemBean.getSale_price());
                        holder.etRealPaid.setText(itemBean.getSale_price());
                    } else {
                        itemBean.setIs_sale("0");
                        //实际价格可输入，上面的都可用
                        holder.etRealPrice.setEnabled(true);
                        holder.llZhekou.setEnabled(true);
                        holder.tvPlus.setEnabled(true);
                        holder.tvValue.setEnabled(true);
                        holder.tvSub.setEnabled(true);
                    }
                }
            });

            // Both labels are filled only inside this branch, so for items not on sale they keep
            // old text but stay hidden by the reset above.
            holder.tvSalePrice.setText("优惠价格：" + itemBean.getSale_price());
            // The start and end strings are joined with 至 between them.
            holder.tvStartEnd.setText("优惠价格：" + itemBean.getStarttime_str() + "至" + itemBean.getEndtime_str());
        }
        //endregion

        if (itemBean.getR_type().equals("98")) {
            //套餐
            holder.llProjectCount.setVisibility(View.GONE);
            // A package shows its contents instead of the single count editor;
            // renderTaocanItemView fills llTaocanCount.
            holder.llTaocanCount.setVisibility(View.VISIBLE);
            holder.llTaocanCount.removeAllViews();

            //region 显示套餐数据
            renderTaocanItemView(ctx, holder, itemBean);
            //endregion

        } else {
            holder.llProjectCount.setVisibility(View.VISIBLE);
            holder.llTaocanCount.setVisibility(View.GONE);
            //region 显示总项目数量
            holder.setFromUserClick(false);
            // The flag is cleared before setText because the previous bind's watcher is still
            // attached at this point. With the flag false that watcher returns early, so this
            // item's count is never written into the earlier bean.
            holder.etCountValue.setText(itemBean.getTotal_num());
            // The watcher from the previous bind is removed before a new one is added, so a
            // recycled holder keeps one watcher. It writes to the bean captured when it was added.
            if (holder.countWatcher != null) {
                holder.etCountValue.removeTextChangedListener(holder.countWatcher);
            }
            // Feeds the user's edits of the count into the bean through computeByN. It is added
            // after the initial setText, so loading the count does not run it.
            holder.countWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable e) {

                    // Text changes made while the flag is false come from binding, not from the
                    // user, and are ignored.
                    if (!holder.isFromUserClick()) {
                        return;
                    }

                    String count = e.toString();
                    // An empty or blank field is skipped, so clearing it leaves the bean's count
                    // unchanged until a number is typed.
                    if (count.trim().isEmpty()) {

                    } else {
                        itemBean.computeByN(count);
                    }
                }

            };
            holder.etCountValue.addTextChangedListener(holder.countWatcher);

            // Steps the count up by writing to the field, which runs the watcher and so reaches
            // computeByN; the bean is never updated here directly.
            holder.tvCountPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏键盘
                    hideKeyboardAndClearFocus(ctx);
                    // The count is read from the bean, with 1 passed to ValueUtil.parseInt as the
                    // fallback; a total_num of 4 shows 5 after the click.
                    int count = ValueUtil.parseInt(itemBean.getTotal_num(), 1);
                    count++;
                    holder.etCountValue.setText(count + "");
                    holder.setFromUserClick(true);
                }
            });
            // Steps the count down with a floor of 1: a total_num of 1 gives 0, which is raised
            // back to 1, so the minus control cannot empty the count.
            holder.tvCountSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏键盘
                    hideKeyboardAndClearFocus(ctx);
                    int count = ValueUtil.parseInt(itemBean.getTotal_num(), 1);
                    count--;
                    if (count <= 0) {
                        count = 1;
                    }
                    holder.etCountValue.setText(count + "");
                    holder.setFromUserClick(true);
                }
            });
            // Setting the flag only after the watcher is in place turns on write-back for later
            // typing and clicks during this bind.
            holder.setFromUserClick(true);

            //endregion
        }
    }

    /**
     * Rebuilds a package's body inside llTaocanCount from its detail list. Entries are sorted by
     * r_type and is_optional into five lists. They are then added in a fixed order: fixed
     * projects, items of type 1, items of type 2, optional projects, and last the nested packages.
     * A section title is added only when its list is non-empty, and entries that match none of the
     * tests are not shown.
     */
    public static void renderTaocanItemView(final Activity ctx, VH holder, final CartItemBeanV2 cartItemBeanV2) {
        holder.llTaocanCount.setVisibility(View.VISIBLE);
        // The container is emptied first because a recycled holder still holds the rows of the
        // package it showed before.
        holder.llTaocanCount.removeAllViews();

        List<CartItemBeanV2> taocanchild = new ArrayList<>();
        List<CartItemBeanV2> taocanProjectNon = new ArrayList<>();
        List<CartItemBeanV2> taocanProjectCheck = new ArrayList<>();
        List<CartItemBeanV2> taocanWuping = new ArrayList<>();
        List<CartItemBeanV2> taocanYaopin = new ArrayList<>();
        // A null detail list leaves every list empty, so nothing is added after the clear.
        if (cartItemBeanV2.getDetail() != null) {
            for (CartItemBeanV2 aCartItemBean : cartItemBeanV2.getDetail()) {
                if (aCartItemBean.getR_type().equals("98")) {
                    //套餐
                    taocanchild.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("99") &&
                        aCartItemBean.getIs_optional().equals("2")) {
                    //非可选项目
                    taocanProjectNon.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("99") &&
                        aCartItemBean.getIs_optional().equals("1")) {
                    //可选项目，需要选择
                    taocanProjectCheck.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("1")) {
                    //物品
                    taocanWuping.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("2")) {
                    //药品
                    taocanYaopin.add(aCartItemBean);
                }
            }
        }

        //region 非可选项目的数量
        if (!taocanProjectNon.isEmpty()) {
            //包含项目 的文字
            TextView tv = getItemTitle(ctx, "包含项目");
            holder.llTaocanCount.addView(tv);
        }
        for (final CartItemBeanV2 aCartItemBean : taocanProjectNon) {
            // Each row is inflated without a parent, so the layout parameters on the XML root are
            // not applied; the row is then attached by addView.
            final View layout = LayoutInflater.from(ctx).inflate(R.layout.item_taocan_project, null, false);

            TextView itemName = (TextView) layout.findViewById(R.id.tv_item_name);
            final EditText itemCountValue = (EditText) layout.findViewById(R.id.et_count_value);
            TextView itemCountSub = (TextView) layout.findViewById(R.id.tv_count_sub);
            TextView itemCountPlus = (TextView) layout.findViewById(R.id.tv_count_plus);

            itemName.setText(aCartItemBean.getGoods());
            // setItemCount writes the child's total_num into the freshly inflated field and hooks
            // the field's watcher and its plus and minus controls to this child bean.
            setItemCount(itemCountSub, itemCountValue, itemCountPlus, aCartItemBean);

            holder.llTaocanCount.addView(layout);
        }
        //endregion

        //region 非可选物品的数量
        if (!taocanWuping.isEmpty()) {
            //包含物品 的文字
            TextView tv = getItemTitle(ctx, "包含物品");
            holder.llTaocanCount.addView(tv);
        }
        for (final CartItemBeanV2 aCartItemBean : taocanWuping) {
            final View layout = LayoutInflater.from(ctx).inflate(R.layout.item_taocan_wupin, null, false);

            TextView itemName = (TextView) layout.findViewById(R.id.tv_item_name);
            final EditText itemCountValue = (EditText) layout.findViewById(R.id.et_count_value);
            TextView itemCountSub = (TextView) layout.findViewById(R.id.tv_count_sub);
            TextView itemCountPlus = (TextView) layout.findViewById(R.id.tv_count_plus);

            itemName.setText(aCartItemBean.getGoods());
            setItemCount(itemCountSub, itemCountValue, itemCountPlus, aCartItemBean);

            holder.llTaocanCount.addView(layout);
        }
        //endregion

        //region 非可选药品的数量
        if (!taocanYaopin.isEmpty()) {
            //包含药品 的文字
            TextView tv = getItemTitle(ctx, "包含药品");
            holder.llTaocanCount.addView(tv);
        }
        for (final CartItemBeanV2 aCartItemBean : taocanYaopin) {
            final View layout = LayoutInflater.from(ctx).inflate(R.layout.item_taocan_yaopin, null, false);

            TextView itemName = (TextView) layout.findViewById(R.id.tv_item_name);
            final EditText itemCountValue = (EditText) layout.findViewById(R.id.et_count_value);
            TextView itemCountSub = (TextView) layout.findViewById(R.id.tv_count_sub);
            TextView itemCountPlus = (TextView) layout.findViewById(R.id.tv_count_plus);

            itemName.setText(aCartItemBean.getGoods());
            setItemCount(itemCountSub, itemCountValue, itemCountPlus, aCartItemBean);

            holder.llTaocanCount.addView(layout);
        }
        //endregion

        //region 可选项目的数量
        if (!taocanProjectCheck.isEmpty()) {
            // The title joins the fixed prefix with the parent package's getOptional() value as it
            // is returned.
            String rens = "以下项目任选其" + cartItemBeanV2.getOptional();
            TextView tv = getItemTitle(ctx, rens);
            holder.llTaocanCount.addView(tv);
        }
        for (final CartItemBeanV2 aCartItemBean : taocanProjectCheck) {
            //套餐的项目
            final LinearLayout layout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.item_taocan_project_rx, null, false);

            TextView itemName = (TextView) layout.findViewById(R.id.tv_item_name);
            final EditText itemCountValue = (EditText) layout.findViewById(R.id.et_count_value);
            TextView itemCountSub = (TextView) layout.findViewById(R.id.tv_count_sub);
            TextView itemCountPlus = (TextView) layout.findViewById(R.id.tv_count_plus);
            // Each optional project also has a checkbox and an amount field; the amount row is
            // visible only while the child is selected.
            final CheckBox ckSelect = (CheckBox) layout.findViewById(R.id.ck_select);
            final LinearLayout ll_amount = (LinearLayout) layout.findViewById(R.id.ll_amount);
            final EditText et_amount = (EditText) layout.findViewById(R.id.et_amount);

            itemName.setText(aCartItemBean.getGoods());
            setItemCount(itemCountSub, itemCountValue, itemCountPlus, aCartItemBean);

            // The initial state follows getSelected(). A value of 0 means unselected, with the
            // amount cleared and the field reset to 1; any other value shows the stored amount.
            // The amount watcher is added only after this, so these setText calls do not run it.
            if (aCartItemBean.getSelected().equals("0")) {
                ckSelect.setChecked(false);
                ll_amount.setVisibility(View.GONE);
                aCartItemBean.setAmount("");
                et_amount.setText("1");
            } else {
                ckSelect.setChecked(true);
                ll_amount.setVisibility(View.VISIBLE);
                aCartItemBean.setAmount(aCartItemBean.getAmount());
                et_amount.setText(aCartItemBean.getAmount());
            }
            // A click toggles selected between 0 and 1 based on the bean's value, not the checkbox
            // state, and sets the checkbox to match; selecting starts the amount at 1.
            ckSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (aCartItemBean.getSelected().equals("0")) {
                        aCartItemBean.setSelected("1");
                        ckSelect.setChecked(true);
                        ll_amount.setVisibility(View.VISIBLE);
                        aCartItemBean.setAmount("1");
                        et_amount.setText("1");
                    } else {
                        aCartItemBean.setSelected("0");
                        ckSelect.setChecked(false);
                        ll_amount.setVisibility(View.GONE);
                        aCartItemBean.setAmount("");
                        et_amount.setText("1");
                    }
                }
            });
            // Stores the typed amount back as an integer string. Text that Integer.parseInt
            // rejects, such as an empty field, is stored as 0, and 05 is stored as 5.
            et_amount.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable e) {
                    String count = e.toString();
                    int count_int = 0;
                    try {
                        count_int = Integer.parseInt(count);
                    } catch (Exception ex) {

                    }
                    aCartItemBean.setAmount(count_int + "");
                }

            });
            holder.llTaocanCount.addView(layout);
        }
        //endregion

        //region 套餐下面套餐
        if (!taocanchild.isEmpty()) {
            // Nested packages come after all of this package's own rows, and each one appends its
            // own header and rows without clearing the container.
            for (CartItemBeanV2 aCartItemBean : taocanchild) {
                renderTaocanChildItemView(ctx, holder, aCartItemBean);
            }
        }
        //endregion
    }

    /**
     * Builds a section header: fake-bold text in the belsator_gray_txt_333 color with a 10 dp top
     * padding, which PhoneUtils.dip2px converts to pixels. Every call makes a new view, so each
     * header belongs to only one row.
     */
    @NonNull
    private static TextView getItemTitle(Activity ctx, String rens) {
        TextView tv = new TextView(ctx);
        tv.setTextColor(ctx.getResources().getColor(R.color.belsator_gray_txt_333));
        tv.getPaint().setFakeBoldText(true);
        tv.setText(rens);
        tv.setPadding(0, PhoneUtils.dip2px(ctx, 10), 0, 0);
        return tv;
    }

    /**
     * Shows a bean's total_num in itemCountValue and links the field and its plus and minus
     * controls to that bean. A new watcher is added on each call, so the method must be given
     * freshly inflated views, as every caller here does. Reusing a field would leave older
     * watchers writing to older beans.
     */
    public static void setItemCount(final TextView itemCountSub, final EditText itemCountValue, final TextView itemCountPlus, final CartItemBeanV2 aCartItemBean) {
        // The text is set before the watcher is added, so the initial value is not sent to
        // computeByN.
        itemCountValue.setText(aCartItemBean.getTotal_num());
        itemCountValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                String count = e.toString();
                // Blank text is skipped; any other text, including text that is not a number, goes
                // to computeByN as typed.
                if (count.trim().isEmpty()) {

                } else {
                    aCartItemBean.computeByN(count);
                }
            }

        });

        // Steps from the bean's total_num, not from the field text. If Integer.parseInt fails the
        // count falls back to 1, so an unparsable count such as abc becomes 2 after the click. The
        // new text runs the watcher, which passes it to computeByN.
        itemCountPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 1;
                try {
                    count = Integer.parseInt(aCartItemBean.getTotal_num());
                } catch (Exception e) {

                }
                count++;
                itemCountValue.setText(count + "");
            }
        });

        itemCountSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 1;
                try {
                    count = Integer.parseInt(aCartItemBean.getTotal_num());
                } catch (Exception e) {

                }
                // The floor of 1 means a count of 1 stays at 1, and a failed parse also ends at 1,
                // because 1 minus 1 is raised back to 1.
                count--;
                if (count <= 0) {
                    count = 1;
                }
                itemCountValue.setText(count + "");
            }
        });
    }

    /**
     * 套餐项目中的套餐，需要渲染出单独的界面以供选择
     */
    public static void renderTaocanChildItemView(final Activity ctx, VH holder, final CartItemBeanV2 cartItemBeanV2) {
        // Renders one nested package under its parent's body: a header row with a checkbox and an
        // amount, then its fixed projects, items of type 1, items of type 2 and optional projects.
        // Rows are appended to llTaocanCount without clearing it, so this relies on
        // renderTaocanItemView having cleared the container first.
        List<CartItemBeanV2> taocanchild = new ArrayList<>();
        List<CartItemBeanV2> taocanProjectNon = new ArrayList<>();
        List<CartItemBeanV2> taocanProjectCheck = new ArrayList<>();
        List<CartItemBeanV2> taocanWuping = new ArrayList<>();
        List<CartItemBeanV2> taocanYaopin = new ArrayList<>();
        // A null package adds nothing at all, and a null detail list is read as empty, so only the
        // header row appears.
        if (cartItemBeanV2 != null) {
            for (CartItemBeanV2 aCartItemBean : cartItemBeanV2.getDetail() != null ? cartItemBeanV2.getDetail() : new ArrayList<CartItemBeanV2>()) {
                if (aCartItemBean.getR_type().equals("98")) {
                    //套餐
                    taocanchild.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("99") &&
                        aCartItemBean.getIs_optional().equals("2")) {
                    //非可选项目
                    taocanProjectNon.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("99") &&
                        aCartItemBean.getIs_optional().equals("1")) {
                    //可选项目，需要选择
                    taocanProjectCheck.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("1")) {
                    //物品
                    taocanWuping.add(aCartItemBean);
                } else if (aCartItemBean.getR_type().equals("2")) {
                    //药品
                    taocanYaopin.add(aCartItemBean);
                }
            }

            //region 套餐本身的标题和数量
            final LinearLayout layout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.item_taocan_project_rx, null, false);

            TextView itemName = (TextView) layout.findViewById(R.id.tv_item_name);
            LinearLayout ll_count = (LinearLayout) layout.findViewById(R.id.ll_count);
            final CheckBox tc_select = (CheckBox) layout.findViewById(R.id.ck_select);
            final LinearLayout ll_amount = (LinearLayout) layout.findViewById(R.id.ll_amount);
            final EditText et_amount = (EditText) layout.findViewById(R.id.et_amount);

            // The count column of this layout is hidden, so the package header shows only its
            // name, the checkbox and the amount.
            ll_count.setVisibility(View.GONE);
            itemName.setText(cartItemBeanV2.getGoods());
            // The header's selection works like the optional project rows. A value of 0 hides and
            // clears the amount, any other value shows the stored amount, and clicks toggle
            // selected between 0 and 1 on this package's bean.
            if (cartItemBeanV2.getSelected().equals("0")) {
                tc_select.setChecked(false);
                ll_amount.setVisibility(View.GONE);
                cartItemBeanV2.setAmount("");
                et_amount.setText("1");
            } else {
                tc_select.setChecked(true);
                ll_amount.setVisibility(View.VISIBLE);
                cartItemBeanV2.setAmount(cartItemBeanV2.getAmount());
                et_amount.setText(cartItemBeanV2.getAmount());
            }
            tc_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartItemBeanV2.getSelected().equals("0")) {
                        cartItemBeanV2.setSelected("1");
                        tc_select.setChecked(true);
                        ll_amount.setVisibility(View.VISIBLE);
                        cartItemBeanV2.setAmount("1");
                        et_amount.setText("1");
                    } else {
                        cartItemBeanV2.setSelected("0");
                        tc_select.setChecked(false);
                        ll_amount.setVisibility(View.GONE);
                        cartItemBeanV2.setAmount("");
                        et_amount.setText("1");
                    }
                }
            });
            // Uses the same write-back as the optional rows: the amount is stored as an integer
            // string, and 0 is stored for text that Integer.parseInt rejects.
            et_amount.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable e) {
                    String count = e.toString();
                    int count_int = 0;
                    try {
                        count_int = Integer.parseInt(count);
                    } catch (Exception ex) {

                    }
                    cartItemBeanV2.setAmount(count_int + "");
                }

            });

            // The header is added before any of the package's rows, so those rows appear beneath
            // it.
            holder.llTaocanCount.addView(layout);
            //endregion

            //region 套餐中的项目
            if (!taocanProjectNon.isEmpty()) {
                //包含项目 的文字
                TextView tv = getItemTitle(ctx, "　　" + "包含项目");
                holder.llTaocanCount.addView(tv);
            }
            // Fixed projects are wired inline rather than through setItemCount, with the same
            // behavior: blank text is skipped, and plus and minus step from total_num with a
            // fallback and floor of 1.
            for (final CartItemBeanV2 aCartItemBean : taocanProjectNon) {
                final View layout2 = LayoutInflater.from(ctx).inflate(R.layout.item_taocan_project, null, false);

                TextView itemName2 = (TextView) layout2.findViewById(R.id.tv_item_name);
                final EditText itemCountValue = (EditText) layout2.findViewById(R.id.et_count_value);
                TextView itemCountSub = (TextView) layout2.findViewById(R.id.tv_count_sub);
                TextView itemCountPlus = (TextView) layout2.findViewById(R.id.tv_count_plus);

                // The spacing prefix on names and titles sets the nested rows apart from the
                // parent's own rows.
                itemName2.setText("　　" + aCartItemBean.getGoods());
                itemCountValue.setText(aCartItemBean.getTotal_num());
                itemCountValue.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable e) {
                        String count = e.toString();
                        if (count.trim().isEmpty()) {

                        } else {
                            aCartItemBean.computeByN(count);
                        }
                    }

                });

                itemCountPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = 1;
                        try {
                            count = Integer.parseInt(aCartItemBean.getTotal_num());
                        } catch (Exception e) {

                        }
                        count++;
                        itemCountValue.setText(count + "");
                    }
                });

                itemCountSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = 1;
                        try {
                            count = Integer.parseInt(aCartItemBean.getTotal_num());
                        } catch (Exception e) {

                        }
                        count--;
                        if (count <= 0) {
                            count = 1;
                        }
                        itemCountValue.setText(count + "");
                    }
                });

                holder.llTaocanCount.addView(layout2);
            }
            //endregion


            //region 套餐中的物品
            if (!taocanWuping.isEmpty()) {
                //包含物品 的文字
                TextView tv = getItemTitle(ctx, "　　" + "包含物品");
                holder.llTaocanCount.addView(tv);
            }
            // Items of type 1 and type 2 in a nested package reuse setItemCount on newly inflated
            // rows.
            for (final CartItemBeanV2 aCartItemBean : taocanWuping) {
                final View layout2 = LayoutInflater.from(ctx).inflate(R.layout.item_taocan_wupin, null, false);

                TextView itemName2 = (TextView) layout2.findViewById(R.id.tv_item_name);
                final EditText itemCountValue = (EditText) layout2.findViewById(R.id.et_count_value);
                TextView itemCountSub = (TextView) layout2.findViewById(R.id.tv_count_sub);
                TextView itemCountPlus = (TextView) layout2.findViewById(R.id.tv_count_plus);
                itemName2.setText("　　" + aCartItemBean.getGoods());

                setItemCount(itemCountSub, itemCountValue, itemCountPlus, aCartItemBean);

                holder.llTaocanCount.addView(layout2);
            }
            //endregion

            //region 套餐中的药品
            if (!taocanYaopin.isEmpty()) {
                //包含药品 的文字
                TextView tv = getItemTitle(ctx, "　　" + "包含药品");
                holder.llTaocanCount.addView(tv);
            }
            for (final CartItemBeanV2 aCartItemBean : taocanYaopin) {
                final View layout2 = LayoutInflater.from(ctx).inflate(R.layout.item_taocan_yaopin, null, false);

                TextView itemName2 = (TextView) layout2.findViewById(R.id.tv_item_name);
                final EditText itemCountValue = (EditText) layout2.findViewById(R.id.et_count_value);
                TextView itemCountSub = (TextView) layout2.findViewById(R.id.tv_count_sub);
                TextView itemCountPlus = (TextView) layout2.findViewById(R.id.tv_count_plus);
                itemName2.setText("　　" + aCartItemBean.getGoods());
                setItemCount(itemCountSub, itemCountValue, itemCountPlus, aCartItemBean);

                holder.llTaocanCount.addView(layout2);
            }
            //endregion

            //region 可选项目的数量
            if (!taocanProjectCheck.isEmpty()) {
                // The title here uses the nested package's own getOptional(), not the parent's.
                String rens = "　　" + "以下项目任选其" + cartItemBeanV2.getOptional();
                TextView tv = getItemTitle(ctx, rens);
                holder.llTaocanCount.addView(tv);
            }
            for (final CartItemBeanV2 aCartItemBean : taocanProjectCheck) {
                //套餐的项目
                final LinearLayout layout2 = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.item_taocan_project_rx, null, false);

                TextView itemName2 = (TextView) layout2.findViewById(R.id.tv_item_name);
                final EditText itemCountValue = (EditText) layout2.findViewById(R.id.et_count_value);
                TextView itemCountSub = (TextView) layout2.findViewById(R.id.tv_count_sub);
                TextView itemCountPlus = (TextView) layout2.findViewById(R.id.tv_count_plus);
                // This nested copy makes the viewNbsp view visible, while the top-level optional
                // rows leave it as inflated; the item name here gets no spacing prefix.
                layout2.findViewById(R.id.viewNbsp).setVisibility(View.VISIBLE);
                final CheckBox ckSelect = (CheckBox) layout2.findViewById(R.id.ck_select);
                final LinearLayout ll_amount2 = (LinearLayout) layout2.findViewById(R.id.ll_amount);
                final EditText et_amount2 = (EditText) layout2.findViewById(R.id.et_amount);

                itemName2.setText(aCartItemBean.getGoods());
                itemCountValue.setText(aCartItemBean.getTotal_num());
                itemCountValue.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable e) {
                        String count = e.toString();
                        if (count.trim().isEmpty()) {

                        } else {
                            aCartItemBean.computeByN(count);
                        }
                    }

                });

                itemCountPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = 1;
                        try {
                            count = Integer.parseInt(aCartItemBean.getTotal_num());
                        } catch (Exception e) {

                        }
                        count++;
                        itemCountValue.setText(count + "");
                    }
                });

                itemCountSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = 1;
                        try {
                            count = Integer.parseInt(aCartItemBean.getTotal_num());
                        } catch (Exception e) {

                        }
                        count--;
                        if (count <= 0) {
                            count = 1;
                        }
                        itemCountValue.setText(count + "");
                    }
                });

                // As in the top-level rows, the amount watcher is attached only after this initial
                // setup, so these setText calls do not write the amount back to the bean.
                if (aCartItemBean.getSelected().equals("0")) {
                    ckSelect.setChecked(false);
                    ll_amount2.setVisibility(View.GONE);
                    aCartItemBean.setAmount("");
                    et_amount2.setText("1");
                } else {
                    ckSelect.setChecked(true);
                    ll_amount2.setVisibility(View.VISIBLE);
                    aCartItemBean.setAmount(aCartItemBean.getAmount());
                    et_amount2.setText(aCartItemBean.getAmount());
                }
                ckSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (aCartItemBean.getSelected().equals("0")) {
                            aCartItemBean.setSelected("1");
                            ckSelect.setChecked(true);
                            ll_amount2.setVisibility(View.VISIBLE);
                            aCartItemBean.setAmount("1");
                            et_amount2.setText("1");
                        } else {
                            aCartItemBean.setSelected("0");
                            ckSelect.setChecked(false);
                            ll_amount2.setVisibility(View.GONE);
                            aCartItemBean.setAmount("");
                            et_amount2.setText("1");
                        }
                    }
                });
                et_amount2.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable e) {
                        String count = e.toString();
                        int count_int = 0;
                        try {
                            count_int = Integer.parseInt(count);
                        } catch (Exception ex) {

                        }
                        aCartItemBean.setAmount(count_int + "");
                    }

                });

                holder.llTaocanCount.addView(layout2);
            }
            //endregion
        }

    }

    /**
     * Lets the host react after a row's discount changes. Only the plus, minus and picker handlers
     * call it, each after computeByEditRealPaid has run on the bean.
     */
    public interface NeedRefreshAllPrice {
        void refreshAllPrice(CartItemBeanV2 itemBean);
    }

    /**
     * Row holder whose annotated fields are filled by the generated binder when the constructor
     * runs; renderItemView reads these fields without null checks.
     */
    static class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.et_count_value)
        EditText etCountValue;
        @Bind(R.id.et_real_paid)
        EditText etRealPaid;
        @Bind(R.id.et_real_price)
        EditText etRealPrice;
        @Bind(R.id.iv_thumb)
        ImageView ivThumb;
        @Bind(R.id.ll_count)
        LinearLayout llCount;
        @Bind(R.id.ll_project_count)
        LinearLayout llProjectCount;
        @Bind(R.id.ll_sale)
        LinearLayout llSale;
        @Bind(R.id.ll_taocan_count)
        LinearLayout llTaocanCount;
        @Bind(R.id.ll_zhekou)
        LinearLayout llZhekou;
        public ArrayList rxArrayList;
        @Bind(R.id.s_use_sale)
        Switch sUseSale;
        public TextView tvAddProject;
        @Bind(R.id.tv_count_plus)
        TextView tvCountPlus;
        @Bind(R.id.tv_count_sub)
        TextView tvCountSub;
        @Bind(R.id.tv_count_unit)
        TextView tvCountUnit;
        @Bind(R.id.tv_keshi)
        TextView tvKeshi;
        @Bind(R.id.tv_plus)
        TextView tvPlus;
        @Bind(R.id.tv_project_name)
        CYTextView tvProjectName;
        @Bind(R.id.tv_project_price)
        TextView tvProjectPrice;
        @Bind(R.id.tv_sale_price)
        TextView tvSalePrice;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.tv_start_end)
        TextView tvStartEnd;
        @Bind(R.id.tv_stock)
        TextView tvStock;
        @Bind(R.id.tv_sub)
        TextView tvSub;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tv_value)
        TextView tvValue;
        // 数量输入框的文字变化是否来自用户操作
        private boolean mIsFromUserClick = false;
        // 当前绑定的数量输入框监听
        TextWatcher countWatcher;

        /**
         * ButterKnife.bind runs the matching binder on view, which throws if any bound id is
         * missing from the row layout.
         */
        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The flag is cleared while renderItemView loads the count and set again once the new
         * watcher is attached. The count watcher writes to the bean only while it is true.
         */
        public boolean isFromUserClick() {
            return mIsFromUserClick;
        }

        /**
         * The click handlers set it again after their setText; only renderItemView clears it.
         */
        public void setFromUserClick(boolean mIsFromUserClick) {
            this.mIsFromUserClick = mIsFromUserClick;
        }
    }

}
