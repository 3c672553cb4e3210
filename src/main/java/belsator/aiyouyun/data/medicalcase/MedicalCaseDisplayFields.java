/*
 * Turns loosely keyed customer, case and record JSON objects into display strings for names,
 * numbers, titles, summaries and times. Almost every value goes through first, which tries a list
 * of alternative keys in order and ends with a literal fallback, so records from differently
 * shaped sources display alike. Time values go through formatDateTime, which turns 10 to 13 digit
 * epoch strings into readable text and passes other text through unchanged. Summaries are built by
 * append and appendLabel, which skip blank parts and join the rest with two spaces.
 */
package belsator.aiyouyun.data.medicalcase;

import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class MedicalCaseDisplayFields {
    /**
     * Both formatters print in the JVM default time zone; DATE is used only when the minute-level
     * DATE_TIME result falls exactly on midnight.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public static String customerName(JSONObject customer) {
        return first(customer, "realname", "customer_name", "name", "nickname", "未命名客户");
    }

    /**
     * The latest case's own number wins, and a null latestCase counts as a case with no number.
     * The customer keys, which include cusno, are read only when every case key is blank.
     */
    public static String caseNo(JSONObject customer, JSONObject latestCase) {
        String caseNo = first(latestCase, "case_no", "caseNo", "customer_case_no", "record_no", "");
        if (!empty(caseNo)) return caseNo;
        return first(customer, "case_no", "caseNo", "customer_case_no", "cusno", "");
    }

    public static String mobile(JSONObject customer) {
        return first(customer, "mobile", "mobile_str", "phone", "tel", "");
    }

    public static String caseLastRecord(JSONObject caseItem) {
        return formatDateTime(first(caseItem, "last_record_at_str", "updated_at_str", "opened_at_str", "last_record_at", ""));
    }

    /**
     * The progress tab always shows its label, and surgery records prefer project info keys. Other
     * records try generic title keys, ending with "sort". With no tab, the fallback is 记录.
     */
    public static String recordTitle(JSONObject record, MedicalCaseTabItem tab) {
        String fallback = tab == null ? "记录" : tab.label;
        if (tab != null && "progress".equals(tab.name)) return fallback;
        if (tab != null && "mc_surgery".equals(tab.recordType)) {
            return first(record, "xm_info_str", "xm_name", "title", "record_title", fallback);
        }
        String title = first(record, "title", "record_title", "name", "sort", fallback);
        // An outpatient record with a blank sort, whose title equals its template code, shows the
        // template's display name instead. For example, the title "revisit" becomes 复诊记录.
        if (tab != null && "mc_records".equals(tab.recordType)
                && empty(first(record, "sort", ""))
                && title.equals(first(record, "record_template", ""))) {
            return outpatientTemplateName(title);
        }
        return title;
    }

    /**
     * Outpatient and surgery tabs get labelled summaries. Other tabs get unlabelled time, doctor
     * and content, each taken from the first non-blank key of its list.
     */
    public static String recordSummary(JSONObject record, MedicalCaseTabItem tab) {
        if (tab != null && "mc_records".equals(tab.recordType)) {
            return outpatientRecordSummary(record);
        }
        if (tab != null && "mc_surgery".equals(tab.recordType)) {
            return surgeryRecordSummary(record);
        }
        String time = recordTime(record);
        String doctor = first(record, "doctor_name", "signature_name", "doctor", "operator_name", "creator_name", "nurse_name", "");
        String content = first(record, "record_summary", "summary", "content", "chief", "hpi", "initial", "advice", "record_id_str", "xm_info_str", "section_name", "");
        StringBuilder out = new StringBuilder();
        append(out, time);
        append(out, doctor);
        append(out, content);
        // The tab's section code is used only when time, doctor and content are all blank.
        if (out.length() == 0 && tab != null) append(out, tab.sectionCode);
        return out.toString();
    }

    /**
     * Each part becomes a "label：value" pair and is left out when blank. A record holding only
     * record_template "standard" yields just 类型：普通病历.
     */
    private static String outpatientRecordSummary(JSONObject record) {
        StringBuilder out = new StringBuilder();
        appendLabel(out, "类型", outpatientTemplateName(first(record, "record_template", "")));
        appendLabel(out, "内容", first(record, "record_summary", "chief", "hpi", "initial", "advice", "continuation_content", "revisit_chief", "revisit_hpi", ""));
        appendLabel(out, "就诊时间", recordTime(record));
        return out.toString();
    }

    private static String surgeryRecordSummary(JSONObject record) {
        StringBuilder out = new StringBuilder();
        appendLabel(out, "关联门诊病历", first(record, "record_id_str", ""));
        appendLabel(out, "记录时间", formatDateTime(first(record, "record_time_str", "")));
        appendLabel(out, "治疗日期", formatDateTime(first(record, "s_date_time", "s_time_str", "")));
        // The plain summary text is used only when none of the three labelled parts produced
        // output.
        if (out.length() == 0) append(out, first(record, "record_summary", "summary", ""));
        return out.toString();
    }

    /**
     * Codes other than the three known ones, including an empty string, are returned unchanged.
     */
    private static String outpatientTemplateName(String template) {
        if ("standard".equals(template)) return "普通病历";
        if ("continuation".equals(template)) return "病案续页";
        if ("revisit".equals(template)) return "复诊记录";
        return template;
    }

    /**
     * Keys are tried in the order listed, so a preformatted record_time_str beats raw created_at.
     */
    public static String recordTime(JSONObject record) {
        return formatDateTime(first(record,
                "record_time_str",
                "time_str",
                "record_date",
                "s_date_time",
                "admit_date",
                "discharge_date",
                "created_at_str",
                "created_at",
                "create_time",
                "record_at",
                "time",
                ""));
    }

    /**
     * For text shaped like yyyy-MM-dd…, index 4 is the dash and characters 5 to 9 give MM-dd.
     * Other text longer than four characters is cut to its first four, and a blank time shows 记录.
     */
    public static String dateBadge(JSONObject record) {
        String time = recordTime(record);
        if (empty(time)) return "记录";
        if (time.length() >= 10 && time.charAt(4) == '-') return time.substring(5, 10);
        return time.length() > 4 ? time.substring(0, 4) : time;
    }

    /**
     * Blank input and "0" give an empty string. Strings that are not all digits, or not 10 to 13
     * digits long, are returned as they are.
     */
    public static String formatDateTime(String raw) {
        if (empty(raw) || "0".equals(raw)) return "";
        if (raw.matches("\\d{10,13}")) {
            long val = Long.parseLong(raw);
            // Ten digits are read as epoch seconds and scaled to milliseconds. Lengths 11 to 13
            // are treated as milliseconds already.
            if (raw.length() == 10) val *= 1000L;
            Date date = new Date(val);
            String full = DATE_TIME.format(date);
            return full.endsWith(" 00:00") ? DATE.format(date) : full;
        }
        return raw;
    }

    /**
     * The last argument is the fallback and is never looked up as a key. With keys ("a", "b",
     * "x"), only a and b are read, and "x" is returned when both are empty or the text "null" in
     * any case. A null object returns the fallback directly.
     */
    public static String first(JSONObject object, String... keys) {
        if (keys == null || keys.length == 0) return "";
        String fallback = keys[keys.length - 1];
        if (object == null) return safe(fallback);
        for (int i = 0; i < keys.length - 1; i++) {
            String value = object.optString(keys[i]);
            if (!empty(value) && !"null".equalsIgnoreCase(value)) return value;
        }
        return safe(fallback);
    }

    private static void append(StringBuilder out, String value) {
        if (empty(value)) return;
        // Two spaces separate parts; nothing is added before the first one.
        if (out.length() > 0) out.append("  ");
        out.append(value);
    }

    private static void appendLabel(StringBuilder out, String label, String value) {
        if (empty(value)) return;
        append(out, label + "：" + value);
    }

    private static boolean empty(String value) {
        return value == null || value.length() == 0;
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }
}
