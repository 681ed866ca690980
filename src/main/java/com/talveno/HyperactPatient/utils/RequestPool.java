/*
 * Process-wide set of in-flight request keys. Any object is stored as its String.valueOf text, so
 * two requests match when their text matches; for RequestObject that text is method, URL and
 * parameters.
 */
package com.talveno.HyperactPatient.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 请求池：记录进行中的请求（缓存key或RequestObject），防止重复请求
 */
public class RequestPool {

    private static final RequestPool instance = new RequestPool();
    private final Set<String> requests = new HashSet<>();

    public static RequestPool getInstance() {
        return instance;
    }

    /**
     * Synchronized, like the other two methods, so callbacks on different threads see a consistent
     * set.
     */
    public synchronized boolean isQuestExit(Object request) {
        return requests.contains(String.valueOf(request));
    }

    public synchronized void addRequest(Object request) {
        // Null is stored as the text "null"; adding a key already present changes nothing.
        requests.add(String.valueOf(request));
    }

    public synchronized void removeRequest(Object request) {
        requests.remove(String.valueOf(request));
    }
}
