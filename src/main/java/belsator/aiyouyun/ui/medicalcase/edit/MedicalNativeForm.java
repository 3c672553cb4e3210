/*
 * Builds native Android views for the fields of an edit session from their JSON definitions and
 * writes every edit back into that session. render clears the container, checks each definition
 * with supports and draws it with renderField. renderField recurses into array items and object
 * fields, and each nested change is folded into a fresh copy of its parent array or object before
 * being passed upward. Top-level boxes are recorded so refreshDependencies can toggle them from
 * enabled_when rules after each change. Any field that cannot be edited natively sets the
 * supported flag to false, and render returns that flag.
 */
package belsator.aiyouyun.ui.medicalcase.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import belsator.aiyouyun.data.medicalcase.edit.MedicalEditSession;
import belsator.aiyouyun.data.medicalcase.edit.MedicalFormField;
import belsator.aiyouyun.ui.medicalcase.MedicalUi;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Renders the supported subset of server-defined form fields as native views. */
final class MedicalNativeForm {
    /**
     * Receives a field's new value; nested levels chain these callbacks so a row or sub-field edit
     * reaches the session as a whole top-level value.
     */
    interface Change { void value(Object value); }

    final Context context;
    private final LinearLayout container;
    private final MedicalEditSession session;
    private final Runnable changed;
    /**
     * Only ever set to false, by render and unsupported, and never reset, so once a field has
     * failed, later render calls also return false.
     */
    private boolean supported = true;
    /**
     * Maps each top-level field key to its outer box; nested fields are never registered here.
     */
    private final Map<String, View> fieldViews = new HashMap<>();

    MedicalNativeForm(Context context, LinearLayout container, MedicalEditSession session,
                      Runnable changed) {
        this.context = context;
        this.container = container;
        this.session = session;
        this.changed = changed;
    }

    /**
     * Each field's callback stores the value first, then refreshes dependencies, then notifies the
     * owner, so enabled_when rules always read the updated session.
     */
    boolean render() {
        container.removeAllViews();
        fieldViews.clear();
        for (MedicalFormField field : session.getFields()) {
            // Checked separately because renderField only draws existing array rows, so an
            // unsupported item definition in an empty array would otherwise go unnoticed.
            if (!supports(field.getDefinition(), 0)) supported = false;
            renderField(container, field.getDefinition(), session.getValue(field.key),
                    new Change() { public void value(Object value) {
                        session.setValue(field.key, value); refreshDependencies(); changed.run();
                    } }, 0);
        }
        // Initial pass so dependent fields start in the correct enabled state before any edit.
        refreshDependencies();
        return supported;
    }

