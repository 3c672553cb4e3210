/*
 * Maps one JSON object onto public String fields through Gson @SerializedName keys, plus the lists
 * child_package and children and an extra optional_child_package list of CartItemBean. Gson fills
 * the fields directly, so a key that is absent or JSON null leaves its field null. The accessors
 * sit between that raw state and callers: a null String comes back as "" and a null list as a
 * fresh empty ArrayList. ChildrenDTO describes each entry of children, and InfoDTO each entry of a
 * child's info. All three types implement Serializable with fixed serialVersionUID values.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.annotations.SerializedName;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.db.CartItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No logic lives here beyond null handling. Values stay as the strings the JSON carried, so any
 * parsing, arithmetic or comparison is left to callers. The fields are public, so code can read
 * and write them directly and skip the normalizing setters. A null written straight into a field
 * is still read as "" through its getter, but it is written out as null or omitted by Gson.
 */
public class TaoCanChildBean extends BaseBean implements Serializable {
    /**
     * Fixed so that Java-serialized instances stay readable after fields are added or reordered.
     * Changing the value makes data serialized earlier fail to load with InvalidClassException.
     * Gson skips static fields by default, so this value never appears in JSON.
     */
    public static final long serialVersionUID = 7155691705027956804L;

    @SerializedName("id")
    public String id;
    @SerializedName("uniacid")
    public String uniacid;
    @SerializedName("uid")
    public String uid;
    /**
     * pcate and the pcates field further down bind to different keys and are stored independently.
     * Nothing here keeps them in step, and the same holds for ccate/ccates and tcate/tcates.
     */
    @SerializedName("pcate")
    public String pcate;
    @SerializedName("ccate")
    public String ccate;
    @SerializedName("type")
    public String type;
    @SerializedName("status")
    public String status;
    @SerializedName("displayorder")
    public String displayorder;
    @SerializedName("title")
    public String title;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("unit")
    public String unit;
    @SerializedName("description")
    public String description;
    @SerializedName("content")
    public String content;
    @SerializedName("goodssn")
    public String goodssn;
    @SerializedName("productsn")
    public String productsn;
    /**
     * Prices are held as the exact strings received, with no rounding or numeric check. So "12.5"
     * and "12.50" stay distinct and compare unequal with equals, although they parse to the same
     * number.
     */
    @SerializedName("productprice")
    public String productprice;
    @SerializedName("marketprice")
    public String marketprice;
    /**
     * Bound to the key "costprice", while the costPrice field further down is bound to
     * "cost_price". Their getters, getCostprice and getCostPrice, differ only in letter case, so
     * mixing them up silently reads the other value.
     */
    @SerializedName("costprice")
    public String costprice;
    @SerializedName("originalprice")
    public String originalprice;
    /**
     * total and totalcnf are separate keys, both kept as strings. Code that adds or compares them
     * must parse them first.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("totalcnf")
    public String totalcnf;
    @SerializedName("sales")
    public String sales;
    @SerializedName("salesreal")
    public String salesreal;
    @SerializedName("spec")
    public String spec;
    /**
     * Times such as createtime and updatetime are kept as unparsed strings. No format is assumed
     * or checked in this class.
     */
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("weight")
    public String weight;
    @SerializedName("credit")
    public String credit;
    @SerializedName("maxbuy")
    public String maxbuy;
    @SerializedName("usermaxbuy")
    public String usermaxbuy;
    @SerializedName("hasoption")
    public String hasoption;
    @SerializedName("dispatch")
    public String dispatch;
    /**
     * Bound to "thumb_url", independent of thumb above. A caller choosing an image must pick one
     * of them itself, since neither getter falls back to the other.
     */
    @SerializedName("thumb_url")
    public String thumbUrl;
    /**
     * The is-prefixed values are flags carried as strings, not booleans. A missing flag reads as
     * "" through its getter, which equals neither of the values a caller might test for.
     */
    @SerializedName("isnew")
    public String isnew;
    @SerializedName("ishot")
    public String ishot;
    @SerializedName("isdiscount")
    public String isdiscount;
    @SerializedName("isrecommand")
    public String isrecommand;
    @SerializedName("issendfree")
    public String issendfree;
    @SerializedName("istime")
    public String istime;
    @SerializedName("iscomment")
    public String iscomment;
    /**
     * timestart/timeend bind to different keys from starttime/endtime further down. The four are
     * stored separately and nothing here relates one pair to the other.
     */
    @SerializedName("timestart")
    public String timestart;
    @SerializedName("timeend")
    public String timeend;
    @SerializedName("viewcount")
    public String viewcount;
    @SerializedName("deleted")
    public String deleted;
    @SerializedName("hascommission")
    public String hascommission;
    /**
     * Three levels each have a separate rate and pay string. No commission is computed here, so
     * any use of rate versus pay is decided by the caller.
     */
    @SerializedName("commission1_rate")
    public String commission1Rate;
    @SerializedName("commission1_pay")
    public String commission1Pay;
    @SerializedName("commission2_rate")
    public String commission2Rate;
    @SerializedName("commission2_pay")
    public String commission2Pay;
    @SerializedName("commission3_rate")
    public String commission3Rate;
    @SerializedName("commission3_pay")
    public String commission3Pay;
    @SerializedName("score")
    public String score;
    @SerializedName("taobaoid")
    public String taobaoid;
    @SerializedName("taotaoid")
    public String taotaoid;
    @SerializedName("taobaourl")
    public String taobaourl;
    @SerializedName("updatetime")
    public String updatetime;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_icon")
    public String shareIcon;
    @SerializedName("cash")
    public String cash;
    @SerializedName("commission_thumb")
    public String commissionThumb;
    @SerializedName("isnodiscount")
    public String isnodiscount;
    @SerializedName("showlevels")
    public String showlevels;
    @SerializedName("buylevels")
    public String buylevels;
    @SerializedName("showgroups")
    public String showgroups;
    @SerializedName("buygroups")
    public String buygroups;
    @SerializedName("isverify")
    public String isverify;
    @SerializedName("storeids")
    public String storeids;
    @SerializedName("noticeopenid")
    public String noticeopenid;
    @SerializedName("tcate")
    public String tcate;
    @SerializedName("noticetype")
    public String noticetype;
    @SerializedName("needfollow")
    public String needfollow;
    @SerializedName("followtip")
    public String followtip;
    @SerializedName("followurl")
    public String followurl;
    @SerializedName("deduct")
    public String deduct;
    /**
     * Bound to the key "virtual". It is an ordinary String field like the rest, with the same
     * null-to-empty getter and setter further down.
     */
    @SerializedName("virtual")
    public String virtual;
    @SerializedName("ccates")
    public String ccates;
    @SerializedName("discounts")
    public String discounts;
    @SerializedName("nocommission")
    public String nocommission;
    @SerializedName("hidecommission")
    public String hidecommission;
    @SerializedName("pcates")
    public String pcates;
    @SerializedName("cates")
    public String cates;
    @SerializedName("tcates")
    public String tcates;
    @SerializedName("artid")
    public String artid;
    @SerializedName("detail_logo")
    public String detailLogo;
    @SerializedName("detail_shopname")
    public String detailShopname;
    @SerializedName("detail_btntext1")
    public String detailBtntext1;
    @SerializedName("detail_btnurl1")
    public String detailBtnurl1;
    @SerializedName("detail_btntext2")
    public String detailBtntext2;
    @SerializedName("detail_btnurl2")
    public String detailBtnurl2;
    @SerializedName("detail_totaltitle")
    public String detailTotaltitle;
    /**
     * price sits beside productprice, marketprice, originalprice, scprice, minPrice, salePrice and
     * optionalPrice, each bound to its own key. This class never picks among them or falls back
     * from one to another.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("scprice")
    public String scprice;
    @SerializedName("print")
    public String print;
    /**
     * sorts_id, sorts_id_2, sorts_id_3 and sorts_id_4 are four independent keys. sortsId4 is
     * declared apart from the others further down, but binds the same way.
     */
    @SerializedName("sorts_id")
    public String sortsId;
    @SerializedName("sorts_id_2")
    public String sortsId2;
    @SerializedName("sorts_id_3")
    public String sortsId3;
    @SerializedName("uses_number")
    public String usesNumber;
    @SerializedName("min_price")
    public String minPrice;
    /**
     * Bound to "cost_price", distinct from costprice above, which binds to "costprice".
     */
    @SerializedName("cost_price")
    public String costPrice;
    @SerializedName("expiry_date")
    public String expiryDate;
    @SerializedName("support_sametime_reserv")
    public String supportSametimeReserv;
    /**
     * The string under "child_package_str" and the list under "child_package" are filled
     * independently. Setting one does not change the other, so code that edits the list must
     * update this string itself if both are used.
     */
    @SerializedName("child_package_str")
    public String childPackageStr;

