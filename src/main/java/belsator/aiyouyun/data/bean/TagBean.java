/*
 * Three public string fields, id, name and status, are set from outside; only name and status have
 * getters.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A customer tag.
 */
public class TagBean extends BaseBean {
    public String id;
    public String name;
    public String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
