/*
 * Plain data holder for a response that carries a message and a list of article entries. Each
 * entry keeps its title, picture, add time and web page link as strings with matching getters and
 * setters, and no field is checked or converted here.
 */
package com.talveno.HyperactPatient.bean;

import java.util.List;

public class WriteBean {

    private String msg;
    /**
     * Null until setData is called. getData hands back this same list, so changes made through it
     * are seen by every holder.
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

    /**
     * 一篇文章, weburl 为文章网页
     */
    public static class DataBean {

        private String title;
        private String pic;
        private String addtime;
        private String weburl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }
    }
}
