package com.talveno.HyperactPatient.activity;

/**
 * 支付页(paymentData)
 */
public class PaymentActivity extends SimpleTitleActivity {
}
