/*
 * Immutable pair of a business id and a remark, both strings, passed along with a payment.
 */
package com.talveno.HyperactPatient.model;

/**
 * 支付时附带的业务参数
 */
public class PhoneCallModel {
    private String busid;
    private String remark;

    public PhoneCallModel(String busid, String remark) {
        this.busid = busid;
        this.remark = remark;
    }

    public String getBusid() {
        return busid;
    }

    public String getRemark() {
        return remark;
    }
}
