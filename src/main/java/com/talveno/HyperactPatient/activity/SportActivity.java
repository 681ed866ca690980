/*
 * Subclass of WebViewActivity with no added members.
 */
package com.talveno.HyperactPatient.activity;

public class SportActivity extends WebViewActivity {
}
