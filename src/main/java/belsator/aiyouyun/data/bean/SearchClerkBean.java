package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A staff member found by the clerk search. Two beans are equal when their ids are equal.
 */
public class SearchClerkBean extends BaseBean {
    public String id;
    public String name;
    public String role_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // A bean without an id equals nothing, not even itself, so it cannot be found by equals in
        // a set or list.
        return o instanceof SearchClerkBean && id != null && id.equals(((SearchClerkBean) o).id);
    }

    @Override
    public int hashCode() {
        // Follows equals: the hash depends on the id alone.
        return id == null ? 0 : id.hashCode();
    }
}