    /**
     * Bound to "s_id". Its accessors are spelled getsId and setsId, with a lowercase s after get
     * and set, and callers must use those exact names.
     */
    @SerializedName("s_id")
    public String sId;
    @SerializedName("project_type")
    public String projectType;
    @SerializedName("term")
    public String term;
    @SerializedName("term_type")
    public String termType;
    @SerializedName("term_num")
    public String termNum;
    @SerializedName("sorts_id_4")
    public String sortsId4;
    @SerializedName("is_sale")
    public String isSale;
    @SerializedName("starttime")
    public String starttime;
    @SerializedName("endtime")
    public String endtime;
    @SerializedName("sale_price")
    public String salePrice;
    @SerializedName("is_process")
    public String isProcess;
    @SerializedName("process")
    public String process;
    @SerializedName("process_time")
    public String processTime;
    @SerializedName("optional")
    public String optional;
    @SerializedName("optional_price")
    public String optionalPrice;
    @SerializedName("pro_code")
    public String proCode;
    @SerializedName("unfinishedprint")
    public String unfinishedprint;

    /**
     * Declared here after the others, while its accessors sit between getUsesNumber and
     * getMinPrice. Field and method order has no effect on Gson mapping or on Java serialization.
     */
    @SerializedName("specifications")
    public String specifications;
    /**
     * Filled by Gson from a JSON array under "child_package". If that key holds an object or a
     * plain string instead, parsing the whole bean fails with JsonSyntaxException rather than
     * leaving just this field null.
     */
    @SerializedName("child_package")
    public ArrayList<String> childPackage;
    public ArrayList<CartItemBean> optional_child_package;
    /**
     * Each element is a ChildrenDTO parsed by Gson from the array under "children". A missing key
     * leaves this field null, which getChildren hides.
     */
    @SerializedName("children")
    public List<ChildrenDTO> children;

