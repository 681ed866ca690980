package com.talveno.HyperactPatient.model;

/**
 * 柱状图的分数段(SleepChartFragment只声明了列表)
 */
public class BarChartScoreModel {
}
