/*
 * Title-bar-only screen with a static launcher that passes whether the keyboard should open as the
 * boolean extra showKeyboard.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 搜索医生
 */
public class DoctorSearchActivity extends SimpleTitleActivity {

    /**
     * @param showKeyboard 进入后是否弹出键盘
     */
    public static void start(Context context, boolean showKeyboard) {
        context.startActivity(new Intent(context, DoctorSearchActivity.class).putExtra("showKeyboard", showKeyboard));
    }
}
