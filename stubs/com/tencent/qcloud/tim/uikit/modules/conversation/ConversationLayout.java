// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout):
// a title bar over the conversation list, filled from the IM SDK's conversation manager.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends LinearLayout {
    private final TextView titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setText("会话");
        titleBar.setTextSize(18);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Loads the first 100 conversations once, with no listener for later changes; TUIKit's layout
     * keeps its list updated as conversations change.
     */
    public void initDefault() {
        V2TIMManager.getConversationManager().getConversationList(0, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<ConversationInfo> infos = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            ConversationInfo info = new ConversationInfo();
                            info.setId(conversation.getConversationID());
                            info.setTitle(conversation.getShowName());
                            infos.add(info);
                        }
                        conversationList.setConversations(infos);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /**
     * A plain TextView here; TUIKit returns its own title bar layout type.
     */
    public View getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
