/*
 * Builds and sends requests for case records, signatures, signed files and print previews. Most
 * public methods pack their arguments into HttpParams, with null strings sent as "" and a null or
 * empty page sent as "1". They then hand the params to the private request method. That method
 * puts a fresh MedicalRawResultEntity on the callback, copies the params into a JSON body with the
 * web uid, and posts it to one fixed API host plus the endpoint. Business tab lists take two
 * steps: the id overload fetches case info and builds a MedicalCaseContext, then the context
 * overload picks the endpoint. Bad input is reported through the callback's onError with a null
 * call instead of being thrown.
 */
package belsator.aiyouyun.data.medicalcase;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabConfig;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;
import belsator.aiyouyun.data.request.AiyouyunApi;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalCaseApi extends AiyouyunApi {

    /**
     * Page size is fixed at 20 and source at "app". A null or empty page requests page 1.
     */
    public void reqCaseList(CacheMode cacheMode, String select, String caseType, String page, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("select", safe(select));
        params.put("case_type", safe(caseType));
        params.put("source", "app");
        params.put("page", safePage(page));
        params.put("limit", "20");
        request(cacheMode, "bpm/caserecord/index.json", params, cb);
    }

    public void reqCaseInfo(CacheMode cacheMode, String cId, String caseIndexId, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("c_id", safe(cId));
        params.put("case_index_id", safe(caseIndexId));
        request(cacheMode, "bpm/caserecord/info.json", params, cb);
    }

    /**
     * No request is sent when either id is empty after MedicalCaseContext.id; the callback gets
     * onError instead. The case index id goes out under "t_id" here, and the call is always
     * network-only.
     */
    public void reqPrescriptionAggregate(String cId, String caseIndexId, AiyouyunCallback cb) {
        if (MedicalCaseContext.id(cId).isEmpty() || MedicalCaseContext.id(caseIndexId).isEmpty()) {
            cb.onError(false, null, null, new IllegalArgumentException("客户或就诊记录编号无效，无法加载处方明细"));
            return;
        }
        HttpParams params = new HttpParams();
        params.put("c_id", safe(cId));
        params.put("t_id", safe(caseIndexId));
        request(CacheMode.NET_ONLY, "bpm/compliance/prescription_aggregate.json", params, cb);
    }

    /**
     * Picks the first tab of caseType whose recordType equals sectionCode, skipping section tabs.
     * This path therefore only reaches the per-record-type list endpoints. If no tab matches, the
     * error asks the user to pick a document type.
     */
    public void reqSectionList(CacheMode cacheMode, String sectionCode, String cId, String caseIndexId, String caseType, AiyouyunCallback cb) {
        MedicalCaseTabItem tab = null;
        for (MedicalCaseTabItem item : MedicalCaseTabConfig.tabsForCaseType(caseType)) {
            if (item.recordType.equals(sectionCode) && !item.isSectionTab()) {
                tab = item;
                break;
            }
        }
        if (tab == null) {
            cb.onError(false, null, null, new IllegalStateException("请从病历管理页选择具体文书类型"));
            return;
        }
        reqBusinessTabList(cacheMode, tab, cId, caseIndexId, caseType, "", cb);
    }

    /**
     * Both ids must be non-empty before anything is fetched, because the context is built from
     * them.
     */
    public void reqBusinessTabList(CacheMode cacheMode, MedicalCaseTabItem tab, String cId, String caseIndexId, String caseType, String sectionId, AiyouyunCallback cb) {
        if (MedicalCaseContext.id(cId).isEmpty() || MedicalCaseContext.id(caseIndexId).isEmpty()) {
            cb.onError(false, null, null, new IllegalStateException("病历关联信息缺失，请返回病历列表重新进入"));
            return;
        }
        // Case info is fetched NET_ONLY so the context comes from current server data. The
        // caller's cacheMode applies only to the list request that follows.
        reqCaseInfo(CacheMode.NET_ONLY, cId, caseIndexId, new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                cb.onError(isFromCache, call, response, e);
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                // A response that arrives but is not a success becomes an error that carries the
                // server's message. isFromCache is reported as false.
                if (!entity.isSucc()) {
                    cb.onError(false, null, response, new IllegalStateException(entity.getMsg()));
                    return;
                }
                // optJSONObject yields null when "case_info" is missing or is not an object, so
                // fromCaseInfo may receive null.
                MedicalCaseContext ctx = MedicalCaseContext.fromCaseInfo(cId, caseIndexId,
                        entity.payload.optJSONObject("case_info"));
                reqBusinessTabList(cacheMode, tab, ctx, "", cb);
            }
        });
    }

    /**
     * Only IllegalStateException is caught and turned into onError, whether it comes from a null
     * ctx or from listParams. Other exceptions reach the caller.
     */
    public void reqBusinessTabList(CacheMode cacheMode, MedicalCaseTabItem tab, MedicalCaseContext ctx, String sectionId, AiyouyunCallback cb) {
        try {
            if (ctx == null) {
                throw new IllegalStateException("病历关联信息缺失，请重新加载");
            }
            HttpParams params = toHttpParams(ctx.listParams(tab, sectionId));
            // Section tabs share one section_list endpoint. Other tabs map by recordType through
            // sectionEndpoint.
            String endpoint = tab.isSectionTab() ? "bpm/caserecord/section_list.json" : sectionEndpoint(tab.recordType);
            request(cacheMode, endpoint, params, cb);
        } catch (IllegalStateException e) {
            cb.onError(false, null, null, e);
        }
    }

    public void reqSignCenterList(CacheMode cacheMode, String signStatus, String caseType, String keyword, String page, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("sign_status", safe(signStatus));
        params.put("case_type", safe(caseType));
        params.put("keyword", safe(keyword));
        params.put("page", safePage(page));
        request(cacheMode, "bpm/caserecord/sign_center_list.json", params, cb);
    }

    public void reqSignList(CacheMode cacheMode, String recordType, String recordId, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("record_type", safe(recordType));
        params.put("record_id", safe(recordId));
        request(cacheMode, "bpm/caserecord/sign_list.json", params, cb);
    }

    public void reqSignHistory(CacheMode cacheMode, String signatoryName, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("signatory_name", safe(signatoryName));
        request(cacheMode, "bpm/caserecord/sign_history.json", params, cb);
    }

    public void reqEditSign(CacheMode cacheMode, String signId, String recordType, String recordId, String signatureUrl, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("sign_id", safe(signId));
        params.put("record_type", safe(recordType));
        params.put("record_id", safe(recordId));
        params.put("signature_url", safe(signatureUrl));
        // The sign type is fixed to paperless, whatever the record.
        params.put("sign_type", MedicalCaseConstants.SIGN_TYPE_PAPERLESS);
        request(cacheMode, "bpm/caserecord/edit_sign.json", params, cb);
    }

    public void reqSignToken(CacheMode cacheMode, String signId, String recordType, String recordId, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("sign_id", safe(signId));
        params.put("record_type", safe(recordType));
        params.put("record_id", safe(recordId));
        // The H5 base URL is derived from the same API host that request posts to.
        params.put("h5_base_url", MedicalSignActionPolicy.h5BaseUrlFromApiServer("https://v2.api.medcase.example"));
        request(cacheMode, "bpm/caserecord/sign_token.json", params, cb);
    }

    public void reqSignedFiles(CacheMode cacheMode, String cId, String caseIndexId, String page, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("c_id", safe(cId));
        params.put("case_index_id", safe(caseIndexId));
        params.put("page", safePage(page));
        request(cacheMode, "bpm/caserecord/signed_files.json", params, cb);
    }

    public void reqSignedFileTemplates(CacheMode cacheMode, AiyouyunCallback cb) {
        request(cacheMode, "bpm/caserecord/signed_file_templates.json", toHttpParams(MedicalSignedFileRequestBuilder.templateParams()), cb);
    }

    public void reqUploadSignedFile(CacheMode cacheMode, String cId, String caseIndexId, String doctorId, String doctorName,
            String fileName, String fileUrl, long fileSize, AiyouyunCallback cb) {
        request(cacheMode, "bpm/caserecord/upload_signed_file.json",
                toHttpParams(MedicalSignedFileRequestBuilder.uploadParams(cId, caseIndexId, doctorId, doctorName,
                        fileName, fileUrl, fileSize)),
                cb);
    }

    public void reqSignedFileInfo(CacheMode cacheMode, String fileId, boolean refreshPreview, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("file_id", safe(fileId));
        // The boolean is sent as "1" or "0".
        params.put("with_signed_pdf", refreshPreview ? "1" : "0");
        request(cacheMode, "bpm/caserecord/signed_file_info.json", params, cb);
    }

    public void reqRenderSignedPdf(CacheMode cacheMode, String fileId, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("file_id", safe(fileId));
        request(cacheMode, "bpm/caserecord/render_signed_pdf.json", params, cb);
    }

    public void reqSectionPrint(CacheMode cacheMode, String cId, String caseIndexId, String caseType, String recordType,
            String sectionId, String signId, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        params.put("c_id", safe(cId));
        params.put("case_index_id", safe(caseIndexId));
        params.put("case_type", safe(caseType));
        // The record type travels as section_code and the sign id as source_id.
        params.put("section_code", safe(recordType));
        params.put("section_id", safe(sectionId));
        params.put("source_id", safe(signId));
        request(cacheMode, "bpm/caserecord/section_print.json", params, cb);
    }

    public void reqPrintPreview(CacheMode cacheMode, MedicalCaseTabItem tab, String recordType, String id,
            String cId, String caseIndexId, String caseType, String signId, AiyouyunCallback cb) {
        // && binds tighter than ||. The request counts as a section when the tab is a non-null
        // section tab, or when recordType is case_section even with a null tab.
        boolean sectionTab = tab != null && tab.isSectionTab() || MedicalCaseConstants.RECORD_TYPE_CASE_SECTION.equals(recordType);
        MedicalCasePrintPreviewRequest previewReq = MedicalCasePrintPreviewRequest.forRecord(recordType, sectionTab);
        HttpParams params = new HttpParams();
        params.put("c_id", safe(cId));
        params.put("case_index_id", safe(caseIndexId));
        // Values from the preview request take precedence. The caller's case type and the tab's
        // section code are used only when the preview request's value is empty.
        params.put("case_type", previewReq.caseType.isEmpty() ? safe(caseType) : previewReq.caseType);
        params.put("source_id", safe(signId));
        params.put("section_code", previewReq.sectionCode.isEmpty() ? (tab == null ? "" : safe(tab.sectionCode)) : previewReq.sectionCode);
        params.put("record_type", previewReq.transportRecordType);
        // The same id is written under "id", the preview id key and the detail id key. If two keys
        // coincide, the later put stores the same value again.
        params.put("id", safe(id));
        params.put(previewReq.idKey, safe(id));
        params.put(MedicalCaseDetailRequest.idKey(recordType, sectionTab), safe(id));
        // section_id is added for section requests, including those whose transport record type is
        // case_section.
        if (sectionTab || MedicalCaseConstants.RECORD_TYPE_CASE_SECTION.equals(previewReq.transportRecordType)) {
            params.put("section_id", safe(id));
        }
        // Tab name "surgery" sends type 1 and "non-surgery" sends type 2. Any other tab, or none,
        // sends no type.
        if (tab != null && "surgery".equals(tab.name)) {
            params.put("type", "1");
        } else if (tab != null && "non-surgery".equals(tab.name)) {
            params.put("type", "2");
        }
        String noteType = MedicalCaseDetailRequest.noteType(tab);
        if (noteType.length() > 0) {
            params.put("note_type", noteType);
        }
        // Signed files always use the mobile preview endpoint, overriding previewReq.endpoint.
        String endpoint = MedicalCaseConstants.RECORD_TYPE_SIGNED_FILE.equals(recordType)
                ? "bpm/caserecord/mobile_print_preview.json" : previewReq.endpoint;
        request(cacheMode, endpoint, params, cb);
    }

    /**
     * Loads one record's detail. The id key and the endpoint both come from
     * MedicalCaseDetailRequest, using the tab's record type, or "" when tab is null.
     */
    public void reqRecordDetail(CacheMode cacheMode, MedicalCaseTabItem tab, String recordId,
            String cId, String caseIndexId, String caseType, String sectionId, AiyouyunCallback cb) {
        HttpParams params = new HttpParams();
        boolean sectionTab = tab != null && tab.isSectionTab();
        String requestRecordType = tab == null ? "" : tab.recordType;
        params.put("c_id", safe(cId));
        params.put("case_index_id", safe(caseIndexId));
        params.put("case_type", safe(caseType));
        // The section id is sent as source_id.
        params.put("source_id", safe(sectionId));
        params.put("section_code", tab == null ? "" : safe(tab.sectionCode));
        params.put("id", safe(recordId));
        params.put(MedicalCaseDetailRequest.idKey(requestRecordType, sectionTab), safe(recordId));
        String noteType = MedicalCaseDetailRequest.noteType(tab);
        if (noteType.length() > 0) {
            params.put("note_type", noteType);
        }
        request(cacheMode, MedicalCaseDetailRequest.endpoint(requestRecordType, sectionTab), params, cb);
    }

    // Sends the params as a JSON body together with the web uid.
    private void request(CacheMode cacheMode, String endpoint, HttpParams params, AiyouyunCallback cb) {
        // The entity is set before anything else so it is in place for any callback path.
        cb.setEntity(new MedicalRawResultEntity());
        JSONObject json = new JSONObject();
        // When addWebUid returns false, the method returns and no request is sent.
        if (!ApiTool.addWebUid(json, cb)) return;
        try {
            // Each stored param value is copied into the JSON body. If a put throws, the trace is
            // printed and the remaining keys are skipped. The request is still sent with what was
            // copied.
            for (String key : params.urlParamsMap.keySet()) {
                json.put(key, params.urlParamsMap.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full URL is the fixed host, then "/api/v1/", then the endpoint.
        ApiTool.baseReqWithWebJson("https://v2.api.medcase.example/api/v1/" + endpoint, json, cb, cacheMode);
    }

    /**
     * Constant-first equals makes a null recordType fall through safely. Unknown or null types use
     * records.json; case_section maps to section_list.json.
     */
    private String sectionEndpoint(@Nullable String recordType) {
        if (MedicalCaseConstants.RECORD_TYPE_SURGERY.equals(recordType)) return "bpm/caserecord/surgerys.json";
        if (MedicalCaseConstants.RECORD_TYPE_CARE.equals(recordType)) return "bpm/caserecord/cares.json";
        if (MedicalCaseConstants.RECORD_TYPE_INJECTION.equals(recordType)) return "bpm/caserecord/injections.json";
        if (MedicalCaseConstants.RECORD_TYPE_PHOTOELECTRIC.equals(recordType)) return "bpm/caserecord/photoelectrics.json";
        if (MedicalCaseConstants.RECORD_TYPE_ADMISSION.equals(recordType)) return "bpm/caserecord/admissions.json";
        if (MedicalCaseConstants.RECORD_TYPE_PROGRESS.equals(recordType)) return "bpm/caserecord/progress_notes.json";
        if (MedicalCaseConstants.RECORD_TYPE_DISCHARGE.equals(recordType)) return "bpm/caserecord/discharges.json";
        if (MedicalCaseConstants.RECORD_TYPE_CASE_SECTION.equals(recordType)) return "bpm/caserecord/section_list.json";
        return "bpm/caserecord/records.json";
    }

    /**
     * For example, null gives "1", "" gives "1" and "3" stays "3". The value is not checked to be
     * numeric.
     */
    private String safePage(String page) {
        return page == null || page.length() == 0 ? "1" : page;
    }

    /**
     * Copies every map entry into a new HttpParams, so builder output can go through request.
     */
    private HttpParams toHttpParams(Map<String, String> map) {
        HttpParams params = new HttpParams();
        for (String key : map.keySet()) {
            params.put(key, map.get(key));
        }
        return params;
    }

    private String safe(String s) {
        return s == null ? "" : s;
    }
}
