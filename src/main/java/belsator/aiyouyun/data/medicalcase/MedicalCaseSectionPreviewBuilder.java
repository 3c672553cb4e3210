/*
 * Turns one medical-case section's JSON data into an ordered, flat list of preview items: section
 * headers, label/value fields, paragraphs and table rows. build picks a field list from
 * MedicalCaseSectionConfig and hands it to one of four layouts (safety check, fat-graft surgery,
 * consent, or the generic configured layout), and each layout adds a header and then the fields
 * that belong under it. Every field value goes through value and lookup, which search the
 * top-level object and several nested containers, then fall back to a source key and a default.
 * Empty or placeholder values are skipped, long paragraphs are split into chunks, and each layout
 * ends with removeEmptySections. The class holds no state; each build call fills and returns a new
 * list.
 */
package belsator.aiyouyun.data.medicalcase;

import com.alibaba.fastjson.JSONObject;

import belsator.aiyouyun.data.medicalcase.config.MedicalCaseFieldConfig;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseSectionConfig;

import java.util.ArrayList;
import java.util.List;

public final class MedicalCaseSectionPreviewBuilder {

    /**
     * Upper bound on characters per paragraph item; paragraphChunks splits longer text at line
     * breaks and cuts any single longer line at fixed offsets of this size.
     */
    private static final int MAX_PARAGRAPH_CHARS = 900;

    /**
     * Only static helpers; the private constructor prevents instances.
     */
    private MedicalCaseSectionPreviewBuilder() {
    }

    /**
     * The fat-graft test runs first and can swap the field config away from sectionKey. The layout
     * checks then run in a fixed order: safety check, fat graft, consent, generic. The first one
     * that matches fills the list and returns.
     */
    public static List<MedicalCasePreviewItem> build(String sectionKey, String sectionName, JSONObject data) {
        List<MedicalCasePreviewItem> items = new ArrayList<MedicalCasePreviewItem>();
        // Detection uses the key, or else the title found in data or the section name, so a
        // section under another key whose title carries the fat-graft markers gets the fat-graft
        // layout and field config.
        boolean fatGraftSurgery = isFatGraftSurgery(sectionKey, sectionName, data);
        List<MedicalCaseFieldConfig> fields = MedicalCaseSectionConfig
                .fields(fatGraftSurgery ? "fat_graft_surgery" : sectionKey);
        // With no configured fields the result is an empty list with no headers at all.
        if (fields.isEmpty()) {
            return items;
        }
        if ("safety_check".equals(sectionKey)) {
            buildSafetyCheck(items, fields, data);
            return items;
        }
        if (fatGraftSurgery) {
            buildFatGraftSurgery(items, fields, sectionName, data);
            return items;
        }
        if (isConsent(sectionKey)) {
            buildConsent(items, fields, sectionKey, sectionName, data);
            return items;
        }
        buildConfigured(items, fields, sectionKey, sectionName, data);
        return items;
    }

    /**
     * Generic layout with three groups: base and meta fields, then every remaining non-signature
     * field in config order, then signature fields. The first group does not exclude signature
     * fields, so a field that is both meta and signature would appear in two groups.
     */
    private static void buildConfigured(List<MedicalCasePreviewItem> items,
                                        List<MedicalCaseFieldConfig> fields,
                                        String sectionKey,
                                        String sectionName,
                                        JSONObject data) {
        addSection(items, "基础信息");
        for (MedicalCaseFieldConfig field : fields) {
            if (isBaseField(field) || isMetaField(field)) {
                add(items, field, data);
            }
        }
        // The check matches on the item label, so the section name is added as the title whenever
        // no field item carrying the title label was emitted, for example when the config's title
        // field resolved empty.
        if (!hasField(items, "标题")) {
            add(items, "标题", sectionName);
        }
        addSection(items, isConsent(sectionKey) ? "文书内容" : "记录内容");
        for (MedicalCaseFieldConfig field : fields) {
            if (isBaseField(field) || isMetaField(field) || isSignatureField(field)) {
                continue;
            }
            add(items, field, data);
        }
        addSection(items, "签名信息");
        for (MedicalCaseFieldConfig field : fields) {
            if (isSignatureField(field)) {
                add(items, field, data);
            }
        }
        removeEmptySections(items);
    }

