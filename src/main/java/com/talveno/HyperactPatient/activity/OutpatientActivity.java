/*
 * Clinic screen with two tabs, revisit prescriptions and past visits, each a fragment shown by
 * TabActivity, starting on the first.
 */
package com.talveno.HyperactPatient.activity;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.FragmentFZPY;
import com.talveno.HyperactPatient.fragment.FragmentZJKY;

/**
 * 我的门诊:复诊配药、往期就诊
 */
public class OutpatientActivity extends TabActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_outpatient;
    }

    @Override
    protected void initView() {
        initTabs(R.id.outpatient_container, new int[]{R.id.tab_fzpy, R.id.tab_zjky}, new FragmentFZPY(), new FragmentZJKY());
    }
}