    /**
     * Returns "" instead of null, so callers can call String methods on the result without a null
     * check. The stored field is not changed, so a null id read from JSON stays null in the field
     * and in Gson output. The String getters that follow use the same pattern.
     */
    public String getId() {
        return id == null ? "": id;
    }

    /**
     * Stores "" in place of null, so after setId(null) even a direct read of the public field
     * gives "". The String setters that follow do the same, unlike the list setters near the end.
     */
    public void setId(String id) {
        this.id = id == null ? "": id;
    }

    public String getUniacid() {
        return uniacid == null ? "": uniacid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid == null ? "": uniacid;
    }

    public String getUid() {
        return uid == null ? "": uid;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "": uid;
    }

    public String getPcate() {
        return pcate == null ? "": pcate;
    }

    public void setPcate(String pcate) {
        this.pcate = pcate == null ? "": pcate;
    }

    public String getCcate() {
        return ccate == null ? "": ccate;
    }

    public void setCcate(String ccate) {
        this.ccate = ccate == null ? "": ccate;
    }

    public String getType() {
        return type == null ? "": type;
    }

    public void setType(String type) {
        this.type = type == null ? "": type;
    }

    public String getStatus() {
        return status == null ? "": status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "": status;
    }

    public String getDisplayorder() {
        return displayorder == null ? "": displayorder;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder == null ? "": displayorder;
    }

    public String getTitle() {
        return title == null ? "": title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "": title;
    }

    public String getThumb() {
        return thumb == null ? "": thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb == null ? "": thumb;
    }

    public String getUnit() {
        return unit == null ? "": unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "": unit;
    }

    public String getDescription() {
        return description == null ? "": description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "": description;
    }

    public String getContent() {
        return content == null ? "": content;
    }

    public void setContent(String content) {
        this.content = content == null ? "": content;
    }

    public String getGoodssn() {
        return goodssn == null ? "": goodssn;
    }

    public void setGoodssn(String goodssn) {
        this.goodssn = goodssn == null ? "": goodssn;
    }

    public String getProductsn() {
        return productsn == null ? "": productsn;
    }

    public void setProductsn(String productsn) {
        this.productsn = productsn == null ? "": productsn;
    }

    /**
     * Parsing the result needs a check for "" first. For example, new
     * BigDecimal(getProductprice()) yields 19.90 for "19.90" but throws NumberFormatException when
     * the key was missing.
     */
    public String getProductprice() {
        return productprice == null ? "": productprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice == null ? "": productprice;
    }

    public String getMarketprice() {
        return marketprice == null ? "": marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice == null ? "": marketprice;
    }

    public String getCostprice() {
        return costprice == null ? "": costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice == null ? "": costprice;
    }

    public String getOriginalprice() {
        return originalprice == null ? "": originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice == null ? "": originalprice;
    }

    /**
     * With "3" this returns "3", and Integer.parseInt gives 3. With the key absent it returns "",
     * and Integer.parseInt("") throws NumberFormatException, so count logic must guard the empty
     * case.
     */
    public String getTotal() {
        return total == null ? "": total;
    }

    public void setTotal(String total) {
        this.total = total == null ? "": total;
    }

    public String getTotalcnf() {
        return totalcnf == null ? "": totalcnf;
    }

    public void setTotalcnf(String totalcnf) {
        this.totalcnf = totalcnf == null ? "": totalcnf;
    }

    public String getSales() {
        return sales == null ? "": sales;
    }

    public void setSales(String sales) {
        this.sales = sales == null ? "": sales;
    }

