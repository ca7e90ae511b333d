/*
 * Base checked exception for network failures, with errorCode fixed at construction. The full
 * constructor also records HTTP status, URL, host, a shortened request path, API name, method,
 * body length, elapsed time and the saved request data.
 */
package com.ralvifen.network.exception;

import com.ralvifen.network.intercepter.PersistentRequestData;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ax3;

/**
 * 网络异常基类
 */
public class NetworkException extends IOException {

    public final int errorCode;

    public int httpCode;
    public String domainHost;
    public String domainIp;
    public URL fullUrl;
    public String requestPath;
    public String method;
    public long contentLength;
    public long consumedTime;
    public String apiName;
    public PersistentRequestData persistentRequestData;

    /**
     * The run between the slashes may be empty, so "//a" loses its leading "//" and becomes "a".
     */
    public static final String PARAM = "(/[a-zA-Z0-9]*/)";
    public static final Pattern REQUEST_URL_PARTEN = Pattern.compile(PARAM);

    private String getRequestPath(String url) {
        Matcher matcher = REQUEST_URL_PARTEN.matcher(url);
        return matcher.replaceFirst("");
    }

    /**
     * This constructor leaves httpCode and the lengths at zero and every reference field null.
     */
    public NetworkException(int errorCode, Throwable cause) {
        super(ax3.a(errorCode), cause);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, int httpCode, Throwable cause, URL fullUrl, String domainHost, String apiName,
                            String requestPath, String method, long contentLength, long consumedTime, PersistentRequestData persistentRequestData) {
        super(ax3.a(errorCode), cause);
        this.errorCode = errorCode;
        this.httpCode = httpCode;
        this.fullUrl = fullUrl;
        this.domainHost = domainHost;
        // domainIp receives the URL's host, which may be a name rather than an IP. domainHost is
        // whatever the caller passes.
        this.domainIp = fullUrl.getHost();
        this.requestPath = getRequestPath(requestPath);
        this.apiName = apiName;
        this.method = method;
        this.contentLength = contentLength;
        this.consumedTime = consumedTime;
        this.persistentRequestData = persistentRequestData;

    }

}
