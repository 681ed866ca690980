/*
 * One prescription list row, with its prescription count as a string.
 */
package com.talveno.HyperactPatient.model;

/**
 * 复诊配药处方
 */
public class PatientPrescribeListModel {

    public String revisitid;
    public String doctorname;
    public String department;
    public String addtime;
    public String count;//处方张数
}
