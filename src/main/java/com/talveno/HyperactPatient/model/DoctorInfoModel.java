/*
 * Bean with a doctor's id, name and hospital as strings, each with a plain getter and setter and
 * no checks.
 */
package com.talveno.HyperactPatient.model;

/**
 * 医生信息
 */
public class DoctorInfoModel {
    /**
     * Stored as given, and null until setDoctorid is called.
     */
    private String doctorid;
    private String name;
    private String hospital;

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }
}
