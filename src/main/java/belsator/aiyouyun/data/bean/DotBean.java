/*
 * Carries a time value and a count as strings, with plain getters and setters that do no parsing
 * or checks.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class DotBean extends BaseBean {
    // 秒
    public String systime;
    // 穴位个数
    public String count;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