    public String getSalesreal() {
        return salesreal == null ? "": salesreal;
    }

    public void setSalesreal(String salesreal) {
        this.salesreal = salesreal == null ? "": salesreal;
    }

    public String getSpec() {
        return spec == null ? "": spec;
    }

    public void setSpec(String spec) {
        this.spec = spec == null ? "": spec;
    }

    public String getCreatetime() {
        return createtime == null ? "": createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime == null ? "": createtime;
    }

    public String getWeight() {
        return weight == null ? "": weight;
    }

    public void setWeight(String weight) {
        this.weight = weight == null ? "": weight;
    }

    public String getCredit() {
        return credit == null ? "": credit;
    }

    public void setCredit(String credit) {
        this.credit = credit == null ? "": credit;
    }

    public String getMaxbuy() {
        return maxbuy == null ? "": maxbuy;
    }

    public void setMaxbuy(String maxbuy) {
        this.maxbuy = maxbuy == null ? "": maxbuy;
    }

    public String getUsermaxbuy() {
        return usermaxbuy == null ? "": usermaxbuy;
    }

    public void setUsermaxbuy(String usermaxbuy) {
        this.usermaxbuy = usermaxbuy == null ? "": usermaxbuy;
    }

    public String getHasoption() {
        return hasoption == null ? "": hasoption;
    }

    public void setHasoption(String hasoption) {
        this.hasoption = hasoption == null ? "": hasoption;
    }

    public String getDispatch() {
        return dispatch == null ? "": dispatch;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch == null ? "": dispatch;
    }

    public String getThumbUrl() {
        return thumbUrl == null ? "": thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl == null ? "": thumbUrl;
    }

    /**
     * Calling equals on this result cannot throw, but calling it on the raw isnew field can throw
     * NullPointerException when the key was absent.
     */
    public String getIsnew() {
        return isnew == null ? "": isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew == null ? "": isnew;
    }

    public String getIshot() {
        return ishot == null ? "": ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot == null ? "": ishot;
    }

    public String getIsdiscount() {
        return isdiscount == null ? "": isdiscount;
    }

    public void setIsdiscount(String isdiscount) {
        this.isdiscount = isdiscount == null ? "": isdiscount;
    }

    public String getIsrecommand() {
        return isrecommand == null ? "": isrecommand;
    }

    public void setIsrecommand(String isrecommand) {
        this.isrecommand = isrecommand == null ? "": isrecommand;
    }

    public String getIssendfree() {
        return issendfree == null ? "": issendfree;
    }

    public void setIssendfree(String issendfree) {
        this.issendfree = issendfree == null ? "": issendfree;
    }

    public String getIstime() {
        return istime == null ? "": istime;
    }

    public void setIstime(String istime) {
        this.istime = istime == null ? "": istime;
    }

    public String getIscomment() {
        return iscomment == null ? "": iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment == null ? "": iscomment;
    }

    public String getTimestart() {
        return timestart == null ? "": timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart == null ? "": timestart;
    }

    public String getTimeend() {
        return timeend == null ? "": timeend;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend == null ? "": timeend;
    }

    public String getViewcount() {
        return viewcount == null ? "": viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount == null ? "": viewcount;
    }

    /**
     * Through this getter a caller cannot tell whether "deleted" was absent, JSON null or an empty
     * string, since all three give "". Only a read of the public field shows the first two as
     * null.
     */
    public String getDeleted() {
        return deleted == null ? "": deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted == null ? "": deleted;
    }

    public String getHascommission() {
        return hascommission == null ? "": hascommission;
    }

    public void setHascommission(String hascommission) {
        this.hascommission = hascommission == null ? "": hascommission;
    }

    /**
     * The rate comes back verbatim, for example "5" or "5.00". Whether it means a percentage or a
     * fraction is not set by anything in this class.
     */
    public String getCommission1Rate() {
        return commission1Rate == null ? "": commission1Rate;
    }

    public void setCommission1Rate(String commission1Rate) {
        this.commission1Rate = commission1Rate == null ? "": commission1Rate;
    }

    public String getCommission1Pay() {
        return commission1Pay == null ? "": commission1Pay;
    }

    public void setCommission1Pay(String commission1Pay) {
        this.commission1Pay = commission1Pay == null ? "": commission1Pay;
    }

    public String getCommission2Rate() {
        return commission2Rate == null ? "": commission2Rate;
    }

    public void setCommission2Rate(String commission2Rate) {
        this.commission2Rate = commission2Rate == null ? "": commission2Rate;
    }

    public String getCommission2Pay() {
        return commission2Pay == null ? "": commission2Pay;
    }

    public void setCommission2Pay(String commission2Pay) {
        this.commission2Pay = commission2Pay == null ? "": commission2Pay;
    }

