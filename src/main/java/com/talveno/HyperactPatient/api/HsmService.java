/*
 * Declares the Retrofit calls to the patient server: startup registration and advert, the medicine
 * catalogue and diary, the revisit steps from case record to doctor, address, payment and
 * prescription, phone appointment orders, and image upload. Each @POST here names a complete
 * address, and Retrofit uses an absolute address as given instead of resolving it against the base
 * URL. Most calls are form-encoded and send each @Field argument as one key of the body; Retrofit
 * leaves out a field whose argument is null. Each method returns a Call that sends nothing until
 * it is executed or enqueued.
 */
package com.talveno.HyperactPatient.api;

import com.talveno.HyperactPatient.http.FileConverterFactory;
import com.talveno.HyperactPatient.model.DoctorIndexModel;
import com.talveno.HyperactPatient.model.DoctorInfoModel;
import com.talveno.HyperactPatient.model.DoctorSearchModel;
import com.talveno.HyperactPatient.model.LoadAdvertModel;
import com.talveno.HyperactPatient.model.MedicalPatientAddressModel;
import com.talveno.HyperactPatient.model.MedicalRevisitDoctorModel;
import com.talveno.HyperactPatient.model.MedicalRevisitStep1Model;
import com.talveno.HyperactPatient.model.MedicalStep2Model;
import com.talveno.HyperactPatient.model.MedicalStep3Model;
import com.talveno.HyperactPatient.model.MedicalStep4Model;
import com.talveno.HyperactPatient.model.MedicalStepModel;
import com.talveno.HyperactPatient.model.MedicineAddData;
import com.talveno.HyperactPatient.model.MedicineData;
import com.talveno.HyperactPatient.model.MedicineModel;
import com.talveno.HyperactPatient.model.MedicineSettingModel;
import com.talveno.HyperactPatient.model.OrderData;
import com.talveno.HyperactPatient.model.PatientPrescribeListModel;
import com.talveno.HyperactPatient.model.PatientPrescribeModel;
import com.talveno.HyperactPatient.model.PaymentData;
import com.talveno.HyperactPatient.model.PhoneAppointStateData;
import com.talveno.HyperactPatient.model.RecordMedicineModel;
import com.talveno.HyperactPatient.model.SaveAddressResponseModel;
import com.talveno.HyperactPatient.model.SaveInfoResponseModel;
import com.talveno.HyperactPatient.utils.UserData;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime from these annotations. hospitalizeIndexNew is the
 * only call aimed at another host, over HTTPS. uploadImageFile is the only multipart call:
 * Retrofit hands its annotations, including FileConverterFactory.IsFile, to the registered
 * converter factories, and one of them must turn the File into the part named pic.
 */
public interface HsmService {

    /**
     * Sends device id, app and system versions, device model, system type and push token, and
     * converts the answer into UserData.
     */
    @POST("http://203.0.113.10:8765/patient/Loading/index")
    @FormUrlEncoded
    Call<UserData> firstEnter(@Field("deviceid") String deviceid,
                              @Field("appversion") String appversion,
                              @Field("systemversion") String systemversion,
                              @Field("devicemodel") String devicemodel,
                              @Field("systemtype") String systemtype,
                              @Field("pushtoken") String pushtoken);

    /**
     * A no-argument POST like this one has no form fields, so its request body is empty.
     */
    @POST("http://203.0.113.10:8765/patient/Loading/leadAdvert")
    Call<LoadAdvertModel> getLoadAdvert();

    @POST("http://203.0.113.10:8765/patient/Revisit/indexFourOne")
    Call<MedicalRevisitDoctorModel> indexFourOne();

    /**
     * This revisit call takes no revisitid; many later revisit calls post the revisitid of an
     * existing revisit.
     */
    @POST("http://203.0.113.10:8765/patient/Revisit/infoFourOne")
    Call<MedicalRevisitStep1Model> getStep1Data();

    /**
     * Expects the body to convert straight into a list rather than a wrapper model.
     */
    @POST("http://203.0.113.10:8765/patient/Revisit/getDoctorList")
    Call<List<DoctorInfoModel>> getDoctorList();

    @POST("http://203.0.113.10:8765/patient/Revisit/getAddress")
    Call<MedicalPatientAddressModel> getAddress();

    @POST("http://203.0.113.10:8765/patient/revisit/listPrescribeFourOne")
    Call<List<PatientPrescribeListModel>> getListPrescribe();

    @POST("http://203.0.113.10:8765/patient/Medicine/chemicals")
    Call<MedicineData> medicineList();


