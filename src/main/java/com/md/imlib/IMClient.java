package com.md.imlib;

/**
 * The IM client's public result types: the error codes handed to callers and the callback that
 * delivers a result or an error.
 */
public class IMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_MSG_REPLACED_SENSITIVE_WORD(21502, "message replaced by sensitive word"),
        FORBIDDEN_IN_GROUP(22406, "forbidden in group"),
        RC_MSG_SEND_FAIL(30002, "message send fail"),
        BIZ_ERROR_INVALID_ACCESS(33001, "invalid access"),
        BIZ_ERROR_DATABASE_ERROR(33002, "database error"),
        PARAMETER_ERROR(33003, "parameter error"),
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

    /** Send callback of a media message: attached, progress, success and error of that message. */
    public abstract static class SendMediaMessageCallback extends ICoreCallback.SendMediaMessageCallback {
    }
}
