// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): a plain local chat service,
// no network; its conversation manager keeps the conversations in memory.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }
}
