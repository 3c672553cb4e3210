/*
 * Wraps one TagBean; what and message keep their defaults.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.TagBean;

public class TagSelectEvent {
    public TagBean bean;
    public String message = "";
    public int what = 0;

    public TagSelectEvent(TagBean bean) {
        this.bean = bean;
    }
}
