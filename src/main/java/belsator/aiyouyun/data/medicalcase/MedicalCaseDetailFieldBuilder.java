/*
 * Turns loosely typed fastjson case data into an ordered list of label/value display fields.
 * homepage and record are the two entry points. Each reads candidate keys through first, converts
 * numeric codes with the name mappers, and appends through add, which drops blank values and exact
 * duplicates, so list order follows call order. The object and array helpers accept missing keys,
 * nested JSON held as strings, and a lone object where an array is expected, so missing or
 * mistyped nested data reads as empty. parse gives an empty object for null, empty or unparsable
 * text.
 */
package belsator.aiyouyun.data.medicalcase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MedicalCaseDetailFieldBuilder {
    private MedicalCaseDetailFieldBuilder() {
    }

    /**
     * Builds the homepage view from data.info (customer) and data.case_info (case). The case
     * number falls back to the customer's number only when case_info has none. The profile, active
     * episode, inpatient homepage and visit sections are appended after these summary rows. add
     * drops only identical label/value pairs, so a row such as 病案号 appears twice only when
     * case_info and info hold different numbers.
     */
    public static List<MedicalCaseDetailField> homepage(JSONObject data) {
        List<MedicalCaseDetailField> fields = new ArrayList<>();
        JSONObject customerInfo = object(data, "info");
        JSONObject caseInfo = object(data, "case_info");
        add(fields, "客户姓名", first(customerInfo, "realname", "customer_name", "name"));
        add(fields, "手机号", first(customerInfo, "mobile", "mobile_str", "phone"));
        String caseNo = first(caseInfo, "case_no", "customer_case_no", "record_no");
        add(fields, "病案号", caseNo.length() == 0 ? first(customerInfo, "case_no", "customer_case_no", "cusno") : caseNo);
        add(fields, "病历类型", MedicalCaseConstants.caseTypeName(first(caseInfo, "case_type", "")));
        add(fields, "最近记录", first(caseInfo, "last_record_at_str", "updated_at_str", "opened_at_str"));
        add(fields, "科室", first(caseInfo, "section_name", "dept", "ks_name"));
        add(fields, "医生", first(caseInfo, "doctor_name", "doctor", "operator_name"));
        add(fields, "主诉", first(caseInfo, "chief", "main_suit"));
        add(fields, "诊断", first(caseInfo, "diagnosis", "initial", "admit_diag"));
        add(fields, "签署状态", MedicalCaseConstants.signStatusName(first(caseInfo, "sign_status", "")));
        addCustomerProfileFields(fields, customerInfo);
        addEpisodeFields(fields, array(data, "episodes"));
        addInpatientHomepageFields(fields, object(data, "inpatient_homepage"));
        // Visit lists are skipped only for the exact case type inpatient. Both the visit and
        // visits keys are read; if they produce the same joined text, add keeps it once.
        if (!"inpatient".equals(first(caseInfo, "case_type", ""))) {
            addVisitFields(fields, array(data, "visit"));
            addVisitFields(fields, array(data, "visits"));
        }
        return fields;
    }

    /**
     * Maps one record's top-level keys to labelled rows, trying the alternate key names of
     * different record kinds in order, for example admit_date or discharge_date for the time row.
     * The payload rows are appended afterwards, and a payload value equal to a top-level value
     * under the same label, such as identical chief text, is dropped by add.
     */
    public static List<MedicalCaseDetailField> record(JSONObject data) {
        List<MedicalCaseDetailField> fields = new ArrayList<>();
        add(fields, "记录时间", first(data, "record_time_str", "time_str", "record_date", "s_date_time",
                "admit_date", "discharge_date", "treat_date"));
        add(fields, "医生", first(data, "doctor_name", "signature_name", "doctor", "operator_name", "nurse_name"));
        add(fields, "主诉", first(data, "chief", "main_suit"));
        add(fields, "现病史", first(data, "hpi", "case_features"));
        add(fields, "既往史", first(data, "past_history"));
        add(fields, "查体", first(data, "body_exam"));
        add(fields, "辅助检查", first(data, "auxiliary", "auxiliary_exam", "special_exam"));
        add(fields, "诊断", first(data, "diagnosis", "initial", "admit_diag", "initial_diagnosis", "discharge_diag"));
        add(fields, "治疗计划", first(data, "treat_plan", "diagnosis_plan", "discharge_advice"));
        add(fields, "治疗名称", first(data, "treat_name", "xm_info_str"));
        add(fields, "治疗部位", first(data, "treat_site"));
        add(fields, "护理人", first(data, "nurse_name", "nurse"));
        addPayloadFields(fields, object(data, "payload"));
        return fields;
    }

    /**
     * Any parse failure is swallowed, so malformed JSON reads as an empty object instead of
     * raising.
     */
    public static JSONObject parse(String json) {
        if (json == null || json.length() == 0) return new JSONObject();
        try {
            return JSON.parseObject(json);
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    /**
     * Payload keys that addPayloadFields already shows under a label. The raw-key loop skips them
     * so their values are not shown a second time under the raw key.
     */
    private static final List<String> PAYLOAD_MAPPED_KEYS = Arrays.asList("chief", "admission_reason", "hpi",
            "case_features", "past_history", "body_exam", "auxiliary_exam", "initial_diagnosis", "diagnosis_basis",
            "differential_diagnosis", "diagnosis_plan", "doctor_name", "signature_name");

    /**
     * Does nothing for a null or empty payload. The labelled rows come first, followed by the
     * remaining scalars in keySet order.
     */
    private static void addPayloadFields(List<MedicalCaseDetailField> fields, JSONObject payload) {
        if (payload == null || payload.isEmpty()) return;
        add(fields, "主诉", first(payload, "chief", "admission_reason"));
        add(fields, "现病史", first(payload, "hpi", "case_features"));
        add(fields, "既往史", first(payload, "past_history"));
        add(fields, "查体", first(payload, "body_exam"));
        add(fields, "辅助检查", first(payload, "auxiliary_exam"));
        add(fields, "初步诊断", first(payload, "initial_diagnosis"));
        add(fields, "诊断依据", first(payload, "diagnosis_basis"));
        add(fields, "鉴别诊断", first(payload, "differential_diagnosis"));
        add(fields, "诊疗计划", first(payload, "diagnosis_plan"));
        add(fields, "签署医生", first(payload, "doctor_name", "signature_name"));

        // Any remaining scalar payload entries are shown under their raw key
        for (String key : payload.keySet()) {
            Object value = payload.get(key);
            // Nested objects and arrays are skipped. A scalar entry such as {"room": 3} becomes
            // the row room / 3 through String.valueOf, and a null value becomes "", which add
            // drops.
            if (PAYLOAD_MAPPED_KEYS.contains(key) || value instanceof JSONObject || value instanceof JSONArray) continue;
            add(fields, key, value == null ? "" : String.valueOf(value));
        }
    }

    /**
     * Returns the value when it is already an object. A string whose trimmed text starts with '{'
     * is parsed, and any other value, a missing key or null data gives a new empty object.
     */
    private static JSONObject object(JSONObject data, String key) {
        if (data == null) return new JSONObject();
        Object value = data.get(key);
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof String) {
            String text = (String) value;
            if (text.trim().startsWith("{")) return parse(text);
        }
        return new JSONObject();
    }

    /**
     * An array is returned as is, and a lone object is wrapped as a one-element array so callers
     * can iterate it. A string starting with '[' is parsed, with failures giving an empty array,
     * as does any other value.
     */
    private static JSONArray array(JSONObject data, String key) {
        if (data == null) return new JSONArray();
        Object value = data.get(key);
        if (value instanceof JSONArray) return (JSONArray) value;
        if (value instanceof JSONObject) {
            JSONArray array = new JSONArray();
            array.add(value);
            return array;
        }
        if (value instanceof String && ((String) value).trim().startsWith("[")) {
            try {
                return JSON.parseArray((String) value);
            } catch (Exception ignored) {
                return new JSONArray();
            }
        }
        return new JSONArray();
    }

    /**
     * Gender and marriage codes are converted; all other profile values are shown as stored. Both
     * the 病案号 row and the 本人电话 row may repeat values already shown by homepage, but add keeps only
     * one copy of an identical label/value pair.
     */
    private static void addCustomerProfileFields(List<MedicalCaseDetailField> fields, JSONObject info) {
        add(fields, "病案号", first(info, "case_no", "customer_case_no", "cusno"));
        add(fields, "姓名", first(info, "realname", "customer_name", "name"));
        add(fields, "性别", genderName(first(info, "gender", "sex")));
        add(fields, "年龄", first(info, "age", "age_str"));
        add(fields, "出生日期", first(info, "birth", "birthday", "birth_date"));
        add(fields, "出生地", first(info, "birthplace"));
        add(fields, "婚姻状况", marriageName(first(info, "is_marriage_str", "is_marriage")));
        add(fields, "国籍", first(info, "nationality"));
        add(fields, "民族", first(info, "nation"));
        add(fields, "职业", first(info, "occupation"));
        add(fields, "证件类型", first(info, "card_type"));
        add(fields, "证件号", first(info, "l_account", "id_card", "card_no"));
        add(fields, "本人电话", first(info, "mobile", "mobile_str", "phone"));
        add(fields, "副手机号", first(info, "vice_mobile"));
        add(fields, "邮编", first(info, "zip"));
        add(fields, "户口地址", first(info, "hukou_address"));
        add(fields, "现住址", first(info, "address"));
        add(fields, "工作单位及地址", first(info, "workplace"));
        add(fields, "联系人姓名", first(info, "lxr_name"));
        add(fields, "联系人关系", first(info, "lxr_relation"));
        add(fields, "联系人电话", first(info, "lxr_mobile"));
        add(fields, "联系人地址", first(info, "lxr_address"));
    }

    /**
     * An empty discharge date means the chosen episode is still open, so the discharge-date row
     * and the status row both show 在院 instead of a date.
     */
    private static void addEpisodeFields(List<MedicalCaseDetailField> fields, JSONArray episodes) {
        JSONObject current = activeEpisode(episodes);
        if (current.isEmpty()) return;
        add(fields, "住院号", first(current, "inpatient_no"));
        add(fields, "入院日期", first(current, "admission_date", "admission_time"));
        String dischargeDate = first(current, "discharge_date", "discharge_time");
        add(fields, "出院日期", dischargeDate.length() == 0 ? "在院" : dischargeDate);
        add(fields, "床号", first(current, "bed_no"));
        add(fields, "病区", first(current, "ward_dept", "ward_name"));
        add(fields, "住院状态", dischargeDate.length() == 0 ? "在院" : "已出院");
    }

    // Prefers the first episode without a discharge date, otherwise the first episode found
    private static JSONObject activeEpisode(JSONArray episodes) {
        if (episodes == null || episodes.isEmpty()) return new JSONObject();
        JSONObject fallback = new JSONObject();
        for (Object item : episodes) {
            if (!(item instanceof JSONObject)) continue;
            JSONObject episode = (JSONObject) item;
            // fallback is set only while it is still empty, so it keeps the first object episode.
            // For example, [A discharged, B not discharged] returns B, and [A discharged, C
            // discharged] returns A.
            if (fallback.isEmpty()) fallback = episode;
            if (first(episode, "discharge_date", "discharge_time").length() == 0) return episode;
        }
        return fallback;
    }

    /**
     * Appends the inpatient homepage rows in a fixed order and converts coded fields through the
     * mappers. Discharge diagnoses are folded into a single multi-line row placed between the
     * outpatient rows and the injury rows.
     */
    private static void addInpatientHomepageFields(List<MedicalCaseDetailField> fields, JSONObject homepage) {
        if (homepage == null || homepage.isEmpty()) return;
        add(fields, "入院途径", admissionRouteName(first(homepage, "admission_route")));
        add(fields, "入院时间", first(homepage, "admission_time"));
        add(fields, "入院科别", first(homepage, "admission_dept"));
        add(fields, "病房", first(homepage, "admission_ward"));
        add(fields, "转科科别", first(homepage, "transfer_dept"));
        add(fields, "出院时间", first(homepage, "discharge_time"));
        add(fields, "出院科别", first(homepage, "discharge_dept"));
        add(fields, "出院病房", first(homepage, "discharge_ward"));
        add(fields, "实际住院天", first(homepage, "actual_hospital_days"));
        add(fields, "门急诊诊断", first(homepage, "outpatient_diagnosis"));
        add(fields, "门急诊疾病编码", first(homepage, "outpatient_disease_code"));
        addDischargeDiagnoses(fields, array(homepage, "discharge_diagnoses"));
        add(fields, "损伤中毒原因", first(homepage, "external_injury_reason"));
        add(fields, "损伤中毒疾病编码", first(homepage, "external_injury_code"));
        add(fields, "病理诊断", first(homepage, "pathological_diagnosis"));
        add(fields, "病理疾病编码", first(homepage, "pathological_code"));
        add(fields, "病理号", first(homepage, "pathology_no"));
        // yesNoName maps "1" to its first label argument and "2" to its second, so each call
        // decides the text. Here "1" gives 无, while for autopsy "1" gives 是.
        add(fields, "药物过敏", yesNoName(first(homepage, "drug_allergy"), "无", "有"));
        add(fields, "过敏药物", first(homepage, "allergy_drug"));
        add(fields, "死亡尸检", yesNoName(first(homepage, "autopsy"), "是", "否"));
        add(fields, "血型", bloodTypeName(first(homepage, "blood_type")));
        add(fields, "Rh", rhName(first(homepage, "rh")));
        add(fields, "科主任", first(homepage, "department_director"));
        add(fields, "主任医师", first(homepage, "chief_physician"));
        add(fields, "主治医师", first(homepage, "attending_physician"));
        add(fields, "住院医师", first(homepage, "resident_physician"));
        add(fields, "责任护士", first(homepage, "responsible_nurse"));
        add(fields, "进修医师", first(homepage, "training_physician"));
        add(fields, "实习医师", first(homepage, "intern_physician"));
        add(fields, "编码员", first(homepage, "coder"));
        add(fields, "病案质量", caseQualityName(first(homepage, "case_quality")));
        add(fields, "质控医师", first(homepage, "quality_doctor"));
        add(fields, "质控护士", first(homepage, "quality_nurse"));
        add(fields, "质控日期", first(homepage, "quality_date"));
    }

    /**
     * Each diagnosis object becomes one space-joined line of name, code and converted admission
     * condition. The lines are joined with newlines into a single 出院诊断 row, and a list with no
     * non-blank line adds nothing because add skips empty text.
     */
    private static void addDischargeDiagnoses(List<MedicalCaseDetailField> fields, JSONArray diagnoses) {
        if (diagnoses == null || diagnoses.isEmpty()) return;
        List<String> lines = new ArrayList<>();
        for (Object item : diagnoses) {
            if (!(item instanceof JSONObject)) continue;
            JSONObject diagnosis = (JSONObject) item;
            String line = join(first(diagnosis, "diagnosis"),
                    first(diagnosis, "disease_code"),
                    admissionConditionName(first(diagnosis, "admission_condition")));
            if (line.length() > 0) lines.add(line);
        }
        add(fields, "出院诊断", joinLines(lines));
    }

    /**
     * Each visit becomes one line of department, time, doctor and first-visit flag, falling back
     * to the id keys when names are absent. For example, bign_end 1 appends 初诊 to the end of the
     * line.
     */
    private static void addVisitFields(List<MedicalCaseDetailField> fields, JSONArray visits) {
        if (visits == null || visits.isEmpty()) return;
        List<String> lines = new ArrayList<>();
        for (Object item : visits) {
            if (!(item instanceof JSONObject)) continue;
            JSONObject visit = (JSONObject) item;
            String line = join(first(visit, "ks_name", "section_name", "ks_id"),
                    first(visit, "for_time", "visit_time", "visit_date"),
                    first(visit, "dr_name", "doctor_name", "dr_id"),
                    firstVisitName(first(visit, "bign_end")));
            if (line.length() > 0) lines.add(line);
        }
        add(fields, "就诊记录", joinLines(lines));
    }

    // Skips blank values and exact label/value duplicates
    private static void add(List<MedicalCaseDetailField> fields, String label, String value) {
        if (value == null) return;
        String text = value.trim();
        // The literal text "null", in any case, counts as blank. Duplicates are compared on the
        // trimmed value, so " X " after "X" under the same label is dropped. Each call scans the
        // whole list.
        if (text.length() == 0 || "null".equalsIgnoreCase(text)) return;
        for (MedicalCaseDetailField field : fields) {
            if (label.equals(field.label) && text.equals(field.value)) return;
        }
        fields.add(new MedicalCaseDetailField(label, text));
    }

    /**
     * The mappers receive strings from first, which turns a JSON number 1 into "1", so numeric and
     * string codes both match. Unknown codes, including text that is already readable, are
     * returned unchanged.
     */
    private static String genderName(String value) {
        if ("1".equals(value)) return "男";
        if ("2".equals(value)) return "女";
        if ("0".equals(value)) return "其他";
        return value;
    }

    private static String marriageName(String value) {
        if ("1".equals(value)) return "已婚";
        if ("0".equals(value)) return "未婚";
        return value;
    }

    private static String admissionRouteName(String value) {
        if ("1".equals(value)) return "1.急诊";
        if ("2".equals(value)) return "2.门诊";
        if ("3".equals(value)) return "3.其他医疗机构转入";
        if ("9".equals(value)) return "9.其他";
        return value;
    }

    private static String admissionConditionName(String value) {
        if ("1".equals(value)) return "1.有";
        if ("2".equals(value)) return "2.临床未确定";
        if ("3".equals(value)) return "3.情况不明";
        if ("4".equals(value)) return "4.无";
        return value;
    }

    private static String yesNoName(String value, String yes, String no) {
        if ("1".equals(value)) return yes;
        if ("2".equals(value)) return no;
        return value;
    }

    private static String bloodTypeName(String value) {
        if ("1".equals(value)) return "A";
        if ("2".equals(value)) return "B";
        if ("3".equals(value)) return "O";
        if ("4".equals(value)) return "AB";
        if ("5".equals(value)) return "不详";
        if ("6".equals(value)) return "未查";
        return value;
    }

    private static String rhName(String value) {
        if ("1".equals(value)) return "阴";
        if ("2".equals(value)) return "阳";
        if ("3".equals(value)) return "不详";
        if ("4".equals(value)) return "未查";
        return value;
    }

    private static String caseQualityName(String value) {
        if ("1".equals(value)) return "甲";
        if ("2".equals(value)) return "乙";
        if ("3".equals(value)) return "丙";
        return value;
    }

    private static String firstVisitName(String value) {
        if ("1".equals(value)) return "初诊";
        if ("0".equals(value)) return "复诊";
        return value;
    }

    /**
     * Space-joins trimmed parts and skips null, blank and "null" parts: (" A ", null, "null", "B")
     * gives "A B", and all-blank input gives "".
     */
    private static String join(String... values) {
        StringBuilder builder = new StringBuilder();
        if (values == null) return "";
        for (String value : values) {
            if (value == null) continue;
            String text = value.trim();
            if (text.length() == 0 || "null".equalsIgnoreCase(text)) continue;
            if (builder.length() > 0) builder.append(' ');
            builder.append(text);
        }
        return builder.toString();
    }

    /**
     * Newline-joins trimmed non-blank strings. Unlike join, it does not filter out the text
     * "null".
     */
    private static String joinLines(List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values == null) return "";
        for (String value : values) {
            if (value == null || value.trim().length() == 0) continue;
            if (builder.length() > 0) builder.append('\n');
            builder.append(value.trim());
        }
        return builder.toString();
    }

    // Returns the first non-blank value among the given keys, or ""
    private static String first(JSONObject data, String... names) {
        if (data == null || names == null) return "";
        for (String name : names) {
            if (name == null || !data.containsKey(name)) continue;
            Object value = data.get(name);
            if (value == null) continue;
            // String.valueOf lets numbers and booleans match as well: a JSON 2 becomes "2". A key
            // whose value is null, blank or "null" falls through to the next name, so {"a": "",
            // "b": "x"} read with keys a and b gives "x".
            String text = String.valueOf(value).trim();
            if (text.length() > 0 && !"null".equalsIgnoreCase(text)) return text;
        }
        return "";
    }
}
