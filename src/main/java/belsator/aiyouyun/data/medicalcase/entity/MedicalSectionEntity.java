/*
 * Holds one record section entry as plain public String fields with no defaults, so each field is
 * null until it is assigned.
 */
package belsator.aiyouyun.data.medicalcase.entity;

import java.io.Serializable;

public class MedicalSectionEntity implements Serializable {
    public String type_label;
    public String record_type;
    public String record_id;
    public String id;
    public String record_summary;
    public String record_date;
    public String summary;
    public String sign_status;
    public String section_code;
    public String section_name;
    public String doctor_name;
}
