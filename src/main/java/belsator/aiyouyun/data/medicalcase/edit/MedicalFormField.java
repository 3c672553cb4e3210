package belsator.aiyouyun.data.medicalcase.edit;

import org.json.JSONObject;

/**
 * One top-level field of the edit schema: its key (a dotted path into the record data) and its
 * server definition (label, type, control, options...).
 */
public final class MedicalFormField {
    /**
     * A dotted path into the record data, unique within its session.
     */
    public final String key;
    private final JSONObject definition;

    MedicalFormField(String key, JSONObject definition) {
        this.key = key;
        this.definition = definition;
    }

    /**
     * A copy, so callers cannot change the definition the session holds.
     */
    public JSONObject getDefinition() {
        return MedicalJson.copy(definition);
    }
}
