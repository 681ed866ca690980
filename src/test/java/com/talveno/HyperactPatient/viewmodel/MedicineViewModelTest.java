/*
 * Robolectric tests of the medicine list, medicine search, medicine setting and patient address
 * view models, each created on the test application and answered by the ServerRule server. Each
 * loader leaves its result in getData() and its outcome in getStatus(), so a test waits for data
 * or status and then checks sizes that match the seeded store. Write calls are checked through
 * their response LiveData and the rows they add to the store. The last test stops the server and
 * expects every loader to end FAILED with null data.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.model.MedicalPatientAddressModel;
import com.talveno.HyperactPatient.model.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MedicineViewModelTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void medicineListAndBrandsOfAChemical() {
        MedicineListViewModel vm = new MedicineListViewModel(app);
        vm.getBaseHttpData();
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());

        // The brand list for id 1 is loaded only after the base data has arrived, and the seed
        // holds two entries for it.
        vm.getMedicineList("1");
        rule.await(() -> vm.medicineTypeListLiveData.getValue() != null);
        assertEquals(2, vm.medicineTypeListLiveData.getValue().size());
    }

    @Test
    public void searchMatchesBrandOrChemicalName() {
        MedicineSearchViewModel vm = new MedicineSearchViewModel(app);
        // The term is expected to match two seeded medicines, and the first result's name is
        // checked.
        vm.searchMedicine("托莫西汀");
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals(2, vm.getData().getValue().size());
        assertEquals("择思达", vm.getData().getValue().get(0).name);
    }

    @Test
    public void settingsListAndSavedSetting() {
        MedicineSettingViewModel vm = new MedicineSettingViewModel(app);
        vm.getBaseData();
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals(5, vm.getData().getValue().size());

        // Passing true for brand 201 must be saved by the server as status "1" in medcharts, and
        // the view model must report config_success.
        vm.configSettingStatus("201", true);
        rule.await(() -> vm.configSettingLiveData.getValue() != null);
        assertEquals("config_success", vm.configSettingLiveData.getValue());
        JSONObject saved = rule.server.store.table("medcharts").get(0);
        assertEquals("201", saved.getString("brandid"));
        assertEquals("1", saved.getString("status"));
    }

    @Test
    public void savedAddressIsReadBack() {
        PatientAddressViewModel vm = new PatientAddressViewModel(app);
        MedicalPatientAddressModel.Addressdata address = new MedicalPatientAddressModel.Addressdata();
        address.nickname = "张三";
        address.address = "北京市海淀区";
        // The address saved with the first argument 12 must come back from getAddress with the
        // same nickname and address.
        vm.saveAddress("12", address);
        rule.await(() -> vm.saveAddressResponseLiveData.getValue() != null);

        vm.getAddress();
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals("张三", vm.getData().getValue().addressdata.nickname);
        assertEquals("北京市海淀区", vm.getData().getValue().addressdata.address);
    }

    @Test
    public void serverDownFailsWithoutData() {
        rule.server.stop();
        MedicineListViewModel list = new MedicineListViewModel(app);
        MedicineSearchViewModel search = new MedicineSearchViewModel(app);
        MedicineSettingViewModel setting = new MedicineSettingViewModel(app);
        PatientAddressViewModel address = new PatientAddressViewModel(app);
        list.getBaseHttpData();
        search.searchMedicine("专注达");
        setting.getBaseData();
        address.getAddress();
        // All four loaders run against the stopped server at the same time, and the wait ends only
        // when every one of them has turned FAILED.
        rule.await(() -> list.getStatus() == Status.FAILED && search.getStatus() == Status.FAILED
                && setting.getStatus() == Status.FAILED && address.getStatus() == Status.FAILED);
        assertNull(list.getData().getValue());
        assertNull(search.getData().getValue());
        assertNull(setting.getData().getValue());
        assertNull(address.getData().getValue());
    }
}
