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

    interface ConnectionStatusListener {
        /**
         * Codes are not contiguous (5, 7 to 11, 15 to 18 are unused), so ordinal() cannot stand in
         * for getValue().
         */
        enum ConnectionStatus {

            /**
             * 网络不可用
             */
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),

            /**
             * 已连接
             */
            CONNECTED(0, "Connect Success."),

            /**
             * 连接中
             */
            CONNECTING(1, "Connecting"),

            //未连接
            UNCONNECTED(2, "UNCONNECTED"),

            /**
             * 用户账户在其他设备登录，本机会被踢掉线
             */
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),

            /**
             * token 无效
             */
            TOKEN_INCORRECT(4, "Token incorrect."),

            /**
             * user blocked by the server
             */
            CONN_USER_BLOCKED(6, "User blocked by admin"),

            /**
             * sign out
             */
            SIGN_OUT(12, "user sign out"),

            /**
             * 挂起
             */
            SUSPEND(13, "SUSPEND"),

            /**
             * 网络超时
             */
            TIMEOUT(14, "TIMEOUT"),

            USER_ABANDON(19, "user is logout!");
            private int code;

            private String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            /**
             * 获取消息内容用以展示
             *
             * @return 消息内容
             */
            public String getMessage() {
                return this.msg;
            }

            /**
             * 获取状态码
             *
             * @return 状态码
             */
            public int getValue() {
                return this.code;
            }

            /**
             * 根据状态码来获取对应的状态信息，未匹配时返回 CONNECTING
             *
             * @param code 状态码
             * @return 状态信息
             */
            public static ConnectionStatus valueOf(int code) {
                for (ConnectionStatus item : values()) {
                    if (item.getValue() == code) {
                        return item;
                    }
                }
                // Unknown codes fall back to CONNECTING rather than null, so callers never need a
                // null check; code 5 and codes 7 through 11 all map to CONNECTING.
                return CONNECTING;
            }

        }

        /**
         * 状态改变回调接口
         *
         * @param status 当前连接状态
         */
        void onChanged(ConnectionStatus status);
    }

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
