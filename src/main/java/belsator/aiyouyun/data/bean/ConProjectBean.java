package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A consumed project (消费项目) that a before/after photo entry belongs to.
 */
public class ConProjectBean extends BaseBean {
    /**
     * SSPhotoParamBean joins id and name with ",".
     */
    public String id;
    public String name;
}