    /**
     * Searches by free text in content; medicineTypeList returns the same MedicineModel list but
     * filters by chemicalid instead.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/searchbrand")
    Call<List<MedicineModel>> medicineSearch(@Field("content") String content);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/brands")
    Call<List<MedicineModel>> medicineTypeList(@Field("chemicalid") String chemicalid);

    /**
     * Same address as medicineConfigList. This form sends brandid and setdata and returns a
     * String, while the field-less call returns a MedicineSettingModel list, so the server tells
     * the two apart by the body alone.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/medCharts")
    Call<String> medicineConfigSave(@Field("brandid") String brandid, @Field("setdata") String setdata);

    @POST("http://203.0.113.10:8765/patient/Medicine/medCharts")
    Call<List<MedicineSettingModel>> medicineConfigList();


    /**
     * Posts to the same confirmMedicine address as sendRecordMedicineData but with only diaryid
     * and brandid; the other four keys are absent from this body.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/confirmMedicine")
    Call<String> medicineStop(@Field("diaryid") String diaryid, @Field("brandid") String brandid);


    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/initMedicine")
    Call<RecordMedicineModel> getRecordMedicineData(@Field("diarydate") String diarydate);

    /**
     * advice and the other five arguments each go out as their own form key; a null argument drops
     * its key from the request.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/confirmMedicine")
    Call<String> sendRecordMedicineData(@Field("diaryid") String diaryid, @Field("diarydate") String diarydate,
                                        @Field("tag") String tag, @Field("type") String type,
                                        @Field("brandid") String brandid,@Field("advice")String advice);

    /**
     * The four doses go out as separate keys, takeone to takefour, and any passed as null is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/save")
    Call<String> saveMedicineDiary(@Field("diaryid")String diaryid,@Field("diarydate")String diarydate,
                                   @Field("brandid")String brandid,@Field("picid")String picid,
                                   @Field("takeone")String takeone,@Field("taketwo")String taketwo,
                                   @Field("takethree")String takethree,@Field("takefour")String takefour);


    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Medicine/edit")
    Call<MedicineAddData> editMedicineDiary(@Field("diaryid")String diaryid, @Field("diarydate")String diarydate);


    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Online/searchDoctorLists")
    Call<DoctorSearchModel> getDoctorData(@Field("content") String content);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/getMedicineDetail")
    Call<PatientPrescribeModel> getPatientPrescribe(@Field("revisitid") String revisitid);

    /**
     * 保存病历信息
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/saveInfoFourOne")
    Call<SaveInfoResponseModel> saveRevisitRecord(@Field("basicdata") String basicdata,
                                                  @Field("clinicpic") String clinicpic,
                                                  @Field("hospitalpic") String hospitalpic,
                                                  @Field("inspectpic") String inspectpic,
                                                  @Field("medicaldata") String medicaldata);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/saveDoctorFourOne")
    Call<String> saveDoctorFourOne(@Field("doctorid") String doctorid);

    /**
     * Unlike saveDoctorFourOne, this ties the doctor to a given revisitid and returns PaymentData
     * instead of text.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/saveMainDoctor")
    Call<PaymentData> saveMainDoctor(@Field("revisitid") String revisitid,@Field("doctorid") String doctorid);


    /**
     * addressdata is a single string field, so the caller must serialize a structured address
     * before this call.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/saveAddress")
    Call<SaveAddressResponseModel> saveAddress(@Field("revisitid") String revisitid, @Field("addressdata") String addressdata);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/sendPrescribeDetail")
    Call<List<MedicalStep4Model>> sendPrescribeDetail(@Field("revisitid") String revisitid);


    /**
     * 医师端 待接单
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/waitDoctorRing")
    Call<MedicalStep2Model> waitDoctorRing(@Field("revisitid") String revisitid);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/costPrescribeFourOne")
    Call<MedicalStep3Model> costPrescribeFourOne(@Field("revisitid") String revisitid);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/revisitSendImageText")
    Call<String> revisitSendImageText(@Field("revisitid") String revisitid);

    /**
     * phoneCallCancel and phoneCallDesc both key the appointment by busid; only phoneCallDesc
     * converts its answer into a model.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Appoint/cancelOrder")
    Call<String> phoneCallCancel(@Field("busid") String busid);

    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Appoint/orderInfo")
    Call<PhoneAppointStateData> phoneCallDesc(@Field("busid") String busid);

    /**
     * Sends the file reference as a plain string field, not the file contents.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/cancelFile")
    Call<String> deleteImageFile(@Field("file") String file);

    /**
     * The memberid argument goes out under the form key favour; the other five arguments use keys
     * matching their names.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Vip/payment")
    Call<OrderData> getPaymentInfo(@Field("amount") String amount, @Field("favour") String memberid,
                                   @Field("buytype1") String buytype1, @Field("buytype2") String buytype2,
                                   @Field("couponid") String couponid, @Field("extra") String extra);

    /**
     * orderdata is a single string, so the caller must serialize the order before posting it with
     * payway.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Vip/clinicpay")
    Call<String> confirmPay(@Field("orderdata") String orderdata, @Field("payway") String payway);

    /**
     * Takes only revisitid and converts the answer into MedicalStepModel.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8765/patient/Revisit/initFourOne")
    Call<MedicalStepModel> initFourOne(@Field("revisitid") String revisitid);


    //    医院自建医生列表集合
    @FormUrlEncoded
    @POST("https://clinic-host.example/web/Online/getDoctorLists")
    Call<DoctorIndexModel> hospitalizeIndexNew(@Field("maxid") String maxid);


    /**
     * 上传图片
     *
     * @param file 图片文件
     */
    @Multipart
    @POST("http://203.0.113.10:8765/patient/Revisit/uploadImageFile")
    Call<String> uploadImageFile(@FileConverterFactory.IsFile @Part("pic") File file);

}
