/*
 * Screen showing only the title bar inherited from SimpleTitleActivity.
 */
package com.talveno.HyperactPatient.activity;

public class FeelTrainingActivity extends SimpleTitleActivity {
}
