/*
 * Opens the login screen, optionally closing the caller.
 */
package com.talveno.HyperactPatient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talveno.HyperactPatient.activity.LoginActivity;

/**
 * 跳转登录
 */
public class LoginUtil {

    public static void login(Context context, String type, boolean finish) {
        // The type string goes into the "type" extra for LoginActivity to read.
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("type", type));
        // Only an Activity can be finished; for other contexts the flag is ignored. The new screen
        // is started before the caller finishes.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
