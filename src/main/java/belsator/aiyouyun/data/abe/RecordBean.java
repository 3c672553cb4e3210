/*
 * One case row in the record list. The constructor sets every field to an empty string, and Gson
 * runs that constructor, so a key missing from a row leaves "" rather than null.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 单个病历，列表里的
 */

public class RecordBean extends BaseBean implements Serializable {
    public String id;
    public String mobile;
    public String vice_mobile;
    public String realname;
    public String case_no;

    public RecordBean() {
        this.id = "";
        this.mobile = "";
        this.vice_mobile = "";
        this.realname = "";
        this.case_no = "";
    }
}
