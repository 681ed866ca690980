/*
 * Holds a nested, mutable tree: the top level carries a code, a message and a data object; the
 * data object holds a doctors block, a list of KeshilsBean entries and a few loose fields; the
 * doctors block holds a maxid string and a list of ResultBean entries. Every class here has only
 * fields with matching getters and setters, so it does no parsing or validation itself. Getters
 * return the stored references directly, so a caller that edits a returned list changes this
 * bean's list too.
 */
package com.talveno.HyperactPatient.bean;

import java.util.List;

public class DocBean {

    /**
     * code is a String, not a number, so compare it with equals rather than ==; it stays null
     * until set.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
     * Static nested class, so it can be created and filled without a DocBean instance.
     */
    public static class DataBean {

        private DoctorsBean doctors;
        /**
         * Typed as Object, so any value can be stored here; callers must check its runtime type
         * before casting.
         */
        private Object customrongkey;
        private String consult;
        private String revisit;
        /**
         * Null until set; an unset list and an empty list are different states, and callers
         * reading its size must handle both.
         */
        private List<KeshilsBean> keshils;

        public DoctorsBean getDoctors() {
            return doctors;
        }

        public void setDoctors(DoctorsBean doctors) {
            this.doctors = doctors;
        }

        public Object getCustomrongkey() {
            return customrongkey;
        }

        public void setCustomrongkey(Object customrongkey) {
            this.customrongkey = customrongkey;
        }

        public String getConsult() {
            return consult;
        }

        public void setConsult(String consult) {
            this.consult = consult;
        }

        public String getRevisit() {
            return revisit;
        }

        public void setRevisit(String revisit) {
            this.revisit = revisit;
        }

        public List<KeshilsBean> getKeshils() {
            return keshils;
        }

        public void setKeshils(List<KeshilsBean> keshils) {
            this.keshils = keshils;
        }

        public static class DoctorsBean {

            /**
             * maxid is held as text, so convert it before comparing numerically: as strings, 10
             * sorts before 9.
             */
            private String maxid;
            private List<ResultBean> result;

            public String getMaxid() {
                return maxid;
            }

            public void setMaxid(String maxid) {
                this.maxid = maxid;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            public static class ResultBean {

                /**
                 * doctorid and zxnum are int, so when never set they read as 0 rather than null,
                 * and an unset value cannot be told apart from an explicit zero.
                 */
                private int doctorid;
                private String doctorkey;
                private String name;
                private String pic;
                private int zxnum;
                /**
                 * pingfen is an Object, like customrongkey, so it may hold a number, a string or
                 * null depending on what was stored.
                 */
                private Object pingfen;
                private String postitle;
                private String per_intro;
                private String techang;
                /**
                 * isimgtext, isappoint and isvisit each pair with the pocket field that follows;
                 * all six are Strings, so tests on the flags compare text, not booleans.
                 */
                private String isimgtext;
                private String imgtextpocket;
                private String isappoint;
                private String appointpocket;
                private String isvisit;
                private String visitpocket;
                /**
                 * Declared as List<?>, so elements can be read only as Object, and adding anything
                 * other than null through this type does not compile.
                 */
                private List<?> keshi;

                public int getDoctorid() {
                    return doctorid;
                }

                public void setDoctorid(int doctorid) {
                    this.doctorid = doctorid;
                }

                public String getDoctorkey() {
                    return doctorkey;
                }

                public void setDoctorkey(String doctorkey) {
                    this.doctorkey = doctorkey;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public int getZxnum() {
                    return zxnum;
                }

                public void setZxnum(int zxnum) {
                    this.zxnum = zxnum;
                }

                public Object getPingfen() {
                    return pingfen;
                }

                public void setPingfen(Object pingfen) {
                    this.pingfen = pingfen;
                }

                public String getPostitle() {
                    return postitle;
                }

                public void setPostitle(String postitle) {
                    this.postitle = postitle;
                }

                public String getPer_intro() {
                    return per_intro;
                }

                public void setPer_intro(String per_intro) {
                    this.per_intro = per_intro;
                }

                public String getTechang() {
                    return techang;
                }

                public void setTechang(String techang) {
                    this.techang = techang;
                }

                public String getIsimgtext() {
                    return isimgtext;
                }

                public void setIsimgtext(String isimgtext) {
                    this.isimgtext = isimgtext;
                }

                public String getImgtextpocket() {
                    return imgtextpocket;
                }

                public void setImgtextpocket(String imgtextpocket) {
                    this.imgtextpocket = imgtextpocket;
                }

                public String getIsappoint() {
                    return isappoint;
                }

                public void setIsappoint(String isappoint) {
                    this.isappoint = isappoint;
                }

                public String getAppointpocket() {
                    return appointpocket;
                }

                public void setAppointpocket(String appointpocket) {
                    this.appointpocket = appointpocket;
                }

                public String getIsvisit() {
                    return isvisit;
                }

                public void setIsvisit(String isvisit) {
                    this.isvisit = isvisit;
                }

                public String getVisitpocket() {
                    return visitpocket;
                }

                public void setVisitpocket(String visitpocket) {
                    this.visitpocket = visitpocket;
                }

                public List<?> getKeshi() {
                    return keshi;
                }

                public void setKeshi(List<?> keshi) {
                    this.keshi = keshi;
                }
            }
        }

        /**
         * Element type of DataBean.keshils, holding an int id that defaults to 0 plus name and
         * icon strings.
         */
        public static class KeshilsBean {

            private int id;
            private String name;
            private String icon;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
