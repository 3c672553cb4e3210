/*
 * Checks an outpatient record form's JSON before saving and returns one "field: message" string
 * for each failed rule; an empty list means the form passed. Template-specific fields are checked
 * only for the continuation and revisit templates. The one-primary-diagnosis rule applies only
 * when the record is outpatient and is being saved as complete.
 */
package belsator.aiyouyun.data.medicalcase.edit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MedicalOutpatientSaveValidator {
    private MedicalOutpatientSaveValidator() {
    }

    public static List<String> validate(JSONObject data, String recordStatus, boolean isOutpatient) {
        List<String> errors = new ArrayList<>();
        String template = data.optString("record_template", "");
        if (!Arrays.asList("standard", "continuation", "revisit").contains(template)) {
            errors.add("record_template: 请选择有效病历模板");
        }
        // An unknown or missing template gets only the template error, because its dependent
        // fields aren't checked.
        if ("continuation".equals(template) || "revisit".equals(template)) {
            if (!validId(data.opt("base_record_id"))) {
                errors.add("base_record_id: 请选择同一病历下的普通基础病历");
            }
            if ("continuation".equals(template) && data.optString("continuation_content", "").trim().isEmpty()) {
                errors.add("continuation_content: 请输入续页内容");
            }
            if ("revisit".equals(template) && !validId(data.opt("visit_id"))) {
                errors.add("visit_id: 请选择就诊记录");
            }
        }
        if (isOutpatient && "complete".equals(recordStatus)) {
            JSONArray diagnoses = data.optJSONArray("diagnoses");
            int primaryCount = 0;
            if (diagnoses != null) {
                for (int index = 0; index < diagnoses.length(); index++) {
                    JSONObject item = diagnoses.optJSONObject(index);
                    Object value = item == null ? null : item.opt("is_primary");
                    // A primary flag counts when it is boolean true, a number equal to 1 (1 or
                    // 1.0), or the string "1". A missing diagnoses array counts as zero and fails
                    // the rule.
                    if (Boolean.TRUE.equals(value)
                            || value instanceof Number && ((Number) value).doubleValue() == 1D
                            || "1".equals(value)) {
                        primaryCount++;
                    }
                }
            }
            if (primaryCount != 1) {
                errors.add("diagnoses: 完成病历必须且只能选择一条主诊断");
            }
        }
        return errors;
    }

    private static boolean validId(Object value) {
        // Only a non-empty digit string with no leading zero passes: "12" passes, while "012", "0"
        // and the JSON number 12 fail.
        return value instanceof String && ((String) value).matches("[1-9][0-9]*");
    }
}
