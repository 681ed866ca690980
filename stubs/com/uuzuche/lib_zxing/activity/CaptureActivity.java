// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureActivity), the camera QR scanner.
// This machine has no camera: the host hands the code the camera "sees" with scanNext(); the next
// start returns it (RESULT_OK, result_type 1, result_string). With nothing handed over it returns
// RESULT_CANCELED, as when the user backs out of the scanner.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static String nextCode;

    public static synchronized void scanNext(String code) {
        nextCode = code;
    }

    private static synchronized String takeCode() {
        String code = nextCode;
        nextCode = null;
        return code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = takeCode();
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("result_type", 1);
            data.putExtra("result_string", code);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
