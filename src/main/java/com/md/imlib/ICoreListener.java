package com.md.imlib;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.ConversationStatus;
import com.md.imlib.model.Message;
import com.md.imlib.model.ReceivedProfile;
import com.md.message.RecallNotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ICoreListener {

    interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);

        /**
         * The default forwards to the older two-argument callback and always returns false,
         * whatever that callback returned; profile must be non-null here or getLeft throws.
         */
        default boolean onReceived(Message message, ReceivedProfile profile) {
            // 调用 onReceived(Message, int)，保持向后兼容
            onReceived(message, profile.getLeft());
            return false;
        }
    }

    /**
     * Wrapper class for OnReceiveMessageListener with improved API
     */
    abstract class OnReceiveMessageWrapperListener implements OnReceiveMessageListener {

        /**
         * Final so subclasses cannot intercept the legacy path; it always reports hasPackage and
         * isOffline as false.
         */
        @Override
        public final boolean onReceived(Message message, int left) {
            return onReceived(message, left, false, false);
        }

        @Override
        public boolean onReceived(Message message, ReceivedProfile profile) {
            // A null profile is treated as zero messages left, not in a package and not offline,
            // instead of throwing.
            if (profile == null) {
                return onReceived(message, 0, false, false);
            }
            // Unlike the interface default, the return value of the four-argument method is passed
            // back to the caller.
            return onReceived(message,
                    profile.getLeft(),
                    profile.hasPackage(),
                    profile.isOffline());
        }

        /**
         * Improved onReceived method with more information
         *
         * @param message     Received message
         * @param left        Number of messages left
         * @param hasPackage  If this message came in a package
         * @param isOffline   If this message is offline message
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean isOffline);

        /**
         * Called when offline message sync is completed
         */
        public void onOfflineMessageSyncCompleted() {
            // Default empty implementation
        }
    }

    interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    interface OnReceiveDestructionMessageListener {
        void onReceive(Message msg);
    }

    interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        /**
         * respondUserIdList maps user ids to Long values supplied by the caller of this callback.
         */
        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList);
    }

    interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> updateKvPair, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    interface TagListener {
        void onTagChanged();
    }

    interface RCLogInfoListener {
        void onRCLogInfoOccurred(String info);
    }

    interface PushNotificationListener {
        void OnPushNotificationChanged(long timestamp);
    }

    interface PushNotifyLevelListener {
        void onNotifyLevelUpdate(String id, int level);
        /**
         * spanMins is a span in minutes starting at quietHour, interpreted in the given zone
         * string.
         */
        void OnNotifyQuietHour(int quietHour, String zone, int spanMins);
    }

    interface ConversationStatusListener {
        void onStatusChanged(ConversationStatus[] status);
    }

    interface ConversationTagListener {
        void onConversationTagChanged();
    }

    interface ConversationListener {
        void onConversationSync();
    }

    interface DestructCountDownTimerListener {

        /**
         * millisUntilFinished counts down for the message identified by messageId; onStop ends
         * updates for that id.
         */
        void onTick(long millisUntilFinished, String messageId);

        void onStop(String messageId);
    }

    interface UltraGroupMessageChangeListener {
        void onUltraGroupMessageModified(List<Message> msgs);

        void onUltraGroupMessageRecalled(List<Message> msgs);

        void onUltraGroupMessageExpansionUpdated(List<Message> messages);
    }

    interface UltraGroupConversationListener {
        void ultraGroupConversationListDidSync();
    }

    interface UltraGroupReadTimeListener {
        void onUltraGroupReadTimeReceived(String targetId, String channelId, long readTime);
    }

    interface SyncConversationReadStatusListener {
        void onSyncConversationReadStatus(Conversation.ConversationType conversationType, String targetId);
    }
}
