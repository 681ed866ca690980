/*
 * Collects the server endpoint URLs used across the patient app as string constants on one
 * interface, so any class can read them as RequestContstant.NAME or by implementing the interface.
 * Each value is a complete absolute URL with scheme, host and port, so moving to another server
 * means editing each string rather than one shared base. Most constants point at one host on port
 * 8765 under a patient path, and five point at a separate HTTPS host under a web path. Several
 * names resolve to the same URL, so editing one of them does not redirect the others.
 */
package com.talveno.HyperactPatient.api;

/**
 * 放置各种请求URl常量
 */
public interface RequestContstant {

    /**
     * Fields in an interface are implicitly public, static and final, so these modifiers are
     * redundant; as compile-time String constants their values are inlined into the classes that
     * read them, so changing one requires recompiling those callers too.
     */
    public final static String costPrescribeFourOne = "http://203.0.113.10:8765/patient/Revisit/costPrescribeFourOne";                   //检查开药费用
    /**
     * The path here uses lower-case revisit while the neighbouring constants use Revisit; the
     * string is sent exactly as written, so keep its case unchanged when editing.
     */
    public final static String getListPrescribe = "http://203.0.113.10:8765/patient/revisit/listPrescribeFourOne";                       //获取病历单列表
    public final static String sendPrescribeDetail = "http://203.0.113.10:8765/patient/Revisit/sendPrescribeDetail";                     //获取检查单列表
    public final static String getPatientPrescribe = "http://203.0.113.10:8765/patient/Revisit/getMedicineDetail";                       //获取病历单详情
    public final static String zjkyhistory = "http://203.0.113.10:8765/patient/Revisit/doctorPescribeOrderList";                         //往期就诊
    public final static String indexFourOne = "http://203.0.113.10:8765/patient/Revisit/indexFourOne";                                   //初始化检查开药页面
    public final static String initFourOne = "http://203.0.113.10:8765/patient/Revisit/initFourOne";
    public final static String saveDoctorFourOne = "http://203.0.113.10:8765/patient/Revisit/saveDoctorFourOne";                         //检查开药专家 保存
    public final static String saveAddress = "http://203.0.113.10:8765/patient/Revisit/saveAddress";                                     //保存或修改常用地址
    public final static String getAddress = "http://203.0.113.10:8765/patient/Revisit/getAddress";                                       //获取常用地址
    public final static String getDoctorList = "http://203.0.113.10:8765/patient/Revisit/getDoctorList";                                 //医生管家助手医生列表
    public final static String waitDoctorRing = "http://203.0.113.10:8765/patient/Revisit/waitDoctorRing";
    public final static String uploadImageFile = "http://203.0.113.10:8765/patient/Revisit/uploadImageFile";                             //开药问题上传照片
    /**
     * The constant name says delete, but the path targets the cancelFile action on the same
     * Revisit controller as uploadImageFile above.
     */
    public final static String deleteImageFile = "http://203.0.113.10:8765/patient/Revisit/cancelFile";
    public final static String saveMainDoctor = "http://203.0.113.10:8765/patient/Revisit/saveMainDoctor";                               //设置主管医生
    /**
     * First of the five constants on the separate HTTPS host; it points at a page ending in .html
     * rather than at an action on the port 8765 server.
     */
    public final static String newsls = "https://portal.example/web/home/newsls.html";                                                   //活动详情
    /**
     * Login2 and GetSmSCode2 target the Login controller on the port 8765 server, while Login and
     * GetSmSCode without the suffix target the HTTPS host, so the two pairs reach different
     * servers for the login and code steps.
     */
    public final static String Login2 = "http://203.0.113.10:8765/patient/Login/login";                                                   //登陆
    public final static String GetSmSCode2 = "http://203.0.113.10:8765/patient/Login/sms";                                               //验证码
    public final static String GetSmSCode = "https://portal.example/web/login/sendCode.html";
    public final static String Login = "https://portal.example/web/login/login.html";
    public final static String newMain = "https://portal.example/web/home/index.html";
    /**
     * Last constant on the HTTPS host; AdvicemainSearchNew further down reaches a
     * searchDoctorLists action under the same Online path name, but on the port 8765 server
     * instead.
     */
    public final static String hospitalizeIndexNew = "https://portal.example/web/Online/getDoctorLists";
    public final static String MallMallArea = "http://203.0.113.10:8765/patient/Revisit/mallArea";                                       //医院联动
    public final static String FirstLoad = "http://203.0.113.10:8765/patient/Loading/index";                                             //首次加载页
    public final static String postClassRoom = "http://203.0.113.10:8765/patient/Lecture/getCateLists";                                  //课堂列表
    public final static String postReactionInit = "http://203.0.113.10:8765/patient/Medicine/getMedicineEffect";                         //不良反应初始化
    public final static String postReaction = "http://203.0.113.10:8765/patient/Medicine/saveMedicineEffect";                            //不良反应
    public final static String changeXl = "http://203.0.113.10:8765/patient/Personal/mtrainup";                                          //修改训练阶段
    public final static String leadAdvert = "http://203.0.113.10:8765/patient/Loading/leadAdvert";                                       //引导广告
    public final static String postAttention = "http://203.0.113.10:8765/patient/Trains/daygame";                                        //注意力训练
    public final static String postFeel = "http://203.0.113.10:8765/patient/Trains/daysport";                                            //感统训练
    public final static String postPg = "http://203.0.113.10:8765/patient/Personal/evaluate";                                            //个人评估
    public final static String postAct = "http://203.0.113.10:8765/patient/index/activity";                                              //引导活动
    public final static String postInfo = "http://203.0.113.10:8765/patient/eva/basic";                                                  //个人信息评估
    public final static String postSportInfo = "http://203.0.113.10:8765/patient/eva/initeva";                                           //感统初始化
    public final static String postSportInfo2 = "http://203.0.113.10:8765/patient/eva/sport";                                            //提交感统结果
    public final static String AdvicemainSearchNew = "http://203.0.113.10:8765/patient/Online/searchDoctorLists";                        //试一试专家内容
    /**
     * medicineConfigList, medicineConfigSave and MedicineCountMedCharts further down all hold the
     * same Medicine/medCharts URL, so any difference between listing and saving lies in how the
     * request is made, not in the address.
     */
    public final static String medicineConfigList = "http://203.0.113.10:8765/patient/Medicine/medCharts";
    public final static String medicineConfigSave = "http://203.0.113.10:8765/patient/Medicine/medCharts";                               //用药提醒 保存
    /**
     * Same URL as MedicineStop further down; both target Medicine/confirmMedicine.
     */
    public final static String SleepmedicineConfirmByFourone = "http://203.0.113.10:8765/patient/Medicine/confirmMedicine";              //提醒 确认开药
    public final static String SleepmedicineIndexNewByFourone = "http://203.0.113.10:8765/patient/Medicine/initMedicine";                //提醒 初始化
    public final static String MyPhoneCall = "http://203.0.113.10:8765/patient/Personal/appoint";                                        //电话预约
    /**
     * PhoneRightOrder and VisitRightOrder hit checkIsAllow on the Appoint and Visit controllers;
     * the action names uploadImageFile, createOrder and appointList repeat under both controllers,
     * so pick the constant by controller, not by the action at the end of the path.
     */
    public final static String PhoneRightOrder = "http://203.0.113.10:8765/patient/Appoint/checkIsAllow";                                //检测是否可拨打电话
    public final static String PhoneCallUploadPhoto = "http://203.0.113.10:8765/patient/Appoint/uploadImageFile";                        //电话预约图片上传
    public final static String Payment = "http://203.0.113.10:8765/patient/Vip/clinicpay";                                               //诊所支付
    public final static String PaymentInfo = "http://203.0.113.10:8765/patient/Vip/payment";                                             //诊所支付信息
    public final static String PhoneCallConfirmOrder = "http://203.0.113.10:8765/patient/Appoint/createOrder";                           //创建电话预约
    public final static String PhoneCallCancel = "http://203.0.113.10:8765/patient/Appoint/cancelOrder";                                 //电话预约取消
    public final static String PhoneCallDesc = "http://203.0.113.10:8765/patient/Appoint/orderInfo";                                     //电话预约详情
    public final static String PhoneCallDate = "http://203.0.113.10:8765/patient/Appoint/appointList";                                   //电话预约时间列表
    public final static String GetPhonePersonInfo = "http://203.0.113.10:8765/patient/Appoint/queryUserInfo";                            //获取电话预约个人信息
    public final static String SavePhonePersonInfo = "http://203.0.113.10:8765/patient/Appoint/saveUserInfo";                            //保存电话预约个人信息
    /**
     * Unlike most constants, this path and postNumber below end in .html and use a lower-case game
     * segment, whereas the saveGameData constants use Game.
     */
    public final static String postTackAll = "http://203.0.113.10:8765/patient/game/savenumber.html";                                    //数字游戏保存传输

