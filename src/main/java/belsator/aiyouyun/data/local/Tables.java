/*
 * Holds fixed lookup lists of TypeBean entries, each pairing a code string with a display label
 * and a drawable resource, plus interfaces of label strings. getById and getByValue search any
 * such list linearly, by code or by label. When nothing matches they fall back to the list's first
 * entry, so a non-empty list always yields a bean.
 */
package belsator.aiyouyun.data.local;

import belsator.aiyouyun.R;
import belsator.aiyouyun.data.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class Tables {
    /**
     * Unlike the other lists, this field is not final, so the list reference itself can be
     * replaced. Its first entry, code 1, is what the lookups return when nothing matches.
     */
    public static ArrayList<TypeBean> JZ_STATUS_TB = new ArrayList<TypeBean>() {
        {
            add(new TypeBean("1", "初诊", R.drawable.selector_corner_bg_status_blue));
            add(new TypeBean("2", "复诊", R.drawable.selector_corner_bg_status_green));
            add(new TypeBean("3", "复查", R.drawable.selector_corner_bg_status_pink));
            add(new TypeBean("4", "再消费", R.drawable.selector_corner_bg_status_yellow));
            add(new TypeBean("5", "其他", R.drawable.selector_corner_bg_status_gray));
        }
    };

    /**
     * The codes skip 3 and jump to 98 and 99, so getById with 3 finds nothing and returns the
     * first entry, code 0. The first two entries share one drawable.
     */
    public static final ArrayList<TypeBean> CONSUME_TYPE_TB = new ArrayList<TypeBean>() {
        {
            add(new TypeBean("0", "会员", R.drawable.consume_type_good));
            add(new TypeBean("1", "物品", R.drawable.consume_type_good));
            add(new TypeBean("2", "药品", R.drawable.consume_type_medicine));
            add(new TypeBean("4", "充值", R.drawable.consume_type_recharge));
            add(new TypeBean("98", "套餐项目", R.drawable.consume_type_taocan));
            add(new TypeBean("99", "项目", R.drawable.consume_type_project));

        }
    };

    /**
     * Codes 1 and 2 carry the same label, so getByValue with that label always returns the code 1
     * entry, the first match. Code 5 is absent, so it also falls back to code 1.
     */
    public static final ArrayList<TypeBean> CONSUME_ORDER_TYPE_TB = new ArrayList<TypeBean>() {
        {
            add(new TypeBean("1", "消费", R.drawable.selector_corner_bg_status_green));
            add(new TypeBean("2", "消费", R.drawable.selector_corner_bg_status_green));
            add(new TypeBean("3", "收欠款", R.drawable.selector_corner_bg_status_yellow));
            add(new TypeBean("4", "退款", R.drawable.selector_corner_bg_orange));
            add(new TypeBean("6", "积分", R.drawable.selector_corner_bg_status_green));
        }
    };


    public static final ArrayList<TypeBean> TREAT_STATUS_TB = new ArrayList<TypeBean>() {
        {
            // The label ends with a space, so getByValue only matches it exactly when given that
            // trailing space. Without the space the search falls back to the first entry, which
            // happens to be this one.
            add(new TypeBean("1", "正常 ", R.drawable.selector_corner_bg_status_green));
            add(new TypeBean("2", "到店未治疗", R.drawable.selector_corner_bg_orange));
            add(new TypeBean("3", "取消预约", R.drawable.selector_corner_bg_orange));
            add(new TypeBean("4", "取消治疗", R.drawable.selector_corner_bg_orange));
            add(new TypeBean("5", "过期", R.drawable.selector_corner_bg_orange));
        }
    };

    public static final List CHANNEL_DECOR_TB = new ArrayList<TypeBean>() {
        {
            add(new TypeBean("1", "普通 ", R.drawable.selector_corner_bg_status_green));
            add(new TypeBean("2", "中等", R.drawable.selector_corner_bg_orange));
            add(new TypeBean("3", "高等", R.drawable.selector_corner_bg_orange));
            add(new TypeBean("4", "豪华", R.drawable.selector_corner_bg_orange));
        }
    };

    /**
     * Groups label constants in an interface; every field of an interface is implicitly public
     * static final.
     */
    public interface RRECORD_TB {
        String blsy = "病历首页";
        String bljl = "病历记录";
        String hldjl = "护理单记录";
        String ssjl = "手术记录";
        String fssjl = "非手术治疗记录";
    }

    public interface CUSTOMER_RRECORD_TB {
        String dqjzqk = "当前就诊情况";
        String jzjl = "就诊记录";
        String hfjl = "回访记录";
        String zlyyjl = "治疗预约记录";
        String ssdbz = "手术对比照";
        String xfjl = "消费记录";
        String yyjl = "咨询预约记录";
        String wdzx = "网电咨询";
        String khzl = "客户资料";
        String yck = "预存款";

        String kscz = "快速操作";
    }

    public interface FX_Person_TB {
        String mrhdmx = "员工每日活动明细";
        String hdgjqk ="员工活动跟进情况";
        String hdzxqk = "员工活动执行情况";
    }

    public interface FX_Manager_TB {
        String hdzxqk = "部门活动执行情况";
        String mrhdmx = "部门每日活动明细";
    }

    /**
     * Compares each entry's id with equals and returns the first match. A null or unknown id falls
     * through to list.get(0), and on an empty list that call throws IndexOutOfBoundsException. An
     * entry with a null id throws NullPointerException in the loop.
     */
    public static TypeBean getById(String id, List<TypeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            TypeBean typeBean = list.get(i);
            if (typeBean.id.equals(id)) {
                return typeBean;
            }
        }
        return list.get(0);
    }

    /**
     * Scans by label the same way, but the loop sits in a try whose catch discards any exception,
     * such as a NullPointerException from an entry with a null name, and then falls through to
     * list.get(0). That final call is outside the try, so an empty list still throws.
     */
    public static TypeBean getByValue(String name, List<TypeBean> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                TypeBean typeBean = list.get(i);
                if (typeBean.name.equals(name)) {
                    return typeBean;
                }
            }
        } catch (Exception e) {

        }
        return list.get(0);
    }
}
