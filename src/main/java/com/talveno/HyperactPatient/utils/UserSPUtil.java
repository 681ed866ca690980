/*
 * Reads and writes strings in the "user_info" preferences file through the App instance, so no
 * Context is passed in. This file is separate from SPUtils' "share_data".
 */
package com.talveno.HyperactPatient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talveno.HyperactPatient.http.App;

/**
 * 用户信息存储
 */
public class UserSPUtil {

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Missing keys read as "".
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
