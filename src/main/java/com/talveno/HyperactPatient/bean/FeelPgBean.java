/*
 * Holds assessment chart data: a list of charts, each with titles, legend names and colours, axis
 * labels, series values and series colours. Every field is a plain private field with a getter and
 * a setter, and nothing here checks for null lists.
 */
package com.talveno.HyperactPatient.bean;

import java.util.List;

/**
 * 评估图表(EvaCount/evaData)
 */
public class FeelPgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One chart; the field note says an empty x-axis list marks a chart without data.
     */
    public static class DataBean {

        private String title;
        private String subtitle;
        private List<String> key;//图例名称
        private List<String> colorspic;//图例颜色
        private List<String> xaxis;//x轴标签,为空时无数据
        private List<String> yaxis;
        /**
         * Values are kept as strings because a point may be a severity word instead of a figure,
         * so readers must parse or map each entry.
         */
        private List<List<String>> xdata;//每条折线的数据:数字或 正常/轻度/中度/重度
        private List<String> colors;//每条折线的颜色
        private String xaxisinf;
        private String yaxisinf;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<String> getKey() {
            return key;
        }

        public void setKey(List<String> key) {
            this.key = key;
        }

        public List<String> getColorspic() {
            return colorspic;
        }

        public void setColorspic(List<String> colorspic) {
            this.colorspic = colorspic;
        }

        public List<String> getXaxis() {
            return xaxis;
        }

        public void setXaxis(List<String> xaxis) {
            this.xaxis = xaxis;
        }

        public List<String> getYaxis() {
            return yaxis;
        }

        public void setYaxis(List<String> yaxis) {
            this.yaxis = yaxis;
        }

        /**
         * Returns the stored list itself, so changes a caller makes show up in this bean.
         */
        public List<List<String>> getXdata() {
            return xdata;
        }

        public void setXdata(List<List<String>> xdata) {
            this.xdata = xdata;
        }

        public List<String> getColors() {
            return colors;
        }

        public void setColors(List<String> colors) {
            this.colors = colors;
        }

        public String getXaxisinf() {
            return xaxisinf;
        }

        public void setXaxisinf(String xaxisinf) {
            this.xaxisinf = xaxisinf;
        }

        public String getYaxisinf() {
            return yaxisinf;
        }

        public void setYaxisinf(String yaxisinf) {
            this.yaxisinf = yaxisinf;
        }
    }
}
