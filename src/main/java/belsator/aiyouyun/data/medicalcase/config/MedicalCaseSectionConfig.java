/*
 * Holds a fixed, ordered catalogue of form field definitions for medical-record sections, keyed by
 * section name. The catalogue is built once when the class loads: buildConfigs calls one list
 * builder per section. Most builders start from baseFields and append section-specific fields, and
 * a few then insert extra fields at set positions. add wraps each list read-only, and callers
 * reach the catalogue only through fields, hasSection and all, so the shared static map is not
 * changed after initialisation.
 */
package belsator.aiyouyun.data.medicalcase.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only holder: the private constructor blocks instances, and all state lives in CONFIGS.
 */
public final class MedicalCaseSectionConfig {
    /**
     * Initialised once during class loading, before any public method can run. The LinkedHashMap
     * keeps sections in the order buildConfigs adds them, which is also the order all() exposes.
     */
    private static final Map<String, List<MedicalCaseFieldConfig>> CONFIGS = buildConfigs();

    private MedicalCaseSectionConfig() {
    }

    /**
     * Looks the section up directly. An unknown section, or a null one since LinkedHashMap accepts
     * null lookups, yields the shared empty list instead of null, so callers can iterate without a
     * check. Returned lists are the read-only wrappers made in add, so adding to them throws
     * UnsupportedOperationException.
     */
    public static List<MedicalCaseFieldConfig> fields(String section) {
        List<MedicalCaseFieldConfig> fields = CONFIGS.get(section);
        return fields == null ? Collections.<MedicalCaseFieldConfig>emptyList() : fields;
    }

    /**
     * Every registered section here has at least one field, so for these keys an empty result from
     * fields() means the section is unknown; this method answers that question directly.
     */
    public static boolean hasSection(String section) {
        return CONFIGS.containsKey(section);
    }

    /**
     * Returns a read-only view, not a copy, so iteration follows registration order. Both the map
     * and every list inside it reject modification.
     */
    public static Map<String, List<MedicalCaseFieldConfig>> all() {
        return Collections.unmodifiableMap(CONFIGS);
    }

    /**
     * Each builder call returns a new list, so sections that share a builder still get separate
     * list objects. Examples are the four specialty sections and the many consentFields sections.
     * Keys must be unique: a second add with the same key would replace the earlier list while
     * keeping its original position in the order.
     */
    private static Map<String, List<MedicalCaseFieldConfig>> buildConfigs() {
        LinkedHashMap<String, List<MedicalCaseFieldConfig>> map = new LinkedHashMap<String, List<MedicalCaseFieldConfig>>();
        add(map, "waike_record", commonSpecialtyFields());
        add(map, "pifuke_record", commonSpecialtyFields());
        add(map, "waike_surgery", commonSpecialtyFields());
        add(map, "pifuke_surgery", commonSpecialtyFields());

        // Most consent sections pass the same default text. The rhinoplasty, genioplasty,
        // non-surgery, laser and filler variants go through outpatientConsentWithExtra, which uses
        // that text too and adds one more field.
        add(map, "outpatient_consent_visit_notice", consentFields("本人已了解就诊流程、诊疗风险、个人信息使用及签署事项，并确认以上内容。"));
        add(map, "outpatient_consent_surgery", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "outpatient_consent_rhinoplasty", outpatientConsentWithExtra("implant_material", "植入材料", "input"));
        add(map, "outpatient_consent_genioplasty", outpatientConsentWithExtra("implant_material", "植入材料", "input"));
        add(map, "outpatient_consent_double_eyelid", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "outpatient_consent_eye_bag", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "outpatient_consent_brow_lift", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "outpatient_consent_vaginal_tightening", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "outpatient_consent_hair_transplant", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "outpatient_consent_non_surgery", outpatientConsentWithExtra("method_dose", "方法与剂量", "textarea"));
        add(map, "outpatient_consent_laser", outpatientConsentWithExtra("device_name", "设备名称", "input"));
        add(map, "outpatient_consent_filler", outpatientConsentWithExtra("product_unit", "生产单位与剂型", "input"));
        add(map, "outpatient_consent_botulinum", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));

