/*
 * Declares update operations for received voice messages and for expansion strings on chat
 * messages. The expansion updates report completion through the nested CallBack's two methods.
 */
package com.rallenia.obteto.common.chat.listener;

import com.md.imlib.model.Message;

public interface ChatMessageUpdateListener {
    interface CallBack{
        void onSuccess();
        void onFailed();
    }

    void updateVoiceMessageReceivedStatus(Message message);

    void updateMapPermissionMessageExpansion(Message message, String postId,String expansion, CallBack callBack);

    /**
     * Unlike the other expansion updates, this one addresses the conversation by type and target
     * id rather than by a Message.
     */
    void updateFriendRecommendMessageExpansion(int conversationType,String targetId,String expansion,CallBack callBack);

    void updateStraitPhotographyMessageExpansion(Message message,String photographyId, String photographyTimeId,int state,CallBack callBack);
}
