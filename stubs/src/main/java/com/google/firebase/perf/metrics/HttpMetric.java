// Stands in for Firebase Performance's HttpMetric (not served): keeps what the caller records.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class HttpMetric {
    private final String url;
    private final String method;
    private final Map<String, String> attributes = new HashMap<>();
    private int responseCode;
    private long requestPayloadSize;
    private long responsePayloadSize;
    private String responseContentType;
    private long startNanos = -1;
    private long stopNanos = -1;

    public HttpMetric(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void start() { startNanos = System.nanoTime(); }

    public void stop() { stopNanos = System.nanoTime(); }

    public void setHttpResponseCode(int code) { responseCode = code; }

    public void setRequestPayloadSize(long bytes) { requestPayloadSize = bytes; }

    public void setResponsePayloadSize(long bytes) { responsePayloadSize = bytes; }

    public void setResponseContentType(String type) { responseContentType = type; }

    public void putAttribute(String key, String value) { attributes.put(key, value); }

    public String getAttribute(String key) { return attributes.get(key); }

    public Map<String, String> getAttributes() { return new HashMap<>(attributes); }
}
