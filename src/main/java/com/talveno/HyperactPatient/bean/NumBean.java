/*
 * Holds a number-game question: a list of numbers, each with its expected answer rs and a select
 * flag for the player's choice.
 */
package com.talveno.HyperactPatient.bean;

import java.util.List;

/**
 * 数字游戏题目
 */
public class NumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NumberarrBean> numberarr;

        public List<NumberarrBean> getNumberarr() {
            return numberarr;
        }

        public static class NumberarrBean {

            /**
             * num and rs have only getters here; select alone has a setter, so the player's choice
             * is the only value changed after loading.
             */
            private int num;
            private String rs;//Y 应选 N 不应选
            private boolean select;//是否被选中

            public int getNum() {
                return num;
            }

            public String getRs() {
                return rs;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
