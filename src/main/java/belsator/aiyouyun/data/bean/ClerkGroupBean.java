/*
 * A department with its id, name and staff list; the constructor sets only id and name, leaving
 * users null until it is set.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

/**
 * A department with its staff.
 */
public class ClerkGroupBean extends BaseBean {
    public String id;
    public String name;
    public ArrayList<ClerkBean> users;

    public ClerkGroupBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
