/*
 * Fetches the patient's prescription list and publishes it through the base status and data:
 * SUCCESS with the list, or FAILED with null.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.PatientPrescribeListModel;
import com.talveno.HyperactPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class PatientPrescribeListViewModel extends BaseViewModel<List<PatientPrescribeListModel>, AndroidViewModel> {


    public PatientPrescribeListViewModel(Application application) {
        super(application);
    }

    /**
     * Every call sends a new request with no parameters, and the latest response to arrive
     * replaces the data. On failure super.onFail runs before the failure is recorded.
     */
    public void getListPrescribe() {
        HsmCallback<List<PatientPrescribeListModel>> call = new HsmCallback<List<PatientPrescribeListModel>>() {
            @Override
            public void onSuccessful(Call<List<PatientPrescribeListModel>> call, List<PatientPrescribeListModel> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<PatientPrescribeListModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getListPrescribe().enqueue(call);
    }
}
