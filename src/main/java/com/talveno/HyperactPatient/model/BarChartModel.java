/*
 * One bar's label x and height y, held as two public fields.
 */
package com.talveno.HyperactPatient.model;

/**
 * 柱状图的一根柱子:x为日期,y为数值
 */
public class BarChartModel {
    public String x;
    public float y;
}
