/*
 * Lets a single request override the connect, read and write timeouts, in milliseconds, through
 * three named headers. Any header not given keeps the chain's current value. The headers are
 * stripped before the request proceeds.
 */
package com.rallenia.obteto.common.net.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * timeout interceptor
 */
public class TimeoutInterceptor implements Interceptor {
    /**
     * A caller sets, for example, READ_TIMEOUT: 30000 to give one call a 30-second read timeout.
     */
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        Request request = chain.request();

        String connectNew = request.header(CONNECT_TIMEOUT);
        String readNew = request.header(READ_TIMEOUT);
        String writeNew = request.header(WRITE_TIMEOUT);
        if (!TextUtils.isEmpty(connectNew)) {
            // A non-numeric value throws NumberFormatException, which propagates out of intercept.
            connectTimeout = Integer.parseInt(connectNew);
        }

        if (!TextUtils.isEmpty(readNew)) {
            readTimeout = Integer.parseInt(readNew);
        }

        if (!TextUtils.isEmpty(writeNew)) {
            writeTimeout = Integer.parseInt(writeNew);
        }

        // The control headers are removed here, so they are never sent to the server.
        Request newRequest = request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT)
                .removeHeader(READ_TIMEOUT)
                .removeHeader(WRITE_TIMEOUT)
                .build();

        // The overrides apply only to the downstream chain for this call. The client's own
        // defaults stay unchanged.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(newRequest);
    }
}
