/*
 * An immutable label and value pair that stores null inputs as empty strings.
 */
package belsator.aiyouyun.data.medicalcase;

public class MedicalCaseDetailField {
    public final String label;
    public final String value;

    public MedicalCaseDetailField(String label, String value) {
        this.label = label == null ? "" : label;
        this.value = value == null ? "" : value;
    }
}
