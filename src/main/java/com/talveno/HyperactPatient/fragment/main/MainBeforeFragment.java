/*
 * Supplies the fragment_main_before layout to BaseFragment and adds no view setup or data loading
 * of its own.
 */
package com.talveno.HyperactPatient.fragment.main;

import android.view.View;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.BaseFragment;

public class MainBeforeFragment extends BaseFragment {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_main_before;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initHttpData() {

    }
}
