/*
 * Callback contract for a screen that shows home data, doctor lists and a saved supervising
 * doctor, plus refresh and load-finished signals.
 */
package com.talveno.HyperactPatient.Interface;

import com.talveno.HyperactPatient.model.CbtiHomeModel;
import com.talveno.HyperactPatient.model.DoctorInfoModel;

import java.util.List;

public interface CbtiInterface {

    void success(CbtiHomeModel cbtiHomeModel);

    void fail();

    void stopRefresh();

    void getDataFinish();

    //医生列表
    void setDoctors(List<DoctorInfoModel> list);

    //保存主管医生
    void saveDoctor(String bean);
}
