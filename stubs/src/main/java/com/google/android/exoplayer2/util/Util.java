// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// the user agent string in ExoPlayer's own form.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    private Util() {}

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.10.8";
    }
}
