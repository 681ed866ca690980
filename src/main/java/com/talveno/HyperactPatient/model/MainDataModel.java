/*
 * Response model for the home screen data: a message plus a DataBean holding the consultation
 * flags, the managing doctor, banners, the advice state and an optional popup notice. Getters and
 * setters let a JSON parser fill the nested beans, and screens then read them through the same
 * getters. The flags are "Y"/"N" strings rather than booleans, so callers must compare text.
 */
package com.talveno.HyperactPatient.model;

import java.util.List;

/**
 * 首页数据 Index/getIndexData
 */
public class MainDataModel {

    private String msg;
    /**
     * Stays null until a setter or parser fills it; callers should check it before reading the
     * nested beans.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Compare against "Y"; any other value, including null, should be treated as not free.
         */
        private String isfree;//是否免费咨询 Y/N
        private String hasdoctor;//是否有主管医生 Y/N
        /**
         * Only meaningful when hasdoctor is "Y"; nothing here ties the two fields together.
         */
        private String maindoctor;//主管医生id
        private String customrongkey;//客服
        /**
         * Has no default, so it is null rather than empty when never set.
         */
        private List<BannerBean> banner;
        private AdviceBean advice;
        /**
         * Declared as Object so both the empty-array form and an object form fit. NoticeBean1 is
         * not used as this field's type, so callers must check the runtime type and convert it
         * themselves before reading the notice fields.
         */
        private Object notice;//弹窗通知,没有时为[]

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getHasdoctor() {
            return hasdoctor;
        }

        public void setHasdoctor(String hasdoctor) {
            this.hasdoctor = hasdoctor;
        }

        public String getMaindoctor() {
            return maindoctor;
        }

        public void setMaindoctor(String maindoctor) {
            this.maindoctor = maindoctor;
        }

        public String getCustomrongkey() {
            return customrongkey;
        }

        public void setCustomrongkey(String customrongkey) {
            this.customrongkey = customrongkey;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public AdviceBean getAdvice() {
            return advice;
        }

        public void setAdvice(AdviceBean advice) {
            this.advice = advice;
        }

        public Object getNotice() {
            return notice;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public static class BannerBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * Advice block: status selects which prescription state the home screen shows; needdonum
         * and needdoarr describe the pending tasks.
         */
        public static class AdviceBean {
            private String status;//noprn=无处方 needpay=待支付 needeva=待评估 toprn=有处方
            /**
             * A separate int from needdoarr's size; nothing here keeps the count and the list in
             * step.
             */
            private int needdonum;
            private List<NeeddoarrBean> needdoarr;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getNeeddonum() {
                return needdonum;
            }

            public void setNeeddonum(int needdonum) {
                this.needdonum = needdonum;
            }

            public List<NeeddoarrBean> getNeeddoarr() {
                return needdoarr;
            }

            public void setNeeddoarr(List<NeeddoarrBean> needdoarr) {
                this.needdoarr = needdoarr;
            }

            /**
             * One pending task; type selects the kind of task, and extra only carries data for the
             * type described in its comment.
             */
            public static class NeeddoarrBean {
                private String type;//games sensory medicine eva evad
                private String title;
                private String extra;//evad的地址

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getExtra() {
                    return extra;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }
            }
        }

        /**
         * Shape of one popup notice; no field in this file has this type, so it is only reached by
         * converting the untyped notice value.
         */
        public static class NoticeBean1 {
            /**
             * A single string even though the name is plural; any splitting into separate ids is
             * left to the caller.
             */
            private String ids;
            private String type;//evaluate=量表干预 emotional=情绪干预
            private String title;
            private String content;
            private String url;

            public String getIds() {
                return ids;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
