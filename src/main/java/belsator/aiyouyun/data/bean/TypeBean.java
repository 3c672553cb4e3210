package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * An id/name option of the filters and the local tables; icon is a background drawable. Two
 * beans are equal when their ids are equal.
 */
public class TypeBean extends BaseBean {
    public String id;
    public String name;
    /**
     * Left at 0 by the constructors that take no icon.
     */
    public int icon;
    public boolean hffs;

    public TypeBean() {
    }

    public TypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public TypeBean(String id, String name, int icon) {
        this(id, name);
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, so beans with the same id but different names or icons are equal; a
        // bean without an id equals nothing.
        return o instanceof TypeBean && id != null && id.equals(((TypeBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /** The name: the dialogs list the tables' beans by their text. */
    @Override
    public String toString() {
        // A null name gives null.
        return name;
    }
}
