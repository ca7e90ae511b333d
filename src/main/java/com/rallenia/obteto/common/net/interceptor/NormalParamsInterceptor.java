/*
 * Adds the common HttpConfig parameters to the query string of each non-proto request. When a
 * request id and squ id exist, it also adds suq_id and anti_token. A distinct_id read from shared
 * preferences goes into the query for GET and into the form or JSON body for POST.
 * NetRequestMonitor is told about the request before it is sent and about the response after a GET
 * or POST returns. Proto requests skip all of this.
 */
package com.rallenia.obteto.common.net.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rallenia.obteto.common.net.HttpConfig;
import com.rallenia.obteto.common.net.INetInfoWrapperKt;
import com.rallenia.obteto.common.net.events.NetRequestMonitor;
import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactoryKt;
import com.rallenia.obteto.utils.Preferences;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class NormalParamsInterceptor implements Interceptor {

    private String desc(HttpUrl httpUrl) {
        return httpUrl.scheme() + "://" + httpUrl.host() + httpUrl.encodedPath();
    }

    /**
     * An empty string means no id is stored. The GET and form paths then skip the field, but the
     * JSON path still writes it.
     */
    private String getDistinctId() {
        return Preferences.Companion.getSP("FlutterSharedPreferences").getValue("distinct_id", "");
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originRequest = chain.request();

        if (ProtoResponseConverterFactoryKt.isProtoRequest(originRequest)) {
            return chain.proceed(originRequest);
        }

        HttpUrl.Builder urlBuilder = originRequest.url().newBuilder();
        Map<String, String> params = HttpConfig.INSTANCE.getHttpParams();
        String desc = originRequest.url().scheme() + "://" + originRequest.url().host() + originRequest.url().encodedPath();
        // onRequest gets the params and the path description and returns an id. Each GET and POST
        // branch later passes that id to onResponse to pair the response with this request.
        String reqId = NetRequestMonitor.INSTANCE.onRequest(params, desc);

        for (String key : params.keySet()) {
            // Values are added as already-encoded, so they go into the URL exactly as stored.
            urlBuilder.addEncodedQueryParameter(key, params.get(key));
        }

        // suq_id and anti_token are appended only when request_id is among the common params and a
        // squ id exists. The token is derived from that request id.
        String requestId = params.get("request_id");
        if (!TextUtils.isEmpty(requestId)) {
            String sqId = INetInfoWrapperKt.getNetInfoWrapper().getSquId();
            if (!TextUtils.isEmpty(sqId)) {
                String token = INetInfoWrapperKt.getNetInfoWrapper().getAntiToken(requestId);
                urlBuilder.addEncodedQueryParameter("suq_id", sqId);
                urlBuilder.addEncodedQueryParameter("anti_token", token);
            }
        }
        // This runs for each non-proto request, even when request_id is null.
        INetInfoWrapperKt.getNetInfoWrapper().onServerStateMonitorRequest(requestId, desc(originRequest.url()));

        String distinctId = getDistinctId();

        if ("GET".equals(originRequest.method())) {
            if (!TextUtils.isEmpty(distinctId)) {
                urlBuilder.addEncodedQueryParameter("distinct_id", distinctId);
            }
            Request originNewRequest = originRequest.newBuilder().url(urlBuilder.build()).build();
            Response response = chain.proceed(originNewRequest);
            NetRequestMonitor.INSTANCE.onResponse(reqId, response);
            // The returned response carries the rewritten request, so later code sees the URL with
            // the added parameters. The POST branches attach the original request instead.
            return response.newBuilder().request(originNewRequest).build();
        } else if ("POST".equals(originRequest.method())) {
            RequestBody requestBody = originRequest.body();
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                // A fresh form body is built with distinct_id first and the original fields after
                // it.
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                if (!TextUtils.isEmpty(distinctId)) {
                    formBodyBuilder.add("distinct_id", distinctId);
                }

                for (int i = 0; i < formBody.size(); i++) {
                    // Names and values are decoded before add, which encodes them again. Without
                    // decoding, values like a%20b would end up double-encoded.
                    formBodyBuilder.add(URLDecoder.decode(formBody.encodedName(i)), URLDecoder.decode(formBody.encodedValue(i)));
                }
                // The new request replaces Content-Length with the rebuilt body's length, since
                // adding distinct_id changes the size.
                formBody = formBodyBuilder.build();

                //noinspection ConstantConditions
                Request newRequest = chain.request().newBuilder().url(urlBuilder.build()).post(formBody)
                        .removeHeader("Content-Length").addHeader("Content-Length", String.valueOf(formBody.contentLength()))
                        .build();
                Response response = chain.proceed(newRequest);
                NetRequestMonitor.INSTANCE.onResponse(reqId, response);
                return response.newBuilder().request(originRequest).build();
            } else {
                // Non-form POST bodies are read as text in the body's charset, defaulting to
                // UTF-8, and parsed as a JSON object that then gets distinct_id. If reading or
                // parsing throws, for example on a JSON array or non-JSON body, the exception is
                // swallowed and the original body is sent.
                Buffer buffer = new Buffer();
                try {
                    //noinspection ConstantConditions
                    originRequest.body().writeTo(buffer);
                    //noinspection ConstantConditions
                    String body = buffer.readString(originRequest.body().contentType().charset(StandardCharsets.UTF_8));
                    JSONObject jsonObject = new JSONObject(body);
                    jsonObject.put("distinct_id", distinctId);
                    // The rewritten body is always labelled application/json, whatever the
                    // original content type was.
                    requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                } catch (Exception ex) {

                }
                // Content-Length is reset from whichever body is sent, rewritten or original.
                Request newRequest = originRequest.newBuilder().post(requestBody)
                        .removeHeader("Content-Length").addHeader("Content-Length", String.valueOf(requestBody.contentLength()))
                        .url(urlBuilder.build()).build();
                Response response = chain.proceed(newRequest);
                NetRequestMonitor.INSTANCE.onResponse(reqId, response);
                return response.newBuilder().request(originRequest).build();
            }
        }
        // Methods other than GET and POST are sent as the original request, without the added
        // query parameters.
        return chain.proceed(originRequest);
    }

}
