/*
 * Carries a list of ProjectBean items and a from string; the constructor keeps the caller's list
 * reference rather than copying it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.ProjectBean;

import java.util.ArrayList;

public class ProjectSelectEvent {
    public ArrayList<ProjectBean> beans;
    public String from = "";

    public ProjectSelectEvent(ArrayList<ProjectBean> beans, String from) {
        this.beans = beans;
        this.from = from;
    }
}
