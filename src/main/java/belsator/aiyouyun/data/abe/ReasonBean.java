/*
 * A reason item mapped from the list reply, whose identity is its id alone.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 实体类 - 原因
 *
 */

public class ReasonBean extends BaseBean implements Serializable {
    public String id;

    public String uid;

    public String reason;

    public String status;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ReasonBean bean = (ReasonBean) obj;
        // Two beans are equal when their ids match, including when both ids are null. hashCode
        // uses the same id, or 0 when it is null, so the two methods agree in hash-based
        // collections.
        return !(id != null ? !id.equals(bean.id) : bean.id != null);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
