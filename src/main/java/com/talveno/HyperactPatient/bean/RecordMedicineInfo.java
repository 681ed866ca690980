/*
 * Holds a medicine's name, rate and dose as three public String fields, set directly or through
 * the three-argument constructor.
 */
package com.talveno.HyperactPatient.bean;

public class RecordMedicineInfo {
    public String medicalname;
    public String medicalrate;
    public String medicaldose;

    public RecordMedicineInfo() {
    }

    public RecordMedicineInfo(String medicalname, String medicalrate, String medicaldose) {
        this.medicalname = medicalname;
        this.medicalrate = medicalrate;
        this.medicaldose = medicaldose;
    }
}
