/*
 * Holds one role as an id and name pair, set once through the constructor and read back through
 * two getters.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class RoleBean extends BaseBean {
    public String id;
    public String name;

    public RoleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
