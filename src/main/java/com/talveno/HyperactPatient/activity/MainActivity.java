/*
 * Main screen with three tabs (home, consultation and profile), each backed by its own fragment
 * through TabActivity; the base title bar is hidden.
 */
package com.talveno.HyperactPatient.activity;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.DocFragment;
import com.talveno.HyperactPatient.fragment.NewMainFragment;
import com.talveno.HyperactPatient.fragment.NewMyFragment;

/**
 * 主页:首页、问诊、我的
 */
public class MainActivity extends TabActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // Tab ids and fragments are matched by position, and the first tab is shown at start.
        initTabs(R.id.main_container, new int[]{R.id.tab_home, R.id.tab_doc, R.id.tab_my},
                new NewMainFragment(), new DocFragment(), new NewMyFragment());
    }
}
