/*
 * Tests MedicalEditSession as built from an edit-form JSON that holds the record context, a schema
 * of fields with editable and required flags, the loaded data, the record version and the contract
 * versions the server speaks. Validation depends on the save action, a built request carries only
 * the values that differ from the loaded data, and a record with signatures needs an
 * acknowledgement once a value really changes.
 */
package belsator.aiyouyun.data.medicalcase.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class MedicalEditSessionTest {
    /**
     * chief is required for every save, exam.note only on complete, and sort is neither editable
     * nor required; the dotted key exam.note reads the nested object exam in data.
     */
    private static final String FIELDS = "schema:{supported_save_actions:['draft','complete'],fields:["
            + "{key:'chief',label:'主诉',type:'string',editable:true,required:true},"
            + "{key:'exam.note',label:'检查',type:'string',editable:true,required_on_complete:true},"
            + "{key:'sort',label:'序号',type:'string'}]}";

    @Test
    public void aRequestCarriesOnlyTheChangedFields() throws Exception {
        MedicalEditSession session = MedicalEditSession.fromJson(new JSONObject("{context:{c_id:'7',record_type:'mc_records',record_id:'5'},"
                + FIELDS + ",data:{chief:'头痛',exam:{note:''},sort:'1'},version:3,contract_versions:[1,2],can_write:true,signed_count:1}"));
        assertTrue(session.canWrite());
        assertNull(session.getUnavailableReason());
        assertFalse(session.requiresSignatureChangeAck());
        // chief already holds a value, so only exam.note fails on complete, and draft skips
        // required_on_complete.
        assertEquals("[exam.note: 不能为空]", session.validate("complete").toString());
        assertTrue(session.validate("draft").isEmpty());

        session.setValue("exam.note", "正常");
        // chief gets its loaded value back, which is no change, so it stays out of the request's
        // data.
        session.setValue("chief", "头痛");
        // The record is signed, so a real change needs the acknowledgement.
        assertTrue(session.requiresSignatureChangeAck());
        JSONObject request = session.buildRequest("complete", true);
        assertEquals("{\"exam\":{\"note\":\"正常\"}}", request.getJSONObject("data").toString());
        // The server lists versions 1 and 2 and the request uses 2, while base_version carries the
        // loaded version 3.
        assertEquals(2, request.getInt("contract_version"));
        assertEquals(3, request.getInt("base_version"));
        assertEquals("5", request.getJSONObject("context").getString("record_id"));
        assertTrue(request.getBoolean("signature_change_ack"));
        // Two builds of the same save give different request ids.
        assertNotEquals(request.getString("request_id"), session.buildRequest("complete", true).getString("request_id"));
    }

    @Test
    public void aSessionTellsWhyItCannotWrite() throws Exception {
        // A server that lists only contract version 1 yields a session that cannot write, even
        // with can_write true.
        MedicalEditSession oldServer = MedicalEditSession.fromJson(new JSONObject("{context:{}," + FIELDS + ",contract_versions:[1],can_write:true}"));
        assertFalse(oldServer.canWrite());
        MedicalEditSession locked = MedicalEditSession.fromJson(new JSONObject("{context:{}," + FIELDS + ",contract_versions:[2],can_write:false,unavailable_reason:'病历已归档'}"));
        assertEquals("病历已归档", locked.getUnavailableReason());
        try {
            // Two fields with the same key make fromJson throw IllegalArgumentException.
            MedicalEditSession.fromJson(new JSONObject("{context:{},schema:{fields:[{key:'a'},{key:'a'}]}}"));
            throw new AssertionError("duplicate keys are refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
