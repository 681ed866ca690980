/*
 * Picks distinct random integers from a closed range with a partial Fisher-Yates draw.
 */
package com.talveno.HyperactPatient.utils.game;

import java.util.Random;

/**
 * 随机数工具
 */
public class RandomUtil {

    /**
     * 在 [min, max] 中取 n 个不重复的随机整数
     */
    public static int[] randomArray(int min, int max, int n) {
        // Range size, inclusive; min 1 and max 5 give 5 values.
        int len = max - min + 1;
        int[] source = new int[len];
        for (int i = 0; i < len; i++) {
            source[i] = min + i;
        }
        // n must not exceed len; otherwise nextInt eventually gets 0 and throws
        // IllegalArgumentException.
        int[] result = new int[n];
        Random random = new Random();
        for (int i = 0; i < n; i++) {
            //取出后用末尾的数补位，下次只在剩下的数中取
            int index = random.nextInt(len--);
            result[i] = source[index];
            // Moves the last unused value into the taken slot. For example, taking index 1 from
            // [1,2,3,4,5] leaves [1,5,3,4] as the next pool.
            source[index] = source[len];
        }
        return result;
    }
}
