/*
 * Chooses the page body from the stored login flag and handles doctor-binding events. It receives
 * a doctor list over EventBus, shows it as a pick list, posts the chosen doctor's id back, and
 * closes the list when told to.
 */
package com.talveno.HyperactPatient.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.MainFragment;
import com.talveno.HyperactPatient.fragment.main.MainBeforeFragment;
import com.talveno.HyperactPatient.model.DoctorInfoModel;
import com.talveno.HyperactPatient.model.EventBusModel;
import com.talveno.HyperactPatient.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 多动症专区:已登录显示首页,未登录显示介绍页
 */
public class HyperactivityActivity extends BaseActivity {

    /**
     * Kept so that a later removebinddoctor event can close the pick list; it holds the most
     * recently shown dialog.
     */
    private AlertDialog doctorDialog;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_hyperactivity;
    }

    @Override
    protected void initView() {
        Fragment fragment;
        // Only the exact string Y, which LoginActivity stores under islogin, shows MainFragment; a
        // missing value or any other string shows the intro page.
        if ("Y".equals(SPUtils.getString(this, "islogin"))) {
            fragment = new MainFragment();
        } else {
            fragment = new MainBeforeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.hyperactivity_fl, fragment).commit();
    }

    @Override
    protected void initHttpData() {

    }

    //MainFragment发来医生列表时选择主管医生,保存成功后关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventBusModel event) {
        if (event.getCode().equals("showbinddoctor")) {
            List<DoctorInfoModel> list = (List<DoctorInfoModel>) event.getObject();
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            doctorDialog = new AlertDialog.Builder(this).setTitle("选择主管医生")
                    .setItems(names, (dialog, which) -> EventBus.getDefault().post(new EventBusModel("savedoctor", list.get(which).getDoctorid())))
                    .show();
        } else if (event.getCode().equals("removebinddoctor") && doctorDialog != null) {
            doctorDialog.dismiss();
        }
    }
}
