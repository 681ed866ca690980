/*
 * One past visit record, with public fields plus getters for its id and status.
 */
package com.talveno.HyperactPatient.model;

/**
 * 往期就诊记录
 */
public class Zjkybean {

    public String revisitid;
    /**
     * A numeric code held as a string, so compare it as text.
     */
    public String status;//3、5待支付 4已开药
    public String statusname;
    public String doctorname;
    public String addtime;

    public String getRevisitid() {
        return revisitid;
    }

    public String getStatus() {
        return status;
    }
}
