/*
 * Shows the private chat conversation list through the IM UI kit's ConversationLayout and opens
 * JumpActivity for a tapped conversation. initView first applies the layout's default setup, then
 * hides both this fragment's title bar and the layout's own. It then asks the conversation manager
 * for up to 100 conversations from offset 0, solely to decide whether the msg_null placeholder is
 * shown. The fragment loads nothing over HTTP.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.JumpActivity;
import com.talveno.HyperactPatient.fragment.BaseFragment;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 私聊
 * 聊天会话列表，使用ConversationLayout实现
 */
public class ConsultingFragment extends BaseFragment {
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.msg_null)
    View noDataView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_consulting;
    }

    @Override
    protected void initView(View rootView) {
        //调用 initDefault() 方法会加载默认配置和样式。
        mConversationLayout.initDefault();
        hideTitleBar();
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        // The count from this request only toggles the placeholder, while ConversationLayout
        // renders the rows itself; on an error the placeholder keeps the visibility set in the
        // layout.
        V2TIMManager.getConversationManager().getConversationList(0, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                        // Zero conversations shows the placeholder, and one or more hides it.
                        if (v2TIMConversationResult.getConversationList().size() == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                        }
                    }

                });


        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                Log.i("xbc", "onItemClick: " + position);
                Intent intent = new Intent();
                // The conversation id goes under the extra key targetId and its title under title
                // for JumpActivity.
                intent.putExtra("targetId", messageInfo.getId());
                intent.putExtra("title", messageInfo.getTitle());
                intent.setClass(getActivity(), JumpActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initHttpData() {

    }

}
