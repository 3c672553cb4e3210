/*
 * Recomputes cart line amounts when a user edits the amount to collect, and keeps receivable,
 * paid, computeByEditRealPrice and the per-unit money_hk map in step on every item it touches.
 * changeReceivable handles one item: on empty or non-positive input it zeroes the item and its
 * nested package children. Otherwise it sets the new amount, derives a discount ratio against the
 * item price and, for r_type "98" packages, passes that ratio to processPackageLevel, which walks
 * the detail tree from the top down. At each level the children are split by is_optional into
 * mandatory, "1" and "2" groups; mandatory children get price times discount, the "1" and "2"
 * groups are fitted to that level's receivable, and rounding leftovers are pushed onto a single
 * child. handleParentWithOptional and handleParentWithoutOptional fit a flat list to a target by
 * giving the remainder to one item, and allocateNegativeAmount spreads any excess in proportion to
 * each item's amount.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.text.TextUtils;

import belsator.aiyouyun.common.util.ValueUtil;
import belsator.aiyouyun.data.abe.CartItemBeanV2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static belsator.aiyouyun.common.util.ValueUtil.getBigDecimal;
import static belsator.aiyouyun.common.util.ValueUtil.parseDouble;
import static belsator.aiyouyun.common.util.ValueUtil.parseInt;

/**
 * PriceCalculator
 * <p>
 * 职责：
 * - 处理父级（包/项目）的价格分配与调整；
 */
public class PriceCalculator {

    // BigDecimal计算精度常量
    private static final int SCALE_4 = 4;  // 中间计算精度
    private static final int SCALE_2 = 2;  // 最终输出精度

    // 计算折扣率（应收 / 原价）
    public static BigDecimal calculateDiscount(BigDecimal receivable, BigDecimal originalPrice) {
        // BigDecimal精确计算，避免浮点误差
        if (originalPrice.compareTo(BigDecimal.ZERO) > 0 && receivable.compareTo(BigDecimal.ZERO) > 0) {
            return receivable.divide(originalPrice, SCALE_2, RoundingMode.HALF_UP);
        }
        return BigDecimal.ONE.setScale(SCALE_2, RoundingMode.HALF_UP);
    }

    /**
     * 处理包含optional=2子项的父级费用（父级金额 = 应收金额 - 其余子项总和）
     * @param mutableItems 所有子项列表
     * @param receivableVal 父级的应收金额
     */
    public static void handleParentWithOptional(
            List<CartItemBeanV2> mutableItems,
            BigDecimal receivableVal) {
        
        // Walking from the end makes the last item whose is_optional is "2" the parent. Every
        // other item keeps its original relative order because each one is inserted at index 0.
        List<CartItemBeanV2> normalItems = new ArrayList<>();
        List<CartItemBeanV2> optionalTwoItems = new ArrayList<>();
        CartItemBeanV2 parentItem = null;
        
        // 从后向前遍历，分离 parent 和普通子项
        for (int i = mutableItems.size() - 1; i >= 0; i--) {
            CartItemBeanV2 item = mutableItems.get(i);
            
            if (item.getIs_optional() != null && "2".equals(item.getIs_optional())) {
                if (parentItem == null) {
                    parentItem = item;
                } else {
                    optionalTwoItems.add(0, item);
                }
            } else {
                normalItems.add(0, item);
            }
        }

        // With no "2" item there is no parent to absorb the remainder, so the list is left
        // untouched.
        if (parentItem == null) {
            return;
        }

        // sumDetail covers every non-parent item, whatever its is_optional value. A target of 100
        // with siblings at 30 and 50 leaves 20 for the parent.
        BigDecimal sumDetail = BigDecimal.ZERO;
        for (CartItemBeanV2 sub : optionalTwoItems) {
            sumDetail = sumDetail.add(getBigDecimal(sub.getReceivable()));
        }
        for (CartItemBeanV2 sub : normalItems) {
            sumDetail = sumDetail.add(getBigDecimal(sub.getReceivable()));
        }
        
        // 计算 parent 应该有的金额
        BigDecimal parentShouldBe = safeSubtract(receivableVal, sumDetail);
        
        // 更新 parent
        parentItem.setReceivable(format(parentShouldBe));
        // Paid mirrors the formatted receivable, while computeByEditRealPrice and money_hk get the
        // same value before formatting.
        parentItem.setPaid(parentItem.getReceivable());
        parentItem.computeByEditRealPrice(parentShouldBe.doubleValue() + "");
        // 更新 parent 的分摊金额
        parentItem.setMoney_hk(calculateMoneyHk(parentShouldBe.doubleValue(), ValueUtil.parseInt(parentItem.getTotal_num(), 1)));

        // 检查是否有负差值需要强制分配
        BigDecimal total = sumDetail.add(parentShouldBe);
        // safeSubtract clamps the parent at zero, so the total exceeds the target only when the
        // siblings already sum above it. Target 100 with siblings at 120 gives a parent of 0, a
        // total of 120 and an excess of 20, which is then taken proportionally from the siblings,
        // with the "2" items listed first.
        if (total.compareTo(receivableVal) > 0) {
            BigDecimal negativeDiff = total.subtract(receivableVal);
            List<CartItemBeanV2> allItems = new ArrayList<>(optionalTwoItems);
            allItems.addAll(normalItems);
            allocateNegativeAmount(allItems, negativeDiff);
        }
    }

