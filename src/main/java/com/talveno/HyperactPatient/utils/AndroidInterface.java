package com.talveno.HyperactPatient.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 网页里通过 window.android 调用的方法
 */
public class AndroidInterface {

    private Activity activity;

    public AndroidInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * 关闭当前网页
     */
    @JavascriptInterface
    public void back() {
        activity.finish();
    }
}