    /**
     * Consent layout with four groups: patient data, diagnosis and plan, notice content, and
     * signatures or authorisation. The anesthesia consent key gets its own content builder, and
     * the analgesia pump statement moves into that content group.
     */
    private static void buildConsent(List<MedicalCasePreviewItem> items,
                                     List<MedicalCaseFieldConfig> fields,
                                     String sectionKey,
                                     String sectionName,
                                     JSONObject data) {
        addSection(items, "患者信息");
        for (MedicalCaseFieldConfig field : fields) {
            if (isConsentPatientField(field) || isMetaField(field)) {
                add(items, field, data);
            }
        }
        if (!hasField(items, "标题")) {
            add(items, "标题", sectionName);
        }
        addSection(items, "诊断与方案");
        for (MedicalCaseFieldConfig field : fields) {
            if (!isConsentPlanField(field)) {
                continue;
            }
            // For consents other than the anesthesia one, the raw pump choice becomes a full
            // sentence paragraph in the plan group. For the anesthesia consent the pump field is
            // skipped here and emitted later by buildAnesthesiaConsentContent.
            if ("analgesia_pump".equals(field.key)
                    && !"inpatient_consent_anesthesia".equals(sectionKey)) {
                addParagraph(items, field.label, analgesiaPumpText(value(field, data)));
                continue;
            }
            if (!"analgesia_pump".equals(field.key)) {
                add(items, field, data);
            }
        }
        addSection(items, "告知内容");
        if ("inpatient_consent_anesthesia".equals(sectionKey)) {
            buildAnesthesiaConsentContent(items, fields, data);
        } else {
            for (MedicalCaseFieldConfig field : fields) {
                if (isConsentContentField(field)) {
                    addParagraph(items, field.label, value(field, data));
                }
            }
        }
        addSection(items, "医患签名/授权信息");
        // The fixed emergency-authorisation text is shown only when emergency_signer resolves to
        // something non-empty; a non-empty configured default for that field also triggers it.
        if (!empty(valueByKey(fields, data, "emergency_signer"))) {
            addParagraph(items, "紧急授权说明",
                    "因抢救生命垂危的患者等紧急情况，且不能取得患者或其近亲属意见时，医疗机构负责人或授权的负责人签名：");
        }
        for (MedicalCaseFieldConfig field : fields) {
            if (isConsentSignatureField(field)) {
                add(items, field, data);
            }
        }
        removeEmptySections(items);
    }

    /**
     * Anesthesia content order: consent text split into printed chapters, the two
     * invasive-operation paragraphs, the drug tables, then the pump statement. Each part is
     * skipped when its field is missing from the config.
     */
    private static void buildAnesthesiaConsentContent(List<MedicalCasePreviewItem> items,
                                                      List<MedicalCaseFieldConfig> fields,
                                                      JSONObject data) {
        MedicalCaseFieldConfig content = fieldByKey(fields, "consent_content");
        if (content != null) {
            addAnesthesiaConsentContent(items, content.label, value(content, data));
        }
        addParagraphByKey(items, fields, data, "invasive_operation_note");
        addParagraphByKey(items, fields, data, "invasive_operation_other");
        addAnesthesiaDrugTables(items, fields, data);
        MedicalCaseFieldConfig pump = fieldByKey(fields, "analgesia_pump");
        if (pump != null) {
            addParagraph(items, pump.label, analgesiaPumpText(value(pump, data)));
        }
    }

