package com.rallenia.obteto.common.net.interceptor;

import com.rallenia.obteto.common.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Cacheable network request
 * Set the interceptor, after the network request returns, enable caching for this request (equivalent to browser caching)
 * <p>
 * Make sure the online request is correct, do not apply it casually
 */

public class CacheNetworkInterceptor implements Interceptor {
    /**
     * Set the maximum cache time, do not make it too long
     */
    final int MAX_AGE = 1;

    /**
     * Requests carrying the forceCache marker header get a short cacheable lifetime when they
     * succeed. Every other response is marked as non-storable.
     */
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Response originalResponse;
        // The marker is only a client-side flag and is stripped before the request goes to the
        // network.
        if (chain.request().header("forceCache") != null) {
            //Remove the cache indicator
            Request newRequest = chain.request().newBuilder().removeHeader("forceCache").build();
            //Make a real request
            originalResponse = chain.proceed(newRequest);
            LogUtils.i("forceCache", "Cachenetwork needs a cached interface, and the network requests to return data " + newRequest.url());
            // Only an exact 200 is cached. Other 2xx codes and all errors take the no-store
            // branch.
            if (originalResponse.code() == 200) {
                //Only a normal response is cached
                LogUtils.i("forceCache", "Cachenetwork needs the interface for caching, the data is correct, and caching is allowed");
                // The server's original Cache-Control value is read but never used. The header is
                // always overwritten below.
                String cacheControl = originalResponse.header("Cache-Control");
                //Remove Pragma and replace the cache time in the returned header
                originalResponse = originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "max-age=" + MAX_AGE)
                        .build();
            } else {
                LogUtils.i("forceCache", "Cachenetwork requires a cached interface. The data is incorrect and caching is not allowed");
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "no-store, no-cache, must-revalidate")
                        .build();
            }
        } else {
            // Without the marker, no-store overrides whatever caching headers the server sent.
            originalResponse = chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "no-store, no-cache, must-revalidate")
                    .build();
        }

        return originalResponse;
    }
}
