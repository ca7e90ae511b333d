/*
 * Send callback that, once a message has been sent, asks IMCenter to delete that same message
 * remotely from the GROUP conversation named by targetId. Attach events, send errors and the
 * deletion's own result are all ignored.
 */
package com.rallenia.obteto.local.chat.imhepler;

import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;

/**
 * 发送成功后删除群聊中该条远端消息
 */
class DeleteAfterSendCallback implements ICallback.ISendMessageCallback {
    /**
     * Both public fields must be assigned before onSuccess runs; a null center throws there, and
     * targetId picks the group whose copy is deleted.
     */
    public String targetId;
    public IMCenter center;

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        Message[] messages = {message};
        center.deleteRemoteMessages2(Conversation.ConversationType.GROUP, targetId, messages, new IMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onError(Message message, IMClient.ErrorCode errorCode) {

    }
}
