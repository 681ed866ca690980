// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): the conversations
// of the local chat service, newest first; addConversation is how a message arrives here.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final List<V2TIMConversation> conversations = new ArrayList<>();

    public synchronized void addConversation(String conversationID, String showName) {
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).getConversationID().equals(conversationID)) {
                conversations.remove(i);
                break;
            }
        }
        conversations.add(0, new V2TIMConversation(conversationID, showName));
    }

    public synchronized void getConversationList(long nextSeq, int count,
                                                 V2TIMValueCallback<V2TIMConversationResult> callback) {
        int from = (int) Math.min(nextSeq, conversations.size());
        int to = Math.min(from + count, conversations.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(conversations.subList(from, to))));
    }
}
