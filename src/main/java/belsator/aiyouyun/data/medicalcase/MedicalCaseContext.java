/*
 * Checks that a customer id, a case index id and the case info returned for them agree, then turns
 * that link into query parameters for document lists. The constructor stores only the first
 * problem it finds, and errorFor adds tab-specific checks on top of it. listParams refuses to
 * build parameters while any error exists and asks sourceIdFor which record a tab reads.
 * withWebOutpatientRecord builds a new context instead of changing this one. Every id goes through
 * id(), so an empty string means the id is missing or invalid.
 */
package belsator.aiyouyun.data.medicalcase;

import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MedicalCaseContext implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These fields are never null: id() and value() give an empty string for a missing,
     * non-numeric or all-zero value.
     */
    public final String cId;
    public final String caseIndexId;
    public final String caseType;
    public final String primaryRecordType;
    public final String primaryRecordId;
    public final String episodeId;
    /**
     * Empty when the case is usable; otherwise the message of the first failed check, in order:
     * missing ids, mismatched ids, unknown case type.
     */
    private final String contextError;

    private MedicalCaseContext(String cId, String caseIndexId, JSONObject caseInfo) {
        this.cId = id(cId);
        this.caseIndexId = id(caseIndexId);
        this.caseType = value(caseInfo, "case_type");
        this.primaryRecordType = value(caseInfo, "primary_record_type");
        this.primaryRecordId = id(value(caseInfo, "primary_record_id"));
        // Set only for an inpatient case whose primary record is an inpatient episode; for an
        // outpatient case with primary_record_id "42" it stays empty.
        this.episodeId = "inpatient".equals(caseType) && "mc_inpatient_episodes".equals(primaryRecordType)
                ? this.primaryRecordId
                : "";
        // The echoed case index is read from "id" first and falls back to "case_index_id" when
        // "id" is absent, non-numeric or zero.
        String responseCaseIndexId = id(value(caseInfo, "id"));
        if (responseCaseIndexId.isEmpty()) responseCaseIndexId = id(value(caseInfo, "case_index_id"));

        // A null caseInfo makes value() return empty strings, so this branch must come before the
        // equality checks.
        if (caseInfo == null || this.cId.isEmpty() || this.caseIndexId.isEmpty()) {
            this.contextError = "病历关联信息缺失，请返回病历列表重新进入";
        } else if (!this.cId.equals(id(value(caseInfo, "c_id"))) || !this.caseIndexId.equals(responseCaseIndexId)) {
            this.contextError = "病历与客户信息关联不一致，请返回刷新";
        } else if (!"inpatient".equals(caseType) && !"outpatient".equals(caseType)) {
            this.contextError = "病历类型无法识别，请返回刷新";
        } else {
            this.contextError = "";
        }
    }

    public static MedicalCaseContext fromCaseInfo(
            String cId,
            String caseIndexId,
            JSONObject caseInfo
    ) {
        return new MedicalCaseContext(cId, caseIndexId, caseInfo);
    }

    public MedicalCaseContext withWebOutpatientRecord(JSONObject record) {
        String recordId = id(value(record, "id"));
        // A record's c_id and case_index_id are compared only when the record has those keys, so a
        // record without them passes on its own id.
        if (!"outpatient".equals(caseType)
                || record == null
                || recordId.isEmpty()
                || (record.has("c_id") && !cId.equals(id(value(record, "c_id"))))
                || (record.has("case_index_id")
                && !caseIndexId.equals(id(value(record, "case_index_id"))))) {
            throw new IllegalStateException("门诊记录关联不一致，请刷新病历");
        }
        // Because the new case info names mc_records as the primary record, sourceIdFor on the
        // returned context yields recordId.
        JSONObject caseInfo = new JSONObject();
        try {
            caseInfo.put("id", caseIndexId)
                    .put("c_id", cId)
                    .put("case_type", caseType)
                    .put("primary_record_type", "mc_records")
                    .put("primary_record_id", recordId);
        } catch (JSONException e) {
            throw new IllegalStateException("门诊记录关联信息无法读取", e);
        }
        return fromCaseInfo(cId, caseIndexId, caseInfo);
    }

    public String errorFor(MedicalCaseTabItem item, String selectedSourceId) {
        if (!contextError.isEmpty()) {
            return contextError;
        }
        // This is checked even when item is null, so ownsSurgery also rejects an inpatient case
        // that has no episode.
        if ("inpatient".equals(caseType) && episodeId.isEmpty()) {
            return "当前住院病历缺少有效住院批次，请核对住院病案首页";
        }
        if (item == null) {
            return "";
        }
        if ("episode".equals(item.sourceRule) && episodeId.isEmpty()) {
            return "当前住院病历缺少有效住院批次，请核对住院病案首页";
        }
        if (!item.caseType.isEmpty() && !caseType.equals(item.caseType)) {
            return "文书类型与病历不匹配";
        }
        if (item.isSectionTab() && sourceIdFor(item, selectedSourceId).isEmpty()) {
            return "surgery".equals(item.sourceRule)
                    ? "请先选择当前病历的手术或治疗记录"
                    : "当前病历尚未关联门诊主记录，请先建立并关联病历记录";
        }
        return "";
    }

    public String sourceIdFor(MedicalCaseTabItem item, String selectedSourceId) {
        // Surgery section tabs use the caller's selection rather than the case's own record, so
        // "0" gives "" and errorFor then asks for a selection.
        if (item != null && item.isSectionTab() && "surgery".equals(item.sourceRule)) {
            return id(selectedSourceId);
        }
        if ("inpatient".equals(caseType)) return episodeId;
        if ("mc_records".equals(primaryRecordType)) return primaryRecordId;
        return "";
    }

    public Map<String, String> listParams(MedicalCaseTabItem item, String selectedSourceId) {
        // A valid context with a null item gets past errorFor, which is why the null check
        // follows.
        String error = errorFor(item, selectedSourceId);
        if (!error.isEmpty()) {
            throw new IllegalStateException(error);
        }
        if (item == null) {
            throw new IllegalStateException("请选择业务文书类型");
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("c_id", cId);
        params.put("case_index_id", caseIndexId);
        params.put("case_type", caseType);
        if (!episodeId.isEmpty()) {
            params.put("episode_id", episodeId);
        }
        // A section tab takes precedence over the name and apiCategory checks below it.
        if (item.isSectionTab()) {
            params.put("section_code", item.sectionCode);
            params.put("source_id", sourceIdFor(item, selectedSourceId));
        } else if ("non-surgery".equals(item.name)) {
            params.put("type", "2");
        } else if ("surgery".equals(item.name)) {
            params.put("type", "1");
        } else if ("progress_notes".equals(item.apiCategory)) {
            params.put("note_type", "first_progress");
        }
        return params;
    }

    public boolean ownsSurgery(JSONObject surgery) {
        if (surgery == null || !errorFor(null, "").isEmpty()) return false;
        if (surgery.has("c_id") && !cId.equals(id(value(surgery, "c_id")))) return false;
        String explicitCaseIndex = value(surgery, "case_index_id");
        // An explicit case_index_id alone decides ownership, even if the surgery's record_id
        // points elsewhere.
        if (!explicitCaseIndex.isEmpty()) return caseIndexId.equals(id(explicitCaseIndex));
        // Without that key, a surgery belongs here only if its record_id equals this outpatient
        // case's mc_records primary record.
        return "mc_records".equals(primaryRecordType)
                && !primaryRecordId.isEmpty()
                && primaryRecordId.equals(id(value(surgery, "record_id")));
    }

    public static String documentId(MedicalCaseTabItem item, JSONObject object) {
        String id = id(value(object, "id"));
        if (!id.isEmpty()) return id;
        // If "id" is missing or invalid, the lookup falls back to sy_id for surgerys, then
        // section_id for section tabs, then record_id.
        if (item != null && "surgerys".equals(item.apiCategory)) {
            return id(value(object, "sy_id"));
        }
        if (item != null && item.isSectionTab()) return id(value(object, "section_id"));
        return id(value(object, "record_id"));
    }

    public static String id(String value) {
        // For example, "12" is kept, while null, "abc", "000" and " 5" all become "".
        if (value == null || !value.matches("[0-9]+") || value.matches("0+")) return "";
        return value;
    }

    private static String value(JSONObject object, String key) {
        // Missing keys and JSON null both become "", and numbers are read as their string form.
        return object == null || object.isNull(key) ? "" : object.optString(key, "").trim();
    }
}
