/*
 * Unchecked exception for a failed API call, carrying an error code, status, message, reason, API
 * name and raw content. The shorter constructors fill every missing text with an empty string.
 */
package com.ralvifen.network.exception;

public class ApiException extends RuntimeException {

    public final int errorCode;
    public final String msg;
    public final String apiName;
    public final String reason;
    public final String status;
    public final String content;

    public ApiException(int errorCode) {
        this(errorCode, "", "", "", "", "");
    }

    public ApiException(int errorCode, String reason) {
        this(errorCode, "", "", reason, "", "");
    }

    public ApiException(int errorCode, String status, String msg, String reason, String apiName, String content) {
        // A null reason gives an empty exception message, but the reason field keeps null. status
        // and apiName become empty strings, while msg and content are stored as given.
        super(reason == null ? "" : reason);
        this.reason = reason;
        this.msg = msg;
        this.errorCode = errorCode;
        this.status = status == null ? "" : status;
        this.apiName = apiName == null ? "" : apiName;
        this.content = content;
    }

    @Override
    public String toString() {
        return super.toString() + " errorCode : " + errorCode + " status : " + status + "apiName : " + apiName;
    }
}
