/*
 * Splits a count of seconds into minutes and seconds.
 */
package com.talveno.HyperactPatient.utils.game;

/**
 * 时间转换工具
 */
public class TimeTransformationUtil {

    /**
     * 秒数转换为 {分, 秒}
     */
    public static long[] transfom(long time) {
        // 125 gives {2, 5}; negative input gives negative parts.
        return new long[]{time / 60, time % 60};
    }
}