    /**
     * Zeroes one item's receivable, paid, edited price and money_hk. For r_type "98" packages it
     * repeats this on every detail child at every depth, so a cleared package keeps no priced
     * children.
     */
    private static void clearZeroAmounts(CartItemBeanV2 item) {
        if (item == null) {
            return;
        }
        // 应收和已收都设置为0
        item.computeByEditRealPrice("0");
        item.setReceivable(format(BigDecimal.ZERO));
        item.setPaid(item.getReceivable());
        item.setMoney_hk(calculateMoneyHk(0, ValueUtil.parseInt(item.getTotal_num(), 1)));

        // 如果是包类型，递归清零所有子项
        if ("98".equals(item.getR_type()) && item.getDetail() != null) {
            for (CartItemBeanV2 sub : item.getDetail()) {
                clearZeroAmounts(sub);
            }
        }
    }

    /**
     * The edited item always takes the new value itself; nested children are reallocated only for
     * priced "98" packages.
     */
    public static void changeReceivable(CartItemBeanV2 bean, String r) {
        if (bean == null) {
            return;
        }
        BigDecimal receivableVal = getBigDecimal(r);
        BigDecimal orig = getBigDecimal(bean.getPrice());
        List<CartItemBeanV2> mutableItems =new ArrayList<>();
        mutableItems.add(bean);

        // An empty or non-positive amount resets the whole item subtree to zero instead of
        // computing a discount.
        if (TextUtils.isEmpty(r) || receivableVal.compareTo(BigDecimal.ZERO) <= 0) {
            clearZeroAmounts(bean);
            return;
        }

        // The ratio comes from the raw edited value against the item price. It is the single
        // discount applied at every nested level below.
        BigDecimal discount = calculateDiscount(receivableVal, orig);

        bean.setReceivable(format(receivableVal));   // 当前实收
        bean.setPaid(bean.getReceivable());         // 已付与实收保持一致
        bean.computeByEditRealPrice(bean.getReceivable());
        // 更新主项摊提（不包含负差值分配）
        bean.setMoney_hk(calculateMoneyHk(parseDouble(bean.getReceivable()), parseInt(bean.getTotal_num(), 1)));

        // Plain items, and packages without a detail list, stop here with only their own amounts
        // updated.
        if (!"98".equals(bean.getR_type()) || bean.getDetail() == null) { // 非包不进行后续处理
            return;
        }
        // Only the literal strings "", "0" and "0.0" count as no price; a package with such a
        // price keeps its children as they are.
        if (bean.getPrice().isEmpty() || bean.getPrice().equals("0") || bean.getPrice().equals("0.0")) { // 无原价的包不处理
            return;
        }

        //处理父级（包/项目）的价格分配与调整
        // 包/项目的实收
        BigDecimal receivableVal1 = getBigDecimal(bean.getReceivable());
        // optional is the number of "1" children charged at this level, and it defaults to 1 when
        // the field does not parse.
        int optional = parseInt(bean.getOptional(), 1);

        processPackageLevel(bean.getDetail(), discount.doubleValue(), receivableVal1.doubleValue(), optional);
    }

