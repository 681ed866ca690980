/*
 * Title-bar-only screen taken as is from SimpleTitleActivity.
 */
package com.talveno.HyperactPatient.activity;

public class RecordMedicineActivity extends SimpleTitleActivity {
}
