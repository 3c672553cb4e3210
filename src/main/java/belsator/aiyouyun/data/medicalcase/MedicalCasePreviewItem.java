/*
 * Holds one immutable preview entry: a type constant with a label and a value. Entries are created
 * only through the four static factories, and the constructor turns a null label or value into an
 * empty string, so neither field is ever null.
 */
package belsator.aiyouyun.data.medicalcase;

public class MedicalCasePreviewItem {
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_FIELD = 2;
    public static final int TYPE_PARAGRAPH = 3;
    public static final int TYPE_TABLE_ROW = 4;

    public final int type;
    public final String label;
    public final String value;

    private MedicalCasePreviewItem(int type, String label, String value) {
        this.type = type;
        this.label = label == null ? "" : label;
        this.value = value == null ? "" : value;
    }

    /**
     * A section header carries its title as the label and always an empty value.
     */
    public static MedicalCasePreviewItem section(String title) {
        return new MedicalCasePreviewItem(TYPE_SECTION, title, "");
    }

    public static MedicalCasePreviewItem field(String label, String value) {
        return new MedicalCasePreviewItem(TYPE_FIELD, label, value);
    }

    public static MedicalCasePreviewItem paragraph(String title, String value) {
        return new MedicalCasePreviewItem(TYPE_PARAGRAPH, title, value);
    }

    public static MedicalCasePreviewItem tableRow(String key, String value) {
        return new MedicalCasePreviewItem(TYPE_TABLE_ROW, key, value);
    }
}