    /**
     * Emits two pipe-separated table rows: one with the three drug values and one with fixed
     * reference text. Nothing is emitted when all three values are empty or their fields are
     * missing. Example: self "A", b empty, c "C" gives the value row "A|-|C".
     */
    private static void addAnesthesiaDrugTables(List<MedicalCasePreviewItem> items,
                                                List<MedicalCaseFieldConfig> fields,
                                                JSONObject data) {
        MedicalCaseFieldConfig self = fieldByKey(fields, "self_pay_drugs");
        MedicalCaseFieldConfig b = fieldByKey(fields, "medical_insurance_b");
        MedicalCaseFieldConfig c = fieldByKey(fields, "medical_insurance_c");
        String selfValue = self == null ? "" : value(self, data);
        String bValue = b == null ? "" : value(b, data);
        String cValue = c == null ? "" : value(c, data);
        if (empty(selfValue) && empty(bValue) && empty(cValue)) {
            return;
        }
        addTableRow(items,
                "自费药品|医保乙类药品|医保丙类药品",
                safeTableValue(selfValue) + "|" + safeTableValue(bValue) + "|" + safeTableValue(cValue));
        addTableRow(items,
                "自费药品、乙类药品|丙类药品",
                "羟考酮注射液、瑞芬太尼、氟比洛芬酯注射液、帕瑞昔布钠、顺式阿曲库铵、盐酸右美托咪定注射液等|奥布卡因凝胶等");
    }

    /**
     * Safety-check layout: fields are grouped by key prefix into the three phase checks, signature
     * fields are kept out of the phases and collected at the end, and a field matching none of
     * these rules is not shown.
     */
    private static void buildSafetyCheck(List<MedicalCasePreviewItem> items,
                                         List<MedicalCaseFieldConfig> fields,
                                         JSONObject data) {
        addSection(items, "基础信息");
        for (MedicalCaseFieldConfig field : fields) {
            if (isBaseField(field) || isSafetyBaseField(field)) {
                add(items, field, data);
            }
        }
        addSection(items, "接诊时核查");
        for (MedicalCaseFieldConfig field : fields) {
            if (field.key.startsWith("reception_") && !isSignatureField(field)) {
                add(items, field, data);
            }
        }
        addSection(items, "手术开始前核查");
        for (MedicalCaseFieldConfig field : fields) {
            if (field.key.startsWith("before_surgery_") && !isSignatureField(field)) {
                add(items, field, data);
            }
        }
        addSection(items, "患者离开手术室前核查");
        for (MedicalCaseFieldConfig field : fields) {
            if (field.key.startsWith("before_leave_") && !isSignatureField(field)) {
                add(items, field, data);
            }
        }
        addSection(items, "签名信息");
        for (MedicalCaseFieldConfig field : fields) {
            if (isSignatureField(field)) {
                add(items, field, data);
            }
        }
        removeEmptySections(items);
    }

    /**
     * Fat-graft layout uses a fixed whitelist of keys for each group, in config order within a
     * group. Any other configured field is not shown, and the signature group holds only
     * doctor_name.
     */
    private static void buildFatGraftSurgery(List<MedicalCasePreviewItem> items,
                                             List<MedicalCaseFieldConfig> fields,
                                             String sectionName,
                                             JSONObject data) {
        addSection(items, "手术信息");
        // Here the title always comes from sectionName, with no lookup of a title field; add still
        // drops it when sectionName is empty.
        add(items, "标题", sectionName);
        for (MedicalCaseFieldConfig field : fields) {
            if ("surgery_date".equals(field.key)
                    || "surgery_time".equals(field.key)
                    || "weight".equals(field.key)) {
                add(items, field, data);
            }
        }
        addSection(items, "诊断与人员");
        for (MedicalCaseFieldConfig field : fields) {
            if ("preop_diagnosis".equals(field.key)
                    || "postop_diagnosis".equals(field.key)
                    || "surgery_name".equals(field.key)
                    || "surgeon".equals(field.key)
                    || "anesthetist".equals(field.key)
                    || "instrument_nurse".equals(field.key)
                    || "anesthesia".equals(field.key)) {
                add(items, field, data);
            }
        }
        addSection(items, "手术过程");
        for (MedicalCaseFieldConfig field : fields) {
            if ("surgery_process".equals(field.key)) {
                add(items, field, data);
            }
        }
        addSection(items, "绘图记录");
        for (MedicalCaseFieldConfig field : fields) {
            if ("drawing_url".equals(field.key)) {
                add(items, field, data);
            }
        }
        addSection(items, "术后医嘱");
        for (MedicalCaseFieldConfig field : fields) {
            if ("post_order".equals(field.key)) {
                add(items, field, data);
            }
        }
        addSection(items, "签名信息");
        for (MedicalCaseFieldConfig field : fields) {
            if ("doctor_name".equals(field.key)) {
                add(items, field, data);
            }
        }
        removeEmptySections(items);
    }

