/*
 * Holds an activity's fields as public strings and defines equality by id alone, so beans can be
 * compared or used in hash-based collections.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXActivityBean extends BaseBean {
    public String id;
    public String title;
    public String cover;
    public String posterurl;
    public String timestatus;
    public String shareurl;
    public String type_str;
    public String timestatus_str;
    public String time_str;
    public String type2_str;
    public String claim_str;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FXActivityBean that = (FXActivityBean) o;

        // Same id means equal whatever the other fields hold, and two null ids are equal too.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
