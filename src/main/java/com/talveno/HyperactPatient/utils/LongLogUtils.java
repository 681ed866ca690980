/*
 * Logs long messages in pieces.
 */
package com.talveno.HyperactPatient.utils;

import android.util.Log;

/**
 * 分段打印过长的日志
 */
public class LongLogUtils {

    public static void e(String tag, String msg) {
        // Turns null into "null", so length() below never fails.
        msg = String.valueOf(msg);
        // 3000-character chunks; 7000 characters log as 3000, 3000 and 1000. An empty message logs
        // nothing.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.e(tag, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
