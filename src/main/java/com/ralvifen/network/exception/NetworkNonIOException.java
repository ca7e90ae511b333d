/*
 * Network exception for a failure that is not an I/O error. Every argument goes straight to the
 * superclass constructor, so it carries the same error code, HTTP code, URL, path, timing and
 * saved request data.
 */
package com.ralvifen.network.exception;

import com.rallenia.obteto.network.exception.NetworkException;
import com.rallenia.obteto.network.intercepter.PersistentRequestData;

import java.net.URL;

/**
 * 非网络异常的通用异常封装
 */
public class NetworkNonIOException extends NetworkException {

    public NetworkNonIOException(int errorCode, int httpCode, Throwable cause, URL fullUrl, String domainHost, String apiName,
                                 String requestPath, String method, long contentLength, long consumedTime, PersistentRequestData persistentRequestData) {
        super(errorCode, httpCode, cause, fullUrl, domainHost, apiName, requestPath, method, contentLength, consumedTime, persistentRequestData);
    }
}