    /**
     * Keys for the record's identity and date, shared by the generic and safety-check layouts.
     */
    private static boolean isBaseField(MedicalCaseFieldConfig field) {
        return "title".equals(field.key)
                || "record_date".equals(field.key)
                || "patient_name".equals(field.key)
                || "case_no".equals(field.key);
    }

    /**
     * Header-type keys that the generic layout places in its first group instead of the record
     * body.
     */
    private static boolean isMetaField(MedicalCaseFieldConfig field) {
        String key = field.key;
        return "department".equals(key)
                || "ward".equals(key)
                || "id_card".equals(key)
                || "diagnosis".equals(key)
                || "treatment_name".equals(key)
                || "anesthesia".equals(key)
                || "planned_time".equals(key)
                || "report_date".equals(key)
                || "round_datetime".equals(key)
                || "record_time".equals(key)
                || "discussion_time".equals(key)
                || "apply_date".equals(key)
                || "surgery_date".equals(key)
                || "surgery_time".equals(key);
    }

    /**
     * Extra keys that the safety-check layout shows under its basic-info header along with the
     * base fields.
     */
    private static boolean isSafetyBaseField(MedicalCaseFieldConfig field) {
        String key = field.key;
        return "department".equals(key)
                || "anesthesia".equals(key)
                || "surgeon".equals(key)
                || "surgery_date".equals(key)
                || "surgery_name".equals(key);
    }

    /**
     * Matches on substrings of the key as well as on staff picker types, so keys such as
     * patient_signature or instrument_nurse count as signatures, while surgeon does not.
     */
    private static boolean isSignatureField(MedicalCaseFieldConfig field) {
        String key = field.key;
        String type = field.type;
        return key.indexOf("sign") >= 0
                || key.indexOf("doctor") >= 0
                || key.indexOf("nurse") >= 0
                || "recorder".equals(key)
                || "doctor".equals(type)
                || "nurse".equals(type)
                || "staff".equals(type)
                || "staff_multi".equals(type);
    }

    /**
     * Patient identification keys for the first consent group; unlike the base set it adds gender,
     * age, ID card, department and ward.
     */
    private static boolean isConsentPatientField(MedicalCaseFieldConfig field) {
        String key = field.key;
        return "title".equals(key)
                || "record_date".equals(key)
                || "patient_name".equals(key)
                || "patient_gender".equals(key)
                || "patient_age".equals(key)
                || "case_no".equals(key)
                || "id_card".equals(key)
                || "department".equals(key)
                || "ward".equals(key);
    }

    /**
     * Keys for the consent plan group; analgesia_pump is included so the loop in buildConsent can
     * route it.
     */
    private static boolean isConsentPlanField(MedicalCaseFieldConfig field) {
        String key = field.key;
        return "diagnosis".equals(key)
                || "treatment_name".equals(key)
                || "anesthesia".equals(key)
                || "planned_time".equals(key)
                || "alternative_plan".equals(key)
                || "alternative_anesthesia".equals(key)
                || "analgesia_pump".equals(key);
    }

    /**
     * Free-text notice keys, each rendered as a paragraph (with chunking) and not as a field item.
     */
    private static boolean isConsentContentField(MedicalCaseFieldConfig field) {
        String key = field.key;
        return "consent_content".equals(key)
                || "risk_other".equals(key)
                || "invasive_operation_note".equals(key)
                || "invasive_operation_other".equals(key)
                || "self_pay_drugs".equals(key)
                || "medical_insurance_b".equals(key)
                || "medical_insurance_c".equals(key);
    }

