/*
 * Holds a record's signing summary. The text fields stay strings, while total_signers and
 * signed_count are ints that default to 0 when unset.
 */
package belsator.aiyouyun.data.medicalcase.entity;

import java.io.Serializable;

public class MedicalSignSummaryEntity implements Serializable {
    public String c_id;
    public String case_no;
    public String customer_name;
    public String case_type;
    public String type_label;
    public String record_type;
    public String record_id;
    public String record_date;
    public String record_summary;
    public String sign_status;
    public String signatory_names;
    public int total_signers;
    public int signed_count;
}
