/*
 * A legend entry pairing a colour string with a name; ScoreAdapter passes iconPic to
 * Color.parseColor, so it must be a colour string that method accepts.
 */
package com.talveno.HyperactPatient.bean;

/**
 * 评估图表的图例:颜色 + 名称
 */
public class ScoreBean {

    private String iconPic;
    private String title;

    public String getIconPic() {
        return iconPic;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
