/*
 * Response model for payment messages: a message plus a list of DataBean items. Each item carries
 * display text, a paid flag, a local read flag and a nested ExtraBeanX with the amount, discount,
 * purchase types, coupon id and a further nested business id. The nested extra values carry the
 * same names as PaymentData's constructor parameters, but here couponid is an int and extra is an
 * object, whereas PaymentData takes both as strings, so they need converting when passed on.
 */
package com.talveno.HyperactPatient.model;

import java.util.List;

/**
 * 支付消息
 */
public class PayModel2 {
    private String msg;
    /**
     * Null rather than empty until set, so iterate only after a null check.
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
        private String times;
        /**
         * Only "Y" means paid; any other value or null is unpaid.
         */
        private String ispay;//Y 已支付
        /**
         * A primitive that defaults to false, so each newly built item starts unread unless
         * setRead or the payload sets it.
         */
        private boolean read;//本地已读标记
        /**
         * Nested payment parameters; may be null for messages that carry none.
         */
        private ExtraBeanX extra;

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

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public ExtraBeanX getExtra() {
            return extra;
        }

        public void setExtra(ExtraBeanX extra) {
            this.extra = extra;
        }

        /**
         * Payment parameters needed to reopen a payment for this message.
         */
        public static class ExtraBeanX {
            private String amount;
            private String favour;
            private String buytype1;
            private String buytype2;
            /**
             * An int, so an absent coupon reads as 0, not null; 0 cannot be told apart from a real
             * coupon id of 0.
             */
            private int couponid;
            /**
             * Holds only the business id, one level deeper than the other payment parameters.
             */
            private ExtraBean extra;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getFavour() {
                return favour;
            }

            public void setFavour(String favour) {
                this.favour = favour;
            }

            public String getBuytype1() {
                return buytype1;
            }

            public void setBuytype1(String buytype1) {
                this.buytype1 = buytype1;
            }

            public String getBuytype2() {
                return buytype2;
            }

            public void setBuytype2(String buytype2) {
                this.buytype2 = buytype2;
            }

            public int getCouponid() {
                return couponid;
            }

            public void setCouponid(int couponid) {
                this.couponid = couponid;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public static class ExtraBean {
                /**
                 * Business id as an int, while PhoneCallModel carries busid as a string, so the
                 * two need converting when passed between them.
                 */
                private int busid;

                public int getBusid() {
                    return busid;
                }

                public void setBusid(int busid) {
                    this.busid = busid;
                }
            }
        }
    }
}
