/*
 * Holds one observable value plus a plain status field for screens to share. setData uses
 * setValue, so it must be called on the main thread. The status is not observable, so readers have
 * to call getStatus.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talveno.HyperactPatient.model.Status;

/**
 * ViewModel基类：数据和请求状态
 */
public class BaseViewModel<T, V> extends AndroidViewModel {

    private final MutableLiveData<T> data = new MutableLiveData<>();
    private Status status;

    public BaseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<T> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setData(T t) {
        data.setValue(t);
    }
}
