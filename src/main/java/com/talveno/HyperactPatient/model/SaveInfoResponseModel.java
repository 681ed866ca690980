/*
 * Save-record response holding only the revisit id.
 */
package com.talveno.HyperactPatient.model;

/**
 * 保存病历信息的返回
 */
public class SaveInfoResponseModel {
    public String revisitid;
}
