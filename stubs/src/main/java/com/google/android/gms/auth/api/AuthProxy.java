/*
 * Stand-in for play-services-auth-base's AuthProxy (that library is not among the build's dependencies): the handles
 * of Google's auth proxy API, which play-services-auth's Auth class reads when it loads (GoogleSignIn.getClient). The
 * app never calls the proxy API, so both handles are null.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class AuthProxy {
    public static final Api<AuthProxyOptions> API = null;
    public static final com.google.android.gms.auth.api.proxy.ProxyApi ProxyApi = null;

    private AuthProxy() {
    }
}
