/*
 * Accepts an Activity but stores nothing and declares no methods.
 */
package com.talveno.HyperactPatient.utils;

import android.app.Activity;

/**
 * 网页里通过 window.android 调用的方法
 */
public class AndroidInterface {

    public AndroidInterface(Activity activity) {
    }
}
