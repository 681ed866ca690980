/*
 * Small helpers for collection emptiness checks and dp-to-pixel conversion.
 */
package com.talveno.HyperactPatient.utils;

import android.content.Context;

import java.util.Collection;

/**
 * 常用工具
 */
public class CommentUtil {

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty, so callers skip a separate null check.
        return collection == null || collection.isEmpty();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values; 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
