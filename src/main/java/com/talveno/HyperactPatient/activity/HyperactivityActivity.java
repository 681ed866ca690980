package com.talveno.HyperactPatient.activity;

import androidx.fragment.app.Fragment;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.MainFragment;
import com.talveno.HyperactPatient.fragment.main.MainBeforeFragment;
import com.talveno.HyperactPatient.utils.SPUtils;

/**
 * 多动症专区:已登录显示首页,未登录显示介绍页
 */
public class HyperactivityActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_hyperactivity;
    }

    @Override
    protected void initView() {
        Fragment fragment;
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
}
