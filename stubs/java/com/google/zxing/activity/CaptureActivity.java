// Stand-in for the ZXing QR scanner screen: no camera; it returns scanCode (the stand-in's input).
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** The code the stand-in "scans": set it before the screen starts. Null cancels the scan. */
    public static String scanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (scanCode == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("qr_scan_result", scanCode);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
