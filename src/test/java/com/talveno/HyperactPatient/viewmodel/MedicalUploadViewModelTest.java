/*
 * Robolectric tests of MedicalUploadViewModel's image upload, record saving and image deletion
 * against the ServerRule server, plus a direct Retrofit call whose non-200 answer must reach
 * onFail. setUp builds a themed activity and a view model, then calls initList before each test.
 * Each upload test sets typeLiveData first, which decides the lists the upload lands in: img_mzbl
 * fills the mzbl lists and img_zyxj the zyxj list. Results are checked both in the view model's
 * LiveData and in the uploads and records tables of the server's store.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.bean.RecordMedicineInfo;
import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.RevisitPatientInfo;
import com.talveno.HyperactPatient.model.Status;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MedicalUploadViewModelTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private AppCompatActivity activity;
    private MedicalUploadViewModel vm;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        vm = new MedicalUploadViewModel(activity.getApplication());
        // The tests read the url lists through getValue().size() and isEmpty() with no null
        // checks, so initList must run before them.
        vm.initList();
    }

    /**
     * Writes a real 60x60 PNG as a.png in the cache directory and wraps its path in an ImageItem.
     */
    private ImageItem image() throws Exception {
        File file = new File(activity.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }

    @Test
    public void uploadSaveRecordWithTheUrlAndDelete() throws Exception {
        ImageItem image = image();
        // The type is set before the upload; img_mzbl routes the result into mzblHttpUrlLiveData
        // and mzblImgListLiveData.
        vm.typeLiveData.setValue("img_mzbl");
        vm.uploadImageFile(image, activity);
        rule.await(() -> vm.mzblHttpUrlLiveData.getValue().size() == 1);
        assertEquals(Status.SUCCESS, vm.getStatus());
        // getData holds the uploaded URL, which must equal both the list entry and the url of the
        // row the server stored.
        String url = vm.getData().getValue();
        assertEquals(url, vm.mzblHttpUrlLiveData.getValue().get(0));
        assertEquals(image, vm.mzblImgListLiveData.getValue().get(0));
        List<JSONObject> uploads = rule.server.store.table("uploads");
        assertEquals(url, uploads.get(0).getString("url"));

        RevisitPatientInfo.sendInfo info = new RevisitPatientInfo.sendInfo();
        // The saved record must carry the mzbl URL in clinicpic, an empty inspectpic, and the
        // medicine's dose in medicaldata.
        vm.savePatientRecord(Collections.singletonList(new RecordMedicineInfo("专注达", "每日一次", "18mg")), info);
        rule.await(() -> vm.saveRecordResponseLiveData.getValue() != null);
        JSONObject record = rule.server.store.table("records").get(0);
        assertEquals(Collections.singletonList(url), record.getJSONArray("clinicpic"));
        assertTrue(record.getJSONArray("inspectpic").isEmpty());
        assertEquals("18mg", record.getJSONArray("medicaldata").getJSONObject(0).getString("medicaldose"));

        // Deleting index 0 reports that index, empties the url list, and leaves the uploads list
        // read earlier empty.
        vm.deleteImageFile(0);
        rule.await(() -> vm.deleteImgPosLiveData.getValue() != null);
        assertEquals(0, (int) vm.deleteImgPosLiveData.getValue());
        assertTrue(vm.mzblHttpUrlLiveData.getValue().isEmpty());
        assertTrue(uploads.isEmpty());
    }

    @Test
    public void uploadFailsWhenTheServerIsDown() throws Exception {
        // With the server stopped the upload must end FAILED, with null data and nothing added to
        // the zyxj list.
        rule.server.stop();
        vm.typeLiveData.setValue("img_zyxj");
        vm.uploadImageFile(image(), activity);
        rule.await(() -> vm.getStatus() == Status.FAILED);
        assertNull(vm.getData().getValue());
        assertTrue(vm.zyxjHttpUrlLiveData.getValue().isEmpty());
    }

    @Test
    public void codeOtherThan200ReachesOnFailWithTheMessage() {
        List<String> results = new ArrayList<>();
        // The path names a file that has no upload row, so the server answers with a non-200 code;
        // its message must arrive as the Throwable's message in onFail, and onSuccessful must not
        // run.
        RetrofitSingleton.get().deleteImageFile("http://127.0.0.1/patient/uploads/9_none.png").enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                results.add("ok " + response);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                results.add(t.getMessage());
            }
        });
        rule.await(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("文件不存在"), results);
    }
}
