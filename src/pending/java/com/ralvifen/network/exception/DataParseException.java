/*
 * Checked exception for a response that could not be parsed. Its message is whatever ax3.a returns
 * for the error code. The detailed constructor also records the URL, its host, a shortened request
 * path, API name, method, body length and elapsed time.
 */
package com.ralvifen.network.exception;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ax3;

/**
 * 请求失败的数据封装异常类
 */
public class DataParseException extends IOException {

    public static final String PARAM = "(/[a-zA-Z0-9]*/)";
    public static final Pattern REQUEST_URL_PARTEN = Pattern.compile(PARAM);

    public int errorCode;
    public String requestPath;
    public String apiName;
    public String domainIp;
    public String fullUrl;
    public String method;
    public long contentLength;
    public long consumedTime;

    /**
     * Removes only the first slash-enclosed run of letters and digits: "/v1/user/info" becomes
     * "user/info", and a path with no such run comes back unchanged.
     */
    private String getRequestPath(String url) {
        Matcher matcher = REQUEST_URL_PARTEN.matcher(url);
        return matcher.replaceFirst("");
    }

    public DataParseException(int errorCode, Throwable cause, URL fullUrl, String apiName, String requestPath, String method, long contentLength, long consumedTime) {
        super(ax3.a(errorCode), cause);
        this.errorCode = errorCode;
        // fullUrl and requestPath must be non-null here, since both are dereferenced.
        this.fullUrl = fullUrl.toString();
        this.domainIp = fullUrl.getHost();
        this.requestPath = getRequestPath(requestPath);
        this.apiName = apiName;
        this.method = method;
        this.contentLength = contentLength;
        this.consumedTime = consumedTime;

    }

    /**
     * This form sets no request detail, so the strings stay null.
     */
    public DataParseException(int errorCode, Throwable cause) {
        super(ax3.a(errorCode), cause);
        this.errorCode = errorCode;
    }
}
