package com.md.imlib;

/**
 * Enums of the IM core: the error codes its callbacks report and the quiet-hours levels of push
 * notification settings.
 */
public class ICoreEnum {

    public enum CoreErrorCode {
        UNKNOWN(-1, "unknown"),
        SUCCESS(0, "success"),
        RC_MSG_SEND_FAIL(30002, "message send fail"),
        RC_NET_UNAVAILABLE(30002 + 8, "network unavailable"),
        BIZ_ERROR_DATABASE_ERROR(33002, "database error"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        /** The constant with this code, or UNKNOWN. */
        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public enum PushNotificationQuietHoursLevel {
        PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_DEFAULT(0),
        PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_MENTION_MESSAGE(1),
        PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_BLOCKED(5);

        private final int value;

        PushNotificationQuietHoursLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PushNotificationQuietHoursLevel setValue(int value) {
            for (PushNotificationQuietHoursLevel l : values()) {
                if (l.value == value) {
                    return l;
                }
            }
            return PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_DEFAULT;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_USER_BLOCKED(31009), RC_CONNECT_TIMEOUT(34006);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public static ConnectionErrorCode valueOf(int code) {
            for (ConnectionErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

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
}
