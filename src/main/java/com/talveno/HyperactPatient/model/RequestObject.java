/*
 * Immutable description of one request: URL, already-encoded parameter string and method name.
 */
package com.talveno.HyperactPatient.model;

/**
 * 一次请求：地址、参数（已加密）、请求方式
 */
public class RequestObject {
    private String url;
    private String requestPara;
    private String requestMethod;

    public RequestObject(String url, String requestPara, String requestMethod) {
        this.url = url;
        this.requestPara = requestPara;
        this.requestMethod = requestMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestPara() {
        return requestPara;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    @Override
    public String toString() {
        // Yields text such as "POST u?params=p". RequestPool turns objects into keys with
        // String.valueOf, so two requests with the same method, URL and parameters count as one
        // entry there.
        return requestMethod + " " + url + "?params=" + requestPara;
    }
}
