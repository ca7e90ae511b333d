/*
 * Singleton that relays typing indicators in both directions. Its constructor registers one
 * callback with MessageProcessorUtils, and that callback forwards each non-empty status set to
 * every listener added here. For outgoing status, sendTypingStatus drops group conversations and
 * sends a ZLTypingStatusMessage only for private ones. It then overwrites the shared last-sent
 * record and ships the same three values as JSON to the ChatService action. Callers reach the
 * instance only through getInstance.
 */
package com.rallenia.obteto.common.chat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.common.immars.ZLTypingStatusMessage;
import com.rallenia.obteto.xarc.xrouter.RouteRequest;
import com.rallenia.obteto.yac.core.zap.ZapTicket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class TypingStatusManager {

    /**
     * 输入状态的消失时间: 0.5s内没有继续输入则表示输入状态结束
     */
    public static final int DISAPPEAR_INTERVAL = 500;

    private String lastReceiveStatus;
    /**
     * Copy-on-write, so the dispatch loop iterates a snapshot and adding or removing a listener
     * inside a callback cannot disturb it.
     */
    private final List<ZLTypingStatusListener> typingStatusListenerList = new CopyOnWriteArrayList<>();
    /**
     * One instance for the manager's lifetime, overwritten in place on each send, so a reference
     * from getLastSendStatusInfo always shows the latest values.
     */
    private final TypingStatusSendInfo lastSendStatusInfo;

    private TypingStatusManager() {
        lastSendStatusInfo = new TypingStatusSendInfo();
        MessageProcessorUtils.INSTANCE.registTypeStatusListener((conversationType, targetId, typingStatusSet) -> {
            //监听输入状态改变
            int count = typingStatusSet.size();
            if (count > 0) {
                for (ZLTypingStatusListener typingStatusListener : typingStatusListenerList) {
                    typingStatusListener.onTypingStatusChanged(conversationType, targetId, typingStatusSet);
                }
            }
        });
    }

    public static TypingStatusManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private void sendTypingStatusPoly(final Conversation.ConversationType conversationType, final String targetId, final TypingType typingType) {
        // Only private conversations get an IM message; any other type returns here without
        // sending.
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return;
        }
        ZLTypingStatusMessage typingStatusMessage = new ZLTypingStatusMessage();
        typingStatusMessage.setTypingContentType(typingType.getType());

        Message message = Message.obtain(targetId, conversationType, typingStatusMessage);

        new RouteRequest("filterSendMessage").withParams(message);

        MessageProcessorUtils.INSTANCE.sendMessage(message);
    }


    public void addTypingStatusListener(ZLTypingStatusListener typingStatusListener) {
        // contains uses equals, so a listener registered twice is kept once.
        if (!this.typingStatusListenerList.contains(typingStatusListener)) {
            this.typingStatusListenerList.add(typingStatusListener);
        }
    }

    public TypingStatusSendInfo getLastSendStatusInfo() {
        return lastSendStatusInfo;
    }

    public void removeTypingStatusListener(ZLTypingStatusListener typingStatusListener) {
        this.typingStatusListenerList.remove(typingStatusListener);
    }

    /**
     * 发送消息输入状态
     *
     * @param conversationType 目标会话
     * @param targetId         目标id
     * @param typingType       输入状态类型
     * @Description 发送消息输入状态, 如果是群组会话, 则什么也不做
     */
    public void sendTypingStatus(final Conversation.ConversationType conversationType, final String targetId, final TypingType typingType) {
        // Groups stop before anything is recorded. Other non-private types still update the
        // last-sent record and reach the service call below, though sendTypingStatusPoly sends
        // nothing for them.
        if (conversationType == Conversation.ConversationType.GROUP) {
            return;
        }
        sendTypingStatusPoly(conversationType, targetId, typingType);

        lastSendStatusInfo.setConversationType(conversationType);
        lastSendStatusInfo.setTargetId(targetId);
        lastSendStatusInfo.setTypingType(typingType);

        try {
            JSONObject params = new JSONObject();
            // For TEXT the payload holds typingType "ZL:TxtMsg", the conversation type's
            // getValue() and the target id.
            params.put("conversationType", conversationType.getValue());
            params.put("targetId", targetId);
            params.put("typingType", typingType.getType());
            new ZapTicket("ChatService")
                    .withAction("send_input_status_message")
                    .withServiceParams(params)
                    .ship();
        } catch (Exception e) {
            // A failure here is printed and swallowed, and by then the IM message and the
            // last-sent record are already done.
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the JVM creates sInstance once, on the first getInstance call, under
     * class-initialization locking.
     */
    public static class SingletonHolder {
        static final TypingStatusManager sInstance = new TypingStatusManager();

        private SingletonHolder() {
        }
    }

}
