/*
 * Holds a package detail in two forms, detail as a TaoCanChildBean and detailv2 as a
 * CartItemBeanV2, each with a plain getter and setter. Gson fills them from keys of the same
 * names.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * 移动端获取套餐详情接口返回数据
 */

public class TaoCanDetailsBean extends BaseBean {
    public TaoCanChildBean detail;

    public CartItemBeanV2 getDetailv2() {
        return detailv2;
    }

    public void setDetailv2(CartItemBeanV2 detailv2) {
        this.detailv2 = detailv2;
    }

    public CartItemBeanV2 detailv2;

    public TaoCanChildBean getDetail() {
        return detail;
    }

    public void setDetail(TaoCanChildBean detail) {
        this.detail = detail;
    }

}
