/*
 * Carries the chosen ConProjectBean list; the list is held as passed, not copied.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.ConProjectBean;

import java.util.ArrayList;

public class ConsProjectSelectEvent {
    public ArrayList<ConProjectBean> beans;

    public ConsProjectSelectEvent(ArrayList<ConProjectBean> beans) {
        this.beans = beans;
    }
}
