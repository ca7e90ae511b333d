package com.md.imlib;

import com.md.imlib.model.Message;
import com.md.message.RecallNotificationMessage;
import com.md.imlib.model.Conversation;
import com.md.imlib.typingmessage.TypingStatus;

import java.util.Collection;

/**
 * The IM client's public result types: the error codes handed to callers and the callback that
 * delivers a result or an error.
 */
public class IMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        NOT_IN_DISCUSSION(21406, "not in discussion"),
        RC_MSG_REPLACED_SENSITIVE_WORD(21502, "message replaced by sensitive word"),
        FORBIDDEN_IN_GROUP(22406, "forbidden in group"),
        NOT_IN_GROUP(22408, "not in group"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        FORBIDDEN_IN_CHATROOM(23408, "forbidden in chatroom"),
        KICKED_FROM_CHATROOM(23409, "kicked from chatroom"),
        RC_MSG_SEND_FAIL(30002, "message send fail"),
        BIZ_ERROR_INVALID_ACCESS(33001, "invalid access"),
        BIZ_ERROR_DATABASE_ERROR(33002, "database error"),
        PARAMETER_ERROR(33003, "parameter error"),
        BIZ_ERROR_CONNECTING(33006, "connecting"),
        RC_FILE_UPLOAD_FAILED(34011, "file upload failed");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public String getMsg() {
            return msg;
        }

        /** The constant with this code, or UNKNOWN. */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public interface ConnectionStatusListener {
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

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Callback of an operation that succeeds with no value or fails with an error code. */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Observer of received messages as the chat layer hands them on: the message, how many are left
     * in this batch, whether it came in a package and whether it is an offline message.
     */
    public abstract static class OnReceiveMessageWrapperListener extends ICoreListener.OnReceiveMessageWrapperListener {
    }

    /** Result of a connect: success with the user id, an error, or the local database opened. */
    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(ConnectionErrorCode errorCode);

        void onDatabaseOpened(DatabaseOpenStatus code);
    }

    /** Why a connect failed. */
    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_USER_BLOCKED(31009), RC_CONNECT_TIMEOUT(34006);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        /** The constant with this code, or UNKNOWN. */
        public static ConnectionErrorCode valueOf(int code) {
            for (ConnectionErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    /** How opening the local message database went. */
    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    /** The kind of media a download is for. */
    public enum MediaType {
        IMAGE(1, "image"), AUDIO(2, "audio"), VIDEO(3, "video"), FILE(4, "file"), SIGHT(5, "sight"), HTML(6, "html");

        private final int value;
        private final String name;

        MediaType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Read receipts: a receipt for one message, a request for receipts and the answer to it. A
     * listener that only deals with requests and answers may leave the single receipt out.
     */
    public interface ReadReceiptListener extends ICoreListener.ReadReceiptListener {
        @Override
        default void onReadReceiptReceived(Message message) {
        }
    }

    /** Key-value expansion of a message was updated or had keys removed. */
    public interface MessageExpansionListener extends ICoreListener.MessageExpansionListener {
    }

    /** Status (top, do-not-disturb) of conversations changed. */
    public interface ConversationStatusListener extends ICoreListener.ConversationStatusListener {
    }

    /** A conversation was read on another device of the same user. */
    public interface SyncConversationReadStatusListener extends ICoreListener.SyncConversationReadStatusListener {
    }

    /** A burn-after-read message arrived. */
    public interface OnReceiveDestructionMessageListener extends ICoreListener.OnReceiveDestructionMessageListener {
    }

    /** Who is typing in a conversation. */
    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    /** Quiet hours of push notifications: the start time and how many minutes they last. */
    public abstract static class GetNotificationQuietHoursCallback extends ICoreCallback.GetNotificationQuietHoursCallback {
    }

    /** Send callback of a media message: attached, progress, success and error of that message. */
    public abstract static class SendMediaMessageCallback extends ICoreCallback.SendMediaMessageCallback {
    }
}
