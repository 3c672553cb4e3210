/*
 * Holds one tag, and its equality depends only on id.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class Tag2Bean extends BaseBean {
    public String id;
    public String name;
    public String status;

    /**
     * Two objects are equal when both are exactly Tag2Bean and their ids match, with two null ids
     * counting as equal. Name and status are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Tag2Bean tag2Bean = (Tag2Bean) o;
        if (null != id ? !id.equals(tag2Bean.id) : tag2Bean.id != null)
            return false;
        return true;
    }
}
