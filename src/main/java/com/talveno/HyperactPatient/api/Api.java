/*
 * Declares a single Retrofit call, getData, whose response is typed String.
 */
package com.talveno.HyperactPatient.api;

import retrofit2.Call;

public interface Api
{

    Call<String> getData();

}
