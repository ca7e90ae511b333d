/*
 * Captures an OkHttp request as serializable data: URL, method, headers, the ApiName header, and
 * the body bytes with their media type. toRequest later turns that data back into a Request. A
 * retry counter travels with the data and is raised by increaseRetryCount.
 */
package com.ralvifen.network.intercepter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

import okio.Buffer;

public class PersistentRequestData implements Serializable {
    public static final long serialVersionUID = 356500723035998088L;

    public final String url;
    public final String method;
    public final Map<String, List<String>> headers;
    public final String apiName;

    public byte[] body;
    public String mediaType;

    public int retryCount;

    public static PersistentRequestData fromRequest(Request request) {
        return new PersistentRequestData(request);
    }

    public PersistentRequestData(Request request) {
        url = request.url().toString();
        method = request.method();
        headers = request.headers().toMultimap();
        // Null when the request has no ApiName header.
        apiName = request.header("ApiName");
        // If reading throws an IOException, the error is printed and mediaType stays set while
        // body stays null.
        if (hasRequestBody(request)) {
            try {
                mediaType = request.body().contentType().toString();
                body = readBody(request);
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasRequestBody(Request request) {
        boolean result;
        try {
            RequestBody requestBody = request.body();
            // contentLength is -1 when the length is unknown, so that case counts as having no
            // body, the same as a zero length.
            result = requestBody != null && requestBody.contentLength() > 0;
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    private byte[] readBody(Request request) throws IOException {
        if (!hasRequestBody(request)) {
            return new byte[0];
        }
        // The body of a rebuilt request is written into an okio Buffer, and readByteArray drains
        // that buffer into the returned array.
        final Request copy = request.newBuilder().build();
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
        final int prime = 31;
        int result = 1;
        // retryCount is left out of the hash, so captures of the same request hash alike whatever
        // their retry counts.
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        result = prime * result + ((method == null) ? 0 : method.hashCode());
        result = prime * result + ((headers == null) ? 0 : headers.hashCode());
        result = prime * result + ((mediaType == null) ? 0 : mediaType.hashCode());
        result = prime * result + ((body == null) ? 0 : Arrays.hashCode(body));
        return result;
    }

    public void increaseRetryCount(){
        retryCount += 1;
    }

    public Request toRequest() {
        Request.Builder builder = new Request.Builder();
        // With no body captured (an empty or unknown-length one), a method that requires a body
        // (POST, PUT) gets an empty one; any other goes without.
        builder.url(url).method(method, body == null ? (HttpMethod.requiresRequestBody(method) ? RequestBody.create(new byte[0]) : null)
                : RequestBody.create(MediaType.parse(mediaType), body));
        // Each value of a multi-valued header is added separately, so repeated headers are kept.
        if (headers.size() > 0) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addHeader(entry.getKey(), value);
                }
            }
        }
        return builder.build();
    }
}
