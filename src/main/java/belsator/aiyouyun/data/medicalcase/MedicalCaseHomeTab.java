/*
 * Describes the entries of the medical case home screen, each pairing a type constant with its
 * display label.
 */
package belsator.aiyouyun.data.medicalcase;

import java.util.ArrayList;
import java.util.List;

public class MedicalCaseHomeTab {
    public static final String CASE_LIST = "case_list";
    public static final String SIGNED_FILE = "signed_file";
    public static final String SIGN_CENTER = "sign_center";

    public final String type;
    public final String label;

    public MedicalCaseHomeTab(String type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Returns a new mutable list each call, in the order case list, sign center, signed file.
     */
    public static List<MedicalCaseHomeTab> defaultTabs() {
        List<MedicalCaseHomeTab> list = new ArrayList<>();
        list.add(new MedicalCaseHomeTab(CASE_LIST, "病历管理"));
        list.add(new MedicalCaseHomeTab(SIGN_CENTER, "签署管理"));
        list.add(new MedicalCaseHomeTab(SIGNED_FILE, "文件签署"));
        return list;
    }
}