    /**
     * Consent signatures extend the staff signature rule with the patient-side keys.
     */
    private static boolean isConsentSignatureField(MedicalCaseFieldConfig field) {
        return isSignatureField(field)
                || "patient_signature".equals(field.key)
                || "patient_signed_date".equals(field.key)
                || "patient_relation".equals(field.key);
    }

    /**
     * Null-tolerant substring test, so any key containing "consent", for example
     * inpatient_consent_anesthesia, takes the consent layout.
     */
    private static boolean isConsent(String sectionKey) {
        return sectionKey != null && sectionKey.indexOf("consent") >= 0;
    }

    /**
     * Falls back to sectionName only when the data has no non-empty title.
     */
    private static boolean isFatGraftSurgery(String sectionKey, String sectionName, JSONObject data) {
        if ("fat_graft_surgery".equals(sectionKey)) {
            return true;
        }
        String title = lookup(data, "title");
        return containsFatGraftTitle(empty(title) ? sectionName : title);
    }

    /**
     * Needs the first marker plus at least one of the other two; a title with only the first
     * marker returns false.
     */
    private static boolean containsFatGraftTitle(String value) {
        if (empty(value)) {
            return false;
        }
        return value.indexOf("脂肪抽吸") >= 0 && (value.indexOf("自体脂肪") >= 0 || value.indexOf("颗粒移植") >= 0);
    }

    /**
     * Resolves the value through value() and adds it as a single field item.
     */
    private static void add(List<MedicalCasePreviewItem> items, MedicalCaseFieldConfig field, JSONObject data) {
        add(items, field.label, value(field, data));
    }

    /**
     * Adds nothing when the key is not configured; otherwise adds a chunked paragraph.
     */
    private static void addParagraphByKey(List<MedicalCasePreviewItem> items,
                                          List<MedicalCaseFieldConfig> fields,
                                          JSONObject data,
                                          String key) {
        MedicalCaseFieldConfig field = fieldByKey(fields, key);
        if (field != null) {
            addParagraph(items, field.label, value(field, data));
        }
    }

    /**
     * Drops the item when the label or value is empty or the value is a bare placeholder;
     * otherwise adds exactly one field item without any chunking.
     */
    private static void add(List<MedicalCasePreviewItem> items, String label, String value) {
        if (empty(label) || empty(value)) {
            return;
        }
        if (isPlaceholderValue(label, value)) {
            return;
        }
        items.add(MedicalCasePreviewItem.field(label, value));
    }

    /**
     * Same filters as add, but long values are split into several paragraph items.
     */
    private static void addParagraph(List<MedicalCasePreviewItem> items, String label, String value) {
        if (empty(label) || empty(value)) {
            return;
        }
        if (isPlaceholderValue(label, value)) {
            return;
        }
        addParagraphChunks(items, label, value);
    }

    /**
     * No placeholder check here; the callers pass non-empty, pipe-joined rows.
     */
    private static void addTableRow(List<MedicalCasePreviewItem> items, String label, String value) {
        if (empty(label) || empty(value)) {
            return;
        }
        items.add(MedicalCasePreviewItem.tableRow(label, value));
    }

    /**
     * Continuation chunks get a numbered suffix: three chunks under label L become L, L（续1）,
     * L（续2）.
     */
    private static void addParagraphChunks(List<MedicalCasePreviewItem> items, String label, String value) {
        List<String> chunks = paragraphChunks(value);
        for (int i = 0; i < chunks.size(); i++) {
            String itemLabel = i == 0 ? label : label + "（续" + i + "）";
            items.add(MedicalCasePreviewItem.paragraph(itemLabel, chunks.get(i)));
        }
    }

