package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;

import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.model.MedicalPatientAddressModel;
import com.talveno.HyperactPatient.model.MedicineModel;
import com.talveno.HyperactPatient.model.MedicineSettingModel;
import com.talveno.HyperactPatient.model.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MedicineViewModelTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> names(List<MedicineModel> list) {
        List<String> names = new ArrayList<>();
        for (MedicineModel m : list) {
            names.add(m.name);
        }
        return names;
    }

    @Test
    public void medicineListAndBrandsOfAChemical() {
        MedicineListViewModel vm = new MedicineListViewModel(app);
        vm.getBaseHttpData();
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals(Arrays.asList("哌甲酯", "托莫西汀", "胍法辛"), names(vm.getData().getValue().chemicals));

        vm.getMedicineList(vm.getData().getValue().chemicals.get(0).id);
        rule.await(() -> vm.medicineTypeListLiveData.getValue() != null);
        assertEquals(Arrays.asList("专注达", "利他林"), names(vm.medicineTypeListLiveData.getValue()));
    }

    @Test
    public void searchMatchesBrandOrChemicalNameAndMayFindNone() {
        MedicineSearchViewModel vm = new MedicineSearchViewModel(app);
        vm.searchMedicine("托莫西汀");
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals(Arrays.asList("择思达", "托莫西汀胶囊"), names(vm.getData().getValue()));

        vm.searchMedicine("阿司匹林");
        rule.await(() -> vm.getData().getValue().isEmpty());
        assertEquals(Status.SUCCESS, vm.getStatus());
    }

    @Test
    public void savedSettingShowsInTheSettingsList() {
        MedicineSettingViewModel vm = new MedicineSettingViewModel(app);
        vm.getBaseData();
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals(5, vm.getData().getValue().size());
        assertEquals("0", vm.getData().getValue().get(2).status);

        vm.configSettingStatus("201", true);
        rule.await(() -> vm.configSettingLiveData.getValue() != null);
        assertEquals("config_success", vm.configSettingLiveData.getValue());

        List<MedicineSettingModel> before = vm.getData().getValue();
        vm.getBaseData();
        rule.await(() -> vm.getData().getValue() != before);
        MedicineSettingModel brand = vm.getData().getValue().get(2);
        assertEquals("201", brand.id);
        assertEquals("1", brand.status);
        assertEquals("0", vm.getData().getValue().get(0).status);
    }

    @Test
    public void savedAddressIsReadBack() {
        PatientAddressViewModel vm = new PatientAddressViewModel(app);
        MedicalPatientAddressModel.Addressdata address = new MedicalPatientAddressModel.Addressdata();
        address.nickname = "张三";
        address.mobile = "13800000001";
        address.address = "北京市海淀区中关村大街1号";
        vm.saveAddress("12", address);
        rule.await(() -> vm.orderModelMutableLiveData.getValue() != null);
        assertEquals("12", vm.orderModelMutableLiveData.getValue().revisitid);

        vm.getAddress();
        rule.await(() -> vm.getData().getValue() != null);
        assertEquals(Status.SUCCESS, vm.getStatus());
        assertEquals("张三", vm.getData().getValue().addressdata.nickname);
        assertEquals("北京市海淀区中关村大街1号", vm.getData().getValue().addressdata.address);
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
        rule.await(() -> list.getStatus() == Status.FAILED && search.getStatus() == Status.FAILED
                && setting.getStatus() == Status.FAILED && address.getStatus() == Status.FAILED);
        assertNull(list.getData().getValue());
        assertNull(search.getData().getValue());
        assertNull(setting.getData().getValue());
        assertNull(address.getData().getValue());
    }
}
