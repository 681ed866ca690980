/*
 * Title-bar-only screen inheriting SimpleTitleActivity without changes.
 */
package com.talveno.HyperactPatient.activity;

public class ClassRoomActivity extends SimpleTitleActivity {
}
