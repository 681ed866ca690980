/*
 * Loads the patient's stored address and saves edits to it. getAddress publishes the loaded model
 * through the base status and data. saveAddress serializes the edited Addressdata to JSON with
 * fastjson, sends it with the address id, and reports the response on saveAddressResponseLiveData.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.MedicalPatientAddressModel;
import com.talveno.HyperactPatient.model.SaveAddressResponseModel;
import com.talveno.HyperactPatient.model.Status;

import retrofit2.Call;

public class PatientAddressViewModel extends BaseViewModel<MedicalPatientAddressModel, AndroidViewModel> {

    /**
     * Holds the last save response, or null when the save request failed; observers use null to
     * tell the two cases apart.
     */
    public MutableLiveData<SaveAddressResponseModel> saveAddressResponseLiveData = new MutableLiveData<>();

    public PatientAddressViewModel(Application application) {
        super(application);
    }

    /**
     * On failure super.onFail runs before the state turns to FAILED with null data.
     */
    public void getAddress() {
        HsmCallback<MedicalPatientAddressModel> call = new HsmCallback<MedicalPatientAddressModel>() {
            @Override
            public void onSuccessful(Call<MedicalPatientAddressModel> call, MedicalPatientAddressModel response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MedicalPatientAddressModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getAddress().enqueue(call);
    }

    /**
     * The address fields are sent as one JSON string next to addressId, not as separate
     * parameters.
     */
    public void saveAddress(String addressId, MedicalPatientAddressModel.Addressdata addressModel) {
        HsmCallback<SaveAddressResponseModel> call = new HsmCallback<SaveAddressResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveAddressResponseModel> call, SaveAddressResponseModel response) {
                saveAddressResponseLiveData.setValue(response);
            }

            @Override
            public void onFail(Call<SaveAddressResponseModel> call, Throwable t) {
                super.onFail(call, t);
                saveAddressResponseLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().saveAddress(addressId,JSONObject.toJSONString(addressModel)).enqueue(call);
    }
}
