/*
 * Turns an inpatient record held as a JSON object into a flat, ordered list of preview items,
 * using one of three layouts picked by a type string. Each layout is a fixed series of sections.
 * Values are read through first, which tries alternative keys in order. A private Section buffer
 * keeps only non-blank fields and writes the section header plus those fields only when at least
 * one field is kept. The first-progress layout first merges a nested payload over the top-level
 * keys. The discharge layout works out a length of stay from its two date fields.
 */
package belsator.aiyouyun.data.medicalcase;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MedicalCaseInpatientRecordPreviewBuilder {
    private MedicalCaseInpatientRecordPreviewBuilder() {
    }

    /**
     * The type must match one of the three names exactly, including case. A null or any other type
     * gives an empty list rather than an error. A new list is built on each call.
     */
    public static List<MedicalCasePreviewItem> build(String type, JSONObject source) {
        ArrayList<MedicalCasePreviewItem> items = new ArrayList<>();
        if ("admission".equals(type)) {
            addAdmission(items, source);
        } else if ("progress".equals(type)) {
            addFirstProgress(items, source);
        } else if ("discharge".equals(type)) {
            addDischarge(items, source);
        }
        return items;
    }

    /**
     * Sections are committed in this fixed order, so that is the order the preview shows them in.
     * A section whose keys are all missing or blank is left out, header included.
     */
    private static void addAdmission(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section inpatient = new Section("入院信息");
        inpatient.add("入院日期", first(source, "admit_date"));
        inpatient.add("科室", first(source, "dept"));
        inpatient.add("床号", first(source, "bed_no"));
        inpatient.add("住院次", first(source, "inpatient_times"));
        inpatient.add("采集日期", first(source, "collection_date"));
        inpatient.add("病史陈述者", first(source, "history_provider"));
        inpatient.add("可靠程度", first(source, "history_reliability"));
        inpatient.commit(out);

        Section patient = new Section("个人信息");
        patient.add("民族", first(source, "nation"));
        patient.add("出生地", first(source, "birth_place"));
        patient.add("籍贯", first(source, "native_place"));
        patient.add("婚姻", first(source, "marriage"));
        patient.add("职业", first(source, "occupation"));
        patient.add("地址", first(source, "address"));
        patient.commit(out);

        Section history = new Section("病史");
        history.add("主诉", first(source, "chief"));
        history.add("现病史", first(source, "hpi"));
        history.add("既往史", first(source, "past_history"));
        history.add("个人史", first(source, "personal_history"));
        history.add("月经婚育史", first(source, "menstruation_marriage_history"));
        history.add("家族史", first(source, "family_history"));
        history.commit(out);

        Section exam = new Section("体格检查");
        exam.add("体温", first(source, "temperature"));
        exam.add("脉搏", first(source, "pulse"));
        exam.add("呼吸", first(source, "respiration"));
        exam.add("血压", first(source, "bp"));
        exam.add("一般情况", first(source, "general_condition"));
        exam.add("体格检查", first(source, "body_exam"));
        exam.add("专科检查", first(source, "special_exam"));
        exam.add("辅助检查", first(source, "auxiliary"));
        exam.commit(out);

        Section diagnosis = new Section("诊断与计划");
        diagnosis.add("入院诊断", first(source, "admit_diag"));
        diagnosis.add("治疗计划", first(source, "treat_plan"));
        diagnosis.add("医师", first(source, "doctor", "doctor_name", "signature_name"));
        diagnosis.commit(out);
    }

    private static void addFirstProgress(List<MedicalCasePreviewItem> out, JSONObject source) {
        // Keys from the nested payload replace top-level keys with the same name. For example, if
        // chief is set both at the top level and inside payload, the payload value is shown.
        JSONObject data = mergePayload(source);
        Section basic = new Section("基础信息");
        basic.add("记录时间", first(data, "record_date", "record_time_str"));
        basic.add("入院时间", first(data, "admission_datetime"));
        basic.add("记录医师", first(data, "doctor", "doctor_name", "signature_name"));
        basic.commit(out);

        Section disease = new Section("病例特点");
        disease.add("主诉", first(data, "chief", "admission_reason"));
        disease.add("现病史", first(data, "hpi", "case_features"));
        disease.add("既往史", first(data, "past_history"));
        disease.add("查体", first(data, "body_exam"));
        disease.add("辅助检查", first(data, "auxiliary_exam", "auxiliary"));
        disease.commit(out);

        Section diagnosis = new Section("诊断与计划");
        diagnosis.add("初步诊断", first(data, "initial_diagnosis"));
        diagnosis.add("诊断依据", first(data, "diagnosis_basis"));
        diagnosis.add("鉴别诊断", first(data, "differential_diagnosis"));
        diagnosis.add("诊疗计划", first(data, "diagnosis_plan"));
        // This uses the same three keys as the recording physician above but in a different
        // priority, so the two fields can differ when more than one key is set.
        diagnosis.add("医师签名", first(data, "doctor_name", "signature_name", "doctor"));
        diagnosis.commit(out);
    }

    private static void addDischarge(List<MedicalCasePreviewItem> out, JSONObject source) {
        Section basic = new Section("出院信息");
        basic.add("入院日期", first(source, "admission_date"));
        basic.add("出院日期", first(source, "discharge_date"));
        // Both dates are read again from the same keys. If either is missing, stayDays returns an
        // empty string and Section.add drops the row.
        basic.add("实际住院天数", stayDays(first(source, "admission_date"), first(source, "discharge_date")));
        basic.commit(out);

        Section diagnosis = new Section("诊断");
        diagnosis.add("初步诊断", first(source, "admission_diag"));
        diagnosis.add("出院诊断", first(source, "discharge_diag"));
        diagnosis.commit(out);

        Section course = new Section("住院经过");
        course.add("入院时情况", first(source, "admit_situation"));
        course.add("治疗经过及结果（含并发症）", first(source, "treat_course"));
        course.add("治疗结果", first(source, "treatment_result"));
        course.add("出院情况", first(source, "discharge_status"));
        course.commit(out);

        Section advice = new Section("出院医嘱");
        advice.add("出院医嘱", first(source, "discharge_advice"));
        advice.add("医师", first(source, "doctor", "doctor_name", "signature_name"));
        advice.commit(out);
    }

    /**
     * Builds and returns a new object, so the caller's map is not modified. An object payload is
     * merged directly. A string payload is parsed only when its trimmed text starts with a brace,
     * and a parse failure is swallowed, leaving only the top-level keys. Any other payload type is
     * ignored.
     */
    private static JSONObject mergePayload(JSONObject source) {
        JSONObject data = new JSONObject();
        if (source == null) {
            return data;
        }
        data.putAll(source);
        Object payload = source.get("payload");
        if (payload instanceof JSONObject) {
            data.putAll((JSONObject) payload);
        } else if (payload instanceof String && ((String) payload).trim().startsWith("{")) {
            try {
                data.putAll(JSONObject.parseObject((String) payload));
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    /**
     * Only the first ten characters of each value are parsed as yyyy-MM-dd, so any time part is
     * ignored. Both end days are counted: admission and discharge on the same day give 0 /
     * 86400000 + 1 = 1, and discharge four days later gives 5. Short, unparsable or reversed dates
     * give an empty string. The arguments come from first, which never returns null.
     */
    private static String stayDays(String admission, String discharge) {
        if (admission.length() < 10 || discharge.length() < 10) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long start = format.parse(admission.substring(0, 10)).getTime();
            long end = format.parse(discharge.substring(0, 10)).getTime();
            if (end < start) {
                return "";
            }
            return String.valueOf((end - start) / 86400000L + 1L);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Returns the first value, in key order, whose trimmed string form is non-empty and is not the
     * word null in any letter case. For example, if doctor holds "NULL" and doctor_name holds a
     * name, the name is returned. Otherwise it returns an empty string, never null.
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
     * Buffers the fields of one section so that its header is written only when some field
     * survives. Each instance here is committed once.
     */
    private static class Section {
        private final String title;
        private final List<MedicalCasePreviewItem> fields = new ArrayList<>();

        Section(String title) {
            this.title = title;
        }

        /**
         * This filter matches first's, so values built elsewhere, such as the stayDays result, are
         * screened the same way.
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

        /**
         * An empty section adds nothing, so no bare header appears.
         */
        void commit(List<MedicalCasePreviewItem> out) {
            if (fields.isEmpty()) {
                return;
            }
            out.add(MedicalCasePreviewItem.section(title));
            out.addAll(fields);
        }
    }
}
