/*
 * A push notification record made of title, content, time text and push type, all kept as strings
 * with plain getters and setters.
 */
package com.talveno.HyperactPatient.model;

/**
 * 通知消息(推送内容,存在本地NoticeEntity中)
 */
public class NoticeModel {
    private String title;
    private String content;
    /**
     * Time is kept as raw text; no parsing or formatting happens here.
     */
    private String times;
    private String pushtype;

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

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }
}