    // 遍历所有detail，基于optional分配新的价格
    public static void processPackageLevel(
            List<CartItemBeanV2> detail,
            double discount,
            double packageItemReceivable,
            int optional) {
        // Fits one level's children to packageItemReceivable and then descends. An empty or
        // missing detail list ends the recursion.
        if (detail == null || detail.isEmpty()) {
            return;
        }

        // Both inputs arrive as doubles, so they are rounded back to two decimals; for example,
        // 99.999 becomes 100.00.
        BigDecimal packageItemReceivableBig = BigDecimal.valueOf(packageItemReceivable).setScale(SCALE_2, RoundingMode.HALF_UP);
        BigDecimal discountBig = BigDecimal.valueOf(discount).setScale(SCALE_2, RoundingMode.HALF_UP);

        List<CartItemBeanV2> optionalList = new ArrayList<>();
        List<CartItemBeanV2> optionalTwoList = new ArrayList<>();
        List<CartItemBeanV2> mandatoryList = new ArrayList<>();

        // 按 optional 分类子项
        for (CartItemBeanV2 sub : detail) {
            // Any is_optional other than "1" or "2", including null, is treated as mandatory.
            String o = sub.getIs_optional();
            if ("1".equals(o)) {
                optionalList.add(sub);
            } else if ("2".equals(o)) {
                optionalTwoList.add(sub);
            } else {
                mandatoryList.add(sub);
            }
        }

        // 先为所有必选项单独计算并赋值，确保它们的收款为各自计算结果
        for (CartItemBeanV2 mandatory : mandatoryList) {
            // Mandatory children are charged price times discount on their own and are not counted
            // in the totals that the "1" and "2" groups are fitted to.
            calculateBasePrice(mandatory, discountBig);
        }

        // 处理可选项和必选项
        calculateOptionalAndMandatory(optionalList, optionalTwoList, packageItemReceivableBig, optional, discountBig);

        // 递归处理子detail
        for (CartItemBeanV2 sub : detail) {
            // Recursion runs after this level's amounts are set, because each child's new
            // receivable becomes the target for its own children. The same top-level discount is
            // reused, and unpriced children are skipped.
            if (sub.getDetail() != null && !sub.getDetail().isEmpty()
                    && !sub.getPrice().isEmpty() && !sub.getPrice().equals("0") && !sub.getPrice().equals("0.0")) {
                double subReceivable = parseDouble(sub.getReceivable());
                int subOptional = parseInt(sub.getOptional(), 1);
                processPackageLevel(sub.getDetail(), discount, subReceivable, subOptional);
            }
        }
    }

    /**
     * Chooses how the "1" and "2" groups share the target. The first "1" child's discounted price
     * stands in for every "1" child and is counted optional times. For example, price 50 at 0.80
     * gives 40.00, and with optional 2 the charge is 80.00, so a target of 70 takes the
     * over-target path while 100 takes the normal one. With no "1" child, only the "2" group is
     * fitted.
     */
    private static void calculateOptionalAndMandatory(
            List<CartItemBeanV2> optionalList,
            List<CartItemBeanV2> optionalTwoList,
            BigDecimal packageItemReceivableBig,
            int optional,
            BigDecimal discountBig) {

        // 处理没有 optional=1 的特殊情况
        if (optionalList.isEmpty()) {
            handleNoOptionalScenario(optionalTwoList, packageItemReceivableBig, discountBig);
            return;
        }

        // 计算单个 optional=1 子项的折扣金额
        BigDecimal compareMandatoryReceivable = BigDecimal.ZERO;
        if (!optionalList.isEmpty()) {
            CartItemBeanV2 firstMandatory = optionalList.get(0);
            BigDecimal mandatoryOrig = getBigDecimal(firstMandatory.getPrice());
            compareMandatoryReceivable = mandatoryOrig.multiply(discountBig).setScale(SCALE_2, RoundingMode.HALF_UP);
        }

        // 判断是否超出目标金额
        BigDecimal totalMandatoryReceivable = compareMandatoryReceivable.multiply(BigDecimal.valueOf(optional)).setScale(SCALE_2, RoundingMode.HALF_UP);

        if (totalMandatoryReceivable.compareTo(packageItemReceivableBig) > 0) {
            // 超出目标金额时的处理
            handleOverTargetScenario(optionalList, optionalTwoList, packageItemReceivableBig, optional, compareMandatoryReceivable);
        } else {
            // 正常情况：平均分配
            handleNormalScenario(optionalList, optionalTwoList, packageItemReceivableBig, optional, discountBig, compareMandatoryReceivable);
        }
    }

