/*
 * One chart setting, with its visibility held as a string.
 */
package com.talveno.HyperactPatient.model;

/**
 * 用药图表设置：status 1显示 0不显示
 */
public class MedicineSettingModel {
    public String id;
    public String name;
    public String status;
}
