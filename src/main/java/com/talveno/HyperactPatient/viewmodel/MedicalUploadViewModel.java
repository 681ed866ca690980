/*
 * Manages the images a patient attaches to a record in three groups keyed by "img_mzbl",
 * "img_zyxj" and "img_jcbg", then submits the record. Each group pairs a list of local ImageItems
 * with a list of server URLs that grow and shrink together, so a position in one refers to the
 * same image in the other. typeLiveData selects the group an upload or delete acts on. initList
 * must run first because every callback changes the lists returned by getValue(). Uploads go
 * through HttpUtils after compression, while deletes and saves go through Retrofit.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.bean.RecordMedicineInfo;
import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.RevisitPatientInfo;
import com.talveno.HyperactPatient.model.SaveInfoResponseModel;
import com.talveno.HyperactPatient.model.Status;
import com.talveno.HyperactPatient.utils.CommentUtil;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MedicalUploadViewModel extends BaseViewModel<String, AndroidViewModel> {

    public MutableLiveData<ArrayList<ImageItem>> zyxjImgListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> zyxjHttpUrlLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ImageItem>> jcbgImgListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> jcbgHttpUrlLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ImageItem>> mzblImgListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> mzblHttpUrlLiveData = new MutableLiveData<>();

    /**
     * Selects which list pair the next upload or delete uses; if it is null, a successful upload
     * is added to no group.
     */
    public MutableLiveData<String> typeLiveData = new MutableLiveData<>();

    /**
     * Result of deleteImageFile: the removed position on success, null when the request fails, and
     * -1 when the stored URL is empty.
     */
    public MutableLiveData<Integer> deleteImgPosLiveData = new MutableLiveData<>();

    /**
     * Set to the server response on success and to null on failure, so observers treat null as a
     * failed save.
     */
    public MutableLiveData<SaveInfoResponseModel> saveRecordResponseLiveData = new MutableLiveData<>();

    public MedicalUploadViewModel(Application application) {
        super(application);
    }

    /**
     * Compresses the picked image into Luban/downloads on external storage and uploads the result,
     * or the original file if compression fails. The outcome arrives later through
     * setStatus/setData and the group lists.
     */
    public void uploadImageFile(ImageItem imageItem, Context context) {
        File file = new File(imageItem.path);
        String path = file.getAbsolutePath();

        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Luban/downloads/";
        File outputDir = new File(sdcardPath);
        outputDir.mkdirs();
        // ignoreBy(500) sets the size in KB below which Luban does not compress the image.
        Luban.with(App.getInstance())
                .load(path)
                .ignoreBy(500)
                .setTargetDir(sdcardPath)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File resultFile) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        startUploadOld(imageItem, resultFile, context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩出现问题时上传原图
                        startUploadOld(imageItem, file, context);
                    }
                }).launch();
    }

    /**
     * Sends one file as multipart field "pic" with no other form parameters. On code "200" it
     * stores the image and returned URL in the group selected at response time.
     */
    private void startUploadOld(ImageItem imageItem, File file, Context context) {
        HttpUtils httpUtils = new HttpUtils(context);
        HashMap map = new HashMap<>();
        List<File> list = new ArrayList<>();
        list.add(file);
        httpUtils.setUploadFile(true);
        httpUtils.addFileList("pic", list);
        httpUtils.request(RequestContstant.uploadImageFile, map, new Callback<String>() {
            @Override
            public void onSucceed(String s, String code, String url) {
                // Only "200" counts as success; any other code ends in the same FAILED/null state
                // as a transport failure in onFailed.
                if (code.equals("200")) {
                    //成功
                    setStatus(Status.SUCCESS);
                    // Image and URL are appended together so both lists of a group keep equal
                    // length and matching positions, which deleteImageFile relies on.
                    if (typeLiveData.getValue() != null) {
                        switch (typeLiveData.getValue()) {
                            case "img_mzbl":
                                mzblImgListLiveData.getValue().add(imageItem);
                                mzblHttpUrlLiveData.getValue().add(url);
                                break;
                            case "img_zyxj":
                                zyxjImgListLiveData.getValue().add(imageItem);
                                zyxjHttpUrlLiveData.getValue().add(url);
                                break;
                            case "img_jcbg":
                                jcbgImgListLiveData.getValue().add(imageItem);
                                jcbgHttpUrlLiveData.getValue().add(url);
                                break;
                        }
                    }
                    setData(url);
                } else {
                    setStatus(Status.FAILED);
                    setData(null);
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                setStatus(Status.FAILED);
                setData(null);
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Retrofit form of the same upload: the response string is used directly as the image URL and
     * stored in the selected group.
     */
    private void startUpload(ImageItem imageItem, File file) {
        HsmCallback<String> call = new HsmCallback<String>() {

            @Override
            public void onSuccessful(Call<String> call, String response) {
                setStatus(Status.SUCCESS);
                if (typeLiveData.getValue() != null) {
                    switch (typeLiveData.getValue()) {
                        case "img_mzbl":
                            mzblImgListLiveData.getValue().add(imageItem);
                            mzblHttpUrlLiveData.getValue().add(response);
                            break;
                        case "img_zyxj":
                            zyxjImgListLiveData.getValue().add(imageItem);
                            zyxjHttpUrlLiveData.getValue().add(response);
                            break;
                        case "img_jcbg":
                            jcbgImgListLiveData.getValue().add(imageItem);
                            jcbgHttpUrlLiveData.getValue().add(response);
                            break;
                    }
                }
                setData(response);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().uploadImageFile(file).enqueue(call);
    }

    /**
     * Gives each group fresh empty lists. It must run before any upload, delete or save, because
     * those read and change these lists through getValue() without creating them.
     */
    public void initList() {
        mzblImgListLiveData.setValue(new ArrayList<>());
        mzblHttpUrlLiveData.setValue(new ArrayList<>());
        zyxjImgListLiveData.setValue(new ArrayList<>());
        zyxjHttpUrlLiveData.setValue(new ArrayList<>());
        jcbgImgListLiveData.setValue(new ArrayList<>());
        jcbgHttpUrlLiveData.setValue(new ArrayList<>());
    }

    /**
     * Deletes the image at pos of the selected group on the server by its stored URL, and removes
     * that position from both lists only after the server confirms. For example, with URLs [u0,
     * u1, u2] and pos 1, the request names u1. On success both lists drop index 1 and
     * deleteImgPosLiveData becomes 1.
     */
    public void deleteImageFile(int pos) {
        HsmCallback<String> call = new HsmCallback<String>() {

            @Override
            public void onSuccessful(Call<String> call, String response) {

                // The group is looked up again when the response arrives rather than captured at
                // request time, so typeLiveData must stay unchanged until the delete completes.
                switch (typeLiveData.getValue()) {
                    case "img_mzbl":
                        mzblImgListLiveData.getValue().remove(pos);
                        mzblHttpUrlLiveData.getValue().remove(pos);
                        break;
                    case "img_zyxj":
                        zyxjImgListLiveData.getValue().remove(pos);
                        zyxjHttpUrlLiveData.getValue().remove(pos);
                        break;
                    case "img_jcbg":
                        jcbgImgListLiveData.getValue().remove(pos);
                        jcbgHttpUrlLiveData.getValue().remove(pos);
                        break;
                }
                deleteImgPosLiveData.setValue(pos);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                deleteImgPosLiveData.setValue(null);
            }
        };
        String httpUrl = null;
        switch (typeLiveData.getValue()) {
            case "img_mzbl":
                httpUrl = mzblHttpUrlLiveData.getValue().get(pos);
                break;
            case "img_zyxj":
                httpUrl = zyxjHttpUrlLiveData.getValue().get(pos);
                break;
            case "img_jcbg":
                httpUrl = jcbgHttpUrlLiveData.getValue().get(pos);
                break;
        }
        // An empty or missing URL skips the network call and reports -1 at once.
        if (!TextUtils.isEmpty(httpUrl)) {
            RetrofitSingleton.get().deleteImageFile(httpUrl).enqueue(call);
        } else {
            deleteImgPosLiveData.setValue(-1);
        }

    }

    /**
     * Serializes sendInfo and each group's URL list to JSON with fastjson and sends them with the
     * medicine data. The response, or null, lands in saveRecordResponseLiveData.
     */
    public void savePatientRecord(List<RecordMedicineInfo> recordMedicineInfos, RevisitPatientInfo.sendInfo sendInfo) {
        HsmCallback<SaveInfoResponseModel> call = new HsmCallback<SaveInfoResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveInfoResponseModel> call, SaveInfoResponseModel response) {
                saveRecordResponseLiveData.setValue(response);
            }

            @Override
            public void onFail(Call<SaveInfoResponseModel> call, Throwable t) {
                super.onFail(call, t);
                saveRecordResponseLiveData.setValue(null);
            }
        };
        // When CommentUtil.isEmpty reports the list empty, an empty string is sent instead of a
        // JSON array.
        String medicineData = CommentUtil.isEmpty(recordMedicineInfos) ? "" : JSONObject.toJSONString(recordMedicineInfos);
        // Each URL list becomes a JSON array string. Two uploads in one group give a two-element
        // array of their URLs, and an empty group gives "[]".
        RetrofitSingleton.get().saveRevisitRecord(JSONObject.toJSONString(sendInfo), JSONObject.toJSONString(mzblHttpUrlLiveData.getValue()),
                JSONObject.toJSONString(zyxjHttpUrlLiveData.getValue()), JSONObject.toJSONString(jcbgHttpUrlLiveData.getValue()), medicineData).enqueue(call);
    }

    public String getTypeValue() {
        if (typeLiveData.getValue() != null) {
            return typeLiveData.getValue();
        }
        return null;
    }

}
