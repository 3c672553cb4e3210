/*
 * Carries a clerk choice, either one clerk or several, together with the roles and from strings
 * given at construction.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.ClerkBean;

import java.util.ArrayList;

public class ClerkSelectEvent {
    public ClerkBean bean;
    public ArrayList<ClerkBean> beans;
    public String from = "";
    public String roles = "";

    public ClerkSelectEvent(ClerkBean bean, String roles, String from) {
        this.bean = bean;
        this.roles = roles;
        this.from = from;
    }

    /**
     * For several clerks, beans is set and bean stays null.
     */
    public ClerkSelectEvent(ArrayList<ClerkBean> beans, String roles, String from) {
        this.beans = beans;
        this.roles = roles;
        this.from = from;
    }
}
