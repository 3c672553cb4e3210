/*
 * Pins down the pure rules of MedicalSignActionPolicy: when a signatory still counts as pending,
 * which action a pending signatory is offered for each sign mode, and how the H5 signing base is
 * cut from the API server address.
 */
package belsator.aiyouyun.data.medicalcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MedicalSignActionPolicyTest {

    @Test
    public void aPendingSignatorySignsOnDeviceOrThroughTheH5Link() {
        assertTrue(MedicalSignActionPolicy.isPending("pending", ""));
        // An empty status with the text null as its signing time still counts as pending, so that
        // text is taken as no time.
        assertTrue(MedicalSignActionPolicy.isPending("", "null"));
        assertFalse(MedicalSignActionPolicy.isPending("pending", "2026-10-02 10:00:00"));
        assertFalse(MedicalSignActionPolicy.isPending("signed", ""));

        assertEquals(MedicalSignActionPolicy.ACTION_DEVICE, MedicalSignActionPolicy.actionFor("pending", "", "paperless"));
        // An empty sign mode gets the device action, as paperless does; electronic is the mode
        // here that gives the H5 link.
        assertEquals(MedicalSignActionPolicy.ACTION_DEVICE, MedicalSignActionPolicy.actionFor("pending", "", ""));
        assertEquals(MedicalSignActionPolicy.ACTION_H5, MedicalSignActionPolicy.actionFor("pending", "", "electronic"));
        assertEquals(MedicalSignActionPolicy.ACTION_NONE, MedicalSignActionPolicy.actionFor("signed", "", "electronic"));
    }

    @Test
    public void theH5BaseIsTheApiServersOrigin() {
        assertEquals("https://v2.api.medcase.example", MedicalSignActionPolicy.h5BaseUrlFromApiServer("https://v2.api.medcase.example"));
        // The path and its trailing slash are cut, leaving scheme, host and port; an ftp address
        // or null gives an empty base.
        assertEquals("http://127.0.0.1:8765", MedicalSignActionPolicy.h5BaseUrlFromApiServer("http://127.0.0.1:8765/api/v1/"));
        assertEquals("", MedicalSignActionPolicy.h5BaseUrlFromApiServer("ftp://host"));
        assertEquals("", MedicalSignActionPolicy.h5BaseUrlFromApiServer(null));
    }
}
