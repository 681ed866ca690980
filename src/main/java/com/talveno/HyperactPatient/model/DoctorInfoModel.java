package com.talveno.HyperactPatient.model;

/**
 * 医生信息
 */
public class DoctorInfoModel {
}
