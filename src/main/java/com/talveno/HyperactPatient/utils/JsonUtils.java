/*
 * Lenient single-field reader for JSON text.
 */
package com.talveno.HyperactPatient.utils;

import com.alibaba.fastjson.JSON;

/**
 * json工具
 */
public class JsonUtils {

    /**
     * 取json对象中的一个字段，不是json对象时返回""
     */
    public static String getSinglePara(String json, String key) {
        try {
            // A missing key yields whatever getString returns for it, while any exception, such as
            // text that is not a JSON object, turns into "" below.
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
