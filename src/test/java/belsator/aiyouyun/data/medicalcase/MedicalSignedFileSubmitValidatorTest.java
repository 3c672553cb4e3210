/*
 * Checks the submit rules for a signed medical file and the params of its upload request. The
 * validator returns the message of the first rule that fails, in the order template, file, name,
 * or an empty string when all pass. The request builder adds the file fields only when a file was
 * uploaded.
 */
package belsator.aiyouyun.data.medicalcase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MedicalSignedFileSubmitValidatorTest {

    @Test
    public void templateThenFileThenNameMustBeGiven() {
        assertEquals("请选择文件模板", MedicalSignedFileSubmitValidator.validate(false, true, "https://f/x.pdf", 0L, "知情同意书"));
        // The template's own file.
        assertEquals("", MedicalSignedFileSubmitValidator.validate(true, true, "https://f/x.pdf", 0L, "知情同意书"));
        // A blank template URL is refused when the template's own file is chosen, whatever size is
        // given.
        assertEquals("所选模板没有原文件，请选择本地文件替换", MedicalSignedFileSubmitValidator.validate(true, true, " ", 5L, "知情同意书"));
        // A local replacement file.
        assertEquals("请选择本地文件", MedicalSignedFileSubmitValidator.validate(true, false, "https://f/x.pdf", 0L, "知情同意书"));
        assertEquals("", MedicalSignedFileSubmitValidator.validate(true, false, "", MedicalPdfPolicy.MAX_BYTES, "知情同意书"));
        // MAX_BYTES itself passes and one byte more fails, so the limit is inclusive.
        assertEquals("文件不能超过20MB", MedicalSignedFileSubmitValidator.validate(true, false, "", MedicalPdfPolicy.MAX_BYTES + 1, "知情同意书"));
        // A name of spaces only counts as missing.
        assertEquals("请输入文件名称", MedicalSignedFileSubmitValidator.validate(true, false, "", 2048L, "  "));
    }

    @Test
    public void uploadSendsTheFileOnlyWhenOneWasUploaded() {
        // The extension comes back lower-cased; a name with no dot gives an empty type.
        assertEquals("pdf", MedicalSignedFileRequestBuilder.fileTypeFromName("同意书.PDF"));
        assertEquals("", MedicalSignedFileRequestBuilder.fileTypeFromName("同意书"));
        // With an empty file URL the params stop at file_name; the expected string also fixes the
        // order of the keys.
        assertEquals("{c_id=7, case_index_id=8, template_id=3, file_name=同意书}",
                MedicalSignedFileRequestBuilder.uploadParams("7", "8", "3", "同意书", "", "", 0L).toString());
        assertEquals("{c_id=7, case_index_id=8, template_id=3, file_name=同意书, file_url=medical_file_1.pdf, file_type=pdf, file_size=2048}",
                MedicalSignedFileRequestBuilder.uploadParams("7", "8", "3", "同意书", "medical_file_1.pdf", "pdf", 2048L).toString());
    }
}
