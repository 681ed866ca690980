/*
 * Hosts DocFragment as the whole page: the base title bar is hidden, and the fragment is placed
 * into the host container when the views are set up.
 */
package com.talveno.HyperactPatient.activity;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.DocFragment;

/**
 * 在线问诊页面, 内容就是 DocFragment (标题栏也由它显示)
 */
public class DoclistActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doc_host;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        getSupportFragmentManager().beginTransaction().replace(R.id.doc_host_fl, new DocFragment()).commit();
    }

    @Override
    protected void initHttpData() {
    }
}
