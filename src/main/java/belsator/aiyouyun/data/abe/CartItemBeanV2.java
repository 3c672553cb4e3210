/*
 * Holds one cart line as the server's string fields plus a set of working doubles, and keeps
 * price, discount, receivable and paid in step as the user edits any one of them. initOld seeds P
 * and x from the price and receivable strings, derives the discount through getDByX, and then
 * repeats this for each child in detail. The edit methods parse user text, clamp it, and pass it
 * to getDByX or getXByD, which rewrite d, dUI, discount, receivable and paid together. P has to be
 * set before either of those two runs, because both work from it.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.ValueUtil;
import belsator.aiyouyun.data.db.CartItemBean;
import belsator.aiyouyun.ui.zxsbench.cart.PriceCalculator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CartItemBeanV2 extends BaseBean implements Serializable {
    /**
     * Money strings such as receivable and paid are written with two decimals.
     */
    private static final int SCALE_FINAL = 2;
    /**
     * The discount shown to the user (dUI) has one decimal, so 7.5 is shown as "7.5" and 10 as
     * "10.0".
     */
    private static final int SCALE_DISCOUNT_UI = 1;
    /**
     * The quotients d/10 and x/P are kept to four decimals before the final rounding, so the
     * scale-2 and scale-1 results are rounded only once.
     */
    private static final int SCALE_INTERMEDIATE = 4;
    private static final RoundingMode ROUND_MODE = RoundingMode.HALF_UP;
    private String co_id;

