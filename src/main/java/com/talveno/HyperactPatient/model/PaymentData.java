/*
 * Bundle of values for the payment page, set once through the constructor; it is Serializable so
 * it can travel in an Intent or Bundle extra. Every value, couponid and extra included, is a
 * string.
 */
package com.talveno.HyperactPatient.model;

import java.io.Serializable;

/**
 * 支付页面需要的数据
 */
public class PaymentData implements Serializable {
    private String type;
    private String amount;
    private String favour;
    private String buytype1;
    private String buytype2;
    private String couponid;
    private String extra;

    public PaymentData(String type, String amount, String favour, String buytype1, String buytype2, String couponid, String extra) {
        this.type = type;
        this.amount = amount;
        this.favour = favour;
        this.buytype1 = buytype1;
        this.buytype2 = buytype2;
        this.couponid = couponid;
        this.extra = extra;
    }
}
