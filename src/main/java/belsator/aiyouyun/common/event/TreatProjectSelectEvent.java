/*
 * Carries a TreatProjectListBean list and a from string; the list reference is kept, not copied,
 * so the caller and every holder share it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.TreatProjectListBean;

import java.util.ArrayList;

public class TreatProjectSelectEvent {
    public ArrayList<TreatProjectListBean> beans;
    public String from = "";

    public TreatProjectSelectEvent(ArrayList<TreatProjectListBean> beans, String from) {
        this.beans = beans;
        this.from = from;
    }
}
