/*
 * Searches medicines by a text query and publishes the resulting list through the base status and
 * data, with FAILED and null on failure.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.MedicineModel;
import com.talveno.HyperactPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicineSearchViewModel extends BaseViewModel<List<MedicineModel>, AndroidViewModel> {

    public MedicineSearchViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts its own request. When several are in flight, the last response to arrive
     * sets the data, whatever order the queries were made in.
     */
    public void searchMedicine(String str) {
        HsmCallback<List<MedicineModel>> callback = new HsmCallback<List<MedicineModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineModel>> call, List<MedicineModel> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<MedicineModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineSearch(str).enqueue(callback);
    }
}
