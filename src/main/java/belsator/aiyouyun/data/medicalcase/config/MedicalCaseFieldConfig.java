/*
 * Describes one form field of a medical case record as an immutable value object built through a
 * fluent builder. Callers start with field(key, label, type), chain optional setters, then call
 * build(). Build copies the builder's state into final public fields, turning null strings into
 * empty ones and freezing the options list, so a built config never changes when the builder is
 * used again.
 */
package belsator.aiyouyun.data.medicalcase.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MedicalCaseFieldConfig implements Serializable {
    /**
     * Values meant for the type argument of field(); nothing here checks a passed type against
     * this set, so any string is stored as given.
     */
    public static final String TYPE_INPUT = "input";
    public static final String TYPE_TEXTAREA = "textarea";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_DATETIME = "datetime";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_STAFF = "staff";
    public static final String TYPE_STAFF_MULTI = "staff_multi";
    public static final String TYPE_CUSTOMER = "customer";
    public static final String TYPE_DOCTOR = "doctor";
    public static final String TYPE_NURSE = "nurse";
    public static final String TYPE_SECTION = "section";
    public static final String TYPE_STATIC = "static";
    public static final String TYPE_DRAWING = "drawing";

    public final String key;
    public final String label;
    public final String type;
    public final String sourceKey;
    public final String defaultValue;
    public final String fillTarget;
    public final String defaultRole;
    public final boolean readOnly;
    public final List<String> options;

    /**
     * Only build() reaches this constructor. Each string passes through safe(), so a null key,
     * label, type or a null from any setter is stored as "" and readers never see null.
     */
    private MedicalCaseFieldConfig(Builder builder) {
        this.key = safe(builder.key);
        this.label = safe(builder.label);
        this.type = safe(builder.type);
        this.sourceKey = safe(builder.sourceKey);
        this.defaultValue = safe(builder.defaultValue);
        this.fillTarget = safe(builder.fillTarget);
        this.defaultRole = safe(builder.defaultRole);
        this.readOnly = builder.readOnly;
        // Copying before wrapping keeps the built list apart from the builder's list, so a later
        // options(...) call on the same builder does not change configs built earlier.
        this.options = Collections.unmodifiableList(new ArrayList<String>(builder.options));
    }

    public static Builder field(String key, String label, String type) {
        return new Builder(key, label, type);
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }

    public static class Builder {
        private final String key;
        private final String label;
        private final String type;
        private String sourceKey = "";
        private String defaultValue = "";
        private String fillTarget = "";
        private String defaultRole = "";
        private boolean readOnly;
        private final List<String> options = new ArrayList<String>();

        /**
         * Package-private, so code outside this package must go through field().
         */
        Builder(String key, String label, String type) {
            this.key = key;
            this.label = label;
            this.type = type;
        }

        public Builder sourceKey(String sourceKey) {
            this.sourceKey = sourceKey;
            return this;
        }

        public Builder defaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder fillTarget(String fillTarget) {
            this.fillTarget = fillTarget;
            return this;
        }

        public Builder defaultRole(String defaultRole) {
            this.defaultRole = defaultRole;
            return this;
        }

        /**
         * There is no setter that clears this flag; a builder that never calls readOnly() builds
         * an editable field.
         */
        public Builder readOnly() {
            this.readOnly = true;
            return this;
        }

        /**
         * Values are appended, not replaced: options("A","B") then options("C") gives [A, B, C]. A
         * null array is ignored, but null elements inside the array are kept as they are.
         */
        public Builder options(String... values) {
            if (values != null) {
                options.addAll(Arrays.asList(values));
            }
            return this;
        }

        /**
         * May be called more than once; each call makes an independent snapshot of the builder's
         * current state.
         */
        public MedicalCaseFieldConfig build() {
            return new MedicalCaseFieldConfig(this);
        }
    }
}
