/*
 * Reads and writes values in the "share_data" preferences file. Boolean values are stored as
 * booleans; everything else is stored as its string form, so reads go through getString or
 * getBoolean.
 */
package com.talveno.HyperactPatient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SPUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // An Integer 5 is stored as "5" and null as "null"; reading such a key with getBoolean
            // throws ClassCastException.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; the in-memory value is visible to readers right
        // away.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // Missing keys read as "".
        return sp(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
