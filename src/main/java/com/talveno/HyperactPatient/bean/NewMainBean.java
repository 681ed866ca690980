/*
 * Models the home page response: a message plus DataBean lists for the top feature cards, entry
 * icons, navigation items, departments and news categories. NhlsBean and NtlsBean extend NlsBean,
 * so all three share name, icon, type, code and remark, and NtlsBean adds a subtitle and a login
 * flag. NewsclsBean carries a select flag that MainTabAdapter reads to style each tab.
 */
package com.talveno.HyperactPatient.bean;

import java.util.List;

public class NewMainBean {

    private String msg;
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

    /**
     * Each list getter returns the stored list reference, so edits such as flipping a tab's select
     * flag are seen by everyone holding that list.
     */
    public static class DataBean {

        private List<NhlsBean> nhls;
        private List<NlsBean> nls;
        private List<NtlsBean> ntls;
        private List<KeshilsBean> keshils;
        /**
         * Backs MainTabAdapter's tabs; the adapter colours, bolds and underlines whichever entries
         * have select set.
         */
        private List<NewsclsBean> newscls;

        public List<NhlsBean> getNhls() {
            return nhls;
        }

        public void setNhls(List<NhlsBean> nhls) {
            this.nhls = nhls;
        }

        public List<NlsBean> getNls() {
            return nls;
        }

        public void setNls(List<NlsBean> nls) {
            this.nls = nls;
        }

        public List<NtlsBean> getNtls() {
            return ntls;
        }

        public void setNtls(List<NtlsBean> ntls) {
            this.ntls = ntls;
        }

        public List<KeshilsBean> getKeshils() {
            return keshils;
        }

        public void setKeshils(List<KeshilsBean> keshils) {
            this.keshils = keshils;
        }

        public List<NewsclsBean> getNewscls() {
            return newscls;
        }

        public void setNewscls(List<NewsclsBean> newscls) {
            this.newscls = newscls;
        }

        /**
         * 首页入口: type 为 H5 时 remark 是网页地址, 为 APP 时按 code 跳转
         */
        public static class NlsBean {

            private String name;
            private String icon;
            private String type;
            private String code;
            /**
             * Its meaning depends on type, as the class note says: a web address for H5 entries,
             * while for APP entries code decides the target.
             */
            private String remark;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * 顶部三个功能卡片
         */
        public static class NhlsBean extends NlsBean {
        }

        /**
         * 导航: 多一个副标题和是否需要登录
         */
        public static class NtlsBean extends NlsBean {

            private String subname;
            /**
             * An int, not a boolean, so it holds whatever number the data sends; the class note
             * says it marks whether login is needed.
             */
            private int mastlogin;

            public String getSubname() {
                return subname;
            }

            public void setSubname(String subname) {
                this.subname = subname;
            }

            public int getMastlogin() {
                return mastlogin;
            }

            public void setMastlogin(int mastlogin) {
                this.mastlogin = mastlogin;
            }
        }

        /**
         * 科室
         */
        public static class KeshilsBean {

            /**
             * Same two fields as DocBean's KeshilsBean, but a separate type, so DocKsAdapter
             * cannot take these items directly.
             */
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * 资讯分类, select 为标签是否选中
         */
        public static class NewsclsBean {

            private int id;
            private String name;
            /**
             * Stored per entry and independent of id; nothing here stops several entries being
             * selected, and convert styles each one on its own.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Callers that change the selection must notify the adapter afterwards, because
             * convert reads the flag only when a row is bound.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
