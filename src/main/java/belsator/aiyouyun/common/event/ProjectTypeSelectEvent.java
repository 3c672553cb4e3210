/*
 * Holds a ProjectBean list and a from string, both stored by reference, so later changes to the
 * caller's list show through here.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.ProjectBean;

import java.util.ArrayList;

public class ProjectTypeSelectEvent {
    public ArrayList<ProjectBean> beans;
    public String from = "";

    public ProjectTypeSelectEvent(ArrayList<ProjectBean> beans, String from) {
        this.beans = beans;
        this.from = from;
    }
}
