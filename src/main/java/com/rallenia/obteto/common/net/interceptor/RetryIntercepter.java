package com.rallenia.obteto.common.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * retry interceptor: repeats a call that fails with an IOException or an unsuccessful response,
 * up to MAX_RETRY extra times.
 */
public class RetryIntercepter implements Interceptor {
    public static final int MAX_RETRY = 3;

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        while (true) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || retryNum >= MAX_RETRY) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                if (retryNum >= MAX_RETRY) {
                    throw e;
                }
            }
            retryNum++;
        }
    }
}