    /**
     * Text before the first chapter heading stays under the field label, and each chapter goes
     * under its own chapter label. When no heading is found, the whole trimmed text becomes one
     * chunked paragraph.
     */
    private static void addAnesthesiaConsentContent(List<MedicalCasePreviewItem> items,
                                                    String label,
                                                    String value) {
        if (empty(label) || empty(value) || isPlaceholderValue(label, value)) {
            return;
        }
        String text = stripAnesthesiaPrintSignaturePlaceholders(value);
        List<PrintChapter> chapters = anesthesiaPrintChapters(text);
        if (chapters.isEmpty()) {
            addParagraphChunks(items, label, text);
            return;
        }
        int firstStart = chapters.get(0).start;
        if (firstStart > 0) {
            addParagraphChunks(items, label, text.substring(0, firstStart).trim());
        }
        // Each chapter runs until the next chapter heading or the end of the text.
        for (int i = 0; i < chapters.size(); i++) {
            PrintChapter start = chapters.get(i);
            int end = i + 1 < chapters.size() ? chapters.get(i + 1).start : text.length();
            String chapter = text.substring(start.start, end).trim();
            addParagraphChunks(items, start.label, chapter);
        }
    }

    // Cuts the text at the first printed signature line (doctor or patient).
    private static String stripAnesthesiaPrintSignaturePlaceholders(String value) {
        String text = safe(value);
        // Uses the earliest of the two markers: a doctor marker at 500 and a patient marker at 300
        // cut the text at 300, and everything after that offset is dropped.
        int doctor = text.indexOf("医师签名：");
        int patient = text.indexOf("患者本人/法定监护人/授权委托人签名：");
        int signatureStart = -1;
        if (doctor >= 0) {
            signatureStart = doctor;
        }
        if (patient >= 0 && (signatureStart < 0 || patient < signatureStart)) {
            signatureStart = patient;
        }
        if (signatureStart < 0) {
            return text;
        }
        return text.substring(0, signatureStart).trim();
    }

    /**
     * Only the first occurrence of each marker is used, and the full and short patient-declaration
     * markers share one label. Positions come back sorted, so the chapters follow the text and not
     * this call order.
     */
    private static List<PrintChapter> anesthesiaPrintChapters(String value) {
        List<PrintChapter> out = new ArrayList<PrintChapter>();
        addChapterIfFound(out, value, "一、麻醉过程中可能出现的医疗意外及并发症",
                "一、麻醉过程中可能出现的医疗意外及并发症");
        addChapterIfFound(out, value, "二、有创操作相关并发症", "二、有创操作相关并发症");
        addChapterIfFound(out, value, "三、紧急情况处置授权", "三、紧急情况处置授权");
        addChapterIfFound(out, value, "四、自费药品和耗材", "四、自费药品和耗材");
        addChapterIfFound(out, value, "医师声明", "医师声明");
        addChapterIfFound(out, value, "患者本人/法定监护人/授权委托人声明", "患者声明");
        addChapterIfFound(out, value, "患者声明", "患者声明");
        sortChapters(out);
        return out;
    }

    /**
     * indexOf finds only the first position, so a marker that repeats later in the text starts
     * only one chapter.
     */
    private static void addChapterIfFound(List<PrintChapter> out, String value, String marker, String label) {
        int index = value.indexOf(marker);
        if (index >= 0) {
            out.add(new PrintChapter(index, label));
        }
    }

    // Orders chapters by their position in the text.
    private static void sortChapters(List<PrintChapter> chapters) {
        // Simple swap sort; at most seven chapters exist, one for each addChapterIfFound call.
        // Entries with equal starts are not swapped.
        for (int i = 0; i < chapters.size() - 1; i++) {
            for (int j = i + 1; j < chapters.size(); j++) {
                if (chapters.get(j).start < chapters.get(i).start) {
                    PrintChapter tmp = chapters.get(i);
                    chapters.set(i, chapters.get(j));
                    chapters.set(j, tmp);
                }
            }
        }
    }

    /**
     * Headers are added without any check; removeEmptySections removes the ones left without
     * content.
     */
    private static void addSection(List<MedicalCasePreviewItem> items, String label) {
        items.add(MedicalCasePreviewItem.section(label));
    }

