// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog, not served): the static log front that forwards to
// the installed LogImp (or to android.util.Log while console output is on).
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();
    }

    private static LogImp logImp;
    private static boolean consoleOpen;

    public static void setLogImp(LogImp imp) { logImp = imp; }

    public static LogImp getImpl() { return logImp; }

    public static void setConsoleLogOpen(boolean open) { consoleOpen = open; }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    private static void log(int level, String tag, String format, Object... args) {
        String msg = format == null ? "" : (args == null || args.length == 0 ? format : String.format(format, args));
        if (logImp != null) {
            logImp.log(level, tag, msg);
        } else if (consoleOpen) {
            android.util.Log.println(android.util.Log.DEBUG + Math.min(level, 4), tag, msg);
        }
    }

    public static void v(String tag, String format, Object... args) { log(Xlog.LEVEL_VERBOSE, tag, format, args); }
    public static void d(String tag, String format, Object... args) { log(Xlog.LEVEL_DEBUG, tag, format, args); }
    public static void i(String tag, String format, Object... args) { log(Xlog.LEVEL_INFO, tag, format, args); }
    public static void w(String tag, String format, Object... args) { log(Xlog.LEVEL_WARNING, tag, format, args); }
    public static void e(String tag, String format, Object... args) { log(Xlog.LEVEL_ERROR, tag, format, args); }
    public static void f(String tag, String format, Object... args) { log(Xlog.LEVEL_FATAL, tag, format, args); }
}