    /**
     * Fits only the "2" children to the target. Each child starts at price times discount, and the
     * difference is then absorbed starting from the last child and moving backwards.
     */
    private static void handleNoOptionalScenario(
            List<CartItemBeanV2> optionalTwoList,
            BigDecimal packageItemReceivableBig,
            BigDecimal discountBig) {

        if (optionalTwoList.isEmpty()) {
            return;
        }

        // 计算所有 optionalTwo 项的应收之和
        BigDecimal sumAllOptionalTwo = BigDecimal.ZERO;
        for (CartItemBeanV2 oc : optionalTwoList) {
            // 先根据折扣计算应收
            calculateBasePrice(oc, discountBig);
            sumAllOptionalTwo = sumAllOptionalTwo.add(getBigDecimal(oc.getReceivable()));
        }

        // 计算差价
        BigDecimal difference = packageItemReceivableBig.subtract(sumAllOptionalTwo);

        if (difference.compareTo(BigDecimal.ZERO) == 0) {
            return; // 差价为0，无需调整
        }

        // 将差价按从后往前递减的方式分配到 optionalTwo 项
        for (int i = optionalTwoList.size() - 1; i >= 0; i--) {
            CartItemBeanV2 optChild = optionalTwoList.get(i);
            BigDecimal currentReceivable = getBigDecimal(optChild.getReceivable());

            // 计算可以调整的金额
            BigDecimal minAdjustment = currentReceivable.negate();
            // actualAdjustment is the larger of the difference and minus the current amount. A
            // positive difference therefore lands wholly on the last child, while a negative one
            // empties children one by one from the end. For example, target 30 with bases 40 and
            // 60 gives -70; the last child drops by 60 to 0, and the remaining -10 takes the first
            // child to 30.
            BigDecimal actualAdjustment = difference.compareTo(minAdjustment) >= 0 ? difference : minAdjustment;

            BigDecimal newReceivable = currentReceivable.add(actualAdjustment).setScale(SCALE_2, RoundingMode.HALF_UP);

            // 确保应收不为负数
            if (newReceivable.compareTo(BigDecimal.ZERO) < 0) {
                newReceivable = BigDecimal.ZERO;
            }
            optChild.setReceivable(format(newReceivable));
            optChild.setPaid(format(newReceivable));
            optChild.computeByEditRealPrice(newReceivable.doubleValue() + "");
            optChild.setMoney_hk(calculateMoneyHk(newReceivable.doubleValue(), parseInt(optChild.getTotal_num(), 1)));

            // 更新差价
            difference = difference.subtract(actualAdjustment);

            // 如果差价已经完全分配，退出循环
            if (difference.compareTo(BigDecimal.ZERO) == 0) {
                break;
            }
        }

        // 分配完成后再次校验整体合计，若存在误差，将剩余差额分摊到首个具备折扣金额的 optional=2 项上
        BigDecimal sumAfterAdjust = BigDecimal.ZERO;
        // Rechecks the sum after rounding. Any leftover goes to the first "2" child still above
        // zero, clamped at zero; children already at zero are not raised here.
        for (CartItemBeanV2 oc : optionalTwoList) {
            sumAfterAdjust = sumAfterAdjust.add(getBigDecimal(oc.getReceivable()));
        }
        BigDecimal remaining = packageItemReceivableBig.subtract(sumAfterAdjust);
        if (remaining.compareTo(BigDecimal.ZERO) != 0) {
            for (CartItemBeanV2 oc : optionalTwoList) {
                BigDecimal current = getBigDecimal(oc.getReceivable());
                if (current.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal newVal = current.add(remaining).setScale(SCALE_2, RoundingMode.HALF_UP);
                    if (newVal.compareTo(BigDecimal.ZERO) < 0) {
                        newVal = BigDecimal.ZERO;
                    }
                    oc.setReceivable(format(newVal));
                    oc.setPaid(format(newVal));
                    oc.computeByEditRealPrice(newVal.doubleValue() + "");
                    oc.setMoney_hk(calculateMoneyHk(newVal.doubleValue(), parseInt(oc.getTotal_num(), 1)));
                    break;
                }
            }
        }
    }

