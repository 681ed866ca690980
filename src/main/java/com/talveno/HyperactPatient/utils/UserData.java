/*
 * Logged-in user details, all strings, set once through the constructor and also reachable as
 * public fields.
 */
package com.talveno.HyperactPatient.utils;

/**
 * 登录用户信息
 */
public class UserData {
    public String userid;
    public String utoken;
    public String rongkey;
    public String rongtoken;
    public String islogin;

    public UserData(String userid, String utoken, String rongkey, String rongtoken, String islogin) {
        this.userid = userid;
        this.utoken = utoken;
        this.rongkey = rongkey;
        this.rongtoken = rongtoken;
        this.islogin = islogin;
    }

    public String getUserid() {
        return userid;
    }

    public String getUtoken() {
        return utoken;
    }

    public String getRongkey() {
        return rongkey;
    }

    public String getRongtoken() {
        return rongtoken;
    }

    public String getIslogin() {
        return islogin;
    }
}
