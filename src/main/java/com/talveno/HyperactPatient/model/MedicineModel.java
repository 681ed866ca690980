/*
 * One medicine entry as an id and a name, both strings.
 */
package com.talveno.HyperactPatient.model;

/**
 * 药品（化学名或品牌）
 */
public class MedicineModel {
    public String id;
    public String name;
}
