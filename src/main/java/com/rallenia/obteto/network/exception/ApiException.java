/*
 * Unchecked exception carrying an API error code together with optional status, message, reason,
 * API name and raw content. The reason becomes the exception message, and toString adds the code,
 * status and API name.
 */
package com.rallenia.obteto.network.exception;

import androidx.annotation.NonNull;

public class ApiException extends RuntimeException {
    public final int errorCode;
    public final String msg;
    public final String reason;
    public final String status;
    public final String apiName;
    public final String content;

    public ApiException(int errorCode) {
        this(errorCode, "", "", "", "", "");
    }

    public ApiException(int errorCode, String reason) {
        this(errorCode, "", "", reason, "", "");
    }

    /**
     * A null reason gives an empty message, but the reason field stays null; status and apiName
     * become "" for null, while msg and content keep null.
     */
    public ApiException(int errorCode, String status, String msg, String reason, String apiName, String content) {
        super(reason == null ? "" : reason);
        this.reason = reason;
        this.msg = msg;
        this.errorCode = errorCode;
        this.status = status == null ? "" : status;
        this.apiName = apiName == null ? "" : apiName;
        this.content = content;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " errorCode : " + errorCode + " status : " + status + "apiName : " + apiName;
    }

}