/**
    * goods_num =1
     * <p>
    * co_id	String	系统分配购物车数据唯一识别码
    * orderid	String	orderid 修改购物车数据时需要
    * s_id	String	服务人员 id
    * se_id	String	销售人员 id
    * co_detail_id	String	购物车内商品唯一识别码
    * package_id	String	套餐包 id
    * zk1	String	折扣字段 1
    * zk2	String	折扣字段 2
    * unit	String	商品/项目单位
    * stock	String	库存
    * re_id	String	商家分类 id
    * projects_id	String	商品/项目 id
    * pk_p_id	String	套餐 id
    * fw_id	String	服务类型 id
    * goods	String	商品/项目名称
    * s_name	String	服务人员名称
    * fw_name	String	服务类型名称
    * thumb	String	商品/项目缩略图
    * total_num	String	总次数
    * uses_number	String	使用次数
    * goods_num	String	购买数量
    * amount	String	使用金额
    * paid	String	实付金额
    * receivable	String	应收金额
    * price	String	价格
    * explain	String	已消耗说明
    * is_sale	String	是否打折 0 否 1 是
    * sale_price	String	打折金额
    * starttime_str	String	打折开始时间
    * endtime_str	String	打折结束时间
    * is_optional	String	是否可选参数。 0 固定消耗项目 1 可选消耗项目
    * optional	String	是否可选参数。 0 表示可选消耗项目。 1 表示固定消耗项目
    * selected	String	是否可选参数。 0 可选消耗项目，未选择 1 可选消耗项目，已选择
     * <p>
     *
    * r_type	String	商品分类
    * 91	商品
    * 95	项目
    * 96	套餐
    * 97	勾选
    * 98	卡
    * <p>
    * term_num	String	购买期数
    * term_type	String	代金券购买期限
    * specifications	String	代金券购买面额（元）
    * term_type_str	String	代金券购买期限 字符串
     */
    private String orderid;
    private String se_id;
    private String s_id;
    private String co_detail_id;
    private String package_id;
    private String zk1;
    private String zk2;
    private String unit;
    private String stock;
    private String re_id;
    private String projects_id;
    private String pk_p_id;
    private String fw_id;
    private String goods;
    private String s_name;
    public String fw_name;
    private String thumb;
    private String total_num;
    private String uses_number;
    private String goods_num;
    private String amount;
    private String paid;
    private String receivable;
    private String price;
    private String explain;
    private String is_sale;
    private String sale_price;
    private String starttime_str;
    private String endtime_str;
    private String is_optional;
    private String optional;
    private String selected;

    private String r_type;

    private String term_num;
    private String term_type;
    private String specifications;
    private String term_type_str;

    private Object money_hk;

    private List<CartItemBeanV2> detail;

    private String sorts_id;
    private String sorts_id_2;
    private String sorts_id_3;
    private String sorts_id_4;

    /**
     * Holds dUI times ten, rounded to a whole number: dUI "8.5" gives "85" and "10.0" gives "100".
     * It stays "0" until getDByX or getXByD runs.
     */
    private String discount="0";

    /**
     * P is the unit price at two decimals, d is the discount on a 0 to 10 scale, x is the
     * receivable as a double, and dUI is d at one decimal. getDByX and getXByD keep the four in
     * step.
     */
    public double P =0.00;    //实际存储和变化的数据
    public double d=10.0D;//实际存储和变化的数据----------UI字段
    public double x = 0.00; //实际存储和变化的数据
    public String dUI="10.0";//实际存储和变化的数据----------UI字段

    /**
     * Must run after the server fields are filled and before any edit method, because P stays 0.00
     * until it does. With no price and no receivable, as after copyFromProject, the item ends with
     * d 10, dUI "10.0", discount "100", and receivable and paid "".
     */
    public void initOld() {
        try {
            // An r_type of "98" forces the quantity to one.
            if ("98".equals(getR_type())) {
                goods_num = "1";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // getPrice returns "" for a missing price, and new BigDecimal("") throws, so a missing
            // or non-numeric price leaves P at 0.00.
            P = new BigDecimal(getPrice()).setScale(2, ROUND_MODE).doubleValue();
        } catch (Exception e) {
            P = 0.00;
        }
        try {
            // getReceivable turns an empty receivable into "0". Any exception while reading or
            // parsing it leaves x at 0.00.
            x = new BigDecimal(getReceivable()).setScale(2, ROUND_MODE).doubleValue();
        } catch (Exception e) {
            x = 0.00;
        }
        // Derives d, dUI and discount from the receivable; the stored paid is kept, and an
        // empty paid falls back to receivable below.
        String storedPaid = paid;
        // Besides d, dUI and discount, this also rewrites receivable with two decimals, or as ""
        // when x rounds to zero, and it overwrites paid. That is why paid is saved first.
        getDByX(x);
        if (storedPaid != null) {
            paid = storedPaid;
        }
        if ("".equals(paid)) {
            paid = receivable;
        }
        try {
            // Children are set up the same way, each against its own price. An exception in one
            // child stops the remaining children.
            if (detail != null && !detail.isEmpty()) {
                for (CartItemBeanV2 cartItemBeanV2 : detail) {
                    cartItemBeanV2.initOld();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public String getXByN(int n) {
        return receivable;
    }

    /**
     * Sets a discount and derives the receivable from it. For example, P 199.00 and d 8.5 give
     * 8.5/10 = 0.8500, so receivable is "169.15", dUI is "8.5" and discount is "85". A d outside 0
     * to 10 is clamped first, and paid is reset to the new receivable.
     */
    public String getXByD(double d) {
        //按折扣计算应收金额并返回
        this.d = Math.min(Math.max(d, 0D), 10D);
        BigDecimal hun = new BigDecimal(10);
        // new BigDecimal(double) carries the exact binary value of d. Dividing at scale 4 rounds
        // that value away, so 8.3 becomes 0.8300.
        BigDecimal d2 = new BigDecimal(this.d).divide(hun, SCALE_INTERMEDIATE, ROUND_MODE);
        BigDecimal r2 = BigDecimal.valueOf(P).multiply(d2).setScale(SCALE_FINAL, ROUND_MODE);
        x = r2.doubleValue();
        receivable = formatToFinal(r2);
        dUI = formatToDiscountUI(new BigDecimal(this.d));
        discount=new BigDecimal(dUI).multiply(new BigDecimal(10)).setScale(0, ROUND_MODE).toString();
        paid = receivable;
        return receivable;
    }

    /**
     * Works the reverse way from getXByD: it takes a receivable and derives the discount as x/P
     * times 10. For example, P 200 and x 150 give 0.7500 times 10, so d is 7.5, dUI is "7.5",
     * discount is "75" and receivable is "150.00". A negative x counts as 0, and a receivable
     * above the price is clamped to a discount of 10.
     */
    public String getDByX(double x) {
        //返回作用后应该最终显示的dUI
        double newReceivable = Math.max(x, 0D);
        this.x = newReceivable;
        BigDecimal hun = new BigDecimal(10);
        BigDecimal bd = new BigDecimal(P);
        // When P is zero or negative there is no ratio to take, so the discount falls back to 10,
        // meaning no discount.
        BigDecimal d = bd.compareTo(BigDecimal.ZERO) <= 0 ? hun : new BigDecimal(this.x).divide(bd, SCALE_INTERMEDIATE, ROUND_MODE).multiply(hun);
        this.d = Math.min(Math.max(d.doubleValue(), 0D), 10D);
        dUI = formatToDiscountUI(new BigDecimal(this.d));
        discount=new BigDecimal(dUI).multiply(new BigDecimal(10)).setScale(0, ROUND_MODE).toString();
        BigDecimal r2 = new BigDecimal(this.x).setScale(SCALE_FINAL, ROUND_MODE);
        // A receivable that rounds to 0.00 is stored as "". getReceivable and getPaid then report
        // it as "0".
        receivable = BigDecimal.ZERO.compareTo(r2) == 0 ? "" : formatToFinal(r2);
        paid = receivable;
        return dUI;
    }


    /**
     * Handles a receivable typed by the user. The text is rounded to two decimals and capped at
     * 1,000,000,000, so "1234567890.555" becomes 1000000000.00. Text that cannot be parsed counts
     * as 0, which with a positive P gives d 0 and an empty receivable.
     */
    public void computeByEditRealPrice(String data) {
        BigDecimal newReceivable;
        try {
            newReceivable = new BigDecimal(data).setScale(SCALE_FINAL, ROUND_MODE);
            //再不可能就限制
            if (newReceivable.compareTo(new BigDecimal(1_000_000_000)) > 0) {
                newReceivable = new BigDecimal(1_000_000_000).setScale(SCALE_FINAL, ROUND_MODE);
            }
        } catch (Exception e) {
            newReceivable = BigDecimal.ZERO;
        }
        getDByX(newReceivable.doubleValue());
    }

    /**
     * Changes only paid, so a paid amount that differs from the receivable is possible. d, x and
     * receivable are left alone. "12.345" becomes "12.35" under HALF_UP, and zero or unparsable
     * text stores "".
     */
    public void computeByEditRealPaid(String data) {
        BigDecimal newPrice;
        try {
            newPrice = new BigDecimal(data).setScale(SCALE_FINAL, ROUND_MODE);
        } catch (Exception e) {
            newPrice = BigDecimal.ZERO;
        }
        paid = BigDecimal.ZERO.compareTo(newPrice) == 0 ? "" : formatToFinal(newPrice);
    }

    /**
     * Handles a discount typed by the user. It is rounded to one decimal before use, so "8.25"
     * becomes 8.3. Values above 10 are clamped inside getXByD, and unparsable text resets to 10,
     * which makes the receivable equal to P.
     */
    public void computeByD(String data) {
        //d<=10
        try {
            BigDecimal newDiscountRate = new BigDecimal(data).setScale(SCALE_DISCOUNT_UI, ROUND_MODE);
            getXByD(newDiscountRate.doubleValue());
        } catch (Exception e) {
            getXByD(10D);
        }
    }

    /**
     * Sets the count within 1 to 10000, so "0" becomes 1 and "50000" becomes 10000. If the text
     * cannot be parsed, the existing total_num is read through ValueUtil.parseInt with 1 as its
     * second argument. total_num and goods_num always end up equal, and money_hk is recomputed
     * from the current receivable and the new count.
     */
    public void computeByN(String data) {
        int newNum;
        try {
            newNum = Math.min(Math.max(Integer.parseInt(data), 1), 10000);
        } catch (Exception e) {
            newNum = ValueUtil.parseInt(getTotal_num(), 1);
        }
        total_num = String.valueOf(newNum);
        goods_num = total_num;
        setMoney_hk(PriceCalculator.calculateMoneyHk(ValueUtil.parseDouble(receivable), newNum));
    }

    /**
     * Compares two amounts at two decimals after an exact string match fails. "1.5" and "1.50"
     * compare equal, as do "1.004" and "1.00". If either string is not numeric, the result is
     * false.
     */
    public boolean equalsFloat(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return new BigDecimal(a).setScale(SCALE_FINAL, ROUND_MODE).compareTo(new BigDecimal(b).setScale(SCALE_FINAL, ROUND_MODE)) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    private String formatToFinal(BigDecimal bigDecimal) {
        return bigDecimal.setScale(SCALE_FINAL, ROUND_MODE).toString();
    }

    public String formatToDiscountUI(BigDecimal dis) {
        return dis.setScale(SCALE_DISCOUNT_UI, ROUND_MODE).toString();
    }


    /**
     * Creates a line for a project using only its id and r_type, then runs initOld. The price
     * fields stay empty, so the line starts at P 0.00 with no discount.
     */
    public static CartItemBeanV2 copyFromProject(ProjectBean projectBean) {
        CartItemBeanV2 cartItemBeanV2 = new CartItemBeanV2();
        cartItemBeanV2.projects_id = projectBean.id;
        cartItemBeanV2.r_type = projectBean.r_type;
        cartItemBeanV2.initOld();
        return cartItemBeanV2;
    }

    /**
     * Keeps the goods' detailv2 in detailsV2 rather than in detail, so initOld does not recurse
     * into it.
     */
    public static CartItemBeanV2 copyFromProject(GoodsBean projectBean) {
        CartItemBeanV2 cartItemBeanV2 = new CartItemBeanV2();
        cartItemBeanV2.r_type = projectBean.r_type;
        cartItemBeanV2.detailsV2 = projectBean.detailv2;
        cartItemBeanV2.initOld();
        return cartItemBeanV2;
    }


    public String getCo_id() {
        return co_id == null ? "" : co_id;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id == null ? "" : co_id;
    }

    public String getOrderid() {
        return orderid == null ? "" : orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid == null ? "" : orderid;
    }

    public String getSe_id() {
        return se_id == null ? "" : se_id;
    }

    public void setSe_id(String se_id) {
        this.se_id = se_id == null ? "" : se_id;
    }

    public String getCo_detail_id() {
        return co_detail_id == null ? "" : co_detail_id;
    }

    public void setCo_detail_id(String co_detail_id) {
        this.co_detail_id = co_detail_id == null ? "" : co_detail_id;
    }

    public String getPackage_id() {
        return package_id == null ? "" : package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id == null ? "" : package_id;
    }

    public String getZk1() {
        return zk1 == null ? "" : zk1;
    }

    public void setZk1(String zk1) {
        this.zk1 = zk1 == null ? "" : zk1;
    }

    public String getZk2() {
        return zk2 == null ? "" : zk2;
    }

    public void setZk2(String zk2) {
        this.zk2 = zk2 == null ? "" : zk2;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public String getStock() {
        return stock == null ? "" : stock;
    }

    public void setStock(String stock) {
        this.stock = stock == null ? "" : stock;
    }

    public String getRe_id() {
        return re_id == null ? "" : re_id;
    }

    public void setRe_id(String re_id) {
        this.re_id = re_id == null ? "" : re_id;
    }

    public String getProjects_id() {
        return projects_id == null ? "" : projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id == null ? "" : projects_id;
    }

    public String getPk_p_id() {
        return pk_p_id == null ? "" : pk_p_id;
    }

    public void setPk_p_id(String pk_p_id) {
        this.pk_p_id = pk_p_id == null ? "" : pk_p_id;
    }

    public String getFw_id() {
        return fw_id == null ? "" : fw_id;
    }

    public void setFw_id(String fw_id) {
        this.fw_id = fw_id == null ? "" : fw_id;
    }

    public String getGoods() {
        return goods == null ? "" : goods;
    }

    public void setGoods(String goods) {
        this.goods = goods == null ? "" : goods;
    }

    public String getS_name() {
        return s_name == null ? "" : s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name == null ? "" : s_name;
    }

    public String getFw_name() {
        return fw_name == null ? "" : fw_name;
    }

    public void setFw_name(String fw_name) {
        this.fw_name = fw_name == null ? "" : fw_name;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb == null ? "" : thumb;
    }

    public String getTotal_num() {
        return total_num == null ? "" : total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num == null ? "" : total_num;
    }

    public String getUses_number() {
        return uses_number == null ? "" : uses_number;
    }

    public void setUses_number(String uses_number) {
        this.uses_number = uses_number == null ? "" : uses_number;
    }

    public String getGoods_num() {
        return goods_num == null ? "" : goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num == null ? "" : goods_num;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount == null ? "" : amount;
    }

    /**
     * An empty receivable reads as "0", so callers that parse this value get zero instead of a
     * parse failure. getDByX stores "" for a zero amount.
     */
    public String getReceivable() {
        return receivable.isEmpty() ? "0" : receivable;
    }

    public void setReceivable(String receivable) {
        this.receivable = receivable.isEmpty() ? "" : receivable;
    }

    /**
     * Reads "0" for an empty paid, in the same way as getReceivable.
     */
    public String getPaid() {
        return paid.isEmpty() ? "0" : paid;
    }

    public void setPaid(String paid) {
        this.paid = paid.isEmpty() ? "" : paid;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }

    public void setExplain(String explain) {
        this.explain = explain == null ? "" : explain;
    }

    public String getS_id() {
        return s_id == null ? "" : s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id == null ? "" : s_id;
    }

    public String getIs_sale() {
        return is_sale == null ? "" : is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale == null ? "" : is_sale;
    }

    public String getSale_price() {
        return sale_price == null ? "" : sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price == null ? "" : sale_price;
    }

    public String getStarttime_str() {
        return starttime_str == null ? "" : starttime_str;
    }

    public void setStarttime_str(String starttime_str) {
        this.starttime_str = starttime_str == null ? "" : starttime_str;
    }

    public String getEndtime_str() {
        return endtime_str == null ? "" : endtime_str;
    }

    public void setEndtime_str(String endtime_str) {
        this.endtime_str = endtime_str == null ? "" : endtime_str;
    }

    public String getR_type() {
        return r_type == null ? "" : r_type;
    }

    public void setR_type(String r_type) {
        this.r_type = r_type == null ? "" : r_type;
    }

    public String getOptional() {
        return optional == null ? "" : optional;
    }

    public void setOptional(String optional) {
        this.optional = optional == null ? "" : optional;
    }

    public String getSelected() {
        return selected == null ? "" : selected;
    }

    public void setSelected(String selected) {
        this.selected = selected == null ? "" : selected;
    }

    public String getIs_optional() {
        return is_optional == null ? "" : is_optional;
    }

    public void setIs_optional(String is_optional) {
        this.is_optional = is_optional == null ? "" : is_optional;
    }

    /**
     * When detail is null, returns a new empty list that is not stored in the field, so items
     * added to it are lost. Attach children with setDetail.
     */
    public List<CartItemBeanV2> getDetail() {
        if (detail == null) return new ArrayList<>();
        return detail;
    }

    public void setDetail(List<CartItemBeanV2> detail) {
        this.detail = detail;
    }

    /**
     * A package entry inside a cart line. Each copy method builds a fresh entry from a different
     * source type, and status starts as "2".
     */
    public static class CartTaocanItemBean extends BaseBean {
        public String id;
        public String name;
        public String total;
        public String package_id;


        public static CartTaocanItemBean copyFromProject(ProjectBean.TaocanItemBean projectTaocanItemBean) {
            CartTaocanItemBean cartTaocanItemBean = new CartTaocanItemBean();
            cartTaocanItemBean.package_id = projectTaocanItemBean.id;
            cartTaocanItemBean.name = projectTaocanItemBean.name;
            cartTaocanItemBean.total = projectTaocanItemBean.total;
            return cartTaocanItemBean;
        }

        /**
         * Maps the source's projects_id to id, goods to name and optional to total, and keeps a
         * reference to the source as optional_child_package.
         */
        public static CartTaocanItemBean copyFromGltc(CartItemBean gltc) {
            CartTaocanItemBean cartTaocanItemBean = new CartTaocanItemBean();
            cartTaocanItemBean.id = gltc.projects_id;
            cartTaocanItemBean.name = gltc.goods;
            cartTaocanItemBean.total = gltc.optional;
            cartTaocanItemBean.optional_child_package = gltc;
            return cartTaocanItemBean;
        }

        public static CartTaocanItemBean copyFromChildProject(TaoCanChildBean.ChildrenDTO children) {
            CartTaocanItemBean cartTaocanItemBean = new CartTaocanItemBean();
            cartTaocanItemBean.package_id = children.id;
            cartTaocanItemBean.name = children.name;
            cartTaocanItemBean.total = children.total;
            return cartTaocanItemBean;
        }

        /**
         * Copies the source's id into package_id, not id, and leaves id and type unset. status
         * keeps its default of "2".
         */
        public static CartTaocanItemBean copyFromProjectChild(CartTaocanItemBean cartTaocanItemBean) {
            CartTaocanItemBean copy = new CartTaocanItemBean();
            copy.package_id = cartTaocanItemBean.id;
            copy.name = cartTaocanItemBean.name;
            copy.total = cartTaocanItemBean.total;
            return copy;
        }

        public CartItemBean optional_child_package;
        public String status = "2";
        public String type;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total == null ? "" : total;
        }

        public String getPackage_id() {
            return package_id == null ? "" : package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id == null ? "" : package_id;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status == null ? "" : status;
        }
    }

    public String getTerm_num() {
        return term_num == null ? "" : term_num;
    }

    public void setTerm_num(String term_num) {
        this.term_num = term_num == null ? "" : term_num;
    }

    public String getTerm_type() {
        return term_type == null ? "" : term_type;
    }

    public void setTerm_type(String term_type) {
        this.term_type = term_type == null ? "" : term_type;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications == null ? "" : specifications;
    }

    public String getTerm_type_str() {
        return term_type_str == null ? "" : term_type_str;
    }

    public void setTerm_type_str(String term_type_str) {
        this.term_type_str = term_type_str == null ? "" : term_type_str;
    }

    /**
     * Holds whatever PriceCalculator.calculateMoneyHk returned during the last computeByN call.
     */
    public Object getMoney_hk() {
        return money_hk;
    }

    public void setMoney_hk(Object money_hk) {
        this.money_hk = money_hk;
    }

    public String getSorts_id() {
        return sorts_id == null ? "" : sorts_id;
    }

    public void setSorts_id(String sorts_id) {
        this.sorts_id = sorts_id == null ? "" : sorts_id;
    }

    public String getSorts_id_2() {
        return sorts_id_2 == null ? "" : sorts_id_2;
    }

    public void setSorts_id_2(String sorts_id_2) {
        this.sorts_id_2 = sorts_id_2 == null ? "" : sorts_id_2;
    }

    public String getSorts_id_3() {
        return sorts_id_3 == null ? "" : sorts_id_3;
    }

    public void setSorts_id_3(String sorts_id_3) {
        this.sorts_id_3 = sorts_id_3 == null ? "" : sorts_id_3;
    }

    public String getSorts_id_4() {
        return sorts_id_4 == null ? "" : sorts_id_4;
    }

    public void setSorts_id_4(String sorts_id_4) {
        this.sorts_id_4 = sorts_id_4 == null ? "" : sorts_id_4;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount == null ? "" : discount;
    }

    public double getP() {
        return P;
    }

    /**
     * Changes only P. To bring d, x, receivable and paid in line with the new price, call getDByX
     * or getXByD afterwards.
     */
    public void setP(double p) {
        this.P = p;
    }

    public double getD() {
        return d;
    }

    /**
     * Writes d directly, with no clamping and no update to dUI, discount or receivable.
     */
    public void setD(double d) {
        this.d = d;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public String getdUI() {
        return dUI==null ? "" : dUI;
    }

    public void setdUI(String dUI) {
        this.dUI = dUI==null ? "" : dUI;
    }

    public CartItemBeanV2 getDetailsV2() {
        return detailsV2;
    }

    public void setDetailsV2(CartItemBeanV2 detailsV2) {
        this.detailsV2 = detailsV2;
    }

    /**
     * Set by the GoodsBean overload of copyFromProject. initOld does not visit this item, unlike
     * the items in detail.
     */
    private CartItemBeanV2 detailsV2;

}
