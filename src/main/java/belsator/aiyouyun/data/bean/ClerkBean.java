/*
 * A staff member record with getters; equals and hashCode go by id alone, so a bean can be found
 * in lists and sets by its id.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A staff member (员工). Two beans are equal when their ids are equal.
 */
public class ClerkBean extends BaseBean {
    public String id;
    public String clerkname;
    public String name;
    public String role;
    public String mobile;

    public String getId() {
        return id;
    }

    public String getClerkname() {
        return clerkname;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public boolean equals(Object o) {
        // Beans with the same id are equal whatever their names, roles or mobiles, e.g. two copies
        // of one staff member from different replies.
        return o instanceof ClerkBean && id != null && id.equals(((ClerkBean) o).id);
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal beans share a hash.
        return id == null ? 0 : id.hashCode();
    }
}
