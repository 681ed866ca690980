/*
 * Callback contract that delivers a list of past visits or a failure.
 */
package com.talveno.HyperactPatient.Interface;

import com.talveno.HyperactPatient.model.Zjkybean;

import java.util.List;

public interface ZJKYInterface {

    //往期就诊
    void onsuccess(List<Zjkybean> list);

    void onFailed();
}
