// Stand-in for Tencent Mars (com.tencent.mars, not served; its native libraries are absent). Lifecycle
// entry points; the long link itself lives in StnLogic.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {
    private static Context context;
    private static Handler handler;

    /** The real Mars loads libc++_shared and libmarsstn here; the Java stand-in has nothing to load. */
    public static void loadDefaultMarsLibrary() {
    }

    public static void init(Context ctx, Handler h) {
        context = ctx;
        handler = h;
    }

    public static Context getContext() { return context; }

    public static void onCreate(boolean isFirstStartup) {
        StnLogic.onCreate();
    }

    public static void onDestroy() {
        StnLogic.onDestroy();
    }
}
