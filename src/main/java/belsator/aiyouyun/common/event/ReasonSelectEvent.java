/*
 * Carries a ReasonBean list and a from string; a null list is stored as given, since the
 * constructor does no checks.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.ReasonBean;

import java.util.ArrayList;

public class ReasonSelectEvent {
    public ArrayList<ReasonBean> beans;
    public String from = "";

    public ReasonSelectEvent(ArrayList<ReasonBean> beans, String from) {
        this.beans = beans;
        this.from = from;
    }
}
