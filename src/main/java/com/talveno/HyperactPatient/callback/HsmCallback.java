/*
 * Turns Retrofit's two callbacks into one success path and one failure path, so a subclass
 * implements only onSuccessful and may override onFail.
 */
package com.talveno.HyperactPatient.callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit回调：code为200时回调data，否则回调失败
 */
public abstract class HsmCallback<T> implements Callback<T> {

    public abstract void onSuccessful(Call<T> call, T response);

    public void onFail(Call<T> call, Throwable t) {
        Log.e("HsmCallback", "请求失败：" + t.getMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means an HTTP 2xx status. Any other status, such as 404, reaches onFail as
        // an Exception whose message begins with that code.
        if (response.isSuccessful()) {
            onSuccessful(call, response.body());
        } else {
            onFail(call, new Exception(response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t);
    }
}
