/*
 * Detail of a project for display: its title, description, main thumb and a list of further
 * images, with plain getters and a setter for the list.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

public class ProjectDetailBean extends BaseBean {
    public String title;
    public String description;
    public String thumb;
    /**
     * Not initialised here, so getThumb_url returns null until the list is set or filled.
     */
    public ArrayList<String> thumb_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public ArrayList<String> getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(ArrayList<String> thumb_url) {
        this.thumb_url = thumb_url;
    }
}
