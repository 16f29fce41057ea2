// Stand-in for the zxing scanner screen (com.google.zxing.activity.CaptureActivity): there is no
// camera here. It returns the text set in the system property "zxing.scan.text" as a scan
// (result 161, extra "qr_scan_result"); without it the scan is cancelled (result 162).
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static final int RESULT_CODE_QR_SCAN = 161;
    private static final int RESULT_CODE_CANCEL = 162;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("zxing.scan.text");
        if (text != null) {
            setResult(RESULT_CODE_QR_SCAN, new Intent().putExtra("qr_scan_result", text));
        } else {
            setResult(RESULT_CODE_CANCEL);
        }
        finish();
    }
}