    /**
     * Text at or under the limit becomes a single chunk after line endings are normalized. Longer
     * text is packed greedily line by line, and a line over the limit is flushed and cut into
     * pieces. Example: lines of 500 and 450 chars need 951 with the joining newline, so they
     * become two chunks; a 2000-char line becomes 900, 900 and 200.
     */
    private static List<String> paragraphChunks(String value) {
        List<String> out = new ArrayList<String>();
        String text = safe(value);
        // CRLF and lone CR both become LF, so the split below sees one separator and the newline
        // count matches the length check.
        text = text.replace("\r\n", "\n").replace('\r', '\n');
        if (text.length() <= MAX_PARAGRAPH_CHARS) {
            out.add(text);
            return out;
        }
        StringBuilder current = new StringBuilder();
        // Limit -1 keeps trailing empty strings, so trailing blank lines are kept in the chunks.
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            if (line.length() > MAX_PARAGRAPH_CHARS) {
                flushParagraphChunk(out, current);
                for (int start = 0; start < line.length(); start += MAX_PARAGRAPH_CHARS) {
                    int end = Math.min(start + MAX_PARAGRAPH_CHARS, line.length());
                    out.add(line.substring(start, end));
                }
                continue;
            }
            // Counts the newline that would join this line to the current chunk; the first line of
            // a chunk needs none.
            int extra = current.length() == 0 ? 0 : 1;
            if (current.length() + extra + line.length() > MAX_PARAGRAPH_CHARS) {
                flushParagraphChunk(out, current);
            }
            if (current.length() > 0) {
                current.append('\n');
            }
            current.append(line);
        }
        flushParagraphChunk(out, current);
        return out;
    }

    /**
     * Adds the buffered chunk and resets the buffer; an empty buffer adds nothing, so repeated
     * flushes do not create empty chunks.
     */
    private static void flushParagraphChunk(List<String> out, StringBuilder current) {
        if (current.length() == 0) {
            return;
        }
        out.add(current.toString());
        current.setLength(0);
    }

    /**
     * Resolution order is the field key, then sourceKey, then the configured defaultValue, and a
     * null result becomes "". Example: key empty in data, sourceKey holding "X" returns "X" even
     * if a default is set.
     */
    private static String value(MedicalCaseFieldConfig field, JSONObject data) {
        String value = lookup(data, field.key);
        if (empty(value) && !empty(field.sourceKey)) {
            value = lookup(data, field.sourceKey);
        }
        if (empty(value)) {
            value = field.defaultValue;
        }
        return safe(value);
    }

    /**
     * Returns "" when the key is not in the config, so callers can test the result with empty().
     */
    private static String valueByKey(List<MedicalCaseFieldConfig> fields, JSONObject data, String key) {
        MedicalCaseFieldConfig field = fieldByKey(fields, key);
        return field == null ? "" : value(field, data);
    }

    /**
     * Returns the first config entry with this key, or null; key must not be null because equals
     * is called on it.
     */
    private static MedicalCaseFieldConfig fieldByKey(List<MedicalCaseFieldConfig> fields, String key) {
        for (MedicalCaseFieldConfig field : fields) {
            if (key.equals(field.key)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Only the exact trimmed refusal word ticks the refuse box; any other non-empty value ticks
     * the agree box.
     */
    private static String analgesiaPumpText(String value) {
        if (empty(value)) {
            return "";
        }
        if ("拒绝".equals(value.trim())) {
            return "我（□同意/☑拒绝）使用术后镇痛泵治疗。";
        }
        return "我（☑同意/□拒绝）使用术后镇痛泵治疗。";
    }

    // Looks the key up at the top level first, then in the known nested containers.
    private static String lookup(JSONObject data, String key) {
        // Search order: top level, payload, data, section, form, customer, info. The first
        // non-empty scalar wins, so a top-level value hides nested ones with the same key.
        if (data == null || empty(key)) {
            return "";
        }
        String value = scalar(data.get(key));
        if (!empty(value)) {
            return value;
        }
        value = scalar(object(data, "payload").get(key));
        if (!empty(value)) {
            return value;
        }
        value = scalar(object(data, "data").get(key));
        if (!empty(value)) {
            return value;
        }
        value = scalar(object(data, "section").get(key));
        if (!empty(value)) {
            return value;
        }
        value = scalar(object(data, "form").get(key));
        if (!empty(value)) {
            return value;
        }
        value = scalar(object(data, "customer").get(key));
        if (!empty(value)) {
            return value;
        }
        return scalar(object(data, "info").get(key));
    }

    /**
     * Never returns null, so lookup can call get directly. A missing key or a non-object value
     * yields an empty JSONObject, and a string starting with "{" is handed to
     * MedicalCaseDetailFieldBuilder.parse.
     */
    private static JSONObject object(JSONObject data, String key) {
        if (data == null) {
            return new JSONObject();
        }
        Object value = data.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            if (text.trim().startsWith("{")) {
                return MedicalCaseDetailFieldBuilder.parse(text);
            }
        }
        return new JSONObject();
    }

    /**
     * Nested objects count as empty, and so does the literal text "null" in any letter case; other
     * values are turned into trimmed strings.
     */
    private static String scalar(Object value) {
        if (value == null || value instanceof JSONObject) {
            return "";
        }
        String out = String.valueOf(value).trim();
        if (empty(out) || "null".equalsIgnoreCase(out)) {
            return "";
        }
        return out;
    }

    /**
     * Looks only at items of type 2 with a matching label; headers and paragraphs with the same
     * label do not count.
     */
    private static boolean hasField(List<MedicalCasePreviewItem> items, String label) {
        for (MedicalCasePreviewItem item : items) {
            if (item.type == 2 && label.equals(item.label)) {
                return true;
            }
        }
        return false;
    }

    // Drops section headers that are not followed by any content item.
    private static void removeEmptySections(List<MedicalCasePreviewItem> items) {
        // The loop walks backwards so that a removal does not shift items not yet visited. A
        // header stays only if the next item is not another header. Example: [H1, H2, F] keeps
        // only H2 and F, and a header at the end is always removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            MedicalCasePreviewItem item = items.get(i);
            if (item.type != 1) {
                continue;
            }
            boolean hasChild = i + 1 < items.size()
                    && items.get(i + 1).type != 1;
            if (!hasChild) {
                items.remove(i);
            }
        }
    }

    /**
     * Whitespace-only strings count as non-empty here; scalar trims before this check.
     */
    private static boolean empty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Only values ending in an ASCII or full-width colon can be placeholders. After stripping the
     * colons, the value is a placeholder if it is empty, equals the stripped label, or is one of
     * the three generic words. Example: label 备注 with value "备注：" is dropped, while "无：" is kept.
     */
    private static boolean isPlaceholderValue(String label, String value) {
        if (!hasPlaceholderSuffix(value)) {
            return false;
        }
        String normalized = normalizePlaceholder(value);
        if (empty(normalized)) {
            return true;
        }
        return normalized.equals(normalizePlaceholder(label))
                || "其他".equals(normalized)
                || "备注".equals(normalized)
                || "说明".equals(normalized);
    }

    private static boolean hasPlaceholderSuffix(String value) {
        if (value == null) {
            return false;
        }
        String text = value.trim();
        return text.endsWith(":") || text.endsWith("：");
    }

    /**
     * Loops so that repeated colons with spaces between them are all removed, for example "其他：:"
     * becomes "其他".
     */
    private static String normalizePlaceholder(String value) {
        if (value == null) {
            return "";
        }
        String text = value.trim();
        while (text.endsWith(":") || text.endsWith("：")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    /**
     * Empty table cells show "-" so the pipe-separated columns keep their positions.
     */
    private static String safeTableValue(String value) {
        return empty(value) ? "-" : value;
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * A chapter's start offset in the stripped consent text together with the label its paragraph
     * is shown under.
     */
    private static final class PrintChapter {
        final int start;
        final String label;

        PrintChapter(int start, String label) {
            this.start = start;
            this.label = label;
        }
    }
}
