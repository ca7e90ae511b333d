// Stand-in for Tencent Mars (com.tencent.mars, not served): app events that steer the long link.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {
    private static volatile boolean foreground;

    public static void onForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static boolean isForeground() { return foreground; }

    /** A network change drops the current link; the next task or makesure call connects again. */
    public static void onNetworkChange() {
        StnLogic.reset();
    }
}
