/*
 * One customer source record, filled by Gson from each item of the list array that
 * CustomerSrcEntity parses.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class CustomerSrcBean extends BaseBean implements Serializable {
    public String f_id;
    public String id;
    public String level;
    public String name;
    public String status;
    public String uid;
}
