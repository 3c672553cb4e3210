package belsator.aiyouyun.ui.medicalcase.edit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseContext;
import belsator.aiyouyun.ui.medicalcase.MedicalUi;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The entry to the native edit form on the medical-case screens: a button that builds the edit
 * context when tapped and opens MedicalCaseFormActivity with it.
 */
public final class MedicalEditEntry {
    private MedicalEditEntry() {}

    /**
     * Adds the button to the screen's root layout (a LinearLayout). The returned Runnable
     * re-evaluates the context and enables the button only while it can be built; a root of
     * another kind gets no button and the Runnable does nothing.
     */
    public static Runnable attach(final Activity activity, final String label, final Callable<JSONObject> context) {
        // The first child of the content frame is the layout the activity set.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (!(root instanceof LinearLayout)) {
            // A no-op, so callers can always run the returned refresh.
            return new Runnable() { @Override public void run() { } };
        }
        final Button button = new Button(activity);
        button.setText(label);
        MedicalUi.addAction((LinearLayout) root, button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The context is built anew on each tap, from the screen's current data. A
                    // build error is shown as a toast.
                    MedicalCaseFormActivity.start(activity, context.call(), label);
                } catch (Exception e) {
                    UIUtils.toast(activity, e.getMessage());
                }
            }
        });
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                boolean ready;
                try {
                    // Enabled only when the context builds without an exception and is not null.
                    ready = context.call() != null;
                } catch (Exception e) {
                    ready = false;
                }
                button.setEnabled(ready);
            }
        };
        // Run once, so the button starts in the right state.
        refresh.run();
        return refresh;
    }

    /**
     * The record to edit. A null or empty recordId means a new record and is sent as JSON null;
     * empty optional values are left out. For an inpatient case the source is the episode.
     */
    public static JSONObject context(String cId, String caseIndexId, String caseType, String sourceId,
                                     String recordType, String recordId, String sectionCode) throws JSONException {
        // c_id, case_index_id and record_type are required. A blank one throws, which attach turns
        // into a toast or a disabled button.
        if (MedicalCaseContext.id(cId).isEmpty() || MedicalCaseContext.id(caseIndexId).isEmpty()
                || recordType == null || recordType.trim().isEmpty()) {
            throw new IllegalStateException("病历关联信息缺失，请返回刷新");
        }
        JSONObject context = new JSONObject();
        context.put("c_id", cId);
        context.put("case_index_id", caseIndexId);
        context.put("record_type", recordType);
        context.put("record_id", recordId == null || recordId.isEmpty() ? JSONObject.NULL : recordId);
        putIfPresent(context, "case_type", caseType);
        putIfPresent(context, "source_id", sourceId);
        putIfPresent(context, "section_code", sectionCode);
        // For inpatient cases the source id is sent both as source_id and as episode_id.
        if ("inpatient".equals(caseType)) putIfPresent(context, "episode_id", sourceId);
        return context;
    }

    private static void putIfPresent(JSONObject object, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) object.put(key, value);
    }
}
