/*
 * Holds one case's detail as public fields: patient data, the case header, visits, episodes and an
 * inpatient home page, with every value stored as a string. Each nested class is also
 * Serializable, so the whole graph can be serialized. No field has a default, so any of them can
 * be null.
 */
package belsator.aiyouyun.data.medicalcase.entity;

import java.io.Serializable;
import java.util.List;

public class MedicalCaseInfoEntity implements Serializable {

    public CustomerInfo info;
    public CaseInfo case_info;
    /**
     * Stays null, not an empty list, until a value is assigned.
     */
    public List<VisitInfo> visits;
    public List<EpisodeInfo> episodes;
    public InpatientHomepage inpatient_homepage;

    public static class InpatientHomepage implements Serializable {
        public String admission_date;
        public String discharge_date;
        public String admission_diagnosis;
        public String discharge_diagnosis;
    }

    public static class EpisodeInfo implements Serializable {
        public String episode_id;
        public String admission_no;
        public String ward_name;
        public String admission_date;
        public String discharge_date;
    }

    public static class CustomerInfo implements Serializable {
        public String id;
        public String realname;
        public String mobile;
        public String gender;
        public String birthday;
        public String age;
        public String address;
    }

    public static class CaseInfo implements Serializable {
        public String case_index_id;
        public String case_no;
        public String case_type;
        public String last_record_at;
        public String sign_status;
    }

    public static class VisitInfo implements Serializable {
        public String id;
        public String visit_date;
        public String department_name;
        public String doctor_name;
    }
}
