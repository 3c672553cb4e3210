/*
 * Builds the preview list for an outpatient record stored as a JSON object, choosing the layout
 * from its record_template value. A basic-information section comes first in every layout. It is
 * followed by a continuation page, by visit plus revisit sections, or by the standard run of
 * complaint, past history, physical exam, auxiliary tests and diagnosis. Coded flags are swapped
 * for display text by small mappers. A first lookup and a Section buffer, which work as in the
 * inpatient builder, drop blank fields and any section left empty.
 */
package belsator.aiyouyun.data.medicalcase;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MedicalCaseOutpatientRecordPreviewBuilder {
    private MedicalCaseOutpatientRecordPreviewBuilder() {
    }

    /**
     * A missing or blank record_template means standard. Any value other than continuation or
     * revisit also takes the standard branch, so an unknown template still renders the full
     * standard layout.
     */
    public static List<MedicalCasePreviewItem> build(JSONObject source) {
        ArrayList<MedicalCasePreviewItem> items = new ArrayList<>();
        String type = first(source, "record_template");
        if (type.length() == 0) {
            type = "standard";
        }
        addBasic(items, source, type);
        if ("continuation".equals(type)) {
            addContinuation(items, source);
        } else if ("revisit".equals(type)) {
            addVisit(items, source);
            addRevisit(items, source);
        } else {
            addStandardRecord(items, source);
            addPastHistory(items, source);
            addPhysicalExam(items, source);
            addAuxiliary(items, source);
            addDiagnosis(items, source);
        }
        return items;
    }

    /**
     * The record-type row is always filled, because templateName never returns blank, so this
     * section is never dropped.
     */
    private static void addBasic(List<MedicalCasePreviewItem> out, JSONObject source, String type) {
        Section section = new Section("基础信息");
        section.add("姓名", first(source, "realname", "customer_name", "name"));
        section.add("就诊时间", first(source, "time_str", "record_time_str", "for_time"));
        section.add("病历记录", first(source, "sort", "base_record_sort"));
        section.add("记录类型", templateName(type));
        section.commit(out);
    }

    private static void addContinuation(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("病案续页");
        section.add("姓名", first(source, "realname", "customer_name", "name"));
        section.add("病案号", first(source, "case_no", "customer_case_no", "record_no"));
        section.add("时间", first(source, "continuation_datetime", "time_str", "record_time_str"));
        section.add("科别", first(source, "continuation_department"));
        section.add("记录内容", first(source, "continuation_content"));
        section.add("医师签名", first(source, "signature_name", "doctor_name", "doctor"));
        section.commit(out);
    }

    private static void addVisit(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("就诊记录");
        section.add("姓名", first(source, "realname", "customer_name", "name"));
        section.add("病案号", first(source, "case_no", "customer_case_no", "record_no"));
        section.add("就诊时间", first(source, "visit_for_time", "for_time", "time_str"));
        section.add("科别", first(source, "visit_ks_name", "ks_id_str", "section_name"));
        // When none of the text keys is set, the "bign_end" flag is mapped by firstVisitName and
        // its label is shown as the value.
        String visitStatus = first(source, "visit_status", "bign_end_str", "first_visit_status");
        section.add("初/复诊", visitStatus.length() > 0 ? visitStatus : firstVisitName(first(source, "bign_end")));
        section.commit(out);
    }

    /**
     * Each field tries its revisit-prefixed key first and then falls back to the keys the standard
     * layout reads. A revisit record saved with standard keys therefore still fills in.
     */
    private static void addRevisit(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("复诊记录");
        section.add("主诉", first(source, "revisit_chief", "chief"));
        section.add("现病史", first(source, "revisit_hpi", "hpi"));
        section.add("既往史", first(source, "revisit_past_history", "past_history"));
        section.add("辅助检查", first(source, "revisit_auxiliary_exam", "auxiliary_exam", "auxiliary"));
        section.add("体格检查", first(source, "revisit_physical_exam", "physical_exam", "body_exam"));
        section.add("专科情况", first(source, "revisit_special", "special"));
        section.add("诊断", first(source, "revisit_diagnosis", "initial", "diagnosis"));
        section.add("治疗意见", first(source, "revisit_advice", "advice"));
        section.add("医师签名", first(source, "signature_name", "doctor_name", "doctor"));
        section.commit(out);
    }

    private static void addStandardRecord(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("病历记录");
        section.add("主诉", first(source, "chief"));
        section.add("现病史", first(source, "hpi"));
        section.commit(out);
    }

    /**
     * Flag fields pass through yesNo: 1 shows the first text, 2 the second, and any other value,
     * such as free text, is shown unchanged. Each flag is followed by its own description key.
     */
    private static void addPastHistory(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("既往史");
        section.add("外伤史", yesNo(first(source, "trauma"), "有", "无"));
        section.add("外伤描述", first(source, "trauma_text"));
        section.add("手术史", yesNo(first(source, "operation"), "有", "无"));
        section.add("手术描述", first(source, "operation_text"));
        section.add("高血压史", yesNo(first(source, "history"), "有", "无"));
        section.add("心脏病史", yesNo(first(source, "heart_bs"), "有", "无"));
        section.add("糖尿病史", yesNo(first(source, "diabetes"), "有", "无"));
        section.add("药物过敏史", yesNo(first(source, "drug"), "有", "无"));
        section.add("过敏药物", first(source, "drug_text"));
        section.add("治疗史", yesNo(first(source, "treatment"), "有", "无"));
        section.add("治疗史描述", first(source, "treatment_text"));
        section.commit(out);
    }

    private static void addPhysicalExam(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("查体");
        section.add("体温", first(source, "body"));
        section.add("脉搏", first(source, "pulse"));
        section.add("呼吸", first(source, "breathing"));
        section.add("血压", first(source, "bp"));
        section.add("一般情况", first(source, "general"));
        section.add("心脏", first(source, "heart"));
        // Lungs and Lungs_text are looked up with that exact capitalisation, because JSON object
        // keys are case-sensitive.
        section.add("双肺呼吸音", normalAbnormal(first(source, "Lungs"), "正常", "异常"));
        section.add("呼吸音描述", first(source, "Lungs_text"));
        section.add("心律", normalAbnormal(first(source, "rhythm"), "正常", "异常"));
        section.add("腹部", normalAbnormal(first(source, "abdomen"), "无压痛", "有压痛"));
        section.add("病理性杂音", yesNo(first(source, "pm"), "有", "无"));
        section.add("杂音描述", first(source, "pm_text"));
        section.add("肝", normalAbnormal(first(source, "liver"), "正常", "异常"));
        section.add("肝异常描述", first(source, "liver_text"));
        section.add("脾", normalAbnormal(first(source, "spleen"), "正常", "异常"));
        section.add("脾异常描述", first(source, "spleen_text"));
        section.add("专科情况", first(source, "special"));
        section.commit(out);
    }

    private static void addAuxiliary(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("辅助检查");
        section.add("血常规", first(source, "blood"));
        section.add("快速免疫检查", first(source, "rapid"));
        section.commit(out);
    }

    private static void addDiagnosis(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section section = new Section("诊断与建议");
        section.add("初步诊断", first(source, "initial", "diagnosis"));
        section.add("治疗建议", first(source, "advice"));
        section.add("医生签名", first(source, "signature_name", "doctor_name", "doctor"));
        section.commit(out);
    }

    /**
     * Any type other than the two named templates, including standard, maps to the ordinary-record
     * name, matching the else branch in build.
     */
    private static String templateName(String type) {
        if ("continuation".equals(type)) {
            return "病案续页";
        }
        if ("revisit".equals(type)) {
            return "复诊记录";
        }
        return "普通病历";
    }

    /**
     * Only the exact strings 1 and 2 are mapped, so a value such as 1.0 is returned unchanged. An
     * empty input returns empty, and Section.add then drops it.
     */
    private static String yesNo(String value, String yesText, String noText) {
        if ("1".equals(value)) {
            return yesText;
        }
        if ("2".equals(value)) {
            return noText;
        }
        return value;
    }

    /**
     * Maps the same way as yesNo: 1 gives normalText, 2 gives abnormalText, and anything else is
     * returned as is.
     */
    private static String normalAbnormal(String value, String normalText, String abnormalText) {
        if ("1".equals(value)) {
            return normalText;
        }
        if ("2".equals(value)) {
            return abnormalText;
        }
        return value;
    }

    /**
     * Unlike the other mappers, the second code here is 0, not 2. A 2 or any other value is
     * returned unchanged and shown as the raw flag.
     */
    private static String firstVisitName(String value) {
        if ("1".equals(value)) {
            return "初诊";
        }
        if ("0".equals(value)) {
            return "复诊";
        }
        return value;
    }

    /**
     * The first key whose trimmed string form is non-empty and not null in any case wins;
     * otherwise an empty string is returned. Numbers go through String.valueOf, so a numeric flag
     * 1 matches "1" in the mappers.
     */
    private static String first(JSONObject source, String... keys) {
        if (source == null || keys == null) {
            return "";
        }
        for (String key : keys) {
            if (key == null || !source.containsKey(key)) {
                continue;
            }
            Object value = source.get(key);
            if (value == null) {
                continue;
            }
            String text = String.valueOf(value).trim();
            if (text.length() > 0 && !"null".equalsIgnoreCase(text)) {
                return text;
            }
        }
        return "";
    }

    /**
     * Keeps one section's fields, and on commit writes its header and then the fields only if at
     * least one field was kept.
     */
    private static class Section {
        private final String title;
        private final List<MedicalCasePreviewItem> fields = new ArrayList<>();

        Section(String title) {
            this.title = title;
        }

        /**
         * Mapper results do not pass through first's filter, so empty or null-word values are
         * dropped here instead.
         */
        void add(String label, String value) {
            if (value == null) {
                return;
            }
            String trimmed = value.trim();
            if (trimmed.length() == 0 || "null".equalsIgnoreCase(trimmed)) {
                return;
            }
            fields.add(MedicalCasePreviewItem.field(label, trimmed));
        }

        void commit(List<MedicalCasePreviewItem> out) {
            if (fields.isEmpty()) {
                return;
            }
            out.add(MedicalCasePreviewItem.section(title));
            out.addAll(fields);
        }
    }
}