    /**
     * Used when the "1" children at discount would cost more than the target. The "2" children
     * drop to zero, and the target is spread evenly over the optional count of "1" children.
     */
    private static void handleOverTargetScenario(
            List<CartItemBeanV2> optionalList,
            List<CartItemBeanV2> optionalTwoList,
            BigDecimal packageItemReceivableBig,
            int optional,
            BigDecimal compareMandatoryReceivable) {

        // 让 optionalTwo 项收款变为 0
        for (CartItemBeanV2 oc : optionalTwoList) {
            oc.setReceivable("0.00");
            oc.setPaid("0.00");
            oc.computeByEditRealPrice("0.00");
            oc.setMoney_hk(calculateMoneyHk(0, parseInt(oc.getTotal_num(), 1)));
        }

        // 按比例分配到所有 isOptional=1 的子项
        BigDecimal scale = compareMandatoryReceivable.multiply(BigDecimal.valueOf(optional));
        // The ratio target / (base × optional), at four decimals, scales the base down. Base 40,
        // optional 3 and target 100 give 0.8333, and 40 × 0.8333 = 33.332, so each "1" child gets
        // 33.33.
        BigDecimal allOptionalReceivable = packageItemReceivableBig.divide(scale, 4, RoundingMode.HALF_UP);

        BigDecimal baseEach = compareMandatoryReceivable.multiply(allOptionalReceivable).setScale(SCALE_2, RoundingMode.HALF_UP);
        if (baseEach.compareTo(BigDecimal.ZERO) < 0) {
            baseEach = BigDecimal.ZERO;
        }

        // 设置所有子项的收款
        for (CartItemBeanV2 oc : optionalList) {
            oc.setReceivable(format(baseEach));
            oc.setPaid(format(baseEach));
            oc.computeByEditRealPrice(baseEach.doubleValue() + "");
            oc.setMoney_hk(calculateMoneyHk(baseEach.doubleValue(), parseInt(oc.getTotal_num(), 1)));
        }

        // 处理总金额差异
        BigDecimal total = getCurrentTotal(optionalList, optionalTwoList, optional);
        BigDecimal diff = packageItemReceivableBig.subtract(total);
        if (diff.compareTo(BigDecimal.ZERO) != 0 && !optionalList.isEmpty()) {
            // 将差额加到最后一个子项
            CartItemBeanV2 lastChild = optionalList.get(optionalList.size() - 1);
            BigDecimal lastReceivable = getBigDecimal(lastChild.getReceivable())
                    .add(diff)
                    .setScale(SCALE_2, RoundingMode.HALF_UP);
            if (lastReceivable.compareTo(BigDecimal.ZERO) < 0) {
                lastReceivable = BigDecimal.ZERO;
            }

            lastChild.setReceivable(format(lastReceivable));
            lastChild.setPaid(format(lastReceivable));
            lastChild.computeByEditRealPrice(lastReceivable.doubleValue() + "");
            lastChild.setMoney_hk(calculateMoneyHk(lastReceivable.doubleValue(), parseInt(lastChild.getTotal_num(), 1)));
        }
    }

