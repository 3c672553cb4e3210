package belsator.aiyouyun.data.db;

import android.app.Activity;
import android.text.TextUtils;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.GoodsBean;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.TaoCanChildBean;
import belsator.aiyouyun.data.abe.TaoCanDetailsBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class CartItemBean extends BaseBean implements Serializable {
    public String id;
    public String number;
    public String t_id;
    public String goods;
    public String projects_id;
    /**
     * Items converted from the source ProjectBean's projects; each keeps the source id as
     * package_id.
     */
    public ArrayList<CartItemBean.CartTaocanItemBean> projects = new ArrayList<>();
    public String s_id;
    public String goods_num;
    public String uses_number;
    public String explain;
    public String price;
    public String receivable;
    public String paid;
    /**
     * Copied from the source in copyFromProject(ProjectBean), while issale is forced to "0" in
     * both copyFromProject factories.
     */
    public String is_sale = "0";
    public String issale = "";
    public String sale_price;
    public String starttime;
    public String endtime;
    public String xs_id;
    public String fw_id;
    public String status;
    /**
     * Whole-number form of the rate d times ten, written by getXByD and getDByX; for example d =
     * 7.5 gives "75".
     */
    public String discount = "0";
    public String r_type;
    /**
     * Count string that checkRxMax and checkRxNumber compare against the number of projects_rx
     * items whose status is "1". A value that does not parse makes checkRxMax allow the selection
     * and makes checkRxNumber skip its projects_rx check.
     */
    public String optional = "0";
    public ArrayList<CartItemBean.CartTaocanItemBean> projects_rx = new ArrayList<>();
    /**
     * Stays null until getProjects_rx_old first runs and takes a snapshot of projects_rx.
     */
    public ArrayList<CartItemBean.CartTaocanItemBean> projects_rx_old;
    public ArrayList<CartItemBean.CartTaocanItemBean> yaopin = new ArrayList<>();
    public ArrayList<CartItemBean.CartTaocanItemBean> wupin = new ArrayList<>();
    public ArrayList<String> child_package = new ArrayList<>();
    public String thumb;
    public String s_name;
    public String xs_name;
    public String fw_name;
    public ArrayList<CartItemBean.CartTaocanItemBean> project = new ArrayList<>();
    public ArrayList<CartItemBean.CartTaocanItemBean> projectRX = new ArrayList<>();

    public TaoCanDetailsBean taoCanDetailsBean;

    public CartItemBeanV2 detailsV2; //商品详情-非套餐

    public ArrayList<CartItemBean.CartTaocanItemBean> product = new ArrayList<>();
    public ArrayList<CartItemBean.CartTaocanItemBean> drug = new ArrayList<>();

    public ArrayList<CartItemBean.CartTaocanItemBean> children = new ArrayList<>();
    public ArrayList<CartItemBean> taoCanChildBeans = new ArrayList<>();//可选套餐
    /**
     * checkRxNumber walks these entries and validates each one whose detail has gl_taocan "1".
     */
    public ArrayList<CartItemBean> optional_child_package = new ArrayList<>();//被选套餐

    /**
     * Only the value "1", read on an entry's detail, makes checkRxNumber count that entry and
     * check its projectRX selections.
     */
    public String gl_taocan = "2";//套餐内标识
    public ArrayList<CartItemBean> optional_up_db = new ArrayList<>();
    public CartItemBean detail;//套餐内嵌套
    public ArrayList<String> pop_id = new ArrayList<>();

    //药品耗材
    public String re_id;


    /**
     * copyFromProject(GoodsBean) stores "" here when the source unit is empty or "0".
     */
    public String unit = "";

    public String specifications = "";
    public String stock = "";


    //药品耗材
    public String usage_mode;//药品使用方式
    public String injection;//注射方式
    public String usenum;//注射数量
    public String instructions;//药品用法
    public String yongliang;//用量
    public String every_days;//日治疗次数
    public String pzfs;//药品配置方式
    public String ylmt;//用法

    /**
     * Builds a cart line from a project or package, copying its scalar fields and converting each
     * non-null item list element by element, then calls initOld so the numeric pricing fields
     * match the copied strings.
     */
    public static CartItemBean copyFromProject(ProjectBean other) {
        CartItemBean copy = new CartItemBean();
        copy.projects_id = other.id;
        copy.goods = other.title;
        copy.thumb = other.thumb;
        copy.price = other.price;
        copy.s_id = other.s_id;
        // Quantity starts equal to uses_number, so n = N and receivable = price; initOld then
        // derives a full rate d = 10 whenever the price is a positive number.
        copy.goods_num = other.uses_number;
        copy.uses_number = other.uses_number;
        copy.r_type = other.r_type;
        copy.s_name = other.s_name;
        copy.is_sale = other.is_sale;
        copy.issale = "0";
        copy.sale_price = other.sale_price;
        copy.receivable = other.price;
        copy.paid = other.price;
        copy.starttime = other.starttime;
        copy.endtime = other.endtime;
        copy.optional = other.optional;
        copy.projects = new ArrayList<>();
        // The source's list object is stored directly, not copied, so changes through either bean
        // show in both.
        copy.child_package = other.child_package;
        if (other.projects != null) {
            for (ProjectBean.TaocanItemBean item : other.projects) {
                // Elements are appended to the field-initialised lists; a null source list leaves
                // the matching list empty.
                copy.projects.add(CartTaocanItemBean.copyFromProject(item));
            }
        }
        if (other.projects_rx != null) {
            for (ProjectBean.TaocanItemBean item : other.projects_rx) {
                copy.projects_rx.add(CartTaocanItemBean.copyFromProject(item));
            }
        }
        if (other.wupin != null) {
            for (ProjectBean.TaocanItemBean item : other.wupin) {
                copy.wupin.add(CartTaocanItemBean.copyFromProject(item));
            }
        }
        if (other.yaopin != null) {
            for (ProjectBean.TaocanItemBean item : other.yaopin) {
                copy.yaopin.add(CartTaocanItemBean.copyFromProject(item));
            }
        }

        // Must run after price, receivable, uses_number, goods_num and r_type are set, because it
        // reads all of them.
        copy.initOld();
        return copy;
    }

    /**
     * Builds a single-unit cart line from a drug or material item: quantity and uses_number are
     * both "1", and paid and receivable both start at the price.
     */
    public static CartItemBean copyFromProject(GoodsBean other) {
        CartItemBean copy = new CartItemBean();
        copy.re_id = other.id;
        copy.r_type = other.r_type;
        copy.goods = other.title;
        copy.price = other.price;

        copy.specifications = other.specifications;
        // A unit of "0" is treated like a missing one, so neither is shown.
        if (TextUtils.isEmpty(other.unit) || other.unit.equals("0")) {
            copy.unit = "";
        } else {
            copy.unit = other.unit;
        }
        copy.stock = other.stock;

        copy.issale = "0";
        copy.paid = other.price;
        copy.receivable = other.price;
        copy.goods_num = "1";
        copy.uses_number = "1";
        copy.projects = new ArrayList<>();

        copy.detailsV2 = other.detailv2;

        copy.initOld();
        return copy;
    }

    /**
     * 拷贝details数据到CartItemBean实体中
     */
    public static CartItemBean copyFromTaoCanChildBeanV2(CartItemBeanV2 other, TaoCanDetailsBean canDetailsBean) {
        // Fills the line through the setters, which turn null source values into "", and attaches
        // the package details bean.
        CartItemBean copy = new CartItemBean();
        copy.setTaoCanDetailsBean(canDetailsBean);

        copy.setR_type(other.getR_type());
        copy.setGoods(other.getGoods());
        copy.setGoods_num(other.getGoods_num());

        copy.setSpecifications(other.getSpecifications());

        copy.setPrice(other.getPrice());
        copy.setReceivable(other.getReceivable());

        copy.setIs_sale(other.getIs_sale());

        copy.setSale_price(other.getSale_price());
        copy.setStarttime(other.getStarttime_str());
        copy.setEndtime(other.getEndtime_str());
        // initOld is not called here, so N, n, P, d and x keep their defaults (1, 1, 0, 10, 0)
        // until a caller runs it.
        return copy;
    }

    /**
     * Parses the string pricing fields into N, n, P and x, then derives the rate d from x. For
     * example price "300", uses_number "3", goods_num "2" and receivable "150" give each = 100 and
     * d = 7.5.
     */
    public void initOld() {
        try {
            // Both parses share one try, so a non-numeric uses_number also skips parsing
            // goods_num; whatever values the fields held before are kept.
            this.N = Integer.parseInt(this.uses_number);
            this.n = Integer.parseInt(this.goods_num);
        } catch (Exception e) {
        }
        // A count of zero or less would divide by zero or give negative totals, so both counts are
        // floored to 1.
        if (this.N <= 0)
            this.N = 1;
        if (this.n <= 0)
            this.n = 1;
        try {
            // An r_type of "98" always fixes the quantity at 1. A null r_type throws here, and the
            // exception is caught and printed.
            if (r_type.equals("98")) {
                this.n = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A non-numeric, NaN or infinite price becomes 0. getDByX then finds each = 0 and
            // falls back to the full rate of 10.
            this.P = Float.parseFloat(this.price);
            if (Float.isNaN(this.P) || Float.isInfinite(this.P))
                this.P = 0;
        } catch (Exception e) {
            this.P = 0;
        }
        try {
            this.x = Float.parseFloat(this.receivable);
            if (Float.isNaN(this.x) || Float.isInfinite(this.x))
                this.x = 0;
        } catch (Exception e) {
            this.x = 0;
        }
        // Also rewrites receivable in two-decimal form, and to "" when it is zero.
        getDByX(this.x);
    }

    /**
     * On first call, copies the current projects_rx into a new list. Later calls return that same
     * list even if projects_rx changes. The item objects themselves are shared, so status changes
     * on them show in both lists.
     */
    public ArrayList<CartTaocanItemBean> getProjects_rx_old() {
        if (this.projects_rx_old == null) {
            this.projects_rx_old = new ArrayList<>();
            this.projects_rx_old.addAll(this.projects_rx);
        }
        return projects_rx_old;
    }

    /**
     * Units covered by P, parsed from uses_number; the per-unit price is P / N.
     */
    public int N = 1;
    /**
     * Quantity bought, kept in step with goods_num.
     */
    public int n = 1;
    /**
     * Price for N units, parsed from price.
     */
    public float P = 0;
    /**
     * Rate out of 10, where 10 means full price; the default of 10 means no reduction.
     */
    public float d = 10;
    /**
     * Final amount due, kept in step with receivable.
     */
    public float x = 0;
    /**
     * d formatted with one decimal place, for example "7.5".
     */
    public String dUI = "0.0";

    /**
     * Sets the quantity and recomputes x as each * n * d / 10 with the current rate. For example P
     * = 300, N = 3, n = 2 and d = 8 give 100 * 2 * 8 / 10 = 160, so receivable is "160.00".
     */
    public String getXByN(int GoodsNumberN) {
        this.n = GoodsNumberN;
        float each = this.P / this.N;
        // Here a rate of 0 is priced as full price (factor 10), whereas getXByD prices a rate of 0
        // as zero.
        if (d == 0)
            x = each * this.n * 10 / 10f;
        else
            x = each * this.n * d / 10f;

        // Writes the string fields back so they match the new n and x; dUI and discount are left
        // unchanged.
        goods_num = this.n + "";
        receivable = new DecimalFormat("0.00").format(x);

        return receivable;
    }

    /**
     * Sets the rate, capped at 10, and recomputes x for the current quantity. Values below 10,
     * including negative ones, pass through unchanged.
     */
    public String getXByD(float FinalRateD) {
        if (FinalRateD >= 10)
            FinalRateD = 10;
        this.d = FinalRateD;
        float each = this.P / this.N;

        // Both branches reduce to each * n * d / 10, so a rate of 0 gives x = 0.
        if (d == 0)
            x = each * n * 0 / 10f;
        else
            x = each * n * d / 10f;
        dUI = new DecimalFormat("0.0").format(d);
        // Goes through the rounded dUI so that discount matches the one-decimal rate; for example
        // d = 8.46 gives dUI "8.5" and discount "85".
        discount = new DecimalFormat("0").format(Float.parseFloat(dUI) * 10);
        receivable = new DecimalFormat("0.00").format(x);

        return receivable;
    }

    /**
     * Takes a final amount and works backwards to the rate d = x / n / each * 10, then refreshes
     * dUI, discount and receivable. It returns dUI.
     */
    public String getDByX(float FinalPriceX) {
        this.x = FinalPriceX;
        float each = this.P / this.N;
        // Example: x = 150, n = 2 and each = 100 give 150 / 2 / 100 * 10 = 7.5.
        float _D = x / this.n / each * 10;
        // A final amount above the list total, or a zero per-unit price (which gives NaN or
        // infinity), resets the rate to full, 10.
        if (_D >= 10 || Float.isNaN(_D) || Float.isInfinite(_D))
            d = 10;
        else
            d = _D;

        dUI = new DecimalFormat("0.0").format(d);
        discount = new DecimalFormat("0").format(Float.parseFloat(dUI) * 10);
        receivable = new DecimalFormat("0.00").format(x);
        // An amount of zero blanks receivable so the edit field shows empty rather than "0.00"; d
        // is then 0.
        if (x == 0) {
            receivable = "";//清空零输入
        }
        return dUI;
    }

    /**
     * Takes edited final-price text. Empty or non-numeric text counts as 0, and values are capped
     * at 1,000,000,000 before the rate is derived from them.
     */
    public void computeByEditRealPrice(String str) {//改变实收价格
        float editPay = 0;
        try {
            // A null str throws inside the try, so it is treated the same as empty input.
            if (str.length() > 0)
                editPay = Float.parseFloat(str);
            if (editPay > 1000000000)
                editPay = 1000000000;
        } catch (Exception e) {
        }
        getDByX(editPay);
    }


    /**
     * Updates only the paid string from edited text and leaves the pricing numbers alone. Empty or
     * unparsable input leaves paid at 0, which then shows as "".
     */
    public void computeByEditRealPaid(String str) {

        float paid = 0;
        try {
            if (str.length() > 0) {
                paid = Float.parseFloat(str);
            } else
                paid = 0;
        } catch (Exception e) {
        }
        // Example: "12.5" is stored as "12.50".
        this.paid = new DecimalFormat("0.00").format(paid);
        if (paid == 0)
            this.paid = "";//清空零输入

    }

    /**
     * D变化
     */
    public void computeByD(String str) {
        // Input that is not a number, or is empty, keeps the current rate.
        float rate = this.d;
        try {
            rate = Float.parseFloat(str);
        } catch (Exception e) {
        }
        // Values of 10 or more are capped at 10 inside getXByD.
        getXByD(rate);
    }


    /**
     * 数量变化
     */
    public void computeByN(String str) {
        // Unparsable or null input keeps the current quantity, which the range check below then
        // applies to.
        int num = this.n;
        try {
            num = Integer.parseInt(str);
        } catch (Exception e) {
        }
        // Limits the quantity to the range 1 to 10000; for example "0" becomes 1 and "20000"
        // becomes 10000.
        if (num > 10000)
            num = 10000;
        else if (num <= 0)
            num = 1;
        getXByN(num);
    }

    /**
     * Compares two strings first as text and then as floats, so "1" and "1.0" are equal.
     * Unparsable strings that differ as text compare unequal. a must not be null, since its equals
     * call is outside the try.
     */
    public boolean equalsFloat(String a, String b) {
        if (a.equals(b))
            return true;
        try {
            return Float.parseFloat(a.toString()) == Float.parseFloat(b.toString());
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Returns false once the number of projects_rx items with status "1" has reached optional,
     * meaning no further item may be picked. With optional "2" and two items already selected, it
     * returns false.
     */
    public boolean checkRxMax() {
        int i = 0;
        for (int ii = 0; ii < projects_rx.size(); ii++) {
            if (projects_rx.get(ii).status.equals("1"))
                i++;
        }
        try {
            // An optional value that does not parse leaves the method returning true, so the
            // selection is allowed.
            if (i >= Integer.parseInt(this.optional))
                return false;
        } catch (Exception e) {
        }
        return true;
    }


    /**
     * Checks that each flagged sub-package, and then this line itself, has exactly the required
     * number of selected items. On the first mismatch it shows a toast naming the goods and
     * returns false.
     */
    public boolean checkRxNumber(Activity activity) {
        int i = 0;
        try {
            if (!optional_child_package.isEmpty()) {
                for (Iterator iterator = optional_child_package.iterator(); iterator.hasNext(); ) {
                    CartItemBean optionalChild = (CartItemBean) iterator.next();
                    // Each sub-package whose detail is flagged "1" adds one to i, so it counts as
                    // one selection toward this line's own optional total below.
                    if (optionalChild.detail.gl_taocan.equals("1")) {
                        i++;
                        int ii = 0;
                        for (Iterator iterator1 = optionalChild.detail.projectRX.iterator(); iterator1.hasNext(); ) {
                            CartTaocanItemBean items = (CartTaocanItemBean) iterator1.next();
                            if (items.status.equals("1"))
                                ii++;
                        }

                        // The number of selected projectRX items in the sub-package must equal
                        // that sub-package's own optional count exactly, not merely stay under it.
                        if (ii != Integer.parseInt(optionalChild.detail.optional)) {
                            UIUtils.toast(activity, "《" + optionalChild.goods + "》请勾选正确的任选项目数量");
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception here, such as a null detail or a non-numeric optional, is printed and
            // ends the sub-package loop early; validation then continues with i as it stood.
            e.printStackTrace();

        }
        // With an empty projects_rx, the line-level count is not checked and the method returns
        // true.
        if (!projects_rx.isEmpty()) {

            for (int j = 0; j < projects_rx.size(); j++) {
                CartTaocanItemBean items = (CartTaocanItemBean) projects_rx.get(j);
                if (items.status.equals("1"))
                    i++;
            }

            try {
                // The total is the flagged sub-packages plus the selected projects_rx items. For
                // example one flagged child and two selected items meet optional "3".
                if (i != Integer.parseInt(this.optional)) {

                    UIUtils.toast(activity, "《" + goods + "》请勾选正确的任选项目数量");
                    return false;
                }
            } catch (Exception e) {
                // A non-numeric optional is printed and the method returns true.
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * The string getters and setters here and below turn null into "", so callers never receive
     * null from them.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
    }

    public String getT_id() {
        return t_id == null ? "" : t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id == null ? "" : t_id;
    }

    public String getGoods() {
        return goods == null ? "" : goods;
    }

    public void setGoods(String goods) {
        this.goods = goods == null ? "" : goods;
    }

    public String getProjects_id() {
        return projects_id == null ? "" : projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id == null ? "" : projects_id;
    }

    public String getS_id() {
        return s_id == null ? "" : s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id == null ? "" : s_id;
    }

    public String getGoods_num() {
        return goods_num == null ? "" : goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num == null ? "" : goods_num;
    }

    public String getUses_number() {
        return uses_number == null ? "" : uses_number;
    }

    public void setUses_number(String uses_number) {
        this.uses_number = uses_number == null ? "" : uses_number;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }

    public void setExplain(String explain) {
        this.explain = explain == null ? "" : explain;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }

    public String getReceivable() {
        return receivable == null ? "" : receivable;
    }

    public void setReceivable(String receivable) {
        this.receivable = receivable == null ? "" : receivable;
    }

    public String getPaid() {
        return paid == null ? "" : paid;
    }

    public void setPaid(String paid) {
        this.paid = paid == null ? "" : paid;
    }

    public String getIs_sale() {
        return is_sale == null ? "" : is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale == null ? "" : is_sale;
    }

    public String getIssale() {
        return issale == null ? "" : issale;
    }

    public void setIssale(String issale) {
        this.issale = issale == null ? "" : issale;
    }

    public String getSale_price() {
        return sale_price == null ? "" : sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price == null ? "" : sale_price;
    }

    public String getStarttime() {
        return starttime == null ? "" : starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime == null ? "" : starttime;
    }

    public String getEndtime() {
        return endtime == null ? "" : endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime == null ? "" : endtime;
    }

    public String getXs_id() {
        return xs_id == null ? "" : xs_id;
    }

    public void setXs_id(String xs_id) {
        this.xs_id = xs_id == null ? "" : xs_id;
    }

    public String getFw_id() {
        return fw_id == null ? "" : fw_id;
    }

    public void setFw_id(String fw_id) {
        this.fw_id = fw_id == null ? "" : fw_id;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getR_type() {
        return r_type == null ? "" : r_type;
    }

    public void setR_type(String r_type) {
        this.r_type = r_type == null ? "" : r_type;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb == null ? "" : thumb;
    }

    public String getS_name() {
        return s_name == null ? "" : s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name == null ? "" : s_name;
    }

    public String getXs_name() {
        return xs_name == null ? "" : xs_name;
    }

    public void setXs_name(String xs_name) {
        this.xs_name = xs_name == null ? "" : xs_name;
    }

    public String getFw_name() {
        return fw_name == null ? "" : fw_name;
    }

    public void setFw_name(String fw_name) {
        this.fw_name = fw_name == null ? "" : fw_name;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount == null ? "" : discount;
    }

    /**
     * When the field is null, this and the other list getters return a new empty list without
     * storing it, so anything added to that list is lost.
     */
    public ArrayList<CartTaocanItemBean> getProjects() {
        if (projects == null) {
            return new ArrayList<>();
        }
        return projects;
    }

    public void setProjects(ArrayList<CartTaocanItemBean> projects) {
        this.projects = projects;
    }

    public String getOptional() {
        return optional == null ? "" : optional;
    }

    public void setOptional(String optional) {
        this.optional = optional == null ? "" : optional;
    }

    public ArrayList<CartTaocanItemBean> getProjects_rx() {
        if (projects_rx == null) {
            return new ArrayList<>();

        }
        return projects_rx;
    }

    public void setProjects_rx(ArrayList<CartTaocanItemBean> projects_rx) {
        this.projects_rx = projects_rx;
    }

    public void setProjects_rx_old(ArrayList<CartTaocanItemBean> projects_rx_old) {
        this.projects_rx_old = projects_rx_old;
    }

    public ArrayList<CartTaocanItemBean> getYaopin() {
        if (yaopin == null) {
            return new ArrayList<CartItemBean.CartTaocanItemBean>();
        }
        return yaopin;
    }

    public void setYaopin(ArrayList<CartTaocanItemBean> yaopin) {
        this.yaopin = yaopin;
    }

    public ArrayList<CartTaocanItemBean> getWupin() {
        if (wupin == null) {
            return new ArrayList<CartItemBean.CartTaocanItemBean>();
        }
        return wupin;
    }

    public void setWupin(ArrayList<CartTaocanItemBean> wupin) {
        this.wupin = wupin;
    }

    public ArrayList<String> getChild_package() {
        if (child_package == null) {
            return new ArrayList<>();
        }
        return child_package;
    }

    public ArrayList<CartTaocanItemBean> getProject() {
        if (project == null) {
            return new ArrayList<CartTaocanItemBean>();
        }
        return project;
    }

    public void setProject(ArrayList<CartTaocanItemBean> project) {
        this.project = project;
    }

    public ArrayList<CartTaocanItemBean> getProjectRX() {
        if (projectRX == null) {
            return new ArrayList<CartItemBean.CartTaocanItemBean>();
        }
        return projectRX;
    }

    public void setProjectRX(ArrayList<CartTaocanItemBean> projectRX) {
        this.projectRX = projectRX;
    }

    public ArrayList<CartTaocanItemBean> getProduct() {
        if (product == null) {
            return new ArrayList<CartItemBean.CartTaocanItemBean>();
        }
        return product;
    }

    public void setProduct(ArrayList<CartTaocanItemBean> product) {
        this.product = product;
    }

    public ArrayList<CartTaocanItemBean> getDrug() {
        if (drug == null) {
            return new ArrayList<CartItemBean.CartTaocanItemBean>();
        }
        return drug;
    }

    public void setDrug(ArrayList<CartTaocanItemBean> drug) {
        this.drug = drug;
    }

    public ArrayList<CartTaocanItemBean> getChildren() {
        if (children == null) {
            return new ArrayList<CartItemBean.CartTaocanItemBean>();
        }
        return children;
    }

    public void setChildren(ArrayList<CartTaocanItemBean> children) {
        this.children = children;
    }

    public void setChild_package(ArrayList<String> child_package) {
        this.child_package = child_package;
    }


    public ArrayList<CartItemBean> getTaoCanChildBeans() {
        if (this.taoCanChildBeans == null) {
            return new ArrayList<>();
        }
        return taoCanChildBeans;
    }

    public void setTaoCanChildBeans(ArrayList<CartItemBean> taoCanChildBeans) {
        this.taoCanChildBeans = taoCanChildBeans;
    }

    public TaoCanDetailsBean getTaoCanDetailsBean() {
        return taoCanDetailsBean;
    }

    public void setTaoCanDetailsBean(TaoCanDetailsBean taoCanDetailsBean) {
        this.taoCanDetailsBean = taoCanDetailsBean;
    }


    public ArrayList<CartItemBean> getOptional_child_package() {
        if (optional_child_package == null) {
            return new ArrayList<>();
        }
        return optional_child_package;
    }

    public void setOptional_child_package(ArrayList<CartItemBean> optional_child_package) {
        this.optional_child_package = optional_child_package;
    }

    public String getGl_taocan() {
        return gl_taocan == null ? "" : gl_taocan;
    }

    public void setGl_taocan(String gl_taocan) {
        this.gl_taocan = gl_taocan == null ? "" : gl_taocan;
    }

    public CartItemBean getDetail() {
        return detail;
    }

    public void setDetail(CartItemBean detail) {
        this.detail = detail;
    }

    public ArrayList<CartItemBean> getOptional_up_db() {
        if (optional_up_db == null) {
            return new ArrayList<>();
        }
        return optional_up_db;
    }

    public void setOptional_up_db(ArrayList<CartItemBean> optional_up_db) {
        this.optional_up_db = optional_up_db;
    }

    public ArrayList<String> getPop_id() {
        if (pop_id == null) {
            return new ArrayList<>();
        }
        return pop_id;
    }

    public void setPop_id(ArrayList<String> pop_id) {
        this.pop_id = pop_id;
    }

    public String getRe_id() {
        return re_id == null ? "" : re_id;
    }

    public void setRe_id(String re_id) {
        this.re_id = re_id == null ? "" : re_id;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications == null ? "" : specifications;
    }

    public String getStock() {
        return stock == null ? "" : stock;
    }

    public void setStock(String stock) {
        this.stock = stock == null ? "" : stock;
    }

    public String getUsage_mode() {
        return usage_mode == null ? "" : usage_mode;
    }

    public void setUsage_mode(String usage_mode) {
        this.usage_mode = usage_mode == null ? "" : usage_mode;
    }

    public String getInjection() {
        return injection == null ? "" : injection;
    }

    public void setInjection(String injection) {
        this.injection = injection == null ? "" : injection;
    }

    public String getUsenum() {
        return usenum == null ? "" : usenum;
    }

    public void setUsenum(String usenum) {
        this.usenum = usenum == null ? "" : usenum;
    }

    public String getInstructions() {
        return instructions == null ? "" : instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions == null ? "" : instructions;
    }

    public String getYongliang() {
        return yongliang == null ? "" : yongliang;
    }

    public void setYongliang(String yongliang) {
        this.yongliang = yongliang == null ? "" : yongliang;
    }

    public String getEvery_days() {
        return every_days == null ? "" : every_days;
    }

    public void setEvery_days(String every_days) {
        this.every_days = every_days == null ? "" : every_days;
    }

    public String getPzfs() {
        return pzfs == null ? "" : pzfs;
    }

    public void setPzfs(String pzfs) {
        this.pzfs = pzfs == null ? "" : pzfs;
    }

    public String getYlmt() {
        return ylmt == null ? "" : ylmt;
    }

    public void setYlmt(String ylmt) {
        this.ylmt = ylmt == null ? "" : ylmt;
    }

    public float getP() {
        return P;
    }

    public void setP(float P) {
        this.P = P;
    }

    public int getN() {
        return N;
    }

    public void setN(int N) {
        this.N = N;
    }

    public float getD() {
        return d;
    }

    public void setD(float d) {
        this.d = d;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public String getdUI() {
        return dUI == null ? "" : dUI;
    }

    public void setdUI(String dUI) {
        this.dUI = dUI == null ? "" : dUI;
    }

    /**
     * One selectable item inside a cart line's item lists; status "1" marks it as selected for the
     * counts in checkRxMax and checkRxNumber.
     */
    public static class CartTaocanItemBean extends BaseBean {
        public String id;
        public String name;
        public String total;
        public String type;
        public String package_id;
        /**
         * Starts as "2", so a newly built item is not counted as selected.
         */
        public String status = "2";
        /**
         * Set only by copyFromGltc, linking the item back to the sub-package line it represents.
         */
        public CartItemBean optional_child_package;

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

        /**
         * The source id is stored as package_id, and id stays null.
         */
        public static CartTaocanItemBean copyFromProject(ProjectBean.TaocanItemBean other) {
            CartTaocanItemBean copy = new CartTaocanItemBean();
            copy.package_id = other.id;
            copy.name = other.name;
            copy.total = other.total;
            return copy;
        }

        /**
         * Wraps a whole sub-package line as an item: the line's projects_id becomes id and its
         * optional count becomes total.
         */
        public static CartTaocanItemBean copyFromGltc(CartItemBean optional_child_package) {
            CartTaocanItemBean copy = new CartTaocanItemBean();
            copy.id = optional_child_package.projects_id;
            copy.name = optional_child_package.goods;
            copy.total = optional_child_package.optional;
            copy.optional_child_package = optional_child_package;
            return copy;
        }

        public static CartTaocanItemBean copyFromChildProject(TaoCanChildBean.ChildrenDTO other) {
            CartTaocanItemBean copy = new CartTaocanItemBean();
            copy.package_id = other.id;
            copy.name = other.name;
            copy.total = other.total;
            return copy;
        }

        /**
         * Copies from another item, moving its id into package_id. Status is not copied, so the
         * copy starts as "2" (not selected).
         */
        public static CartTaocanItemBean copyFromProjectChild(CartItemBean.CartTaocanItemBean other) {
            CartTaocanItemBean copy = new CartTaocanItemBean();
            copy.package_id = other.id;
            copy.name = other.name;
            copy.total = other.total;
            return copy;
        }

    }
}