    public String getCommission3Rate() {
        return commission3Rate == null ? "": commission3Rate;
    }

    public void setCommission3Rate(String commission3Rate) {
        this.commission3Rate = commission3Rate == null ? "": commission3Rate;
    }

    public String getCommission3Pay() {
        return commission3Pay == null ? "": commission3Pay;
    }

    public void setCommission3Pay(String commission3Pay) {
        this.commission3Pay = commission3Pay == null ? "": commission3Pay;
    }

    public String getScore() {
        return score == null ? "": score;
    }

    public void setScore(String score) {
        this.score = score == null ? "": score;
    }

    public String getTaobaoid() {
        return taobaoid == null ? "": taobaoid;
    }

    public void setTaobaoid(String taobaoid) {
        this.taobaoid = taobaoid == null ? "": taobaoid;
    }

    public String getTaotaoid() {
        return taotaoid == null ? "": taotaoid;
    }

    public void setTaotaoid(String taotaoid) {
        this.taotaoid = taotaoid == null ? "": taotaoid;
    }

    public String getTaobaourl() {
        return taobaourl == null ? "": taobaourl;
    }

    public void setTaobaourl(String taobaourl) {
        this.taobaourl = taobaourl == null ? "": taobaourl;
    }

    public String getUpdatetime() {
        return updatetime == null ? "": updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime == null ? "": updatetime;
    }

    public String getShareTitle() {
        return shareTitle == null ? "": shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle == null ? "": shareTitle;
    }

    public String getShareIcon() {
        return shareIcon == null ? "": shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon == null ? "": shareIcon;
    }

    public String getCash() {
        return cash == null ? "": cash;
    }

    public void setCash(String cash) {
        this.cash = cash == null ? "": cash;
    }

    public String getCommissionThumb() {
        return commissionThumb == null ? "": commissionThumb;
    }

    public void setCommissionThumb(String commissionThumb) {
        this.commissionThumb = commissionThumb == null ? "": commissionThumb;
    }

    public String getIsnodiscount() {
        return isnodiscount == null ? "": isnodiscount;
    }

    public void setIsnodiscount(String isnodiscount) {
        this.isnodiscount = isnodiscount == null ? "": isnodiscount;
    }

    public String getShowlevels() {
        return showlevels == null ? "": showlevels;
    }

    public void setShowlevels(String showlevels) {
        this.showlevels = showlevels == null ? "": showlevels;
    }

    public String getBuylevels() {
        return buylevels == null ? "": buylevels;
    }

    public void setBuylevels(String buylevels) {
        this.buylevels = buylevels == null ? "": buylevels;
    }

    public String getShowgroups() {
        return showgroups == null ? "": showgroups;
    }

    public void setShowgroups(String showgroups) {
        this.showgroups = showgroups == null ? "": showgroups;
    }

    public String getBuygroups() {
        return buygroups == null ? "": buygroups;
    }

    public void setBuygroups(String buygroups) {
        this.buygroups = buygroups == null ? "": buygroups;
    }

    public String getIsverify() {
        return isverify == null ? "": isverify;
    }

    public void setIsverify(String isverify) {
        this.isverify = isverify == null ? "": isverify;
    }

    public String getStoreids() {
        return storeids == null ? "": storeids;
    }

    public void setStoreids(String storeids) {
        this.storeids = storeids == null ? "": storeids;
    }

    public String getNoticeopenid() {
        return noticeopenid == null ? "": noticeopenid;
    }

    public void setNoticeopenid(String noticeopenid) {
        this.noticeopenid = noticeopenid == null ? "": noticeopenid;
    }

    public String getTcate() {
        return tcate == null ? "": tcate;
    }

    public void setTcate(String tcate) {
        this.tcate = tcate == null ? "": tcate;
    }

    public String getNoticetype() {
        return noticetype == null ? "": noticetype;
    }

    public void setNoticetype(String noticetype) {
        this.noticetype = noticetype == null ? "": noticetype;
    }

    public String getNeedfollow() {
        return needfollow == null ? "": needfollow;
    }

    public void setNeedfollow(String needfollow) {
        this.needfollow = needfollow == null ? "": needfollow;
    }

    public String getFollowtip() {
        return followtip == null ? "": followtip;
    }

    public void setFollowtip(String followtip) {
        this.followtip = followtip == null ? "": followtip;
    }

    public String getFollowurl() {
        return followurl == null ? "": followurl;
    }

    public void setFollowurl(String followurl) {
        this.followurl = followurl == null ? "": followurl;
    }

    public String getDeduct() {
        return deduct == null ? "": deduct;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct == null ? "": deduct;
    }

    public String getVirtual() {
        return virtual == null ? "": virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual == null ? "": virtual;
    }

    public String getCcates() {
        return ccates == null ? "": ccates;
    }

