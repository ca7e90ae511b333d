/*
 * IOException that tags a failed call with an error code, taking its message from
 * NetworkErrorCodeMessageMap. The full constructor also records the HTTP status, URL, host, path,
 * method, body length, duration and a PersistentRequestData snapshot so the request can be logged
 * or rebuilt.
 */
package com.rallenia.obteto.network.exception;

import com.rallenia.obteto.network.intercepter.PersistentRequestData;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Pattern;

public class NetworkException extends IOException {

    public final int errorCode;
    public int httpCode;
    public URL fullUrl;
    public String domainHost;
    public String domainIp;
    public String requestPath;
    public String apiName;
    public String method;
    public long contentLength;
    public long consumedTime;
    public PersistentRequestData persistentRequestData;

    /**
     * Matches a slash, any run of letters and digits (possibly empty), then a slash.
     */
    private static final String PARAM = "(/[a-zA-Z0-9]*/)";
    private static final Pattern REQUEST_URL_PARTEN = Pattern.compile(PARAM);

    public NetworkException(int errorCode, Throwable cause) {
        // The message is null when the code has no entry in the shared message map.
        super(NetworkErrorCodeMessageMap.getMessage(errorCode), cause);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, int httpCode, Throwable cause, URL requestUrl, String host, String apiName,
                            String requestPath, String method, long requestContentLength, long callDuration,
                            PersistentRequestData persistentRequestData) {
        super(NetworkErrorCodeMessageMap.getMessage(errorCode), cause);
        this.errorCode = errorCode;
        this.httpCode = httpCode;
        this.fullUrl = requestUrl;
        this.domainHost = host;
        // requestUrl must not be null. domainIp holds the URL's own host, while domainHost keeps
        // the host that was passed in.
        this.domainIp = requestUrl.getHost();
        this.requestPath = getRequestPath(requestPath);
        this.apiName = apiName;
        this.method = method;
        this.contentLength = requestContentLength;
        this.consumedTime = callDuration;
        this.persistentRequestData = persistentRequestData;
    }

    private String getRequestPath(String requestPath) {
        // Removes only the first match, wherever it occurs: "/api/user/info" becomes "user/info",
        // and "user/v1/x" becomes "userx".
        return REQUEST_URL_PARTEN.matcher(requestPath).replaceFirst("");
    }
}