    public final static String postNumber = "http://203.0.113.10:8765/patient/game/number.html";                                         //数字游戏
    /**
     * Index is capitalised here, while postAct above uses lower-case index; both strings are sent
     * as written.
     */
    public final static String postBindingDoctor = "http://203.0.113.10:8765/patient/Index/scan";                                        //通过二维码绑定医生
    /**
     * The saveGameData actions are numbered per game: numbers 2 to 6 each appear once in this file
     * under Game, every one held by its own separately named constant.
     */
    public final static String postGtsp = "http://203.0.113.10:8765/patient/Game/saveGameData5";                                         //感统训练检测游戏
    public final static String postRaccoon = "http://203.0.113.10:8765/patient/Game/saveGameData6";                                      //浣熊训练游戏
    public final static String postFeelPg = "http://203.0.113.10:8765/patient/EvaCount/train";                                           //睡眠小精灵训练评估
    public final static String postGamePg = "http://203.0.113.10:8765/patient/EvaCount/gameinf";                                         //睡眠小精灵之游戏评估
    public final static String postAttPg = "http://203.0.113.10:8765/patient/EvaCount/game";                                             //睡眠小精灵注意力评估
    public final static String sleepChartMenu = "http://203.0.113.10:8765/patient/EvaCount/index";                                       //折线图菜单
    public final static String evaData = "http://203.0.113.10:8765/patient/EvaCount/evaData";                                            //折线图数据获取
    public final static String saveShuerter = "http://203.0.113.10:8765/patient/Game/saveSchulteData";                                   //配置舒尔特表数据
    public final static String SaveMedicineDiary = "http://203.0.113.10:8765/patient/Medicine/save";                                     //保存吃药记录
    public final static String MedicineList = "http://203.0.113.10:8765/patient/Medicine/chemicals";                                     //药品列表 (官方或自建)
    public final static String MedicineTypeList = "http://203.0.113.10:8765/patient/Medicine/brands";                                    //药品商品列表 (用于查询)
    public final static String MedicineCountQueryMedList = "http://203.0.113.10:8765/patient/Medicine/queryMedList";                     //获取药品名称列表(用于统计)
    public final static String MedicineCountMedCharts = "http://203.0.113.10:8765/patient/Medicine/medCharts";                           //获取药品统计内容
    /**
     * Shares its URL with SleepmedicineConfirmByFourone above.
     */
    public final static String MedicineStop = "http://203.0.113.10:8765/patient/Medicine/confirmMedicine";                               //停药
    public final static String EditMedicineDiary = "http://203.0.113.10:8765/patient/Medicine/edit";                                     //修改服药记录
    /**
     * SendTextMessage1 is not a second send: its path is the getPokeStatus action, while
     * SendTextMessage posts to saveText.
     */
    public final static String SendTextMessage = "http://203.0.113.10:8765/patient/Imgtext/saveText";                                    //发送图文咨询消息
    public final static String SendTextMessage1 = "http://203.0.113.10:8765/patient/Imgtext/getPokeStatus";                              //获取对方是否未回复消息
    public final static String historychatlist = "http://203.0.113.10:8765/patient/Imgtext/getChatRecord";                               //获取图文咨询记录
    public final static String EnterTextAsk = "http://203.0.113.10:8765/patient/Imgtext/intoChatroom";                                   //进入图文咨询聊天室,获取头像和礼品
    public final static String VisitCallUploadPhoto = "http://203.0.113.10:8765/patient/Visit/uploadImageFile";                          //上门预约照片上传
    public final static String VisitCallConfirmOrder = "http://203.0.113.10:8765/patient/Visit/createOrder";                             //创建上门预约订单
    public final static String VisitRightOrder = "http://203.0.113.10:8765/patient/Visit/checkIsAllow";                                  //检测是否可以创建上门预约
    public final static String VisitCallDate = "http://203.0.113.10:8765/patient/Visit/appointList";                                     //上门预约时间列表
    /**
     * The constants from here to inittrains carry no trailing comment; what each reaches is
     * recorded only in the controller and action names of its path.
     */
    public final static String UploadUserPic = "http://203.0.113.10:8765/patient/Personal/saveHeadpic";
    public final static String ChangePhoneNumber = "http://203.0.113.10:8765/patient/Personal/savePhone";
    public final static String MyAmountInfo = "http://203.0.113.10:8765/patient/Personal/accountInfo";
    public final static String MedicineSearch = "http://203.0.113.10:8765/patient/Medicine/searchbrand";
    public final static String MedicineUploadPhoto = "http://203.0.113.10:8765/patient/Medicine/uploadpic";
    public final static String SaveOtherName = "http://203.0.113.10:8765/patient/Personal/saveOthername";
    public final static String saveFeel = "http://203.0.113.10:8765/patient/Trains/saveSport";
    public final static String saveMemory = "http://203.0.113.10:8765/patient/Game/saveGameData3";
    public final static String saveMoreBall = "http://203.0.113.10:8765/patient/Game/saveGameData2";
    public final static String saveRabbit = "http://203.0.113.10:8765/patient/Game/saveGameData4";
    public final static String tuwen = "http://203.0.113.10:8765/patient/Personal/imgtext";
    public final static String inittrains = "http://203.0.113.10:8765/patient/Trains/inittrains";

    /**
     * These two declare their modifiers in public static final order, which means exactly the same
     * as the public final static used above.
     */
    public static final String revisitXieyi = "http://203.0.113.10:8765/patient/Login/revisitXieyi";                                     //就诊协议
    public static final String revisitSendImageText = "http://203.0.113.10:8765/patient/Revisit/revisitSendImageText";                   //图文咨询飞象请求

}
