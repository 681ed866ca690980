/*
 * Screen consisting only of the inherited title bar.
 */
package com.talveno.HyperactPatient.activity;

public class TrainingProgramActivity extends SimpleTitleActivity {
}
