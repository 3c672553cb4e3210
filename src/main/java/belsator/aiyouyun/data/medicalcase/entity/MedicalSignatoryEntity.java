/*
 * Holds one signer of a record as public String fields, including the timestamp and the signature
 * URL, with no validation.
 */
package belsator.aiyouyun.data.medicalcase.entity;

import java.io.Serializable;

public class MedicalSignatoryEntity implements Serializable {
    public String id;
    public String record_id;
    public String record_type;
    public String signatory_name;
    public String signatory_role;
    public String sign_position;
    public String sign_status;
    public String sign_type;
    public String signed_at;
    public String signature_url;
}