    public void setCcates(String ccates) {
        this.ccates = ccates == null ? "": ccates;
    }

    public String getDiscounts() {
        return discounts == null ? "": discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts == null ? "": discounts;
    }

    public String getNocommission() {
        return nocommission == null ? "": nocommission;
    }

    public void setNocommission(String nocommission) {
        this.nocommission = nocommission == null ? "": nocommission;
    }

    public String getHidecommission() {
        return hidecommission == null ? "": hidecommission;
    }

    public void setHidecommission(String hidecommission) {
        this.hidecommission = hidecommission == null ? "": hidecommission;
    }

    public String getPcates() {
        return pcates == null ? "": pcates;
    }

    public void setPcates(String pcates) {
        this.pcates = pcates == null ? "": pcates;
    }

    public String getCates() {
        return cates == null ? "": cates;
    }

    public void setCates(String cates) {
        this.cates = cates == null ? "": cates;
    }

    public String getTcates() {
        return tcates == null ? "": tcates;
    }

    public void setTcates(String tcates) {
        this.tcates = tcates == null ? "": tcates;
    }

    public String getArtid() {
        return artid == null ? "": artid;
    }

    public void setArtid(String artid) {
        this.artid = artid == null ? "": artid;
    }

    public String getDetailLogo() {
        return detailLogo == null ? "": detailLogo;
    }

    public void setDetailLogo(String detailLogo) {
        this.detailLogo = detailLogo == null ? "": detailLogo;
    }

    public String getDetailShopname() {
        return detailShopname == null ? "": detailShopname;
    }

    public void setDetailShopname(String detailShopname) {
        this.detailShopname = detailShopname == null ? "": detailShopname;
    }

    public String getDetailBtntext1() {
        return detailBtntext1 == null ? "": detailBtntext1;
    }

    public void setDetailBtntext1(String detailBtntext1) {
        this.detailBtntext1 = detailBtntext1 == null ? "": detailBtntext1;
    }

    public String getDetailBtnurl1() {
        return detailBtnurl1 == null ? "": detailBtnurl1;
    }

    public void setDetailBtnurl1(String detailBtnurl1) {
        this.detailBtnurl1 = detailBtnurl1 == null ? "": detailBtnurl1;
    }

    public String getDetailBtntext2() {
        return detailBtntext2 == null ? "": detailBtntext2;
    }

    public void setDetailBtntext2(String detailBtntext2) {
        this.detailBtntext2 = detailBtntext2 == null ? "": detailBtntext2;
    }

    public String getDetailBtnurl2() {
        return detailBtnurl2 == null ? "": detailBtnurl2;
    }

    public void setDetailBtnurl2(String detailBtnurl2) {
        this.detailBtnurl2 = detailBtnurl2 == null ? "": detailBtnurl2;
    }

    public String getDetailTotaltitle() {
        return detailTotaltitle == null ? "": detailTotaltitle;
    }

    public void setDetailTotaltitle(String detailTotaltitle) {
        this.detailTotaltitle = detailTotaltitle == null ? "": detailTotaltitle;
    }

    /**
     * Returned unparsed. A value of "0.01" parsed with Double.parseDouble gives 0.01, while a
     * missing price gives "" and the parse throws.
     */
    public String getPrice() {
        return price == null ? "": price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "": price;
    }

    public String getScprice() {
        return scprice == null ? "": scprice;
    }

    public void setScprice(String scprice) {
        this.scprice = scprice == null ? "": scprice;
    }

    public String getPrint() {
        return print == null ? "": print;
    }

    public void setPrint(String print) {
        this.print = print == null ? "": print;
    }

    public String getSortsId() {
        return sortsId == null ? "": sortsId;
    }

    public void setSortsId(String sortsId) {
        this.sortsId = sortsId == null ? "": sortsId;
    }

    public String getSortsId2() {
        return sortsId2 == null ? "": sortsId2;
    }

    public void setSortsId2(String sortsId2) {
        this.sortsId2 = sortsId2 == null ? "": sortsId2;
    }

    public String getSortsId3() {
        return sortsId3 == null ? "": sortsId3;
    }

    public void setSortsId3(String sortsId3) {
        this.sortsId3 = sortsId3 == null ? "": sortsId3;
    }

    public String getUsesNumber() {
        return usesNumber == null ? "": usesNumber;
    }

    public void setUsesNumber(String usesNumber) {
        this.usesNumber = usesNumber == null ? "": usesNumber;
    }

    /**
     * Pairs with the specifications field declared near the list fields above. It follows the same
     * null-to-empty rule as its neighbours.
     */
    public String getSpecifications() {
        return specifications == null ? "": specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications == null ? "": specifications;
    }

    public String getMinPrice() {
        return minPrice == null ? "": minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice == null ? "": minPrice;
    }

