package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

/**
 * A project category with its child categories. An id holding "-" marks a placeholder ("全部"),
 * which is not sent to the server.
 */
public class ProjectCategoryBean extends BaseBean {
    public String id;
    public String name;
    public ArrayList<ProjectCategoryBean> child;

    public ProjectCategoryBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The id to send: "" for a placeholder. */
    public String getReqId() {
        // A "-" anywhere counts. For example, "-1" and "3-1" both give "", while "12" gives "12".
        return id == null || id.contains("-") ? "" : id;
    }

    /** The children; an empty list when there are none. */
    public ArrayList<ProjectCategoryBean> getChild() {
        // The new list is kept, so anything added to the returned list stays.
        if (child == null) child = new ArrayList<>();
        return child;
    }
}
