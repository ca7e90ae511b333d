/*
 * Adds shared headers to each outgoing request before passing it down the chain. It sets an
 * ApiName header that defaults to the URL path and adds the user cookie when one is set. It then
 * applies the common headers from HttpOverseasConfig, and for proto requests adds an API version
 * header.
 */
package com.rallenia.obteto.common.net.interceptor;

import android.text.TextUtils;

import com.rallenia.obteto.common.net.HttpConfig;
import com.rallenia.obteto.common.net.HttpOverseasConfig;
import com.rallenia.obteto.common.net.INetInfoWrapperKt;
import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactoryKt;

import java.io.IOException;
import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * header interceptor
 */
public class HeaderInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        URL url = originalRequest.url().url();
        String header = originalRequest.header("ApiName");
        if (TextUtils.isEmpty(header)) {
            builder.addHeader("ApiName", url.getPath());
        }
        // Any failure while reading the cookie is ignored, and the request still goes out, just
        // without a Cookie header.
        try {
            if (!TextUtils.isEmpty(INetInfoWrapperKt.getNetInfoWrapper().getUserCookie())) {
                builder.addHeader("Cookie", INetInfoWrapperKt.getNetInfoWrapper().getUserCookie());
            }
        } catch (Exception e) {
        }

        HttpOverseasConfig.Companion.addCommonHeader(originalRequest, builder);
        // Only requests that isProtoRequest recognises carry X-Spatio-ApiVersion, taken from
        // HttpConfig.
        if (ProtoResponseConverterFactoryKt.isProtoRequest(originalRequest)) {
            builder.addHeader("X-Spatio-ApiVersion", HttpConfig.INSTANCE.getAPI_VERSION());
        }

        return chain.proceed(builder.build());
    }
}
