package com.rallenia.obteto.common.net.interceptor

import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.getNetInfoWrapper
import com.rallenia.obteto.common.net.protocol.isProtoRequest
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the host the host rule picks for it: the request keeps its path and
 * query, and takes the scheme, host and port of that host. A "BaseUrlModule" header names the rule
 * sign of the host to stay on; it is not sent on.
 */
class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val ruleSign = request.header(HttpConfig.BASE_HEADER_MODULE)
        val wrapper = getNetInfoWrapper()
        val host = wrapper.findBaseHost(request.url.encodedPath, ruleSign, request.isProtoRequest()).first
        val base = "${wrapper.urlScheme}://$host".toHttpUrlOrNull()
            ?: return chain.proceed(request.newBuilder().removeHeader(HttpConfig.BASE_HEADER_MODULE).build())
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .removeHeader(HttpConfig.BASE_HEADER_MODULE)
                .build()
        )
    }
}
