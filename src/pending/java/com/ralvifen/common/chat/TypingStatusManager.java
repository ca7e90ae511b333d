/*
 * A lazily created singleton relays the IM SDK's typing-status updates to registered
 * ZLTypingStatusListener instances and sends the local user's typing state. The constructor
 * configures the SDK and installs one SDK listener that fans non-empty status sets out to that
 * list. sendTypingStatus sends a ZLTypingStatusMessage, records the send in a shared
 * TypingStatusSendInfo and posts the same data as JSON to ChatService.
 */
package com.ralvifen.common.chat;

import com.ralvifen.common.immars.ZLTypingStatusMessage;
import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.RCConfiguration;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.typingmessage.TypingMessageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.ChatServiceCall;
import unnamed.MessageFilterCall;

public class TypingStatusManager {
    public static final int DISAPPEAR_INTERVAL = 500;
    //存放监听"输入状态"变化的监听器
    public final List<ZLTypingStatusListener> typingStatusListenerList = new CopyOnWriteArrayList<>();
    public String lastReceiveStatus;
    public final TypingStatusSendInfo lastSendStatusInfo = new TypingStatusSendInfo();

    public static TypingStatusManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public static class SingletonHolder {
        /**
         * The instance is created when the holder class is first used, which getInstance does.
         */
        public static final TypingStatusManager sInstance = new TypingStatusManager();
    }

    private TypingStatusManager() {
        RCConfiguration config = RCConfiguration.getInstance();
        config.setDisappearInterval(DISAPPEAR_INTERVAL);

        TypingMessageManager.getInstance().init(null);
        RongIMClient.setTypingStatusListener((conversationType, targetId, typingStatusSet) -> {
            // Empty sets are dropped. The CopyOnWriteArrayList lets listeners be added or removed
            // while this loop runs.
            if (typingStatusSet.size() > 0) {
                for (ZLTypingStatusListener typingStatusListener : typingStatusListenerList) {
                    typingStatusListener.onTypingStatusChanged(conversationType, targetId, typingStatusSet);
                }
            }
        });
    }

    private void sendTypingStatusPoly(Conversation.ConversationType conversationType, String targetId, TypingType typingType) {
        // Only private conversations get a typing message.
        if (conversationType != Conversation.ConversationType.PRIVATE)
            return;
        ZLTypingStatusMessage typingStatusMessage = new ZLTypingStatusMessage();
        typingStatusMessage.setTypingContentType(typingType.getType());

        Message message = Message.obtain(targetId, conversationType, typingStatusMessage);
        // The message passes through the send filter before sending, and sendMessage gets null for
        // its other three arguments.
        new MessageFilterCall("filterSendMessage").applyFilter(message);
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }

    public void addTypingStatusListener(ZLTypingStatusListener listener) {
        // A listener that is already present, compared by equals, is not added twice.
        if (!typingStatusListenerList.contains(listener)) {
            typingStatusListenerList.add(listener);
        }
    }

    public TypingStatusSendInfo getLastSendStatusInfo() {
        // Returns the shared record itself, so anyone holding it sees each later send.
        return lastSendStatusInfo;
    }

    public void removeTypingStatusListener(ZLTypingStatusListener listener) {
        typingStatusListenerList.remove(listener);
    }

    /**
     * 发送正在输入状态.
     *
     * @param type         会话类型.
     * @param targetId     目标Id.
     * @param typingStatus 输入状态类型.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, TypingType typingStatus) {
        // The record is updated and the ChatService request is posted even when a non-private
        // conversation sent no message above.
        sendTypingStatusPoly(type, targetId, typingStatus);
        lastSendStatusInfo.setConversationType(type);
        lastSendStatusInfo.setTargetId(targetId);
        lastSendStatusInfo.setTypingType(typingStatus);
        try {
            JSONObject json = new JSONObject();
            json.put("conversationType", type.getValue());
            json.put("targetId", targetId);
            json.put("typingType", typingStatus.getType());
            ChatServiceCall apiCall = new ChatServiceCall("ChatService");
            apiCall.setAction("send_input_status_message");
            apiCall.setParams(json);
            apiCall.send();
        } catch (Exception e) {
            // JSON or request failures are printed and swallowed, after the SDK send and the
            // record update have already happened.
            e.printStackTrace();
        }
    }
}
