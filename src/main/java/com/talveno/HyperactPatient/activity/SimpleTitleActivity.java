/*
 * Base for title-only screens: an empty content layout, no view setup and no data loading, with
 * the title coming from BaseActivity.
 */
package com.talveno.HyperactPatient.activity;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;

/**
 * 只有标题栏的页面,标题取清单中的label
 */
public class SimpleTitleActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_simple_title;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initHttpData() {
    }
}