    /**
     * Used when the "1" children fit within the target. Each "1" child is charged the discounted
     * base, the other "2" children their discounted price, and the last "2" child takes what
     * remains.
     */
    private static void handleNormalScenario(
            List<CartItemBeanV2> optionalList,
            List<CartItemBeanV2> optionalTwoList,
            BigDecimal packageItemReceivableBig,
            int optional,
            BigDecimal discountBig,
            BigDecimal compareMandatoryReceivable) {

        // 必选项已经单独计算收款，不在此处覆盖它们的收款
        // 正常平均分配逻辑
        BigDecimal baseEach = compareMandatoryReceivable;

        // 只为 "1" 类型子项设置收款
        for (CartItemBeanV2 opt : optionalList) {
            opt.setReceivable(format(baseEach));
            opt.setPaid(format(baseEach));
            opt.computeByEditRealPrice(baseEach.doubleValue() + "");
            opt.setMoney_hk(calculateMoneyHk(baseEach.doubleValue(), parseInt(opt.getTotal_num(), 1)));
        }

        // totalRemain is the "1" group's share counted optional times, for example 40.00 × 2 =
        // 80.00.
        BigDecimal totalRemain = baseEach.multiply(BigDecimal.valueOf(optional))
                .setScale(SCALE_2, RoundingMode.HALF_UP);

        // 计算 optionalTwo（除最后一项外）的应收总和
        BigDecimal sumOptionalTwo = BigDecimal.ZERO;
        CartItemBeanV2 lastOptionalTwo = null;
        if (!optionalTwoList.isEmpty()) {
            lastOptionalTwo = optionalTwoList.get(optionalTwoList.size() - 1);
            for (int i = 0; i < optionalTwoList.size() - 1; i++) {
                CartItemBeanV2 other = optionalTwoList.get(i);
                // 根据折扣重新计算其它 optionalTwo 项
                calculateBasePrice(other, discountBig);
                sumOptionalTwo = sumOptionalTwo.add(getBigDecimal(other.getReceivable()));
            }
            // 重新计算最后一个 optionalTwo 项的基础价格（不使用之前可能包含分配的值）
            calculateBasePrice(lastOptionalTwo, discountBig);
            BigDecimal savedLastOptionalTwo = getBigDecimal(lastOptionalTwo.getReceivable());
        }

        // 从包项目的应收中减去必选项总额和其它 optionalTwo 项的总和，得到最后一个 optionalTwo 项的值
        BigDecimal lastOptionalTwoAmount = packageItemReceivableBig.subtract(totalRemain).subtract(sumOptionalTwo)
                .setScale(SCALE_2, RoundingMode.HALF_UP);
        // This is the remainder for the last "2" child: target 100, a "1" share of 80 and another
        // "2" child at 8 leave 12. A negative remainder is clamped to zero, and the level then
        // sums above the target. With no "2" child, the "1" group keeps its base and nothing
        // absorbs the rest.
        if (lastOptionalTwoAmount.compareTo(BigDecimal.ZERO) < 0) {
            lastOptionalTwoAmount = BigDecimal.ZERO;
        }

        // 设置最后一个 optionalTwo 项的收款
        if (lastOptionalTwo != null) {
            lastOptionalTwo.setReceivable(format(lastOptionalTwoAmount));
            lastOptionalTwo.setPaid(format(lastOptionalTwoAmount));
            lastOptionalTwo.computeByEditRealPrice(lastOptionalTwoAmount.doubleValue() + "");
            lastOptionalTwo.setMoney_hk(calculateMoneyHk(lastOptionalTwoAmount.doubleValue(), parseInt(lastOptionalTwo.getTotal_num(), 1)));
        }

        // 处理总金额差异：将差额调整到最后一个 "2" 类型项（不对必选项进行调整）
        BigDecimal total = getCurrentTotal(optionalList, optionalTwoList, optional);
        BigDecimal diff = packageItemReceivableBig.subtract(total);
        if (diff.compareTo(BigDecimal.ZERO) != 0 && lastOptionalTwo != null) {
            BigDecimal lastReceivable = getBigDecimal(lastOptionalTwo.getReceivable())
                    .add(diff)
                    .setScale(SCALE_2, RoundingMode.HALF_UP);
            if (lastReceivable.compareTo(BigDecimal.ZERO) < 0) {
                lastReceivable = BigDecimal.ZERO;
            }
            lastOptionalTwo.setReceivable(format(lastReceivable));
            lastOptionalTwo.setPaid(format(lastReceivable));
            lastOptionalTwo.computeByEditRealPrice(lastReceivable.doubleValue() + "");
            lastOptionalTwo.setMoney_hk(calculateMoneyHk(lastReceivable.doubleValue(), parseInt(lastOptionalTwo.getTotal_num(), 1)));
        }
    }

    /**
     * Sum used by the fitting checks: the first "1" child's amount times optional, plus every "2"
     * child, with mandatory children left out. For example, 35.00 × 2 with "2" children at 0 gives
     * 70.00.
     */
    private static BigDecimal getCurrentTotal(
            List<CartItemBeanV2> optionalList,
            List<CartItemBeanV2> optionalTwoList,
            int optional) {

        BigDecimal total = BigDecimal.ZERO;
        // 加上首个 optional=1 子项按 optional 重复次数的金额
        if (!optionalList.isEmpty()) {
           total = total.add(getBigDecimal(optionalList.get(0).getReceivable()).multiply(BigDecimal.valueOf(optional)));
        }
        // 加上所有 optionalTwo 项的总和
        for (CartItemBeanV2 item : optionalTwoList) {
            total = total.add(getBigDecimal(item.getReceivable()));
        }

        return total.setScale(SCALE_2, RoundingMode.HALF_UP);
    }

    /**
     * Sets one child to its price times discount, rounded to cents; for example, 199.90 × 0.85 =
     * 169.915 becomes 169.92. All four amount fields take that value.
     */
    private static void calculateBasePrice(CartItemBeanV2 item, BigDecimal discount) {
        BigDecimal orig = getBigDecimal(item.getPrice());
        BigDecimal r = orig.multiply(discount).setScale(SCALE_2, RoundingMode.HALF_UP);

        item.setReceivable(format(r));
        item.setPaid(format(r));
        item.computeByEditRealPrice(r.doubleValue() + "");
        item.setMoney_hk(calculateMoneyHk(r.doubleValue(), parseInt(item.getTotal_num(), 1)));
    }

