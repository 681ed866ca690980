/*
 * Two-value request outcome: success or failure.
 */
package com.talveno.HyperactPatient.model;

/**
 * 请求状态
 */
public enum Status {
    SUCCESS,
    FAILED
}
