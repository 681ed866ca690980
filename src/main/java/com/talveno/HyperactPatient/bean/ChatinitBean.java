/*
 * Holds ten plain properties, nine Strings and one int, each with a matching getter and setter and
 * no other logic, so nothing is validated or converted when values are set.
 */
package com.talveno.HyperactPatient.bean;

public class ChatinitBean {

    private String patientname;
    private String patientpic;
    private String problemurl;
    private String buytips;
    private String tagtips;
    private String pocket;
    private String favour;
    /**
     * doctorid is the only int field, so it reads 0 when never set, while each String field here
     * reads null.
     */
    private int doctorid;
    /**
     * issend and isgag hold flags as strings, so callers test them by comparing text rather than
     * booleans.
     */
    private String issend;
    private String isgag;

    public String getIsgag() {
        return isgag;
    }

    public void setIsgag(String isgag) {
        this.isgag = isgag;
    }

    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public int getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getProblemurl() {
        return problemurl;
    }

    public void setProblemurl(String problemurl) {
        this.problemurl = problemurl;
    }

    public String getBuytips() {
        return buytips;
    }

    public void setBuytips(String buytips) {
        this.buytips = buytips;
    }

    public String getTagtips() {
        return tagtips;
    }

    public void setTagtips(String tagtips) {
        this.tagtips = tagtips;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getPatientpic() {
        return patientpic;
    }

    public void setPatientpic(String patientpic) {
        this.patientpic = patientpic;
    }
}
