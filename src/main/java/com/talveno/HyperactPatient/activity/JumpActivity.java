package com.talveno.HyperactPatient.activity;

/**
 * 聊天页(targetId、title)
 */
public class JumpActivity extends SimpleTitleActivity {
}
