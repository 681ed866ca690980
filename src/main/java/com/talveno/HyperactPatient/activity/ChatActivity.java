/*
 * Screen with only the shared title bar, titled by its label.
 */
package com.talveno.HyperactPatient.activity;

public class ChatActivity extends SimpleTitleActivity {
}
