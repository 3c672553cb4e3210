/*
 * Builds the sectioned preview list for a case from a fastjson object, using one of two layouts.
 * Outpatient cases, and cases whose case_info has no case_type, get a fixed layout read straight
 * from the "info" customer object plus visit lines. Other cases take the field list from
 * MedicalCaseDetailFieldBuilder.homepage and distribute it into titled sections by exact label
 * match. A set of field indexes is shared across the grouping calls so that each field is placed
 * at most once. Whatever no section claims, minus header-only labels, ends up under 其他信息.
 */
package belsator.aiyouyun.data.medicalcase;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MedicalCaseHomepagePreviewBuilder {
    /**
     * Label groups in display order; a field joins a section only if its label equals one of these
     * strings exactly.
     */
    private static final String[] BASIC = {"病案号", "姓名", "性别", "年龄", "出生日期", "出生地", "婚姻状况", "国籍", "民族", "职业", "证件类型", "证件号", "本人电话", "副手机号", "邮编", "户口地址", "现住址", "工作单位及地址"};
    private static final String[] CONTACT = {"联系人姓名", "联系人关系", "联系人电话", "联系人地址"};
    private static final String[] EPISODE = {"住院号", "入院日期", "出院日期", "床号", "病区", "住院状态"};
    private static final String[] HOMEPAGE = {"入院途径", "入院时间", "入院科别", "病房", "转科科别", "出院时间", "出院科别", "出院病房", "实际住院天", "门急诊诊断", "门急诊疾病编码", "损伤中毒原因", "损伤中毒疾病编码", "病理诊断", "病理疾病编码", "病理号", "药物过敏", "过敏药物", "死亡尸检", "血型", "Rh"};
    private static final String[] DISCHARGE = {"出院诊断"};
    private static final String[] STAFF = {"科主任", "主任医师", "主治医师", "住院医师", "责任护士", "进修医师", "实习医师", "编码员", "病案质量", "质控医师", "质控护士", "质控日期"};
    /**
     * Labels kept out of the trailing 其他信息 section. 病案号 is also in BASIC, which runs first and
     * claims it, so ignore only drops copies that no section took.
     */
    private static final String[] HEADER_ONLY = {"客户姓名", "手机号", "病案号", "病历类型", "最近记录", "科室", "医生", "签署状态"};

    private MedicalCaseHomepagePreviewBuilder() {
    }

    /**
     * Sections appear in the fixed order below, and any section with no matching field is omitted.
     */
    public static List<MedicalCasePreviewItem> build(JSONObject caseInfo) {
        if (isOutpatient(caseInfo)) return buildOutpatient(caseInfo);
        List<MedicalCaseDetailField> fields = MedicalCaseDetailFieldBuilder.homepage(caseInfo);
        List<MedicalCasePreviewItem> items = new ArrayList<>();
        Set<Integer> used = new HashSet<>();
        addSection(items, used, fields, "客户基本信息", BASIC);
        addSection(items, used, fields, "联系人信息", CONTACT);
        addSection(items, used, fields, "住院信息", EPISODE);
        addSection(items, used, fields, "住院首页信息", HOMEPAGE);
        addSection(items, used, fields, "出院诊断", DISCHARGE);
        addSection(items, used, fields, "医护与质控", STAFF);
        // This must run after every addSection and before addRest. Earlier, it would steal labels
        // such as 病案号 from BASIC; later, header-only fields would already sit in 其他信息.
        ignore(used, fields, HEADER_ONLY);
        addRest(items, used, fields);
        return items;
    }

    /**
     * Every row is always emitted, showing "-" when blank, so the outpatient layout has a constant
     * shape. info, case_info and the visit data may be nested objects or JSON text.
     */
    private static List<MedicalCasePreviewItem> buildOutpatient(JSONObject info) {
        JSONObject customer = object(info, "info");
        List<MedicalCasePreviewItem> items = new ArrayList<>();
        items.add(MedicalCasePreviewItem.section("客户基本信息"));
        addFixed(items, "病案号", first(customer, "case_no", "customer_case_no", "cusno"));
        addFixed(items, "姓名", first(customer, "realname", "customer_name", "name"));
        addFixed(items, "性别", genderName(first(customer, "gender", "sex")));
        addFixed(items, "年龄", first(customer, "age", "age_str"));
        addFixed(items, "出生日期", first(customer, "birth", "birthday", "birth_date"));
        addFixed(items, "出生地", first(customer, "birthplace"));
        addFixed(items, "婚姻", marriageName(first(customer, "is_marriage_str", "is_marriage")));
        addFixed(items, "国籍", first(customer, "nationality"));
        addFixed(items, "民族", first(customer, "nation"));
        addFixed(items, "职业", first(customer, "occupation"));
        addFixed(items, "证件类型", first(customer, "card_type"));
        addFixed(items, "证件号", first(customer, "l_account", "id_card", "card_no"));
        addFixed(items, "本人电话", first(customer, "mobile", "mobile_str", "phone"));
        addFixed(items, "副手机号", first(customer, "vice_mobile"));
        addFixed(items, "邮编", first(customer, "zip"));
        addFixed(items, "户口地址", first(customer, "hukou_address"));
        addFixed(items, "现住址", first(customer, "address"));
        addFixed(items, "工作单位及地址", first(customer, "workplace"));
        items.add(MedicalCasePreviewItem.section("联系人信息"));
        addFixed(items, "联系人", first(customer, "lxr_name"));
        addFixed(items, "联系人关系", first(customer, "lxr_relation"));
        addFixed(items, "联系人电话", first(customer, "lxr_mobile"));
        addFixed(items, "联系人地址", first(customer, "lxr_address"));
        items.add(MedicalCasePreviewItem.section("就诊记录"));
        List<String> records = visitLines(array(info, "visit"));
        // The "visits" key is read only when "visit" produced no usable line.
        if (records.isEmpty()) records = visitLines(array(info, "visits"));
        if (records.isEmpty()) {
            addFixed(items, "就诊记录", "暂无就诊记录");
        } else {
            for (String line : records) addFixed(items, "就诊记录", line);
        }
        return items;
    }

    /**
     * Fields follow the order of labels rather than their list order. All unused fields with the
     * same label are taken, so duplicates stay together under one section.
     */
    private static void addSection(List<MedicalCasePreviewItem> items, Set<Integer> used, List<MedicalCaseDetailField> fields, String title, String[] labels) {
        List<MedicalCasePreviewItem> matched = new ArrayList<>();
        for (String label : labels) {
            for (int i = 0; i < fields.size(); i++) {
                if (used.contains(i)) continue;
                MedicalCaseDetailField field = fields.get(i);
                if (label.equals(field.label)) {
                    matched.add(MedicalCasePreviewItem.field(field.label, field.value));
                    used.add(i);
                }
            }
        }
        // No header is added for a section without matches, so empty titles never show.
        if (matched.isEmpty()) return;
        items.add(MedicalCasePreviewItem.section(title));
        items.addAll(matched);
    }

    /**
     * Leftover fields keep their original list order under one 其他信息 header, which is omitted when
     * nothing is left.
     */
    private static void addRest(List<MedicalCasePreviewItem> items, Set<Integer> used, List<MedicalCaseDetailField> fields) {
        List<MedicalCasePreviewItem> rest = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            if (used.contains(i)) continue;
            MedicalCaseDetailField field = fields.get(i);
            rest.add(MedicalCasePreviewItem.field(field.label, field.value));
        }
        if (rest.isEmpty()) return;
        items.add(MedicalCasePreviewItem.section("其他信息"));
        items.addAll(rest);
    }

    /**
     * Marks fields as used without adding them to the preview.
     */
    private static void ignore(Set<Integer> used, List<MedicalCaseDetailField> fields, String[] labels) {
        for (String label : labels) {
            for (int i = 0; i < fields.size(); i++) {
                if (!used.contains(i) && label.equals(fields.get(i).label)) used.add(i);
            }
        }
    }

    /**
     * Trims the value, then replaces null, blank or the text "null" with "-".
     */
    private static void addFixed(List<MedicalCasePreviewItem> items, String label, String value) {
        value = value == null ? "" : value.trim();
        if (value.length() == 0 || "null".equalsIgnoreCase(value)) value = "-";
        items.add(MedicalCasePreviewItem.field(label, value));
    }

    /**
     * Only a non-empty case_type other than "outpatient" selects the sectioned homepage layout. A
     * missing or unparsable case_info therefore counts as outpatient.
     */
    private static boolean isOutpatient(JSONObject info) {
        String type = first(object(info, "case_info"), "case_type");
        return type.length() == 0 || "outpatient".equals(type);
    }

    /**
     * Accepts a nested object or a string starting with "{". Any other value, or a parse failure,
     * gives an empty object so callers need no null checks.
     */
    private static JSONObject object(JSONObject input, String key) {
        if (input == null) return new JSONObject();
        Object value = input.get(key);
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof String && ((String) value).trim().startsWith("{")) {
            try {
                return JSONObject.parseObject((String) value);
            } catch (Exception ignored) {
            }
        }
        return new JSONObject();
    }

    /**
     * A single object is wrapped into a one-element array, and a string starting with "[" is
     * parsed. Anything else becomes an empty array.
     */
    private static JSONArray array(JSONObject input, String key) {
        if (input == null) return new JSONArray();
        Object value = input.get(key);
        if (value instanceof JSONArray) return (JSONArray) value;
        if (value instanceof JSONObject) {
            JSONArray out = new JSONArray();
            out.add(value);
            return out;
        }
        if (value instanceof String && ((String) value).trim().startsWith("[")) {
            try {
                return JSONArray.parseArray((String) value);
            } catch (Exception ignored) {
            }
        }
        return new JSONArray();
    }

    /**
     * Non-object entries are skipped. Each line joins department, time, doctor and the first-visit
     * flag with single spaces, and lines left empty are dropped. For example, bign_end "1" ends
     * the line with 初诊.
     */
    private static List<String> visitLines(JSONArray source) {
        List<String> items = new ArrayList<>();
        if (source == null) return items;
        for (Object raw : source) {
            if (!(raw instanceof JSONObject)) continue;
            JSONObject item = (JSONObject) raw;
            String line = join(first(item, "ks_id_str", "ks_name", "section_name", "ks_id"),
                    first(item, "for_time_str", "for_time", "visit_time", "visit_date"),
                    first(item, "dr_id_str", "dr_name", "doctor_name", "dr_id"),
                    firstVisitName(first(item, "bign_end")));
            if (line.length() > 0) items.add(line);
        }
        return items;
    }

    /**
     * Unlike the display helper of the same name, this version has no fallback argument and
     * returns "" when nothing matches. It stringifies any value type and trims it, so numeric
     * codes such as gender 1 come back as "1".
     */
    private static String first(JSONObject input, String... keys) {
        if (input == null || keys == null) return "";
        for (String key : keys) {
            if (key == null || !input.containsKey(key)) continue;
            Object value = input.get(key);
            if (value == null) continue;
            String text = String.valueOf(value).trim();
            if (text.length() > 0 && !"null".equalsIgnoreCase(text)) return text;
        }
        return "";
    }

    /**
     * Codes other than 1, 2 and 0 pass through unchanged, so already readable text survives.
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

    /**
     * Maps the bign_end flag. Any other value, including "", is kept as is and then dropped by
     * join when blank.
     */
    private static String firstVisitName(String value) {
        if ("1".equals(value)) return "初诊";
        if ("0".equals(value)) return "复诊";
        return value;
    }

    /**
     * Null parts, blank parts and the text "null" are skipped, so no doubled or leading spaces
     * appear.
     */
    private static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        if (parts == null) return "";
        for (String part : parts) {
            if (part != null) {
                String text = part.trim();
                if (text.length() == 0 || "null".equalsIgnoreCase(text)) continue;
                if (out.length() > 0) out.append(' ');
                out.append(text);
            }
        }
        return out.toString();
    }
}
