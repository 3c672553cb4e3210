/*
 * Holds an item's string fields and two nested lists of the same type, with getGg falling back to
 * specifications when gg is unset.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

public class MinusHaocaiBean extends BaseBean {
    public boolean edit;
    public int position;
    public String gg;// 规格名称
    public String num;// 数量

    public ArrayList<MinusHaocaiBean> ypList = new ArrayList<>();
    public ArrayList<MinusHaocaiBean> hcList = new ArrayList<>();
    public String specifications;
    public String name;
    public String ypTotalAmount;
    public String hcTotalAmount;

    /**
     * gg takes priority whenever it is non-null.
     */
    public String getGg() {
        if (gg == null) {
            return specifications;
        }
        return gg;
    }
}
