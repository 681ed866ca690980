package com.talveno.HyperactPatient.activity;

/**
 * 某次评估的详情(只被打开)
 */
public class SleepChartWebViewActivity extends SimpleTitleActivity {
}
