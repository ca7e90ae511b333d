/*
 * Takes a Serializable snapshot of an OkHttp Request, with its URL string, method, header
 * multimap, ApiName header, media type and body bytes, so that a call can be stored and later
 * rebuilt with toRequest. A retry counter travels with the snapshot and is left out of the hash,
 * so counting retries does not change hashCode.
 */
package com.rallenia.obteto.network.intercepter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

import okio.Buffer;

public class PersistentRequestData implements Serializable {

    private static final long serialVersionUID = 356500723035998088L;

    private final String url;
    private final String method;
    private final Map<String, List<String>> headers;
    private final String apiName;
    private String mediaType;
    private byte[] body;
    private int retryCount;

    private PersistentRequestData(Request request) {
        super();
        this.url = request.url().toString();
        this.method = request.method();
        this.headers = request.headers().toMultimap();
        // Null when the request has no ApiName header.
        this.apiName = request.header("ApiName");
        // Bodies with unknown length (-1) or zero length are not captured, and toRequest then
        // sends an empty body, or none where the method takes none.
        if (hasRequestBody(request)) {
            try {
                MediaType contentType = request.body().contentType();
                this.mediaType = contentType.toString();
                this.body = readBody(request);
            } catch (IOException e) {
                // If reading fails, mediaType may already be set while body stays null, so
                // toRequest treats the body as absent.
                e.printStackTrace();
            }
        }
    }

    public static PersistentRequestData fromRequest(Request request) {
        return new PersistentRequestData(request);
    }

    /**
     * A contentLength that throws IOException counts as having no body.
     */
    private boolean hasRequestBody(Request request) {
        boolean hasRequestBody = false;
        try {
            RequestBody requestBody = request.body();
            hasRequestBody = requestBody != null && requestBody.contentLength() > 0;
        } catch (IOException e) {

        }
        return hasRequestBody;
    }

    private byte[] readBody(Request request) throws IOException {

        if (!hasRequestBody(request)) {
            return new byte[0];
        }

        // Writes the body of a rebuilt copy of the request into an Okio Buffer, then drains the
        // buffer into a byte array.
        Request copy = request.newBuilder().build();

        Buffer buffer = new Buffer();
        copy.body().writeTo(buffer);

        return buffer.readByteArray();
    }

    public String getApiName() {
        return apiName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public int hashCode() {
        // Combines url, method, headers, mediaType and body with the usual 31 multiplier; apiName
        // and retryCount are left out.
        int result = 31 + (url == null ? 0 : url.hashCode());
        result = 31 * result + (method == null ? 0 : method.hashCode());
        result = 31 * result + (headers == null ? 0 : headers.hashCode());
        result = 31 * result + (mediaType == null ? 0 : mediaType.hashCode());
        result = 31 * result + (body != null ? Arrays.hashCode(body) : 0);
        return result;
    }

    /**
     * Only changes this counter; the snapshot itself is unchanged.
     */
    public void increaseRetryCount() {
        retryCount++;
    }

    public Request toRequest() {

        Request.Builder builder = new Request.Builder();
        // mediaType is set whenever body is, so parse sees a value. An empty or unknown-length body was
        // not captured: a method that requires a body (POST, PUT) gets an empty one.
        RequestBody inner = body == null ? (HttpMethod.requiresRequestBody(method) ? RequestBody.create(new byte[0]) : null)
                : RequestBody.create(MediaType.parse(mediaType), body);

        builder.url(url).method(method, inner);

        // addHeader rather than header, so every value of a repeated header is re-sent in the
        // order it was stored.
        if (headers.size() > 0) {
            Set<Map.Entry<String, List<String>>> entrySet = headers.entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                List<String> values = entry.getValue();
                for (String value : values) {
                    builder.addHeader(entry.getKey(), value);
                }
            }
        }

        return builder.build();
    }
}
