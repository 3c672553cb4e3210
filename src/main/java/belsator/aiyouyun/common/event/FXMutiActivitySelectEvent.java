/*
 * Carries several chosen FXActivityBean items as one list; the sender's own list is held.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.FXActivityBean;

import java.util.ArrayList;

public class FXMutiActivitySelectEvent {
    public ArrayList<FXActivityBean> beans;

    public FXMutiActivitySelectEvent(ArrayList<FXActivityBean> beans) {
        this.beans = beans;
    }
}
