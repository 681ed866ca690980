/*
 * Once the base class reports that camera permission is granted, this fragment launches the zxing
 * CaptureActivity. It then passes the scan outcome to whichever host implements OnScanCallback and
 * removes itself. The callback is chosen in onAttach and cleared in onDetach, so results that
 * arrive while the fragment is detached are dropped.
 */
package com.talveno.HyperactPatient.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class ScanQRCodeFragment extends CameraPermissionFragment {

    /**
     * 请求扫码
     */
    private static final int REQUEST_CODE_SCAN_DOCTOR = 100;
    /**
     * Stays null when neither the activity nor the parent fragment implements the interface, and
     * every report is then skipped.
     */
    private OnScanCallback onScanCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnScanCallback) {
            onScanCallback = (OnScanCallback) context;
        }
        // This is checked after the context, so a parent fragment that implements the callback
        // overrides an activity that also does.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OnScanCallback) {
            onScanCallback = (OnScanCallback) parentFragment;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onScanCallback = null;
    }

    @Override
    protected void onCameraPermissionGranted() {
        // The base class calls this only after the permission is granted; the result comes back
        // through onActivityResult with the code above.
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN_DOCTOR);
    }

    @Override
    protected String getFunctionName() {
        return "扫一扫";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_DOCTOR) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = null;
                if (data != null) {
                    bundle = data.getExtras();
                }

                // A result_type of 1 delivers result_string, 2 reports a failure, and any other
                // value reports nothing. Missing extras also count as a failure.
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {
                        String scanResult = bundle.getString("result_string");
                        if (onScanCallback != null) {
                            onScanCallback.onScanResult(scanResult);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        if (onScanCallback != null) {
                            onScanCallback.onScanFailed();
                        }
                    }
                } else {
                    if (onScanCallback != null) {
                        onScanCallback.onScanFailed();
                    }
                }
            }
            // Runs for every result carrying this request code, including a non-OK result such as
            // backing out, which reaches no callback at all.
            removeSelf();
        }
    }

    /**
     * Implemented by the hosting activity or parent fragment to receive either the scanned text or
     * a failure.
     */
    public interface OnScanCallback {
        void onScanResult(String result);

        void onScanFailed();
    }
}
