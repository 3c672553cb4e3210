/*
 * One entry in a case's record-book list. The constructor sets all four fields to "", which Gson
 * keeps for any key a row omits.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 单个病历，列表里的
 */

public class RecordBookBean extends BaseBean implements Serializable {
    public String id;
    public String sort;
    public String case_no;
    public String time_str;

    public RecordBookBean() {
        this.id = "";
        this.sort = "";
        this.case_no = "";
        this.time_str = "";
    }
}
