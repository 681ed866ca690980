/*
 * Binds ConsultingFragment's placeholder view and ConversationLayout from the inflated root after
 * the base binding, and nulls both fields in unbind. Clearing target first makes a repeated unbind
 * throw IllegalStateException instead of reaching the fragment again.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.BaseFragment_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConsultingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ConsultingFragment target;

    public ConsultingFragment_ViewBinding(ConsultingFragment target, View source) {
        super(target, source);

        this.target = target;

        // The placeholder is looked up as a plain View, so only its presence is required; the
        // layout must also be a ConversationLayout.
        target.noDataView = Utils.findRequiredView(source, R.id.msg_null, "field 'noDataView'");
        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    }

    @Override
    public void unbind() {
        ConsultingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataView = null;
        target.mConversationLayout = null;

        super.unbind();
    }
}
