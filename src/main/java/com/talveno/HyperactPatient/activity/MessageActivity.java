/*
 * Message center with four tabs (activities, consulting, notices and payments), switched through
 * TabActivity.
 */
package com.talveno.HyperactPatient.activity;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.message.ActFragment;
import com.talveno.HyperactPatient.fragment.message.ConsultingFragment;
import com.talveno.HyperactPatient.fragment.message.NoticeFragment;
import com.talveno.HyperactPatient.fragment.message.PayFragment;

/**
 * 消息:活动、咨询、通知、支付
 */
public class MessageActivity extends TabActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // The i-th tab id opens the i-th fragment, so both lists must stay in the same order; the
        // first tab is shown at start.
        initTabs(R.id.msg_container, new int[]{R.id.msg_tab_act, R.id.msg_tab_consulting, R.id.msg_tab_notice, R.id.msg_tab_pay},
                new ActFragment(), new ConsultingFragment(), new NoticeFragment(), new PayFragment());
    }
}
