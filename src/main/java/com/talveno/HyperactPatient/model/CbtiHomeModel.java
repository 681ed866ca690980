package com.talveno.HyperactPatient.model;

/**
 * 首页数据(CbtiInterface.success)
 */
public class CbtiHomeModel {
}
