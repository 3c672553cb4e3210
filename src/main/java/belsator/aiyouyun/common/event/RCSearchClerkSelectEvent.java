/*
 * Holds either one SearchClerkBean with its roles or a list of them; the constructor used decides
 * which field is set, the other staying null.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.SearchClerkBean;

import java.util.ArrayList;

public class RCSearchClerkSelectEvent {
    public SearchClerkBean bean;
    public ArrayList<SearchClerkBean> beans;
    public String from = "";
    /**
     * Keeps this default only under the list constructor; the single-bean constructor overwrites
     * it.
     */
    public String roles = "9999";

    public RCSearchClerkSelectEvent(SearchClerkBean bean, String roles, String from) {
        this.bean = bean;
        this.roles = roles;
        this.from = from;
    }

    public RCSearchClerkSelectEvent(ArrayList<SearchClerkBean> beans, String from) {
        this.beans = beans;
        this.from = from;
    }
}
