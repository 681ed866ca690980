/*
 * An immutable event message pairing a string code, which tells events apart, with an untyped
 * payload; no setters exist, so both are fixed at construction.
 */
package com.talveno.HyperactPatient.model;

/**
 * EventBus消息:code区分事件,object为携带的数据
 */
public class EventBusModel {

    private String code;
    private Object object;

    public EventBusModel(String code, Object object) {
        this.code = code;
        this.object = object;
    }

    public String getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
