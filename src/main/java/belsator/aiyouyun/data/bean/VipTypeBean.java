package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A membership level (会员等级).
 */
public class VipTypeBean extends BaseBean {
    /**
     * Plain holder with public fields; it has no getters and no equals.
     */
    public String id;
    public String name;
}