        // Each of these sections has its own builder, and every one of them except
        // postoperativeNoticeFields starts from baseFields.
        add(map, "auxiliary_exam", auxiliaryExamFields());
        add(map, "senior_round", seniorRoundFields());
        add(map, "preop_discussion", discussionFields());
        add(map, "difficult_discussion", difficultDiscussionFields());
        add(map, "consultation", consultationFields());
        add(map, "preop_summary", preopSummaryFields());
        add(map, "safety_check", safetyCheckFields());
        add(map, "fat_graft_surgery", fatGraftFields());
        add(map, "postoperative_notice", postoperativeNoticeFields());

        add(map, "inpatient_consent_liposuction", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "inpatient_consent_fat_graft", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "inpatient_consent_face_neck_lift", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        add(map, "inpatient_consent_breast_augmentation", consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。"));
        // The anesthesia consent is the only inpatient consent with its own builder, which inserts
        // fields at fixed positions on top of consentFields.
        add(map, "inpatient_consent_anesthesia", anesthesiaConsentFields());
        return map;
    }

    /**
     * Wrapping happens here, after the builder has finished, so builders may freely insert by
     * index into their own ArrayList before it becomes read-only.
     */
    private static void add(Map<String, List<MedicalCaseFieldConfig>> map, String key, List<MedicalCaseFieldConfig> fields) {
        map.put(key, Collections.<MedicalCaseFieldConfig>unmodifiableList(fields));
    }

    /**
     * Returns a fresh mutable ArrayList on every call, so these four entries sit at indexes 0 to 3
     * in every section built on it. The two customer-typed fields carry a sourceKey and are
     * read-only. The customer fields that consentFields adds later also carry a sourceKey but stay
     * editable.
     */
    private static List<MedicalCaseFieldConfig> baseFields() {
        List<MedicalCaseFieldConfig> fields = new ArrayList<MedicalCaseFieldConfig>();
        fields.add(plainField("title", "标题", "input"));
        fields.add(plainField("record_date", "记录日期", "date"));
        fields.add(MedicalCaseFieldConfig.field("patient_name", "患者姓名", "customer").sourceKey("realname").readOnly().build());
        fields.add(MedicalCaseFieldConfig.field("case_no", "病案号", "customer").sourceKey("case_no").readOnly().build());
        return fields;
    }

    /**
     * Gives six fields: the four base ones, then diagnosis and doctor_name.
     */
    private static List<MedicalCaseFieldConfig> commonSpecialtyFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("diagnosis", "诊断", "textarea"));
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        return fields;
    }

    /**
     * Later inserts depend on this layout: base fields at 0 to 3, department 4, ward 5, id_card 6,
     * diagnosis 7, treatment_name 8, anesthesia 9, planned_time 10, alternative_plan 11,
     * consent_content 12, doctor_name 13, doctor_signed_date 14, patient_signature 15,
     * patient_signed_date 16, seventeen in all. consentText is used only as the default value of
     * consent_content.
     */
    private static List<MedicalCaseFieldConfig> consentFields(String consentText) {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("department", "科别", "section"));
        fields.add(plainField("ward", "病区", "input"));
        fields.add(MedicalCaseFieldConfig.field("id_card", "身份证号码", "customer").sourceKey("id_card").build());
        fields.add(plainField("diagnosis", "诊断", "textarea"));
        fields.add(plainField("treatment_name", "拟行项目/手术名称", "input"));
        fields.add(plainField("anesthesia", "拟行麻醉方式", "input"));
        fields.add(plainField("planned_time", "拟行时间", "datetime"));
        fields.add(plainField("alternative_plan", "根据您的病情，替代治疗方案有：", "textarea"));
        fields.add(MedicalCaseFieldConfig.field("consent_content", "告知/同意内容", "textarea").defaultValue(consentText).build());
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        fields.add(plainField("doctor_signed_date", "医师签字日期", "date"));
        fields.add(MedicalCaseFieldConfig.field("patient_signature", "患者/受托人签名", "customer").sourceKey("realname").build());
        fields.add(plainField("patient_signed_date", "患者签字日期", "date"));
        return fields;
    }

    /**
     * Places the extra field just before doctor_name, found by key rather than a fixed index, so
     * it survives changes to the fields ahead of it. With the current layout indexOf returns 13,
     * the extra field goes to 13 and doctor_name shifts to 14. If doctor_name were absent, the -1
     * result sends the field to the end instead.
     */
    private static List<MedicalCaseFieldConfig> outpatientConsentWithExtra(String fieldKey, String fieldLabel, String dataType) {
        List<MedicalCaseFieldConfig> fields = consentFields("本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。");
        int insertAt = indexOf(fields, "doctor_name");
        fields.add(insertAt < 0 ? fields.size() : insertAt, plainField(fieldKey, fieldLabel, dataType));
        return fields;
    }

    /**
     * These inserts use fixed indexes that assume the consentFields layout. The seven inserts run
     * at 8 through 14, each landing right after the previous one, so they form one block between
     * diagnosis at 7 and treatment_name, which moves from 8 to 15. Three more fields are then
     * appended after patient_signed_date, giving 27 fields. Adding or removing a field ahead of
     * index 8 in baseFields or consentFields moves where this block lands.
     */
    private static List<MedicalCaseFieldConfig> anesthesiaConsentFields() {
        List<MedicalCaseFieldConfig> fields = consentFields("注：术前诊断和拟行手术以手术同意书为准。本人已了解麻醉方案、麻醉风险及可能并发症。");
        fields.add(8, plainField("alternative_anesthesia", "替代麻醉方式", "input"));
        fields.add(9, plainField("invasive_operation_note", "有创操作说明", "textarea"));
        fields.add(10, plainField("invasive_operation_other", "有创操作其他风险", "textarea"));
        fields.add(11, plainField("self_pay_drugs", "自费药品", "textarea"));
        fields.add(12, plainField("medical_insurance_b", "医保乙类药品", "textarea"));
        fields.add(13, plainField("medical_insurance_c", "医保丙类药品", "textarea"));
        // Last field of the inserted block, at index 14; a select with its two options given
        // inline.
        fields.add(14, MedicalCaseFieldConfig.field("analgesia_pump", "术后镇痛泵治疗", "select").options("同意", "拒绝").build());
        // Appended rather than inserted, so these three always close the form, after the patient
        // signature date.
        fields.add(plainField("patient_relation", "患者关系", "input"));
        fields.add(plainField("emergency_signer", "紧急授权负责人签名", "staff"));
        fields.add(plainField("emergency_signed_time", "紧急授权签署时间", "datetime"));
        return fields;
    }

    /**
     * Four base fields, report_date, seven free-text result fields, initial_diagnosis and the
     * signer: fourteen in all.
     */
    private static List<MedicalCaseFieldConfig> auxiliaryExamFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("report_date", "回报日期", "date"));
        fields.add(plainField("blood_routine", "血常规", "textarea"));
        fields.add(plainField("immune", "免疫", "textarea"));
        fields.add(plainField("coagulation", "凝血功能", "textarea"));
        fields.add(plainField("chest_xray", "胸片", "textarea"));
        fields.add(plainField("biochemistry", "生化", "textarea"));
        fields.add(plainField("ecg", "心电图", "textarea"));
        fields.add(plainField("urine_routine", "尿常规", "textarea"));
        fields.add(plainField("initial_diagnosis", "初步诊断", "textarea"));
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        return fields;
    }

    /**
     * round_doctor and doctor_name both use the doctor type but are separate keys. content is the
     * only field here with a default value.
     */
    private static List<MedicalCaseFieldConfig> seniorRoundFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("round_datetime", "查房时间", "datetime"));
        fields.add(plainField("record_datetime", "记录时间", "datetime"));
        fields.add(plainField("round_doctor", "查房医师", "doctor"));
        fields.add(MedicalCaseFieldConfig.field("content", "查房记录", "textarea").defaultValue("患者一般情况良好，无不适主诉。查体基本同前。各项检查未见明显异常。\n***医师查房：患者自觉严重影响正常生活，强烈要求手术。目前诊断明确，有手术指征。积极术前准备。遵嘱执行。").build());
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        return fields;
    }

    /**
     * Used for preop_discussion. Every field added here goes through plainField, so none has
     * options, a source key or a default.
     */
    private static List<MedicalCaseFieldConfig> discussionFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("record_time", "记录时间", "datetime"));
        fields.add(plainField("admission_date", "入院日期", "date"));
        fields.add(plainField("participants", "参加者", "textarea"));
        fields.add(plainField("host", "主持者", "input"));
        fields.add(plainField("discussion_time", "讨论时间", "datetime"));
        fields.add(plainField("location", "讨论地点", "input"));
        fields.add(plainField("topic", "讨论主题", "input"));
        fields.add(plainField("content", "讨论发言主要内容", "textarea"));
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        return fields;
    }

    /**
     * Used for difficult_discussion. The host, recorder and participants pickers carry defaultRole
     * "1"; participants uses the staff_multi type, while host and recorder use staff.
     */
    private static List<MedicalCaseFieldConfig> difficultDiscussionFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("discussion_time", "时间", "datetime"));
        fields.add(MedicalCaseFieldConfig.field("host", "主持", "staff").defaultRole("1").build());
        fields.add(MedicalCaseFieldConfig.field("recorder", "记录", "staff").defaultRole("1").build());
        fields.add(MedicalCaseFieldConfig.field("participants", "参加人员", "staff_multi").defaultRole("1").build());
        fields.add(plainField("admission_diagnosis", "入院诊断", "textarea"));
        fields.add(plainField("case_report", "住院医师汇报病历", "textarea"));
        fields.add(plainField("discussion_opinion", "讨论意见", "textarea"));
        fields.add(plainField("host_opinion", "主持人意见", "textarea"));
        fields.add(plainField("treatment_plan", "治疗计划", "textarea"));
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        return fields;
    }

    /**
     * Unlike most base-built sections, this one closes with consult_doctor and has no doctor_name
     * field.
     */
    private static List<MedicalCaseFieldConfig> consultationFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("department", "科室", "section"));
        fields.add(plainField("bed_no", "床号", "input"));
        fields.add(plainField("consultation_type", "会诊类型", "select"));
        fields.add(plainField("apply_date", "申请会诊日期", "datetime"));
        fields.add(plainField("apply_dept", "申请会诊科室", "section"));
        fields.add(plainField("apply_doctor", "申请会诊医师签名", "doctor"));
        fields.add(plainField("patient_condition", "患者病情及治疗经过", "textarea"));
        fields.add(plainField("purpose", "申请会诊的理由及目的", "textarea"));
        fields.add(plainField("consult_dept", "会诊医生所在科室", "section"));
        fields.add(plainField("arrive_time", "会诊到达时间", "datetime"));
        fields.add(plainField("opinion", "会诊意见及建议", "textarea"));
        fields.add(plainField("finish_time", "会诊完成时间", "datetime"));
        fields.add(plainField("consult_doctor", "会诊医生签名", "doctor"));
        return fields;
    }

    /**
     * Closes with recorder and has no doctor_name field.
     */
    private static List<MedicalCaseFieldConfig> preopSummaryFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("brief_history", "简要病史及体征", "textarea"));
        fields.add(plainField("preop_diagnosis", "术前诊断", "textarea"));
        fields.add(plainField("planned_surgery_anesthesia", "拟施手术及麻醉", "textarea"));
        fields.add(plainField("preparation", "术前准备", "textarea"));
        fields.add(plainField("planned_surgery_date", "拟施手术日期", "datetime"));
        fields.add(plainField("conversation", "家属或单位领导谈话情况", "textarea"));
        fields.add(plainField("preop_discussion", "术前讨论", "textarea"));
        fields.add(plainField("recorder", "记录者", "doctor"));
        return fields;
    }

    /**
     * The checklist has three phases whose keys share a prefix: reception_, before_surgery_ and
     * before_leave_. Each phase opens with a time field and closes with surgeon and nurse
     * signatures. The prefixes keep repeated labels, such as the patient-info check, on distinct
     * keys. Three reception questions use the yesNo overload that also sets a sourceKey.
     */
    private static List<MedicalCaseFieldConfig> safetyCheckFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("department", "科室", "section"));
        fields.add(plainField("anesthesia", "麻醉方式", "input"));
        fields.add(plainField("surgeon", "术者", "doctor"));
        fields.add(plainField("surgery_date", "手术日期", "date"));
        fields.add(plainField("surgery_name", "手术方式", "input"));
        fields.add(plainField("reception_check_time", "接诊时核查时间", "time"));
        // Built inline with the same radio type and options that yesNo(key, label) would produce,
        // and with no sourceKey.
        fields.add(MedicalCaseFieldConfig.field("reception_patient_info_correct", "患者姓名、性别、年龄正确", "radio").options("是", "否").build());
        fields.add(yesNo("reception_surgery_method_confirmed", "手术方式确认", "reception_operation_confirmed"));
        fields.add(yesNo("reception_surgery_site_mark_correct", "手术部位与标识正确", "reception_site_mark_confirmed"));
        fields.add(yesNo("reception_surgery_consent", "手术知情同意"));
        fields.add(yesNo("reception_anesthesia_consent", "麻醉知情同意"));
        fields.add(yesNo("reception_anesthesia_method_confirmed", "麻醉方式确认", "reception_anesthesia_confirmed"));
        fields.add(yesNo("reception_skin_intact", "皮肤是否完整"));
        fields.add(yesNo("reception_skin_prep_correct", "术野皮肤准备正确"));
        fields.add(yesNo("reception_allergy_history", "患者是否有过敏史"));
        fields.add(plainField("reception_allergy_drugs", "过敏药物为", "input"));
        fields.add(yesNo("reception_preop_photo", "术前照"));
        fields.add(yesNo("reception_implant", "假体"));
        fields.add(yesNo("reception_body_implant", "体内植入物"));
        fields.add(yesNo("reception_imaging_data", "影像学资料"));
        // Two checkbox fields built without options, followed by free-text left and right values.
        fields.add(MedicalCaseFieldConfig.field("reception_corrected_vision", "矫正视力", "checkbox").build());
        fields.add(MedicalCaseFieldConfig.field("reception_naked_vision", "裸眼视力", "checkbox").build());
        fields.add(plainField("reception_left_vision", "左", "input"));
        fields.add(plainField("reception_right_vision", "右", "input"));
        fields.add(plainField("reception_surgeon_sign", "接诊时核查-手术医师签名", "doctor"));
        fields.add(plainField("reception_nurse_sign", "接诊时核查-手术室护士签名", "nurse"));

        // Second phase, before surgery starts; some questions repeat reception labels under new
        // keys.
        fields.add(plainField("before_surgery_check_time", "手术开始前核查时间", "time"));
        fields.add(yesNo("before_surgery_patient_info_correct", "患者姓名、性别、年龄正确"));
        fields.add(yesNo("before_surgery_method_confirmed", "手术方式确认"));
        fields.add(yesNo("before_surgery_site_mark_confirmed", "手术部位与标识确认"));
        fields.add(plainField("before_surgery_doctor_statement", "手术医生陈述", "input"));
        fields.add(yesNo("before_surgery_estimated_time", "预计手术时间"));
        fields.add(yesNo("before_surgery_estimated_blood_loss", "预计失血量"));
        fields.add(yesNo("before_surgery_attention_points", "手术关注点"));
        fields.add(plainField("before_surgery_risk_other", "手术风险预警其他", "input"));
        fields.add(yesNo("before_surgery_nurse_statement", "手术护士陈述"));
        fields.add(yesNo("before_surgery_sterilization_qualified", "物品灭菌合格"));
        fields.add(yesNo("before_surgery_equipment", "仪器设备"));
        fields.add(yesNo("before_surgery_special_medication", "术前术中特殊用药情况"));
        fields.add(plainField("before_surgery_nurse_other", "手术护士陈述其他", "input"));
        fields.add(yesNo("before_surgery_need_image", "是否需要相关影像资料"));
        fields.add(plainField("before_surgery_other", "其他", "input"));
        fields.add(plainField("before_surgery_surgeon_sign", "手术开始前-手术医师签名", "doctor"));
        fields.add(plainField("before_surgery_nurse_sign", "手术开始前-手术室护士签名", "nurse"));

        // Third phase, before the patient leaves the operating room.
        fields.add(plainField("before_leave_check_time", "患者离开手术室前核查时间", "time"));
        fields.add(yesNo("before_leave_patient_info_correct", "患者姓名、性别、年龄正确"));
        fields.add(yesNo("before_leave_actual_method_confirmed", "实际手术方式确认"));
        fields.add(yesNo("before_leave_medication_checked", "手术用药核查"));
        fields.add(yesNo("before_leave_items_count_correct", "手术用物清点正确"));
        fields.add(yesNo("before_leave_specimen_confirmed", "手术标本确认"));
        fields.add(plainField("before_leave_specimen_count", "手术标本数量", "input"));
        fields.add(yesNo("before_leave_skin_intact", "皮肤是否完整"));
        fields.add(yesNo("before_leave_wound_drainage", "伤口引流"));
        fields.add(yesNo("before_leave_urinary_catheter", "尿管"));
        fields.add(plainField("before_leave_tube_other", "各种管路其他", "input"));
        // The only radio in this form with three options instead of the yes/no pair.
        fields.add(MedicalCaseFieldConfig.field("before_leave_patient_destination", "患者去向", "radio").options("留观", "离院", "住院").build());
        fields.add(plainField("before_leave_other", "其他", "input"));
        fields.add(plainField("before_leave_surgeon_sign", "患者离开手术室前-手术医师签名", "doctor"));
        fields.add(plainField("before_leave_nurse_sign", "患者离开手术室前-手术室护士签名", "nurse"));
        return fields;
    }

    private static List<MedicalCaseFieldConfig> fatGraftFields() {
        List<MedicalCaseFieldConfig> fields = baseFields();
        fields.add(plainField("surgery_date", "手术日期", "date"));
        fields.add(plainField("surgery_time", "手术时间", "time"));
        fields.add(plainField("weight", "体重", "input"));
        fields.add(plainField("preop_diagnosis", "术前诊断", "textarea"));
        fields.add(plainField("postop_diagnosis", "术后诊断", "textarea"));
        fields.add(plainField("surgery_name", "手术名称", "input"));
        fields.add(plainField("surgeon", "手术医师", "doctor"));
        fields.add(plainField("anesthetist", "麻醉医师", "doctor"));
        fields.add(plainField("instrument_nurse", "器械护士", "nurse"));
        fields.add(plainField("anesthesia", "麻醉方式", "input"));
        // fillTarget names the key of the surgery_process field that follows, so renaming either
        // key means updating the other.
        fields.add(MedicalCaseFieldConfig.field("surgery_process_template", "手术过程模板", "select").fillTarget("surgery_process").options("脂肪抽吸", "脂肪移植").build());
        fields.add(MedicalCaseFieldConfig.field("surgery_process", "手术过程", "textarea").defaultValue("1. 配制肿胀液并均匀注入术区。\n\n2. 抽吸脂肪并按治疗方案处理。\n\n3. 记录术中输液、尿量、出血量及术后医嘱。").build());
        // Read-only like the base customer fields, but of the drawing type.
        fields.add(MedicalCaseFieldConfig.field("drawing_url", "绘图记录", "drawing").readOnly().build());
        fields.add(MedicalCaseFieldConfig.field("post_order", "术后医嘱", "textarea").defaultValue("1，术后 1 天换药。\n2，术后 1 个月内穿戴弹力衣裤。\n3，术后有特殊不适及时联系医生。\n4，术后第 1、3、6、12 月随访。").build());
        fields.add(plainField("doctor_name", "医师签名", "doctor"));
        return fields;
    }

    /**
     * Starts from an empty list rather than baseFields, so this section has no title, record_date,
     * patient_name or case_no. notice_content is its first field, and the section has six fields
     * in all.
     */
    private static List<MedicalCaseFieldConfig> postoperativeNoticeFields() {
        List<MedicalCaseFieldConfig> fields = new ArrayList<MedicalCaseFieldConfig>();
        fields.add(MedicalCaseFieldConfig.field("notice_content", "内容模板", "textarea").defaultValue("术后一个月禁止喝酒、吃海鲜及刺激性食物，以减少刺激或发炎。口腔内切口手术当日饮食应为温热流食，逐渐过渡，注意餐后漱口，保持口腔清洁。\n术后常规服用抗生素3-5天预防感染。\n术后48小时内冰敷，作用是让血管收缩，减轻肿胀，缓解疼痛。72小时后热敷，加速血液循环，加速消肿，使用时避免烫伤。\n手术7日内尽量避免手术部位沾水，保证清洁干燥。拆线后次日方可沾水。\n手术部位在2-3天可肿胀及淤青，待拆线后可自行消退。\n鼻部手术后可戴隐形眼镜，3-4周后方可戴框架眼镜，一个月内避免做剧烈运动。\n下颌手术加压包扎塑形7日，不可私自去除，以防出现假体移位或塑型不完美。\n隆胸术两个月内禁忌双上臂持重运动，上举等运动。\n私密术后，7天内用1：5000的高锰酸钾坐浴，2个月内禁止性生活。\n吸脂术后早期穿塑身衣加压塑形，应穿3个月以上保持形态。\n自体脂肪填充术后，7天内禁止自行揉捏，避免去三温暖、汗蒸室等高温场所。\n\n以上手术术后注意事项均已告知本人").build());
        fields.add(plainField("dressing_change_time", "换药时间", "datetime"));
        fields.add(plainField("suture_removal_time", "拆线时间", "datetime"));
        fields.add(plainField("service_tel", "咨询电话", "input"));
        fields.add(MedicalCaseFieldConfig.field("patient_signature", "患者签字", "customer").sourceKey("realname").build());
        fields.add(plainField("patient_signed_date", "日期", "date"));
        return fields;
    }

    /**
     * Shorthand for a field that sets only key, label and data type through the builder: no
     * options, source key, default value or read-only flag.
     */
    private static MedicalCaseFieldConfig plainField(String key, String label, String dataType) {
        return MedicalCaseFieldConfig.field(key, label, dataType).build();
    }

    /**
     * Radio field with the fixed two-option pair used throughout the safety checklist.
     */
    private static MedicalCaseFieldConfig yesNo(String key, String label) {
        return MedicalCaseFieldConfig.field(key, label, "radio").options("是", "否").build();
    }

    /**
     * Same as the two-argument form but also sets a sourceKey. In its three safety-checklist uses,
     * that sourceKey differs from the field's own key.
     */
    private static MedicalCaseFieldConfig yesNo(String key, String label, String sourceKey) {
        return MedicalCaseFieldConfig.field(key, label, "radio").sourceKey(sourceKey).options("是", "否").build();
    }

    /**
     * Linear scan that returns the first field whose key equals the given key, or -1 when none
     * matches. The given key is the receiver of equals, so a field with a null key simply fails to
     * match, while a null argument would throw NullPointerException. With duplicate keys, only the
     * first position is reported.
     */
    private static int indexOf(List<MedicalCaseFieldConfig> fields, String key) {
        for (int i = 0; i < fields.size(); i++) {
            if (key.equals(fields.get(i).key)) {
                return i;
            }
        }
        return -1;
    }
}
