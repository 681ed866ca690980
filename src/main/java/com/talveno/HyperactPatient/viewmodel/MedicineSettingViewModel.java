/*
 * Reads the medicine configuration list and toggles single entries. getBaseData publishes the list
 * through the base status and data. configSettingStatus reports each toggle on
 * configSettingLiveData.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.MedicineSettingModel;
import com.talveno.HyperactPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicineSettingViewModel extends BaseViewModel<List<MedicineSettingModel>, AndroidViewModel> {

    /**
     * Set to the marker "config_success" when a save succeeds and to null when it fails; the
     * response body is not kept.
     */
    public MutableLiveData<String> configSettingLiveData = new MutableLiveData<>();

    public MedicineSettingViewModel(Application application) {
        super(application);
    }

    /**
     * Success stores the list with SUCCESS; failure stores null with FAILED after super.onFail
     * runs.
     */
    public void getBaseData() {
        HsmCallback<List<MedicineSettingModel>> callback = new HsmCallback<List<MedicineSettingModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineSettingModel>> call, List<MedicineSettingModel> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<MedicineSettingModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineConfigList().enqueue(callback);
    }

    /**
     * Saves the on/off state of the entry with this id, sending the flag as "1" for true and "0"
     * for false.
     */
    public void configSettingStatus(String id, boolean bln) {
        HsmCallback<String> call = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                configSettingLiveData.setValue("config_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                configSettingLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().medicineConfigSave(id, bln ? "1" : "0").enqueue(call);
    }
}
