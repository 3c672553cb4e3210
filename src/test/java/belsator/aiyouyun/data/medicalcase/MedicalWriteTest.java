/*
 * Exercises MedicalWriteRoute and MedicalWriteOutcome against one shared bootstrap object that
 * offers contract version 2 and a list of write routes. A record type is writable only when the
 * bootstrap lists it and the route has an endpoint for it. A request may be replayed only when it
 * is complete, on contract 2 and on an open route. A save reply counts as success only when it
 * echoes the request's id with state succeeded and a record id other than zero.
 */
package belsator.aiyouyun.data.medicalcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The save route of the native medical-case form and how a save reply is judged.
 */
public class MedicalWriteTest {
    /**
     * mc_unknown is listed but has no endpoint, which shows that being listed alone does not open
     * a route.
     */
    private static final JSONObject BOOTSTRAP = json("{contract_versions:[2],write_routes:['mc_records','mc_admission','case_section','mc_unknown']}");

    @Test
    public void routeIsOpenOnlyForListedKnownTypes() {
        assertTrue(MedicalWriteRoute.enabled(BOOTSTRAP, "mc_records"));
        assertTrue(MedicalWriteRoute.enabled(BOOTSTRAP, "case_section"));
        assertFalse(MedicalWriteRoute.enabled(BOOTSTRAP, "mc_discharge"));
        assertFalse(MedicalWriteRoute.enabled(BOOTSTRAP, "mc_unknown"));
        // Without write_routes nothing is open, and a null bootstrap opens nothing either.
        assertFalse(MedicalWriteRoute.enabled(json("{contract_versions:[2]}"), "mc_records"));
        assertFalse(MedicalWriteRoute.enabled(null, "mc_records"));

        // The second flag picks add over edit and the third forces the section endpoints;
        // case_cosmetic_record goes to a section endpoint even without that flag.
        assertEquals("bpm/caserecord/mobile_add_record.json", MedicalWriteRoute.endpoint("mc_records", true, false));
        assertEquals("bpm/caserecord/mobile_edit_admission.json", MedicalWriteRoute.endpoint("mc_admission", false, false));
        assertEquals("bpm/caserecord/mobile_add_section.json", MedicalWriteRoute.endpoint("mc_records", true, true));
        assertEquals("bpm/caserecord/mobile_edit_section.json", MedicalWriteRoute.endpoint("case_cosmetic_record", false, false));
        // AssertionError is not an IllegalStateException, so it escapes the catch and fails the
        // test when endpoint returns instead of throwing.
        try {
            MedicalWriteRoute.endpoint("mc_unknown", true, false);
            throw new AssertionError("an unknown type has no route");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void onlyCompleteRequestsOnAnOpenRouteCanBeReplayed() {
        // A null record_id is accepted, as for a record not yet saved.
        JSONObject request = json("{request_id:'r1',contract_version:2,context:{record_type:'mc_records',record_id:null},data:{sort:'x'}}");
        assertTrue(MedicalWriteOutcome.canRetry(request, BOOTSTRAP));
        // A request restored after a restart holds only its id.
        assertFalse(MedicalWriteOutcome.canRetry(json("{request_id:'r1'}"), BOOTSTRAP));
        assertFalse(MedicalWriteOutcome.canRetry(request, null));
        // This bootstrap does not list mc_records and has no contract_versions, so replay is
        // refused.
        assertFalse(MedicalWriteOutcome.canRetry(request, json("{write_routes:['mc_admission']}")));
        // Contract version 1 is refused even though the route for mc_records is open.
        assertFalse(MedicalWriteOutcome.canRetry(json("{request_id:'r1',contract_version:1,context:{record_type:'mc_records'},data:{}}"), BOOTSTRAP));
    }

    @Test
    public void successIsConfirmedOnlyForTheSameRequestWithARecord() {
        assertTrue(MedicalWriteOutcome.isConfirmedSuccess(json("{request_id:'r1',state:'succeeded',record_id:'12'}"), "r1"));
        assertFalse(MedicalWriteOutcome.isConfirmedSuccess(json("{request_id:'r2',state:'succeeded',record_id:'12'}"), "r1"));
        assertFalse(MedicalWriteOutcome.isConfirmedSuccess(json("{request_id:'r1',state:'processing',record_id:'12'}"), "r1"));
        assertFalse(MedicalWriteOutcome.isConfirmedSuccess(json("{request_id:'r1',state:'succeeded'}"), "r1"));
        assertFalse(MedicalWriteOutcome.isConfirmedSuccess(json("{request_id:'r1',state:'succeeded',record_id:'0'}"), "r1"));
        // An empty request id never confirms, even when the reply's id is empty too.
        assertFalse(MedicalWriteOutcome.isConfirmedSuccess(json("{request_id:'',state:'succeeded',record_id:'12'}"), ""));
    }

    /**
     * Lets the tests write JSON with unquoted keys and single quotes, which the org.json parser
     * accepts; a parse error is rethrown unchecked so callers need no throws clause.
     */
    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
