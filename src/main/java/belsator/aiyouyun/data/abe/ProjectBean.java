package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

/**
 * A project (项目) of the catalogue. Two beans are equal when their ids are equal.
 */
public class ProjectBean extends BaseBean {
    public String id;
    public String name;
    public String title;
    public String thumb;
    public String price;
    public String process;
    public String project_id;
    public String project_name;
    public String r_type;
    public String s_id;
    public String s_name;
    public String uses_number;
    public String is_sale;
    public String sale_price;
    public String starttime;
    public String endtime;
    public String optional;
    public ArrayList<String> child_package;
    public ArrayList<TaocanItemBean> projects;
    public ArrayList<TaocanItemBean> projects_rx;
    public ArrayList<TaocanItemBean> wupin;
    public ArrayList<TaocanItemBean> yaopin;

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * Copies project_id and project_name into id and name of every bean of the list, in place.
     */
    public static void change2Project(ArrayList<ProjectBean> list) {
        // This changes id, and hashCode with it, so run it before the beans go into a hash set or
        // map.
        for (ProjectBean bean : list) {
            bean.id = bean.project_id;
            bean.name = bean.project_name;
        }
    }

    @Override
    public boolean equals(Object o) {
        // A bean with a null id equals no bean, not even itself.
        return o instanceof ProjectBean && id != null && id.equals(((ProjectBean) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode in line with equals.
        return id == null ? 0 : id.hashCode();
    }

    /** A child of a package. */
    public static class TaocanItemBean extends BaseBean {
        public String id;
        public String name;
        public String total;
    }
}
