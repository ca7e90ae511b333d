package com.rallenia.obteto.common.net.interceptor;

import com.rallenia.obteto.common.net.INetInfoWrapper;
import com.rallenia.obteto.common.net.INetInfoWrapperKt;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * Sends the risk reports (gps and log uploads) to the log host of the host rules: the request
 * keeps its path and query and takes the scheme, host and port of that host.
 */
public class RiskUrlInterceptor implements Interceptor {

    @NotNull
    @Override
    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        INetInfoWrapper wrapper = INetInfoWrapperKt.getNetInfoWrapper();
        HttpUrl base = HttpUrl.parse(wrapper.getUrlScheme() + "://" + wrapper.findLogBaseHost());
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
