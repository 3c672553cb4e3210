/*
 * Carries a Tag2Bean list; the constructor never sets from, so it stays empty unless assigned.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.Tag2Bean;

import java.util.ArrayList;

public class Tag2SelectEvent {
    public ArrayList<Tag2Bean> beans;
    public String from = "";

    public Tag2SelectEvent(ArrayList<Tag2Bean> beans) {
        this.beans = beans;
    }
}
