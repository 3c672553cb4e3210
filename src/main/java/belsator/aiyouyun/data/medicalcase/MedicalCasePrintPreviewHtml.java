/*
 * Turns a medical record's JSON into an HTML page for print preview. `htmlFrom` first tries a
 * section-specific layout: the JSON text is parsed again with fastjson and passed with the section
 * code to `MedicalCaseSectionPreviewBuilder`, and the items it returns are drawn as headings,
 * paragraphs, tables or label/value rows. If that yields nothing, server HTML from the first
 * non-empty of four keys is returned unchanged. Only after that comes a generic table built by
 * walking the JSON recursively. Text taken from the data is escaped before it goes into either
 * built layout.
 */
package belsator.aiyouyun.data.medicalcase;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MedicalCasePrintPreviewHtml {
    private MedicalCasePrintPreviewHtml() {
    }

    /**
     * Passes an empty section code, so the section code can come only from the data's
     * "section_code" key.
     */
    public static String htmlFrom(JSONObject data, String title) {
        return htmlFrom(data, title, "");
    }

    public static String htmlFrom(JSONObject data, String title, String sectionCode) {
        // A null data becomes an empty string here, which makes `configuredFallbackHtml` return ""
        // at once.
        String sectionJson = data == null ? "" : data.toString();
        String effectiveSectionCode = safe(sectionCode);
        // An explicit section code wins; the payload's "section_code" is read only when the
        // argument is null or empty.
        if (effectiveSectionCode.length() == 0 && data != null) {
            effectiveSectionCode = data.optString("section_code");
        }
        String fallbackHtml = configuredFallbackHtml(sectionJson, title, effectiveSectionCode);
        if (fallbackHtml.length() > 0) {
            return fallbackHtml;
        }
        String html = first(data, "html", "print_html", "content", "body");
        if (html.length() > 0) return html;
        return fallbackHtml(data, title);
    }

    /**
     * Returns the first non-empty value of signed_pdf_url, pdf_url, pdf or url, so a signed copy
     * wins over the others; returns "" when data is null or none is set.
     */
    public static String pdfUrlFrom(JSONObject data) {
        return first(data, "signed_pdf_url", "pdf_url", "pdf", "url");
    }

    /**
     * Builds a two-column table with labels at 32% width; an empty title becomes the default
     * heading. The title must be non-null because its length is read.
     */
    private static String fallbackHtml(JSONObject data, String title) {
        StringBuilder builder = new StringBuilder();
        builder.append("<!doctype html><html><head><meta charset=\"utf-8\"/>");
        builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>");
        builder.append("<style>");
        builder.append("body{margin:0;padding:12px;background:#f5f5f5;color:#333;font-size:14px;line-height:1.65;}");
        builder.append(".paper{background:#fff;padding:14px;border:1px solid #ddd;}");
        builder.append("h1{font-size:18px;text-align:center;margin:0 0 12px;}");
        builder.append("table{width:100%;border-collapse:collapse;table-layout:fixed;}");
        builder.append("td{border:1px solid #444;padding:6px;vertical-align:top;word-break:break-all;}");
        builder.append(".label{width:32%;background:#fafafa;color:#555;}");
        builder.append("</style></head><body><div class=\"paper\"><h1>");
        builder.append(escape(title.length() == 0 ? "病历预览" : title));
        builder.append("</h1><table>");
        appendObjectRows(builder, data);
        builder.append("</table></div></body></html>");
        return builder.toString();
    }

    /**
     * Returns "" when the JSON text or the section code is empty, or when the builder yields no
     * items; that empty result is what tells `htmlFrom` to fall through to the next source. The
     * builder takes a fastjson object, so the text is parsed again here.
     */
    static String configuredFallbackHtml(String data, String title, String sectionCode) {
        if (safe(data).length() == 0 || safe(sectionCode).length() == 0) {
            return "";
        }
        List<MedicalCasePreviewItem> items = MedicalCaseSectionPreviewBuilder.build(sectionCode, title,
            com.alibaba.fastjson.JSONObject.parseObject(data));
        if (items.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("<!doctype html><html><head><meta charset=\"utf-8\"/>");
        builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>");
        builder.append("<style>");
        builder.append("body{margin:0;padding:12px;background:#f5f5f5;color:#333;font-size:14px;line-height:1.65;}");
        builder.append(".paper{background:#fff;padding:14px;border:1px solid #ddd;}");
        builder.append("h1{font-size:18px;text-align:center;margin:0 0 14px;}");
        builder.append("h2{font-size:15px;margin:16px 0 8px;padding-bottom:5px;border-bottom:1px solid #ddd;}");
        builder.append(".field{display:flex;border-bottom:1px solid #eee;padding:7px 0;}");
        builder.append(".label{width:32%;color:#666;word-break:break-all;}");
        builder.append(".value{flex:1;color:#222;word-break:break-word;}");
        builder.append(".paragraph{border:1px solid #ddd;padding:10px;margin:8px 0;white-space:pre-wrap;word-break:break-word;}");
        builder.append("table{width:100%;border-collapse:collapse;table-layout:fixed;margin:8px 0;}");
        builder.append("td,th{border:1px solid #444;padding:6px;vertical-align:top;word-break:break-word;}");
        builder.append("</style></head><body><div class=\"paper\"><h1>");
        builder.append(escape(title.length() == 0 ? "病历预览" : title));
        builder.append("</h1>");
        // Items are written in the order the builder returns them.
        for (MedicalCasePreviewItem item : items) {
            appendPreviewItem(builder, item);
        }
        builder.append("</div></body></html>");
        return builder.toString();
    }

    private static void appendPreviewItem(StringBuilder builder, MedicalCasePreviewItem item) {
        if (item == null) return;
        // Item types: 1 = section title, 3 = paragraph, 4 = table, anything else = label/value field
        if (item.type == 1) {
            builder.append("<h2>").append(escape(item.label)).append("</h2>");
            return;
        }
        if (item.type == 3) {
            // The value is escaped before newlines are turned into <br/>, so the inserted tags
            // themselves are not escaped.
            builder.append("<div class=\"paragraph\"><strong>").append(escape(item.label)).append("</strong><br/>")
                .append(escape(item.value).replace("\n", "<br/>")).append("</div>");
            return;
        }
        if (item.type == 4) {
            appendPreviewTable(builder, item);
            return;
        }
        builder.append("<div class=\"field\"><div class=\"label\">")
            .append(escape(item.label)).append("</div><div class=\"value\">")
            .append(escape(item.value).replace("\n", "<br/>")).append("</div></div>");
    }

    private static void appendPreviewTable(StringBuilder builder, MedicalCasePreviewItem item) {
        // Columns are packed into pipe-separated strings. Label "A|B|C" with value "1|2" gives
        // three headers and cells 1, 2 and an empty third. Limit -1 keeps trailing empty fields,
        // so "A|" makes two columns. Values past the header count are dropped.
        String[] headers = safe(item.label).split("\\|", -1);
        String[] values = safe(item.value).split("\\|", -1);
        builder.append("<table><tr>");
        for (String header : headers) {
            builder.append("<th>").append(escape(header)).append("</th>");
        }
        builder.append("</tr><tr>");
        for (int index = 0; index < headers.length; index++) {
            String value = index < values.length ? values[index] : "";
            builder.append("<td>").append(escape(value).replace("\n", "<br/>")).append("</td>");
        }
        builder.append("</tr></table>");
    }

    /**
     * When a "list" array exists, each element becomes a row labelled "记录 n", counted from 1, and
     * all other keys are ignored. Otherwise each key becomes a row in `keys()` order, skipping
     * null, JSON null, and values whose text is empty, "[]" or "{}".
     */
    private static void appendObjectRows(StringBuilder builder, JSONObject data) {
        if (data == null) return;
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int index = 0; index < list.length(); index++) {
                Object item = list.opt(index);
                builder.append("<tr><td class=\"label\">记录 ").append(index + 1).append("</td><td>");
                appendValue(builder, item);
                builder.append("</td></tr>");
            }
            return;
        }
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = data.opt(key);
            if (value == null || JSONObject.NULL.equals(value)) continue;
            String text = String.valueOf(value);
            if (text.length() == 0 || "[]".equals(text) || "{}".equals(text)) continue;
            builder.append("<tr><td class=\"label\">").append(escape(key)).append("</td><td>");
            appendValue(builder, value);
            builder.append("</td></tr>");
        }
    }

    /**
     * Nested objects become inner tables through `appendObjectRows`, so the two methods recurse as
     * deep as the data. Arrays become their elements joined by <br/>, and anything else becomes
     * escaped text with newlines turned into <br/>.
     */
    private static void appendValue(StringBuilder builder, Object value) {
        if (value instanceof JSONObject) {
            builder.append("<table>");
            appendObjectRows(builder, (JSONObject) value);
            builder.append("</table>");
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int index = 0; index < array.length(); index++) {
                if (index > 0) builder.append("<br/>");
                appendValue(builder, array.opt(index));
            }
        } else {
            builder.append(escape(String.valueOf(value)).replace("\n", "<br/>"));
        }
    }

    /**
     * Checks the keys in order and returns the first non-empty `optString` value; an absent key
     * gives "", so it falls through to the next one.
     */
    private static String first(JSONObject data, String first, String second, String third, String fourth) {
        if (data == null) return "";
        String value = data.optString(first); if (value.length() > 0) return value;
        value = data.optString(second); if (value.length() > 0) return value;
        value = data.optString(third); if (value.length() > 0) return value;
        value = data.optString(fourth); return value == null ? "" : value;
    }

    private static String escape(String text) {
        if (text == null) return "";
        // & is replaced first so the entities added by the later replacements are not escaped
        // again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;");
    }
    private static String safe(String value) { return value == null ? "" : value; }
}
