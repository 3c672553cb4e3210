/*
 * Builds the fixed, ordered lists of tab descriptors for outpatient and inpatient medical cases.
 * Each public method makes a new list on every call from three private factories. record() makes
 * tabs for a dedicated record API. section() and sectionInpatient() make tabs served through the
 * shared section API, and their record type comes from MedicalCaseConstants.recordTypeForSection.
 * Every tab made here has add, edit, delete and sign switched on, and each list is unmodifiable,
 * so callers must copy it before changing anything.
 */
package belsator.aiyouyun.data.medicalcase.config;

import belsator.aiyouyun.data.medicalcase.MedicalCaseConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Tab lists for outpatient and inpatient medical cases. */
public final class MedicalCaseTabConfig {
    private MedicalCaseTabConfig() { }

    /**
     * Returns 24 tabs in insertion order: five record tabs first, then section tabs for the
     * specialty record blocks and the consent forms. Names are unique within the list.
     */
    public static List<MedicalCaseTabItem> outpatientTabs() {
        List<MedicalCaseTabItem> tabs = new ArrayList<MedicalCaseTabItem>();
        tabs.add(record("outpatient", "病历记录", "mc_records",
                MedicalCaseTabItem.API_RECORDS, MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(record("surgery", "手术记录", "mc_surgery",
                MedicalCaseTabItem.API_SURGERY, MedicalCaseTabItem.SOURCE_SURGERY));
        // The section code postoperative_notice also appears in the inpatient list. Here it is
        // tagged outpatient and keyed to the primary record, while the inpatient copy is keyed to
        // the episode.
        tabs.add(section("postoperative-notice", "手术术后注意事项",
                "postoperative_notice", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        // Shares record type mc_surgery and the surgery API with the "surgery" tab, so these two
        // tabs differ only in name and label.
        tabs.add(record("non-surgery", "非手术治疗", "mc_surgery",
                MedicalCaseTabItem.API_SURGERY, MedicalCaseTabItem.SOURCE_SURGERY));
        tabs.add(record("care", "护理记录", "mc_care",
                MedicalCaseTabItem.API_CARE, MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(record("injection", "注射治疗", "mc_injection",
                MedicalCaseTabItem.API_INJECTION, MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(record("photoelectric", "光电治疗", "mc_photoelectric",
                MedicalCaseTabItem.API_PHOTOELECTRIC, MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("waike-record", "美容外科门诊病历信息", "waike_record",
                MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("pifuke-record", "美容皮肤科门诊病历信息", "pifuke_record",
                MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        // Unlike the other outpatient section tabs, the two surgery-record sections take their
        // source from the surgery rather than the primary record.
        tabs.add(section("waike-surgery", "美容外科手术记录信息", "waike_surgery",
                MedicalCaseTabItem.SOURCE_SURGERY));
        tabs.add(section("pifuke-surgery", "美容皮肤科手术记录信息", "pifuke_surgery",
                MedicalCaseTabItem.SOURCE_SURGERY));
        tabs.add(section("consent-visit-notice", "患者就诊告知",
                "outpatient_consent_visit_notice", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-surgery", "手术知情同意书",
                "outpatient_consent_surgery", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-rhinoplasty", "隆鼻术手术知情同意书",
                "outpatient_consent_rhinoplasty", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-genioplasty", "隆颏术手术知情同意书",
                "outpatient_consent_genioplasty", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-double-eyelid", "重睑成形术手术知情同意书",
                "outpatient_consent_double_eyelid", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-eye-bag", "下睑袋切除术手术知情同意书",
                "outpatient_consent_eye_bag", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-brow-lift", "眉提升术手术知情同意书",
                "outpatient_consent_brow_lift", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-vaginal-tightening", "阴道紧缩术手术知情同意书",
                "outpatient_consent_vaginal_tightening", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-hair-transplant", "毛发移植术手术知情同意书",
                "outpatient_consent_hair_transplant", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-non-surgery", "非手术治疗知情同意书",
                "outpatient_consent_non_surgery", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-laser", "激光治疗知情同意书",
                "outpatient_consent_laser", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-filler", "填充物注射美容知情同意书",
                "outpatient_consent_filler", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        tabs.add(section("consent-botulinum", "A 型肉毒毒素注射美容治疗知情同意书",
                "outpatient_consent_botulinum", MedicalCaseTabItem.SOURCE_PRIMARY_RECORD));
        return Collections.unmodifiableList(tabs);
    }

    /**
     * Returns 18 tabs: four record tabs (admission, progress, surgery, discharge) mixed in order
     * with fourteen section tabs. Every one of them takes its source from the episode.
     */
    public static List<MedicalCaseTabItem> inpatientTabs() {
        List<MedicalCaseTabItem> tabs = new ArrayList<MedicalCaseTabItem>();
        tabs.add(record("admission", "入院病历", "mc_admission",
                MedicalCaseTabItem.API_ADMISSION, MedicalCaseTabItem.SOURCE_EPISODE));
        tabs.add(sectionInpatient("auxiliary-exam", "辅助检查", "auxiliary_exam"));
        tabs.add(record("progress", "首次病程记录", "mc_progress",
                MedicalCaseTabItem.API_PROGRESS, MedicalCaseTabItem.SOURCE_EPISODE));
        tabs.add(sectionInpatient("senior-round", "上级医师查房记录", "senior_round"));
        tabs.add(sectionInpatient("preop-discussion", "术前病例讨论记录", "preop_discussion"));
        tabs.add(sectionInpatient("difficult-discussion", "疑难病例讨论记录", "difficult_discussion"));
        tabs.add(sectionInpatient("consultation", "院内会诊记录单", "consultation"));
        tabs.add(sectionInpatient("preop-summary", "术前小结", "preop_summary"));
        tabs.add(sectionInpatient("safety-check", "手术安全核查表", "safety_check"));
        // The same descriptor values as the outpatient "surgery" tab, but a separate instance.
        tabs.add(record("surgery", "手术记录", "mc_surgery",
                MedicalCaseTabItem.API_SURGERY, MedicalCaseTabItem.SOURCE_SURGERY));
        tabs.add(sectionInpatient("postoperative-notice", "手术术后注意事项", "postoperative_notice"));
        tabs.add(sectionInpatient("fat-graft-surgery", "脂肪抽吸及自体脂肪颗粒移植手术记录",
                "fat_graft_surgery"));
        tabs.add(record("discharge", "出院记录", "mc_discharge",
                MedicalCaseTabItem.API_DISCHARGE, MedicalCaseTabItem.SOURCE_EPISODE));
        tabs.add(sectionInpatient("consent-liposuction", "脂肪抽吸术手术知情同意书",
                "inpatient_consent_liposuction"));
        tabs.add(sectionInpatient("consent-fat-graft", "脂肪抽吸及自体脂肪颗粒移植手术同意书",
                "inpatient_consent_fat_graft"));
        tabs.add(sectionInpatient("consent-face-neck-lift", "面颈部除皱术手术知情同意书",
                "inpatient_consent_face_neck_lift"));
        tabs.add(sectionInpatient("consent-breast-augmentation", "隆乳术手术知情同意书",
                "inpatient_consent_breast_augmentation"));
        tabs.add(sectionInpatient("consent-anesthesia", "麻醉知情同意书",
                "inpatient_consent_anesthesia"));
        return Collections.unmodifiableList(tabs);
    }

    /**
     * Only the exact string "inpatient" picks the inpatient list; null, other casing or any other
     * value falls through to the outpatient tabs.
     */
    public static List<MedicalCaseTabItem> tabsForCaseType(String caseType) {
        return "inpatient".equals(caseType) ? inpatientTabs() : outpatientTabs();
    }

    /**
     * Record tabs leave caseType and sectionCode empty, so code that needs a case type for them
     * has to take it from the list they came from.
     */
    private static MedicalCaseTabItem record(String name, String label, String recordType, String apiCategory,
            String sourceRule) {
        return new MedicalCaseTabItem(name, label, "", recordType, "", apiCategory, sourceRule,
                true, true, true, true);
    }

    /**
     * Fixes the API to the shared section list and caseType to "outpatient". The caller's
     * sourceRule is kept, because outpatient sections differ between the primary record and the
     * surgery.
     */
    private static MedicalCaseTabItem section(String name, String label, String sectionCode, String sourceRule) {
        return new MedicalCaseTabItem(name, label, "outpatient",
                MedicalCaseConstants.recordTypeForSection(sectionCode), sectionCode, MedicalCaseTabItem.API_SECTION,
                sourceRule, true, true, true, true);
    }

    /**
     * Like section(), but the case type is fixed to "inpatient" and the source rule to the
     * episode, so callers pass only name, label and section code.
     */
    private static MedicalCaseTabItem sectionInpatient(String name, String label, String sectionCode) {
        return new MedicalCaseTabItem(name, label, "inpatient",
                MedicalCaseConstants.recordTypeForSection(sectionCode), sectionCode, MedicalCaseTabItem.API_SECTION,
                MedicalCaseTabItem.SOURCE_EPISODE, true, true, true, true);
    }
}
