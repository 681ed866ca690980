// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversation): one conversation.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String conversationID;
    private final String showName;

    V2TIMConversation(String conversationID, String showName) {
        this.conversationID = conversationID;
        this.showName = showName;
    }

    public String getConversationID() {
        return conversationID;
    }

    /**
     * The SDK derives this name from a remark, nickname, group name or ID; here it is returned as
     * stored.
     */
    public String getShowName() {
        return showName;
    }
}