    // 按收款比例强制分配负差值到各子项
    public static void allocateNegativeAmount(List<CartItemBeanV2> items, BigDecimal negativeDiff) {
        // Nothing happens for an empty list, a non-positive excess or items that together hold
        // nothing. The last check also keeps the division below from dividing by zero.
        if (items.isEmpty() || negativeDiff.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }

        // 计算所有可调整项的总收款
        BigDecimal totalReceivable = BigDecimal.ZERO;
        for (CartItemBeanV2 item : items) {
            totalReceivable = totalReceivable.add(getBigDecimal(item.getReceivable()));
        }

        if (totalReceivable.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }

        // 按比例分配负差额到各个项目
        BigDecimal distributed = BigDecimal.ZERO;
        int size = items.size();
        int lastIndex = size - 1;

        for (int i = 0; i < size; i++) {
            CartItemBeanV2 item = items.get(i);
            BigDecimal itemReceivable = getBigDecimal(item.getReceivable());

            // 按比例计算分配的负差额
            BigDecimal proportion = itemReceivable.divide(totalReceivable, SCALE_4, RoundingMode.HALF_UP);
            BigDecimal allocated = proportion.multiply(negativeDiff).setScale(SCALE_2, RoundingMode.HALF_UP);

            // 最后一项确保总和等于 negativeDiff，避免精度误差
            if (i == lastIndex) {
                // The last item takes whatever part of the excess is not yet assigned, 20 − 5 = 15
                // in the example, so rounding leaves the shares neither short nor over.
                allocated = negativeDiff.subtract(distributed);
            }

            // 从收款中扣除分配到的负差额
            BigDecimal finalReceivable = itemReceivable.subtract(allocated);
            // An item cannot go below zero. The clipped part is still added to distributed and is
            // not passed on to later items.
            if (finalReceivable.compareTo(BigDecimal.ZERO) < 0) {
                item.setReceivable("0.00");
                item.setPaid("0.00");
            } else {
                item.setReceivable(format(finalReceivable));
                item.setPaid(item.getReceivable());
            }
            // The edited price and money_hk are derived from the stored string, so a clipped item
            // gets 0 in both.
            item.computeByEditRealPrice(parseDouble(item.getReceivable()) + "");
            item.setMoney_hk(calculateMoneyHk(parseDouble(item.getReceivable()), parseInt(item.getTotal_num(), 1)));

            distributed = distributed.add(allocated);
        }
    }

    // 按数量计算每件的摊提金额，键为序号（从1开始）
    public static Map<String, String> calculateMoneyHk(double total, int qty) {
        // Keys run from "1" to count as strings in a HashMap, so iteration order is not numeric;
        // look entries up by key.
        Map<String, String> result = new HashMap<>();
        // A non-positive quantity is treated as one unit, so the whole total sits under key "1".
        int count = qty <= 0 ? 1 : qty;

        BigDecimal totalBD = BigDecimal.valueOf(total).setScale(SCALE_2, RoundingMode.HALF_UP);
        BigDecimal averageAllocate = totalBD.divide(BigDecimal.valueOf(count), SCALE_4, RoundingMode.HALF_UP);
        BigDecimal cumulativeAllocated = BigDecimal.ZERO;

        // 前 count-1 次按平均分摊（2位舍入），并保证不超过剩余
        for (int i = 1; i < count; i++) {
            BigDecimal remaining = totalBD.subtract(cumulativeAllocated);
            // Each of the first count − 1 units gets the four-decimal average rounded to cents.
            // For example, 100 over 3 units gives an average of 33.3333, so the units get 33.33,
            // 33.33 and a last unit of 33.34.
            BigDecimal allocate = averageAllocate.setScale(SCALE_2, RoundingMode.HALF_UP);
            // The cap matters for tiny totals: 0.05 over 8 units averages 0.0063, which rounds to
            // 0.01. After five units nothing remains, so units six to eight get 0.00.
            if (allocate.compareTo(remaining) > 0) {
                allocate = remaining; // 防止前面累积造成超额
            }
            result.put(String.valueOf(i), format(allocate));
            cumulativeAllocated = cumulativeAllocated.add(allocate);
        }

        // 最后一次使用剩余金额保证精确
        BigDecimal lastAllocate = totalBD.subtract(cumulativeAllocated).setScale(SCALE_2, RoundingMode.HALF_UP);
        result.put(String.valueOf(count), format(lastAllocate));

        return result;
    }

