/*
 * Maps staff role ids, kept as strings, to named constants and to RoleBean objects that pair each
 * id with a display label. The constants and the map keys use the same string values, so a
 * constant such as id_hs can be passed straight to id_bean_map.get to fetch its bean.
 */
package belsator.aiyouyun.data.local;

import belsator.aiyouyun.data.bean.RoleBean;

import java.util.HashMap;
import java.util.Map;

public class RoleTable {

    /**
     * Role ids are strings, not ints, so compare them with equals. The numbering has gaps and does
     * not follow declaration order: id_hs is 9 while id_cw is 8.
     */
    public static final String id_doc = "1";                   // 医生
    public static final String id_kf = "2";                    // 客服
    public static final String id_zxs = "3";                   // 现场咨询师
    public static final String id_hs = "9";                    // 护士
    public static final String id_cw = "8";                    // 财务
    public static final String id_yszl = "10";                 // 医师助理
    public static final String id_scyw = "13";                 // 市场业务
    public static final String id_xczxszl = "24";                   // 现场咨询师助理
    public static final String id_wlbzg = "26";              // 网络部主管
    public static final String id_scbzg = "27";          // 市场部主管
    public static final String id_dianzhang = "28";            // 店长
    public static final String id_yunyingzongjian = "29";      // 运营总监
    public static final String id_jingjia = "18";              // 竞价

    public static final String id_dz = "4";                 // 导诊
    public static final String id_sj = "5";                 // 司机
    public static final String id_mrs = "6";                // 美容师
    public static final String id_caozuoshi = "25";          // 操作师
    public static final String id_scsjs = "12";             // 市场设计师

    public static final String id_syy = "7";                   // 收银员
    public static final String id_wdzs = "11";                  // 网电咨询
    public static final String id_xdzxs = "15";                 // 下店咨询
    public static final String id_zdzxs = "16";                 // 驻店咨询
    public static final String id_yunying = "17";                 // 运营


    public static final String id_kuguan = "19";            // 库管
    public static final String id_kuaiji = "20";            // 会计
    public static final String id_tongji = "21";            // 统计
    public static final String id_zongjingli = "22";        // 总经理
    public static final String id_yaojishi = "23";          // 药剂师

    /**
     * The ids 99 and 101 lie outside the 1 to 29 run used by the other roles, but each still has
     * an entry in id_bean_map.
     */
    public static final String id_other = "99";             // 其他
    public static final String id_channel = "101";           // 店家


    /**
     * This value is not a key of id_bean_map, so looking it up there gets null from HashMap.get.
     */
    public static final String roles_all = "9999";              // 所有权限
    /**
     * Holds the ids id_doc, id_mrs and id_hs joined by commas with no spaces. A plain substring
     * test on this string would find 1 inside 10 or 13, so splitting on commas keeps each id
     * whole.
     */
    public static final String roles_services = "1,6,9";        // 医生、美容师、护士

    /**
     * An anonymous HashMap subclass whose instance initializer runs the puts once, when RoleTable
     * is loaded. The final modifier fixes only the reference, so entries can still be changed
     * through it. Each key equals the id given to its RoleBean. Id 14 has a bean here but no id_
     * constant above, so it can only be reached by its literal string.
     */
    public static final Map<String, RoleBean> id_bean_map = new HashMap<String, RoleBean>() {
        {
            put("1", new RoleBean("1", "医生"));
            put("2", new RoleBean("2", "客服"));
            put("3", new RoleBean("3", "现场咨询师"));
            put("4", new RoleBean("4", "前台导诊"));
            put("5", new RoleBean("5", "专车司机"));

            put("6", new RoleBean("6", "美容师"));
            put("7", new RoleBean("7", "收银员"));
            put("8", new RoleBean("8", "财务"));
            put("9", new RoleBean("9", "护士"));
            put("10", new RoleBean("10", "医师助理"));
            put("11", new RoleBean("11", "网电咨询"));
            put("12", new RoleBean("12", "市场设计师"));
            put("13", new RoleBean("13", "市场业务"));
            put("14", new RoleBean("14", "业务员"));

            put("15", new RoleBean("15", "下店咨询师"));
            put("16", new RoleBean("16", "驻店咨询师"));
            put("17", new RoleBean("17", "运营"));
            put("18", new RoleBean("18", "竞价"));
            put("19", new RoleBean("19", "库管"));

            put("20", new RoleBean("20", "会计"));
            put("21", new RoleBean("21", "统计"));
            put("22", new RoleBean("22", "总经理"));
            put("23", new RoleBean("23", "药剂师"));
            put("24", new RoleBean("24", "现场咨询师助理"));
            put("25", new RoleBean("25", "操作师"));
            put("26", new RoleBean("26", "网络部主管"));
            put("27", new RoleBean("27", "市场部主管"));
            put("28", new RoleBean("28", "店长"));
            put("29", new RoleBean("29", "运营总监"));

            put("99", new RoleBean("99", "其他"));
            put("101", new RoleBean("101", "店家"));
        }
    };

}
