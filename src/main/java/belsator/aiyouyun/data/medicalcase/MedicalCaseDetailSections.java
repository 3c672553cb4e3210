/*
 * Builds the fixed two-entry section list for case detail. The record types case_home and
 * case_business are the ones MedicalCaseDetailSectionAction maps to HOMEPAGE and BUSINESS.
 */
package belsator.aiyouyun.data.medicalcase;

import belsator.aiyouyun.data.medicalcase.entity.MedicalSectionEntity;

import java.util.ArrayList;
import java.util.List;

public final class MedicalCaseDetailSections {
    private MedicalCaseDetailSections() {
    }

    public static List<MedicalSectionEntity> build(String caseType) {
        List<MedicalSectionEntity> sections = new ArrayList<>();
        sections.add(section("case_home",
                "病历首页",
                "客户基础信息与病历首页"));
        sections.add(section("case_business",
                "inpatient".equals(caseType) ? "住院病历" : "门诊病历",
                "与 Web 病历详情 Tab 一致"));
        return sections;
    }

    private static MedicalSectionEntity section(String recordType, String sectionName, String summary) {
        MedicalSectionEntity section = new MedicalSectionEntity();
        section.record_type = recordType;
        section.section_name = sectionName;
        section.summary = summary;
        return section;
    }
}
