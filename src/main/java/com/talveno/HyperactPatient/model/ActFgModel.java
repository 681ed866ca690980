/*
 * Bean for an activity-message response: a message plus a list of entries holding title, content
 * and time text. All values are stored as given, with plain getters and setters.
 */
package com.talveno.HyperactPatient.model;

import java.util.List;

/**
 * 活动消息
 */
public class ActFgModel {
    private String msg;
    /**
     * Null until setData runs. The getter returns the stored list itself.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * Kept as the raw string. Nothing here parses or checks its format.
         */
        private String times;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