    /**
     * Restores each listed item to its own price in every amount field, without descending into
     * detail children.
     */
    public static void resetToOriginalPrice(List<CartItemBeanV2> listV2) {
        if (listV2 == null) {
            return;
        }
        for (CartItemBeanV2 item : listV2) {
            item.setReceivable(item.getPrice());
            item.setPaid(item.getPrice());
            item.computeByEditRealPrice(parseDouble(item.getReceivable()) + "");
            item.setMoney_hk(calculateMoneyHk(parseDouble(item.getReceivable()), parseInt(item.getTotal_num(), 1)));
        }
    }

    /**
     * Performs the same restore as resetToOriginalPrice but depth-first through every detail list,
     * so a whole package tree returns to list prices.
     */
    public static void resetPackageToOriginal(List<CartItemBeanV2> detail) {
        if (detail == null || detail.isEmpty()) {
            return;
        }
        for (CartItemBeanV2 item : detail) {
            item.setReceivable(item.getPrice());
            item.setPaid(item.getPrice());
            item.computeByEditRealPrice(parseDouble(item.getReceivable()) + "");
            item.setMoney_hk(calculateMoneyHk(parseDouble(item.getReceivable()), parseInt(item.getTotal_num(), 1)));
            if (item.getDetail() != null && !item.getDetail().isEmpty()) {
                resetPackageToOriginal(item.getDetail());
            }
        }
    }


    /**
     * 检查列表中是否存在 is_optional = "2" 的项
     *
     * @param items 包含二层item的列表
     * @return 如果存在 is_optional = "2" 的项则返回 true，否则返回 false
     */
    public static boolean hasParentOptionalItem(List<CartItemBeanV2> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (CartItemBeanV2 item : items) {
            if (item.getIs_optional() != null && "2".equals(item.getIs_optional())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fits a flat list to receivableVal by changing only its last item; the other items keep their
     * current receivable.
     */
    public static void handleParentWithoutOptional(List<CartItemBeanV2> mutableItems, BigDecimal receivableVal) {
        if (mutableItems == null || mutableItems.isEmpty()) {
            return;
        }

        // 如果只有 1 项，直接将 receivableVal 应用到该项
        if (mutableItems.size() == 1) {
            // A single item takes the target unclamped, unlike in the multi-item branch below.
            CartItemBeanV2 onlyItem = mutableItems.get(0);
            onlyItem.setReceivable(format(receivableVal));
            onlyItem.setPaid(onlyItem.getReceivable());
            onlyItem.computeByEditRealPrice(receivableVal.doubleValue() + "");
            onlyItem.setMoney_hk(calculateMoneyHk(receivableVal.doubleValue(), parseInt(onlyItem.getTotal_num(), 1)));
            return;
        }

        // 累加前 n-1 项的 receivable
        BigDecimal sumExceptLast = BigDecimal.ZERO;
        int lastIndex = mutableItems.size() - 1;

        for (int i = 0; i < lastIndex; i++) {
            BigDecimal itemReceivable = getBigDecimal(mutableItems.get(i).getReceivable());
            sumExceptLast = sumExceptLast.add(itemReceivable);
        }

        CartItemBeanV2 lastItem = mutableItems.get(lastIndex);
        // The last item gets the target minus the others, clamped at zero: target 100 with 30 and
        // 50 before it leaves 20. If the others already reach 120, it gets 0 and the list stays
        // above the target, with no proportional reduction as in handleParentWithOptional.
        BigDecimal lastReceivable = safeSubtract(receivableVal, sumExceptLast);

        lastItem.setReceivable(format(lastReceivable));
        lastItem.setPaid(lastItem.getReceivable());
        lastItem.computeByEditRealPrice(lastReceivable.doubleValue() + "");
        lastItem.setMoney_hk(calculateMoneyHk(lastReceivable.doubleValue(), parseInt(lastItem.getTotal_num(), 1)));
    }

    // 将减法结果与0比较，如果为负数则返回0
    public static BigDecimal safeSubtract(BigDecimal value, BigDecimal subtract) {
        BigDecimal result = value.subtract(subtract);
        return result.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : result;
    }

    // 辅助方法：格式化输出
    public static String format(BigDecimal value) {
        // toPlainString avoids exponent notation, so 1E+2 prints as 100.00, and 12.345 rounds to
        // 12.35.
        return value.setScale(SCALE_2, RoundingMode.HALF_UP).toPlainString();
    }

}
