/*
 * Builds the request "params" value: the map is copied into a TreeMap so keys serialize in sorted
 * order, then turned into JSON, and optionally DES-encrypted and Base64-encoded. rerankMap3 wraps
 * that string in a one-entry map under "params".
 */
package com.talveno.HyperactPatient.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 参数加密：按key排序后转成JSON，再DES加密（ECB/PKCS5Padding）并Base64编码
 */
public class SafeUtils {

    private static final String KEY = "DES_KEY_PLACEHOLDER";

    /**
     * 返回可直接放入"params"字段的字符串，encrypt为false时是未加密的JSON
     */
    public static String rerankMap(Map map, boolean encrypt) {
        // Sorting makes the output independent of the caller's map order: {b=2, a=1} becomes
        // {"a":1,"b":2}. Keys must be non-null and comparable with each other, or TreeMap throws.
        String json = JSON.toJSONString(new TreeMap<Object, Object>(map));
        if (!encrypt) {
            return json;
        }
        try {
            return DESencrypt(json, KEY);
        } catch (Exception e) {
            // Cipher errors are wrapped unchecked, so callers never get a partly built parameter
            // string.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 返回要提交的参数集合 {"params": 加密后的参数}
     */
    public static Map rerankMap3(Map map, boolean encrypt) {
        Map<String, String> result = new HashMap<>();
        result.put("params", rerankMap(map, encrypt));
        return result;
    }

    public static String DESencrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of the key and throws if the key is shorter than 8
        // bytes.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        // NO_WRAP keeps the output on one line, with no line breaks inside the parameter value.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