    void refreshDependencies() {
        for (MedicalFormField f : session.getFields()) {
            JSONObject rule = f.getDefinition().optJSONObject("enabled_when");
            View view = fieldViews.get(f.key);
            if (rule != null && view != null) {
                // Both sides are compared as strings, so a rule value true matches a stored
                // Boolean true, and a rule without a value gives "null", which matches an unset or
                // JSON null field.
                boolean enabled = String.valueOf(rule.opt("value")).equals(String.valueOf(
                        session.getValue(rule.optString("field"))));
                setEnabled(view, enabled);
            }
        }
    }
    /**
     * Recurses into children so the inputs inside a field box are disabled too, not just the box.
     */
    private void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setEnabled(group.getChildAt(i), enabled);
        }
    }

    /**
     * Works on a copy so the shared definition is not changed; children without an editable key
     * count as editable, while an explicit false keeps them read-only.
     */
    private JSONObject editableChild(JSONObject child) {
        if (child == null) return null; child = copyObject(child);
        if (!child.has("editable")) {
            try { child.put("editable", true); } catch (JSONException e) { throw new IllegalArgumentException(e); }
        }
        return child;
    }

    /**
     * Mirrors the checks in renderField without building views; the depth limit stops at nesting
     * deeper than five, and only a JSON boolean true for editable counts as editable.
     */
    private boolean supports(JSONObject def, int depth) {
        // Read-only fields are always displayable.
        if (!Boolean.TRUE.equals(def.opt("editable"))) return true;
        // A visibility or options_source value that present treats as empty does not block native
        // editing.
        if (depth > 5 || present(def, "visibility") || present(def, "options_source")) return false;
        String type = def.optString("type"), ctl = def.optString("control", def.optString("widget"));
        if (!ctl.isEmpty() && !Arrays.asList("input", "textarea", "select", "radio", "date",
                "datetime", "number", "checkbox").contains(ctl)) return false;
        if ("array".equals(type)) {
            JSONObject item = editableChild(def.optJSONObject("items"));
            return item != null && supports(item, depth + 1);
        }
        if ("object".equals(type)) {
            JSONArray fields = def.optJSONArray("fields");
            if (fields == null || fields.length() == 0) return false;
            for (int i = 0; i < fields.length(); i++) {
                JSONObject child = editableChild(fields.optJSONObject(i));
                if (child == null || !child.optString("key").matches("[A-Za-z_][A-Za-z0-9_]*")
                        || !supports(child, depth + 1)) return false;
            }
            return true;
        }
        if (Arrays.asList("string", "integer", "decimal", "boolean", "date", "datetime").contains(type)) return true;
        return "id".equals(type) && def.optJSONArray("options") != null
                && def.optJSONArray("options").length() > 0;
    }
    /**
     * Adds a vertical, full-width box to the parent and returns it so callers can fill it.
     */
    LinearLayout group(LinearLayout parent) {
        LinearLayout l = new LinearLayout(context); l.setOrientation(LinearLayout.VERTICAL);
        l.setPadding(8, 8, 8, 16); parent.addView(l, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return l;
    }

    /**
     * Branch order matters: read-only text, then blocking checks, radio, option chooser, checkbox,
     * date picker, array, object, plain text input, and finally the fallback notice.
     */
    void renderField(LinearLayout parent, JSONObject def, Object value, Change onChange, int depth) {
        // Only depth-0 boxes get a tag and a fieldViews entry, so enabled_when applies to whole
        // top-level fields.
        LinearLayout box = group(parent); if (depth == 0) {
            box.setTag("medical_field_" + def.optString("key")); fieldViews.put(def.optString("key"), box);
        }
        TextView label = new TextView(context); label.setText(def.optString("label", def.optString("key")));
        label.setTextSize(16); box.addView(label); String type = def.optString("type");
        if (!Boolean.TRUE.equals(def.opt("editable"))) { text(box, display(value)); return; }
        String ctl = def.optString("control", def.optString("widget"));
        if (depth > 5 || present(def, "visibility") || present(def, "options_source") || (ctl.length() > 0
                && !Arrays.asList("input", "textarea", "select", "radio", "date", "datetime",
                        "number", "checkbox").contains(ctl))) {
            unsupported(box, value); return; }
        // A missing value becomes JSON null so the identity and instanceof checks below treat
        // absent and null alike.
        if (value == null) value = JSONObject.NULL; JSONArray options = def.optJSONArray("options");
        if ("radio".equals(ctl) && options != null && options.length() > 0) {
            RadioGroup g = new RadioGroup(context); g.setOrientation(LinearLayout.HORIZONTAL);
            g.setContentDescription(def.optString("label")); box.addView(g);
            for (int i = 0; i < options.length(); i++) {
                final Object optionValue = optionValue(options.opt(i));
                RadioButton r = new RadioButton(context); r.setId(View.generateViewId());
                r.setText(optionLabel(options, optionValue)); r.setTag(optionValue); g.addView(r);
                // Preselection compares string forms, so an option value 1 matches a saved value
                // "1".
                if (String.valueOf(optionValue).equals(String.valueOf(value))) g.check(r.getId());
            }
            g.setOnCheckedChangeListener((rg, checkedId) -> {
                View checked = rg.findViewById(checkedId);
                // The tag carries the raw option value, so the session receives the option's value
                // rather than its label.
                if (checked != null) onChange.value(checked.getTag());
            });
            return;
        }
        // Array types skip this branch even when they have options and are handled by the array
        // branch below.
        if (options != null && options.length() > 0 && !"array".equals(type)) {
            final Button choose = new Button(context); MedicalUi.choice(choose); choose.setText(optionLabel(options, value)); box.addView(choose);
            choose.setOnClickListener(view -> {
                String[] labels = new String[options.length()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = optionLabel(options, optionValue(options.opt(i)));
                }
                new AlertDialog.Builder(context).setTitle(label.getText()).setItems(labels, (d, which) -> {
                    Object selected = optionValue(options.opt(which));
                    choose.setText(labels[which]);
                    onChange.value(selected);
                }).setNegativeButton("取消", null).show();
            });
            if ("string".equals(type) && def.optBoolean("allow_custom")) {
                final EditText custom = new EditText(context);
                custom.setHint("也可自行填写"); custom.setText(display(value)); box.addView(custom);
                // Replaces the first click listener: with free text allowed, a picked option only
                // fills the text box.
                choose.setOnClickListener(view -> {
                    String[] labels = new String[options.length()];
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = optionLabel(options, optionValue(options.opt(i)));
                    }
                    new AlertDialog.Builder(context).setTitle(label.getText()).setItems(labels,
                            (d, which) -> custom.setText(display(optionValue(options.opt(which))))).setNegativeButton("取消", null).show();
                });
                // Fires for typing and for the setText done by the option dialog, which is how a
                // picked option reaches onChange; the button then shows the matching label or the
                // saved-text placeholder.
                custom.addTextChangedListener(new SimpleWatcher() { public void onTextChanged(CharSequence s, int a,int b,int c) { choose.setText(optionLabel(options, s.toString())); onChange.value(s.toString()); } });
            }
            return;
        }
        if ("boolean".equals(type)) {
            // Only a Boolean true starts checked; a saved string "true" shows as unchecked.
            final CheckBox c = new CheckBox(context); c.setText("是"); c.setChecked(Boolean.TRUE.equals(value)); box.addView(c);
            c.setOnCheckedChangeListener((b, checked) -> onChange.value(checked));
            return;
        }
        if ("date".equals(type) || "datetime".equals(type)) {
            final Button d = new Button(context); MedicalUi.choice(d); d.setText(display(value).isEmpty() ? "选择日期" : display(value)); box.addView(d);
            d.setOnClickListener(view -> {
                // The pickers open at the current time in that zone, not at the saved value.
                Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                new DatePickerDialog(context, (picker, year, month, day) -> {
                    // The picker's month is zero-based, so month index 0 is written as 01.
                    String datePart = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                    if ("datetime".equals(type)) {
                        new TimePickerDialog(context, (timePicker, hour, minute) -> {
                            // Uses a 24-hour clock with seconds fixed at 00.
                            String val = datePart + String.format(Locale.US, " %02d:%02d:00", hour, minute);
                            d.setText(val); onChange.value(val);
                        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
                    } else { d.setText(datePart); onChange.value(datePart); }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            });
            // Nullable dates get a clear button that sends JSON null.
            if (def.optBoolean("nullable")) {
                final Button clear = new Button(context); clear.setText("清空日期"); box.addView(clear);
                MedicalUi.choice(clear); clear.setOnClickListener(v -> { d.setText("选择日期"); onChange.value(JSONObject.NULL); });
            }
            return;
        }
        if ("array".equals(type)) {
            // Only an array or null can be edited as rows; any other saved value is shown
            // read-only.
            if (value != JSONObject.NULL && !(value instanceof JSONArray)) { unsupported(box, value); return; }
            JSONObject childDef = editableChild(def.optJSONObject("items"));
            if (childDef == null) { unsupported(box, value); return; }
            // Rows is a private copy, and each change sends a further copy, so the session never
            // holds the list edited here.
            final JSONArray rows = value instanceof JSONArray
                    ? copyArray((JSONArray) value) : new JSONArray();
            final LinearLayout rowsView = group(box); final Runnable[] self = new Runnable[1];
            // Rebuilds all rows; called again after each add or remove.
            self[0] = () -> {
                rowsView.removeAllViews();
                for (int i = 0; i < rows.length(); i++) {
                    final int rowIndex = i; LinearLayout rowBox = group(rowsView);
                    // rowIndex is fixed when the row is built, so the rows must be rebuilt
                    // whenever indices shift.
                    renderField(rowBox, childDef, rows.opt(i), child -> {
                        try { rows.put(rowIndex, child); onChange.value(copyArray(rows)); }
                        catch (JSONException e) { throw new IllegalStateException(e); }
                    }, depth + 1);
                    Button remove = new Button(context); remove.setText("移除此项"); rowBox.addView(remove);
                    MedicalUi.choice(remove);
                    remove.setOnClickListener(removeView -> new AlertDialog.Builder(context)
                            .setMessage("移除此项？保存后生效。")
                            .setPositiveButton("移除", (d2, w) -> {
                                // remove shifts later items down, hence the full rebuild so each
                                // row's captured index matches its position again.
                                rows.remove(rowIndex); onChange.value(copyArray(rows)); self[0].run();
                            })
                            .setNegativeButton("取消", null).show());
                }
            }; self[0].run();
            Button add = new Button(context); add.setText("添加一项"); box.addView(add);
            MedicalUi.choice(add);
            add.setOnClickListener(view -> {
                Object initial = childDef.opt("default");
                // A new row uses the item's default, else an empty object for object items, else
                // an empty string.
                rows.put(initial == null ? ("object".equals(childDef.optString("type"))
                        ? new JSONObject() : "") : initial);
                onChange.value(copyArray(rows)); self[0].run();
            });
            return;
        }
        if ("object".equals(type)) {
            // Only an object or null can be edited as sub-fields.
            if (value != JSONObject.NULL && !(value instanceof JSONObject)) {
                unsupported(box, value); return; }
            JSONArray allChildren = def.optJSONArray("fields");
            if (allChildren == null || allChildren.length() == 0) { unsupported(box, value); return; }
            final JSONObject map = value instanceof JSONObject
                    ? copyObject((JSONObject) value) : new JSONObject();
            for (int i = 0; i < allChildren.length(); i++) {
                JSONObject child = editableChild(allChildren.optJSONObject(i));
                if (child == null || !child.optString("key").matches("[A-Za-z_][A-Za-z0-9_]*")) {
                    // A child with a missing or non-identifier key shows a notice and marks the
                    // form unsupported, but the other children still render.
                    unsupported(box, value); continue; }
                final String childKey = child.optString("key");
                // Children are drawn into the same box one level deeper, and each edit sends a
                // fresh copy of the whole object.
                renderField(box, child, map.opt(childKey), child1 -> {
                    try { map.put(childKey, child1); onChange.value(copyObject(map)); }
                    catch (JSONException e) { throw new IllegalStateException(e); }
                }, depth + 1);
            }
            return;
        }
        if (Arrays.asList("string", "integer", "decimal").contains(type)) {
            final EditText edit = new EditText(context); edit.setText(display(value)); edit.setTextSize(16);
            // Text fields allow multiple lines; integer and decimal fields use a signed number
            // keyboard, with decimals only for decimal.
            edit.setInputType("string".equals(type)
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    : ("decimal".equals(type) ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
                    | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            box.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Integers are parsed as Long and decimals as BigDecimal; empty input on a nullable
            // field sends JSON null, and text that fails to parse, such as a lone "-", is sent as
            // the raw string.
            edit.addTextChangedListener(new SimpleWatcher() { public void onTextChanged(CharSequence s,int a,int b,int c){ Object out = s.toString(); if (!"string".equals(type)) { if (s.length() == 0 && def.optBoolean("nullable")) out = JSONObject.NULL; else try { out = "integer".equals(type) ? Long.valueOf(s.toString()) : new BigDecimal(s.toString()); } catch (NumberFormatException ignored) {} } onChange.value(out);} });
            return;
        }
        // Any other type, including id without options, falls back to read-only text.
        unsupported(box, value);
    }

    /**
     * Shows the saved value and a notice, and blocks saving through the supported flag.
     */
    private void unsupported(LinearLayout parent, Object value) { supported = false; text(parent, display(value)); text(parent, "此字段需要专用控件，当前表单暂不可保存"); }
    /**
     * Null, JSON null, an empty string and an empty object all count as absent.
     */
    private boolean present(JSONObject o, String k) { Object v = o.opt(k); return v != null && v != JSONObject.NULL && !"".equals(v) && !"{}".equals(v.toString()); }
    private void text(LinearLayout parent, String s) { TextView t = new TextView(context); t.setText(s); parent.addView(t); }

    /**
     * Lets listeners override only onTextChanged.
     */
    private static abstract class SimpleWatcher implements TextWatcher {
        public void afterTextChanged(Editable s) {}
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    }
    /**
     * Arrays show their item count and objects a fixed summary, since neither is shown in full
     * here.
     */
    private static String display(Object v) {
        if (v == null || v == JSONObject.NULL) return "";
        if (v instanceof JSONArray) return "已保存 " + ((JSONArray) v).length() + " 项";
        if (v instanceof JSONObject) return "已保存的结构化内容"; return String.valueOf(v);
    }
    private static Object optionValue(Object option) {
        return option instanceof JSONObject ? ((JSONObject) option).opt("value") : option;
    }
    /**
     * Looks up the option by string form of its value; plain options, or object options without a
     * label, show the value itself.
     */
    private static String optionLabel(JSONArray options, Object rawValue) {
        for (int i = 0; i < options.length(); i++) {
            if (String.valueOf(optionValue(options.opt(i))).equals(String.valueOf(rawValue))) {
                JSONObject option = options.optJSONObject(i);
                return option == null ? display(rawValue) : option.optString("label", display(rawValue));
            }
        }
        // An unmatched empty value shows the choose prompt; an unmatched saved value is still
        // shown, wrapped in a saved-option note.
        return display(rawValue).isEmpty() ? "请选择"
                : "已保存选项（" + display(rawValue) + "）";
    }
    /**
     * Deep copy by serializing and parsing again.
     */
    static JSONArray copyArray(JSONArray value) {
        try { return new JSONArray(value.toString()); }
        catch (JSONException e) { throw new IllegalArgumentException(e); }
    }
    private static JSONObject copyObject(JSONObject value) {
        try { return new JSONObject(value.toString()); }
        catch (JSONException e) { throw new IllegalArgumentException(e); }
    }
}
