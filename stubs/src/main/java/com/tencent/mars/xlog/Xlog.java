// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog, not served; the native marsxlog library is absent):
// log lines go to android.util.Log instead of the encrypted mmap log files.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    static int level = LEVEL_ALL;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String nameprefix, String pubkey) {
        Xlog.level = level;
    }

    public void appenderFlush(long logInstancePtr, boolean isSync) {
    }

    public void appenderClose() {
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level < Xlog.level) return;
        switch (level) {
            case LEVEL_VERBOSE: android.util.Log.v(tag, msg); break;
            case LEVEL_DEBUG: android.util.Log.d(tag, msg); break;
            case LEVEL_INFO: android.util.Log.i(tag, msg); break;
            case LEVEL_WARNING: android.util.Log.w(tag, msg); break;
            default: android.util.Log.e(tag, msg); break;
        }
    }

    private void write(int level, String tag, String filename, String funcname, int line, String log) {
        log(level, tag, "[" + filename + ", " + funcname + ", " + line + "] " + log);
    }

    public void logV(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_VERBOSE, tag, filename, funcname, line, log);
    }

    public void logD(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_DEBUG, tag, filename, funcname, line, log);
    }

    public void logI(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_INFO, tag, filename, funcname, line, log);
    }

    public void logW(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_WARNING, tag, filename, funcname, line, log);
    }

    public void logE(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_ERROR, tag, filename, funcname, line, log);
    }
}