    public String getCostPrice() {
        return costPrice == null ? "": costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice == null ? "": costPrice;
    }

    /**
     * Named getsId, not getSId, so tools that find properties through getter names see it under
     * that exact spelling.
     */
    public String getsId() {
        return sId == null ? "": sId;
    }

    public void setsId(String sId) {
        this.sId = sId == null ? "": sId;
    }

    public String getProjectType() {
        return projectType == null ? "": projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType == null ? "": projectType;
    }

    public String getTerm() {
        return term == null ? "": term;
    }

    public void setTerm(String term) {
        this.term = term == null ? "": term;
    }

    public String getTermType() {
        return termType == null ? "": termType;
    }

    public void setTermType(String termType) {
        this.termType = termType == null ? "": termType;
    }

    public String getTermNum() {
        return termNum == null ? "": termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum == null ? "": termNum;
    }

    public String getSortsId4() {
        return sortsId4 == null ? "": sortsId4;
    }

    public void setSortsId4(String sortsId4) {
        this.sortsId4 = sortsId4 == null ? "": sortsId4;
    }

    public String getIsSale() {
        return isSale == null ? "": isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale == null ? "": isSale;
    }

    public String getStarttime() {
        return starttime == null ? "": starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime == null ? "": starttime;
    }

    public String getEndtime() {
        return endtime == null ? "": endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime == null ? "": endtime;
    }

    /**
     * Returned without checking isSale or the starttime/endtime window. Deciding whether salePrice
     * or price applies is left to the caller.
     */
    public String getSalePrice() {
        return salePrice == null ? "": salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice == null ? "": salePrice;
    }

    public String getIsProcess() {
        return isProcess == null ? "": isProcess;
    }

    public void setIsProcess(String isProcess) {
        this.isProcess = isProcess == null ? "": isProcess;
    }

    public String getProcess() {
        return process == null ? "": process;
    }

    public void setProcess(String process) {
        this.process = process == null ? "": process;
    }

    public String getProcessTime() {
        return processTime == null ? "": processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime == null ? "": processTime;
    }

    public String getOptional() {
        return optional == null ? "": optional;
    }

    public void setOptional(String optional) {
        this.optional = optional == null ? "": optional;
    }

    public String getOptionalPrice() {
        return optionalPrice == null ? "": optionalPrice;
    }

    public void setOptionalPrice(String optionalPrice) {
        this.optionalPrice = optionalPrice == null ? "": optionalPrice;
    }

    public String getProCode() {
        return proCode == null ? "": proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode == null ? "": proCode;
    }

    public String getUnfinishedprint() {
        return unfinishedprint == null ? "": unfinishedprint;
    }

    public void setUnfinishedprint(String unfinishedprint) {
        this.unfinishedprint = unfinishedprint == null ? "": unfinishedprint;
    }

    public String getExpiryDate() {
        return expiryDate == null ? "": expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate == null ? "": expiryDate;
    }

    public String getSupportSametimeReserv() {
        return supportSametimeReserv == null ? "": supportSametimeReserv;
    }

    public void setSupportSametimeReserv(String supportSametimeReserv) {
        this.supportSametimeReserv = supportSametimeReserv == null ? "": supportSametimeReserv;
    }

    /**
     * When the field is null this returns a new empty list on every call without storing it.
     * Elements added to that returned list are therefore lost, and the field stays null. When the
     * field is set, the stored list itself is returned, so changes through it alter this bean.
     */
    public ArrayList<String> getChildPackage() {
        if(childPackage == null){
            return new ArrayList<>();
        }
        return childPackage;
    }

    /**
     * Stores the argument as given, null included; the list getters never normalize the field
     * itself, only what they return. The caller's list is kept by reference, so later changes the
     * caller makes to it show up in this bean.
     */
    public void setChildPackage(ArrayList<String> childPackage) {
        this.childPackage = childPackage;
    }

    /**
     * Same rule as getChildPackage: a null field yields a fresh unstored empty list, and a set
     * field is returned by reference.
     */
    public List<ChildrenDTO> getChildren() {
        if(children == null){
            return new ArrayList<>();
        }
        return children;
    }

    /**
     * Accepts any List implementation, including null or an unmodifiable list. If an unmodifiable
     * list is passed, later add calls through getChildren fail with UnsupportedOperationException.
     */
    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    /**
     * Normalizes to "" like the other String getters. It is not derived from getChildPackage, so
     * the two can disagree.
     */
    public String getChildPackageStr() {
        return childPackageStr == null ? "": childPackageStr;
    }

    public void setChildPackageStr(String childPackageStr) {
        this.childPackageStr = childPackageStr == null ? "": childPackageStr;
    }

