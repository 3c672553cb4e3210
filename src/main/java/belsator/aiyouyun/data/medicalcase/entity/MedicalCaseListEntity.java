/*
 * Holds one row of a case list as public String fields, including identifiers and timestamps.
 * Nothing here is parsed or checked.
 */
package belsator.aiyouyun.data.medicalcase.entity;

import java.io.Serializable;

public class MedicalCaseListEntity implements Serializable {
    public String id;
    public String c_id;
    public String case_no;
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String gender;
    public String case_type;
    public String case_index_id;
    public String dispute;
    public String especially;
    public String last_record_at;
    public String opened_at;
    public String primary_record_id;
    public String primary_record_type;
}
