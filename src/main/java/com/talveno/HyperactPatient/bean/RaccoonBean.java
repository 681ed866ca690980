/*
 * Holds an index plus two boolean states, isTrap and isDark, with bean-style accessors and no
 * other logic.
 */
package com.talveno.HyperactPatient.bean;

public class RaccoonBean {

    private int index;
    private boolean isTrap;//陷阱轮廓
    private boolean isDark;//是否展示灰色

    /**
     * Leaves isTrap false; only setTrap changes it.
     */
    public RaccoonBean(int index, boolean isDark) {
        this.index = index;
        this.isDark = isDark;
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    /**
     * Leaves index at 0 and both flags false.
     */
    public RaccoonBean() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isTrap() {
        return isTrap;
    }

    public void setTrap(boolean trap) {
        isTrap = trap;
    }
}
