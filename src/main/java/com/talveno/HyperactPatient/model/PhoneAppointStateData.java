/*
 * Appointment order details: state name, doctor, hospital, time, length, symptom, fee and picture
 * URLs, all public and mostly strings.
 */
package com.talveno.HyperactPatient.model;

import java.util.List;

/**
 * 预约订单详情
 */
public class PhoneAppointStateData {

    public String statename;
    public String doctorname;
    public String postitle;
    public String hospital;
    public String appointtime;
    public String length;
    public String symptom;
    public String money;
    /**
     * Null rather than empty if never set.
     */
    public List<String> pics;
}
