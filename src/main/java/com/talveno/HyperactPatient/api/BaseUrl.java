/*
 * Holds the server base address and endpoint paths as public static strings that callers read
 * directly. Some entries are paths relative to BASE_URL and others are complete addresses, so a
 * caller must know which form a field holds before joining it. None of the fields is final, so any
 * code can reassign them at runtime.
 */
package com.talveno.HyperactPatient.api;

/**
 * 服务器基础地址
 */

public class BaseUrl {

    /**
     * Ends in a slash so relative entries such as Index/getDoctorLists can be appended directly.
     */
    public static String BASE_URL="http://203.0.113.10:8765/patient/";


    public static String getDoctorLists="Index/getDoctorLists";


    public static  String    postAssessmentInfo="EvaCount/index";//评估历史记录
    public static  String    postAssessmentEvaData="patient/EvaCount/evaData";//评估考试
    public static  String    postAssessmentEvaRepor="EvaCount/evaRepor";//评估报告

    public static  String    postBasicInfo="patient/Personal/basicinfo";//基本信息

    public static  String    saveTovaData="Personal/saveTovaData";//Tova数据

    public static  String    saveFeelData="Personal/saveFeelData";//应对调整


    public static  String    saveMainDoctor="Index/saveMainDoctor";//首页选择医生

    /**
     * A full address rather than a path, so it must be used as is and not joined to BASE_URL.
     */
    public static  String     getIndexData="http://203.0.113.10:8765/patient/Index/getIndexData";//首页数据

    public static String getMyTrainInit="http://203.0.113.10:8765/patient/Personal/train";//我的训练初始化


    public static String myInit="http://203.0.113.10:8765/patient/Personal/init";//我的首页

    public static String appoint="http://203.0.113.10:8765/patient/Personal/appoint";//我的预约



    public static  String    getDoctorInfo="web/login/getDoctorInfo.html";//APP终端获取会诊医生信息

    public static  String    getDoctorInfo2="Online/getDoctorInfo";


    public static  String    mytrain="Personal/mytrain";//患者训练数据


    public  static  String  saveSportData="patient/Personal/saveSportData";//运动报告提交

}
