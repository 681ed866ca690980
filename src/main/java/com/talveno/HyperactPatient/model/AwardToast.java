/*
 * Builds a Toast whose text joins an AwardToastModel's title and content.
 */
package com.talveno.HyperactPatient.model;

import android.content.Context;
import android.widget.Toast;

/**
 * 奖励提示
 */
public class AwardToast {

    public static Toast makeText(Context context, AwardToastModel model, int duration) {
        // A null title shows only the content, and a null content shows only the title. When both
        // are set, the title and content appear on two lines.
        String text = model.title == null ? model.content : model.content == null ? model.title : model.title + "\n" + model.content;
        return Toast.makeText(context, text, duration);
    }
}
