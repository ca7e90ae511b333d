/* Stand-in for play-services-auth-base's ProxyApi (see AuthProxy): the auth proxy API's type; nothing calls it. */
package com.google.android.gms.auth.api.proxy;

public interface ProxyApi {
}
