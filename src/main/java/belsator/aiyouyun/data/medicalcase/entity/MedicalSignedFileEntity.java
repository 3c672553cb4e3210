/*
 * Holds a signed file's template, file, rendering and signing state as public fields. The signer
 * counts are ints that default to 0, and signatories holds MedicalSignatoryEntity entries and
 * stays null until assigned.
 */
package belsator.aiyouyun.data.medicalcase.entity;

import java.io.Serializable;
import java.util.List;

public class MedicalSignedFileEntity implements Serializable {
    public String id;
    public String c_id;
    public String customer_case_no;
    public String customer_name;
    public String template_id;
    public String template_name;
    public String template_type;
    public String file_url;
    public String file_size;
    public String file_name;
    public String signed_pdf_url;
    public String rendered;
    public String rendered_file_url;
    public String page_count;
    public String render_error;
    public String sign_status;
    public int total_signers;
    public int signed_count;
    public String signatory_names;
    public String latest_signed_at;
    public List<MedicalSignatoryEntity> signatories;
}
