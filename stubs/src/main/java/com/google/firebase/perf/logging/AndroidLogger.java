// Stands in for Firebase Performance's AndroidLogger (not served): a logcat switch.
package com.google.firebase.perf.logging;

public class AndroidLogger {
    private static final AndroidLogger INSTANCE = new AndroidLogger();
    private boolean logcatEnabled;

    public static AndroidLogger getInstance() { return INSTANCE; }

    public void setLogcatEnabled(boolean enabled) { logcatEnabled = enabled; }

    public boolean isLogcatEnabled() { return logcatEnabled; }
}