    /**
     * A null field gives a new empty ArrayList each time, not kept in the bean. To add items when
     * none are set yet, build a list and pass it to the setter.
     */
    public ArrayList<CartItemBean> getOptional_child_package() {
        if(optional_child_package == null){
            return new ArrayList<>();
        }
        return optional_child_package;
    }

    /**
     * Stores the reference as given, null included. The setter name keeps the underscores, so
     * callers must match this exact spelling.
     */
    public void setOptional_child_package(ArrayList<CartItemBean> optional_child_package) {
        this.optional_child_package = optional_child_package;
    }

    /**
     * Static nested, so an instance holds no reference to an outer TaoCanChildBean and is
     * serialized on its own without dragging the parent along. It does not extend BaseBean, but it
     * uses the same Gson key binding and the same null-to-empty accessor rules.
     */
    public static class ChildrenDTO implements Serializable {

        /**
         * Independent of the outer class's serialVersionUID; changing either one affects only its
         * own type's serialized form.
         */
        public static final long serialVersionUID = -9158129725905979482L;

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("total")
        public String total;
        /**
         * money and d_money bind to separate keys and are held separately. No relation between
         * them, or to the money in each InfoDTO, is computed here.
         */
        @SerializedName("money")
        public String money;
        @SerializedName("type")
        public String type;
        /**
         * p_id and r_id are plain strings bound to their own keys. Their accessors are spelled
         * getpId/setpId and getrId/setrId.
         */
        @SerializedName("p_id")
        public String pId;
        @SerializedName("r_id")
        public String rId;
        @SerializedName("specifications")
        public String specifications;
        @SerializedName("unit")
        public String unit;
        @SerializedName("s_id")
        public String sId;
        /**
         * s_id_str is stored apart from s_id above; neither is derived from the other.
         */
        @SerializedName("s_id_str")
        public String sIdStr;
        /**
         * Filled from the array under "info", one InfoDTO per element. A missing key leaves this
         * null, which getInfo hides.
         */
        @SerializedName("info")
        public List<InfoDTO> info;
        @SerializedName("d_money")
        public String dMoney;

        public String getId() {
            return id == null ? "": id;
        }

        public void setId(String id) {
            this.id = id == null ? "": id;
        }

        public String getName() {
            return name == null ? "": name;
        }

        public void setName(String name) {
            this.name = name == null ? "": name;
        }

        public String getTotal() {
            return total == null ? "": total;
        }

        public void setTotal(String total) {
            this.total = total == null ? "": total;
        }

        public String getMoney() {
            return money == null ? "": money;
        }

        public void setMoney(String money) {
            this.money = money == null ? "": money;
        }

        public String getType() {
            return type == null ? "": type;
        }

        public void setType(String type) {
            this.type = type == null ? "": type;
        }

        /**
         * Same null-to-empty rule as the rest. The lowercase p after get is part of the method
         * name callers must use.
         */
        public String getpId() {
            return pId == null ? "": pId;
        }

        public void setpId(String pId) {
            this.pId = pId == null ? "": pId;
        }

        public String getrId() {
            return rId == null ? "": rId;
        }

        public void setrId(String rId) {
            this.rId = rId == null ? "": rId;
        }

        public String getSpecifications() {
            return specifications == null ? "": specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications == null ? "": specifications;
        }

        public String getUnit() {
            return unit == null ? "": unit;
        }

        public void setUnit(String unit) {
            this.unit = unit == null ? "": unit;
        }

        public String getsId() {
            return sId == null ? "": sId;
        }

        public void setsId(String sId) {
            this.sId = sId == null ? "": sId;
        }

        public String getsIdStr() {
            return sIdStr == null ? "": sIdStr;
        }

        public void setsIdStr(String sIdStr) {
            this.sIdStr = sIdStr == null ? "": sIdStr;
        }

        /**
         * A null field yields a new empty list that is not stored, so adding to it has no effect
         * on the bean. A set field is returned by reference, so edits through it change this
         * child.
         */
        public List<InfoDTO> getInfo() {
            if(info == null){
                return new ArrayList<>();
            }
            return info;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public String getdMoney() {
            return dMoney == null ? "": dMoney;
        }

        public void setdMoney(String dMoney) {
            this.dMoney = dMoney == null ? "": dMoney;
        }

        /**
         * Entry type for a child's info list; it holds only a money string. Being static, it has
         * no link back to the ChildrenDTO that contains it.
         */
        public static class InfoDTO implements Serializable {
            public static final long serialVersionUID = -1029774347661077669L;
            @SerializedName("money")
            public String money;

            /**
             * Returns "" when money was absent, so summing these values across a child's info list
             * needs an empty check before each parse.
             */
            public String getMoney() {
                return money == null ? "": money;
            }

            public void setMoney(String money) {
                this.money = money == null ? "": money;
            }
        }

    }
}
