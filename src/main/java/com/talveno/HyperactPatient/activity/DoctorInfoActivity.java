/*
 * Title-only screen with no content beyond the inherited title bar.
 */
package com.talveno.HyperactPatient.activity;

public class DoctorInfoActivity extends SimpleTitleActivity {
}
