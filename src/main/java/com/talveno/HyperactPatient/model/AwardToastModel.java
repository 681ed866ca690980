/*
 * Public title and content fields that AwardToast turns into toast text.
 */
package com.talveno.HyperactPatient.model;

/**
 * 接口返回的奖励提示（data里的popup）
 */
public class AwardToastModel {
    public String title;
    public String content;
}
