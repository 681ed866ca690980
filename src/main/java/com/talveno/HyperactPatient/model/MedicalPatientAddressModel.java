/*
 * Patient shipping address wrapper: a single addressdata object with nickname, mobile and address
 * as public string fields.
 */
package com.talveno.HyperactPatient.model;

/**
 * 患者收货地址
 */
public class MedicalPatientAddressModel {
    public Addressdata addressdata;

    public static class Addressdata {
        public String nickname;
        public String mobile;
        public String address;
    }
}
