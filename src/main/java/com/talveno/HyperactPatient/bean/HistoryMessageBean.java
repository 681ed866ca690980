/*
 * Holds a page value and a list of chat entries, each entry carrying sender, content, media and
 * display fields as plain properties. Both the outer class and the nested entry class implement
 * Serializable so the whole object can pass through Java serialization, and neither has logic
 * beyond getters and setters.
 */
package com.talveno.HyperactPatient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to deserialize.
 */
public class HistoryMessageBean implements Serializable {

    private String page;
    /**
     * Serializing this bean also requires the runtime List implementation and each element in it
     * to be serializable; a null list is simply written as null.
     */
    private List<ChatlistBean> chatlist;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ChatlistBean> getChatlist() {
        return chatlist;
    }

    public void setChatlist(List<ChatlistBean> chatlist) {
        this.chatlist = chatlist;
    }


    /**
     * Static, so it serializes on its own without an enclosing HistoryMessageBean; it also
     * declares no serialVersionUID, so field changes have the same effect as on the outer class.
     */
    public static class ChatlistBean implements Serializable {
        private String thumimgurl;//图片路径
        private String position;//发送位置
        private String userHeaderUrl;
        private String userName;
        private String objectName;
        private String wavAudioData;
        private String duration;
        /**
         * isUnread and isShowTime hold flags as text, so checks on them compare strings rather
         * than booleans.
         */
        private String isUnread;
        private String isShowTime;
        /**
         * sendTime is the only numeric field; as a long it reads 0 when never set.
         */
        private long sendTime;
        private String content;
        private String customTitleContent;
        private String customTipsContent;
        private String imageUrl;

        public String getThumimgurl() {
            return thumimgurl;
        }

        public void setThumimgurl(String thumimgurl) {
            this.thumimgurl = thumimgurl;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getUserHeaderUrl() {
            return userHeaderUrl;
        }

        public void setUserHeaderUrl(String userHeaderUrl) {
            this.userHeaderUrl = userHeaderUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getWavAudioData() {
            return wavAudioData;
        }

        public void setWavAudioData(String wavAudioData) {
            this.wavAudioData = wavAudioData;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getIsUnread() {
            return isUnread;
        }

        public void setIsUnread(String isUnread) {
            this.isUnread = isUnread;
        }

        public String getIsShowTime() {
            return isShowTime;
        }

        public void setIsShowTime(String isShowTime) {
            this.isShowTime = isShowTime;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCustomTitleContent() {
            return customTitleContent;
        }

        public void setCustomTitleContent(String customTitleContent) {
            this.customTitleContent = customTitleContent;
        }

        public String getCustomTipsContent() {
            return customTipsContent;
        }

        public void setCustomTipsContent(String customTipsContent) {
            this.customTipsContent = customTipsContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

}
