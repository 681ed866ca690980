/*
 * Loads medicine reference data in two independent requests. getBaseHttpData puts a MedicineData
 * object into the base status and data. getMedicineList puts the medicines for one type id into
 * medicineTypeListLiveData. Each request reports null on failure to its own destination.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.MedicineData;
import com.talveno.HyperactPatient.model.MedicineModel;
import com.talveno.HyperactPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicineListViewModel extends BaseViewModel<MedicineData, AndroidViewModel> {

    /**
     * Holds the medicines for the last type id whose response arrived, or null after a failed
     * request.
     */
    public MutableLiveData<List<MedicineModel>> medicineTypeListLiveData = new MutableLiveData<>();

    public MedicineListViewModel(Application application) {
        super(application);
    }

    /**
     * Reports SUCCESS with the response or FAILED with null through the base status and data. On
     * failure super.onFail runs first, so whatever HsmCallback does happens before the state
     * changes.
     */
    public void getBaseHttpData() {
        HsmCallback<MedicineData> callback = new HsmCallback<MedicineData>() {
            @Override
            public void onSuccessful(Call<MedicineData> call, MedicineData response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MedicineData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineList().enqueue(callback);
    }

    public void getMedicineList(String medicineTypeId) {
        HsmCallback<List<MedicineModel>> callback = new HsmCallback<List<MedicineModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineModel>> call, List<MedicineModel> response) {
                medicineTypeListLiveData.setValue(response);
            }

            @Override
            public void onFail(Call<List<MedicineModel>> call, Throwable t) {
                super.onFail(call, t);
                medicineTypeListLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().medicineTypeList(medicineTypeId).enqueue(callback);
    }
}
