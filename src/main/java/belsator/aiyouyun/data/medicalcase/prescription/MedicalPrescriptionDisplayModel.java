/*
 * Turns a server prescription aggregate, patient fields and a base record into a display-ready
 * model, and decides whether that model may be printed. fromAggregate checks the aggregate's
 * shape, parses the three item tables, reconciles the prescription id with the items and builds
 * the diagnosis text. The private constructor then normalises every string. Bad input throws
 * IllegalArgumentException with a message meant for the user. withPatientInfo and
 * mergeDiagnosisContext check that the supplied data belongs to the given identifiers and return
 * merged copies. canPrint and printBlockReason test the same four conditions.
 */
package belsator.aiyouyun.data.medicalcase.prescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Immutable prescription result whose numeric identifiers are locked to the server aggregate. */
public final class MedicalPrescriptionDisplayModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * hasPrescription is true only when fromAggregate found a positive id; otherwise
     * prescriptionId is 0.
     */
    public final boolean hasPrescription;
    public final long prescriptionId;
    /**
     * status keeps the raw server code, so checks such as "completed" compare against it, while
     * statusLabel holds the text that is shown.
     */
    public final String status;
    public final String statusLabel;
    public final String prescriptionType;
    public final String prescribedAt;
    public final String patientName;
    public final String gender;
    public final String age;
    public final String caseNo;
    public final String diagnosis;
    public final List<Item> projects;
    public final List<Item> medicines;
    public final List<Item> injections;

    private MedicalPrescriptionDisplayModel(boolean hasPrescription, long prescriptionId,
                                            String status, String prescriptionType,
                                            String prescribedAt, String patientName,
                                            String gender, String age, String caseNo,
                                            String diagnosis, List<Item> projects,
                                            List<Item> medicines, List<Item> injections) {
        this.hasPrescription = hasPrescription;
        this.prescriptionId = prescriptionId;
        this.status = status;
        this.statusLabel = statusLabel(status);
        // This field stores the display label, not the server's type code.
        this.prescriptionType = prescriptionTypeLabel(prescriptionType);
        // Blank or null text becomes "—", so these display fields are never null or empty.
        this.prescribedAt = display(prescribedAt, "—");
        this.patientName = display(patientName, "—");
        this.gender = display(gender, "—");
        this.age = display(age, "—");
        this.caseNo = display(caseNo, "—");
        this.diagnosis = display(diagnosis, "—");
        // The lists are copied before wrapping, so later changes to the caller's lists don't show
        // through.
        this.projects = immutable(projects);
        this.medicines = immutable(medicines);
        this.injections = immutable(injections);
    }

    /**
     * patientName, gender, age and caseNo come from the caller and are only normalised. baseRecord
     * may be null, and then diagnosis shows "—".
     */
    public static MedicalPrescriptionDisplayModel fromAggregate(
            JSONObject aggregate, String patientName, String gender, String age,
            String caseNo, JSONObject baseRecord) {
        if (aggregate == null) {
            throw new IllegalArgumentException("处方数据为空，请刷新重试");
        }
        JSONObject prescription = aggregate.optJSONObject("prescription");
        // The server may send an empty array instead of an object when there is no prescription;
        // that case is read as an empty object. A non-empty array or a missing key still fails the
        // check below.
        if (prescription == null) {
            JSONArray empty = aggregate.optJSONArray("prescription");
            if (empty != null && empty.length() == 0) prescription = new JSONObject();
        }
        JSONObject tables = aggregate.optJSONObject("tables");
        if (prescription == null || tables == null) {
            throw new IllegalArgumentException("处方数据结构不完整，请刷新重试");
        }
        JSONArray projects = tables.optJSONArray("projects");
        JSONArray medicines = tables.optJSONArray("medicines");
        JSONArray injections = tables.optJSONArray("injections");
        // All three tables must be present as arrays, though each one may be empty.
        if (projects == null || medicines == null || injections == null) {
            throw new IllegalArgumentException("处方明细结构不完整，请刷新重试");
        }
        List<Item> projectItems = parseItems(projects);
        List<Item> medicineItems = parseItems(medicines);
        List<Item> injectionItems = parseItems(injections);
        // optString renders a numeric id as text, so 42 and "42" both give 42. A blank, zero,
        // negative or non-integer id gives 0.
        long id = positiveLong(prescription.optString("id", ""));
        boolean hasItems = !projectItems.isEmpty()
                || !medicineItems.isEmpty()
                || !injectionItems.isEmpty();
        boolean hasPrescription = id > 0L;
        // Items are refused without a valid id because they can't be tied to a prescription.
        if (hasItems && !hasPrescription) {
            throw new IllegalArgumentException("处方编号缺失，无法核对处方明细");
        }
        // A non-empty prescription object without a valid id is refused too. As a result, an
        // id-less aggregate is accepted only when the prescription is empty and all three tables
        // are empty, and it yields status "none".
        if (!hasPrescription && prescription.length() > 0) {
            throw new IllegalArgumentException("处方编号无效，请刷新重试");
        }

        // The free text comes from revisit_diagnosis, or from initial when that is blank.
        // Structured diagnosis names below replace it when any exist.
        String diagnosis = first(baseRecord, "revisit_diagnosis", "initial");
        JSONArray diagnoses = baseRecord == null
                ? null : baseRecord.optJSONArray("diagnoses");
        if (diagnoses != null && diagnoses.length() > 0) {
            // The set drops repeated names and keeps first-seen order; for example, names A, B, A
            // join as "A / B". If no entry has a name, the free text is kept.
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (int i = 0; i < diagnoses.length(); i++) {
                JSONObject diagnosisItem = diagnoses.optJSONObject(i);
                String name = first(diagnosisItem, "name", "diagnosis_name");
                if (name.length() > 0) names.add(name);
            }
            StringBuilder joined = new StringBuilder();
            for (String name : names) {
                if (joined.length() > 0) joined.append(" / ");
                joined.append(name);
            }
            if (joined.length() > 0) diagnosis = joined.toString();
        }

        // Without a prescription, the status is forced to "none" whatever the object holds. A real
        // prescription with no status becomes "unknown".
        String status = hasPrescription
                ? prescription.optString("status", "unknown") : "none";
        return new MedicalPrescriptionDisplayModel(
                hasPrescription, id, status,
                prescription.optString("prescription_type", "ordinary"),
                prescription.optString("prescribed_at", ""),
                patientName, gender, age, caseNo, diagnosis,
                projectItems, medicineItems, injectionItems);
    }

    /**
     * Must stay in step with printBlockReason, which reports these same conditions one at a time.
     */
    public boolean canPrint() {
        return hasPrescription && prescriptionId > 0L && "completed".equals(status)
                && (!projects.isEmpty() || !medicines.isEmpty() || !injections.isEmpty());
    }

    public static String patientGender(JSONObject customer) {
        // The ready-made label fields win. Otherwise the gender code is mapped, and any other or
        // missing code shows "—".
        String label = first(customer, "gender_str", "gender_text");
        if (label.length() > 0) return label;
        String code = value(customer, "gender");
        if ("0".equals(code)) return "其他";
        if ("1".equals(code)) return "男";
        if ("2".equals(code)) return "女";
        return "—";
    }

    public static boolean hasFreeTextDiagnosis(JSONObject baseRecord) {
        return first(baseRecord, "revisit_diagnosis", "initial").length() > 0;
    }

    /**
     * Returns a copy of aggregate with the patient's listed fields written over its top-level
     * keys, leaving both inputs unchanged. The patient's trimmed id must equal cId; a null cId
     * throws NullPointerException before that check.
     */
    public static JSONObject withPatientInfo(JSONObject aggregate, JSONObject patient, String cId) {
        if (patient == null || !cId.equals(value(patient, "id"))) {
            throw new IllegalArgumentException("患者资料归属不一致，请返回刷新病历");
        }
        try {
            JSONObject merged = new JSONObject(aggregate.toString());
            String[] fields = {
                    "realname", "name", "gender", "gender_str", "gender_text",
                    "age", "birth", "birthday"
            };
            for (String field : fields) {
                // A patient field that is absent or JSON null leaves the aggregate's own value in
                // place.
                if (patient.has(field) && !patient.isNull(field)) {
                    merged.put(field, patient.get(field));
                }
            }
            return merged;
        } catch (Exception error) {
            throw new IllegalArgumentException("患者资料格式不完整");
        }
    }

    /**
     * Checks that the envelope's context and data match the given c_id, case, record and tId, and
     * that the record is an outpatient mc_records record. It then returns a copy of baseRecord
     * whose diagnoses are replaced by the envelope's; baseRecord itself is not changed.
     */
    public static JSONObject mergeDiagnosisContext(
            JSONObject baseRecord, JSONObject envelope, String cId,
            String caseIndexId, String recordId, String tId) {
        JSONObject context = envelope == null ? null : envelope.optJSONObject("context");
        JSONObject data = envelope == null ? null : envelope.optJSONObject("data");
        if (context == null || data == null
                || !cId.equals(value(context, "c_id"))
                || !caseIndexId.equals(value(context, "case_index_id"))
                || !recordId.equals(value(context, "record_id"))
                || !"mc_records".equals(value(context, "record_type"))
                || !"outpatient".equals(value(context, "case_type"))
                || !tId.equals(value(data, "t_id"))) {
            throw new IllegalArgumentException("标准诊断归属不一致，请返回刷新病历");
        }
        try {
            JSONObject merged = new JSONObject(baseRecord.toString());
            // A missing diagnoses array clears the list instead of keeping the base record's
            // entries.
            merged.put("diagnoses", data.optJSONArray("diagnoses") == null
                    ? new JSONArray() : data.getJSONArray("diagnoses"));
            return merged;
        } catch (Exception error) {
            throw new IllegalArgumentException("标准诊断数据格式不完整");
        }
    }

    /**
     * Returns the message for the first failing condition, in the same order canPrint tests them,
     * or an empty string when printing is allowed.
     */
    public String printBlockReason() {
        if (!hasPrescription) return "当前就诊暂无处方，无法打印";
        if (prescriptionId <= 0L) return "处方编号无效，无法打印";
        if (!"completed".equals(status)) return "仅已完成处方可以打印";
        if (projects.isEmpty() && medicines.isEmpty() && injections.isEmpty()) {
            return "处方没有可打印的明细";
        }
        return "";
    }

    private static List<Item> parseItems(JSONArray array) {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A non-object element or an item without a positive item_id fails the whole table, so
            // a model never holds part of a table.
            JSONObject object = array.optJSONObject(i);
            if (object == null) throw new IllegalArgumentException("处方明细格式无效，请刷新重试");
            long itemId = positiveLong(object.optString("item_id", ""));
            if (itemId <= 0L) throw new IllegalArgumentException("处方明细编号无效，请刷新重试");
            items.add(new Item(
                    itemId,
                    first(object, "name", "item_name"),
                    value(object, "specification"),
                    value(object, "quantity"),
                    first(object, "quantity_unit", "unit_code"),
                    value(object, "route_code"),
                    value(object, "frequency_code"),
                    value(object, "dose"),
                    value(object, "dose_unit"),
                    value(object, "order_group_no"),
                    value(object, "remark")));
        }
        return items;
    }

    private static String statusLabel(String status) {
        if ("draft".equals(status)) return "草稿";
        if ("completed".equals(status)) return "已完成";
        if ("reported".equals(status)) return "已上报";
        if ("revoked".equals(status)) return "已撤销";
        if ("none".equals(status)) return "暂无处方";
        // Any status not listed, including "unknown", gets the generic unknown label.
        return "状态未知";
    }

    private static String prescriptionTypeLabel(String type) {
        if ("ordinary".equals(type)) return "普通";
        if ("emergency".equals(type)) return "急诊";
        if ("child".equals(type)) return "儿科";
        // A type not listed is shown as sent, after trimming, and a blank type falls back to the
        // ordinary label; for example, "vip" shows as vip.
        return display(type, "普通");
    }

    private static String first(JSONObject object, String primary, String fallback) {
        String first = value(object, primary);
        return first.length() > 0 ? first : value(object, fallback);
    }

    private static String value(JSONObject object, String key) {
        // isNull is true both for a missing key and for JSON null, so both give "". A null object
        // also gives "", which lets callers pass a missing baseRecord or customer.
        return object == null || object.isNull(key) ? "" : object.optString(key, "").trim();
    }

    /**
     * Returns 0 instead of throwing for anything that isn't a positive long: "12" gives 12, while
     * "", "-3", "12.0" and values beyond Long.MAX_VALUE give 0.
     */
    private static long positiveLong(String raw) {
        try {
            long value = Long.parseLong(raw == null ? "" : raw.trim());
            return value > 0L ? value : 0L;
        } catch (Exception ignored) {
            return 0L;
        }
    }

    private static String display(String value, String fallback) {
        String trimmed = value == null ? "" : value.trim();
        return trimmed.length() == 0 ? fallback : trimmed;
    }

    private static List<Item> immutable(List<Item> source) {
        return Collections.unmodifiableList(new ArrayList<>(source));
    }

    /**
     * Represents one prescription line. Every text field falls back to "—". itemId is positive
     * only because parseItems checks it, since this constructor doesn't.
     */
    public static final class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        public final long itemId;
        public final String name;
        public final String specification;
        public final String quantity;
        public final String quantityUnit;
        /**
         * route and frequency hold the server's route_code and frequency_code as sent, not labels.
         */
        public final String route;
        public final String frequency;
        public final String dose;
        public final String doseUnit;
        public final String groupNo;
        public final String remark;

        Item(long itemId, String name, String specification, String quantity,
             String quantityUnit, String route, String frequency, String dose,
             String doseUnit, String groupNo, String remark) {
            this.itemId = itemId;
            this.name = display(name, "—");
            this.specification = display(specification, "—");
            this.quantity = display(quantity, "—");
            this.quantityUnit = display(quantityUnit, "—");
            this.route = display(route, "—");
            this.frequency = display(frequency, "—");
            this.dose = display(dose, "—");
            this.doseUnit = display(doseUnit, "—");
            this.groupNo = display(groupNo, "—");
            this.remark = display(remark, "—");
        }
    }
}
