/*
 * Patient information for a follow-up visit, grouping the basic details to submit.
 */
package com.talveno.HyperactPatient.model;

/**
 * 复诊患者信息
 */
public class RevisitPatientInfo {

    /**
     * 提交的基本信息
     */
    public static class sendInfo {
        public String nickname;
        public String sex;
        /**
         * Age is sent as text, not as a number.
         */
        public String age;
    }
}
