/*
 * Plain title-bar screen inherited from SimpleTitleActivity.
 */
package com.talveno.HyperactPatient.activity;

public class TrainingActivity extends SimpleTitleActivity {
}
