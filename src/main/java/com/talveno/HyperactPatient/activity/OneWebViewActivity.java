/*
 * Reuses WebViewActivity unchanged and adds no behavior of its own.
 */
package com.talveno.HyperactPatient.activity;

public class OneWebViewActivity extends WebViewActivity {
}
