/*
 * WebViewActivity reused with nothing overridden.
 */
package com.talveno.HyperactPatient.activity;

public class TrainingPackageActivity extends WebViewActivity {
}
