/* Stand-in for play-services-auth-base's AuthProxyOptions (see AuthProxy): the options type of the auth proxy API. */
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class AuthProxyOptions implements Api.ApiOptions.Optional {
}
