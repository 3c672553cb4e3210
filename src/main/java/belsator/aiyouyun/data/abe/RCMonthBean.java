package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A day of the month that has schedule entries; time is "MM-dd". Beans are equal when their
 * times are equal.
 */
public class RCMonthBean extends BaseBean {
    public String time;

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        // For example, two beans with "03-05" are equal. A null time equals nothing.
        return o instanceof RCMonthBean && time != null && time.equals(((RCMonthBean) o).time);
    }

    @Override
    public int hashCode() {
        // Kept in line with equals: the same time gives the same hash, and a null time gives 0.
        return time == null ? 0 : time.hashCode();
    }
}
