/*
 * Logging facade over Mars xlog. init loads the native libraries, finds the current process name
 * and derives a log file prefix from it. It then creates the shared Xlog instance, registers it
 * with the static Log class and opens the appender. The level methods (d, e, w, v, i) walk the
 * stack to find their caller, then pass its simple class name, method, line, pid and thread ids to
 * that instance. Until init reaches the Xlog creation, xlog is null and these methods drop every
 * message. The release flag gates only logRelease.
 */
package com.md.im;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public class MDLog {

    /**
     * Defaults to true and is read only by isRelease and logRelease.
     */
    private static boolean release = true;
    /**
     * Null until init creates it; each level method and appenderFlush checks it before use.
     */
    private static Xlog xlog;
    /**
     * Filled by init and attached to every record as the process id.
     */
    private static int myPid;


    /**
     * Passed as the last argument of both Xlog.open calls in init.
     */
    private static final String LOG_PUBLIC_KEY = "926db47dbcb72d76189b4671e1481807b7c33d560786d7899cc5ffc793f7429c9d71f32466e4e203294e7c210e818a49aa00f0d871aabcec87520367c0f79abf";

    /**
     * Default tag for the overloads that take no tag; public and mutable, so changing it affects
     * all later calls.
     */
    public static String tag = "MD";

    /**
     * 加载so库
     */
    public static void load() {
        // Loads c++_shared before marsxlog. On any Throwable it prints the error and tries the
        // same pair once more. An error from that second attempt is not caught here, and it also
        // escapes init, which catches only Exception.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        } catch (Throwable t) {
            t.printStackTrace();
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        }
    }

    public static void init(Context context, boolean consoleOpen, String logDir) {
        try {
            load();
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            // Returning here leaves xlog null, so logging stays off.
            if (am == null) return;
            myPid = Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
            String currentProcessName = null;
            // Matches the running process list by pid to learn this process's name.
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {
                if (info.pid == myPid) {
                    currentProcessName = info.processName;
                    break;
                }
            }
            // If no entry matches, setup stops and messages stay dropped.
            if (TextUtils.isEmpty(currentProcessName)) {
                return;
            }
            String logfileNamePrefix;
            // Derives the prefix from the part after ':'. For example, "com.x.app" gives "mdlog",
            // and "com.x.app:push" gives "mdlog_push", so each process writes its own files.
            if (!currentProcessName.contains(":")) {
                logfileNamePrefix = "mdlog";
            } else {
                logfileNamePrefix = "mdlog_" + currentProcessName.substring(currentProcessName.indexOf(":") + 1);
            }

            // Cache directory under the app's private files dir, used only when the console is
            // off.
            String path = context.getFilesDir() + "/mdlog";


            xlog = new Xlog();
            // Routes the static com.tencent.mars.xlog.Log calls, as used by detail, d(Exception)
            // and close, to this instance.
            Log.setLogImp(xlog);
            // With the console open, logging uses LEVEL_ALL and an empty cache directory.
            // Otherwise it uses LEVEL_DEBUG and the private cache path. Both modes use async
            // appending into logDir.
            if (consoleOpen) {
                Log.setConsoleLogOpen(true);
                Xlog.open(
                        false,
                        Xlog.LEVEL_ALL,
                        Xlog.AppednerModeAsync,
                        "",
                        logDir,
                        logfileNamePrefix,
                        LOG_PUBLIC_KEY
                );
            } else {
                Log.setConsoleLogOpen(false);
                Xlog.open(
                        false,
                        Xlog.LEVEL_DEBUG,
                        Xlog.AppednerModeAsync,
                        path,
                        logDir,
                        logfileNamePrefix,
                        LOG_PUBLIC_KEY
                );
            }
        } catch (Exception e) {
            // Any Exception during setup is printed and swallowed. xlog may be set or still null,
            // depending on where it failed.
            e.printStackTrace();
        }
    }


    public static void appenderFlush() {
        if (xlog != null) {
            // Flushes asynchronously with zero wait.
            xlog.appenderFlush(0, false);
        }
    }

    public static boolean isRelease() {
        return release;
    }

    public static void close() {
        // Goes through the static Log class and does not check whether init ever ran.
        Log.appenderClose();
    }

    public static void setRelease(boolean release) {
        MDLog.release = release;
    }


    /**
     * 返回异常堆栈文本
     */
    public static String getStringForException(Exception e) {
        // Prints the stack trace into a StringWriter. If that text is empty, it falls back to
        // getMessage, which can be null. Otherwise it wraps the trace in CRLF on both sides.
        StringWriter sw = null;
        PrintWriter pw = null;
        String txt = "";
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            e.printStackTrace(pw);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (sw != null)
                    sw.close();
                if (pw != null)
                    pw.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        // Reading sw after close is fine, since closing a StringWriter has no effect on its
        // buffer.
        if (TextUtils.isEmpty(sw.toString())) {
            txt = e.getMessage();
        } else {
            txt = "\r\n" + sw.toString() + "\r\n";
        }
        return txt;
    }

    public static void d(String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // In this trace, index 0 is this method and index 1 is its direct caller, whose
            // location is recorded.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                // Splitting on dots keeps the simple name: "com.md.im.Foo" gives "Foo", and
                // "com.a.Outer$Inner" gives "Outer$Inner".
                String[] s = ste.getClassName().split("\\.");
                xlog.logD(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }

    }

    public static void ds(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Skips the stack walk. The tag also serves as the file name, the method is empty and
            // the line is 0.
            xlog.logD(0, tag, tag, "", 0,
                    myPid, Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(), msg);
        }

    }

    public static void logRelease(String tag, String msg) {
        if (release) {
            // Because this goes through d(tag, msg), the recorded caller is MDLog.logRelease
            // itself, not the code that called logRelease.
            d(tag, msg);
        }
    }


    public static void d(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Same caller lookup as d(msg), but with an explicit tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logD(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }

    }

    /**
     * 详细的打印，把调用层级的类名和行号打印出来
     */
    public static void detail(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            // Needs frames 1 to 3, which are the caller, its caller and the one above. The output
            // looks like "msg<--Foo第12行<--Bar第40行<--Baz第7行". Shallower stacks log nothing.
            if (stackTraceElements.length > 3) {
                StringBuffer info = new StringBuffer();
                info.append(msg).append("<--");
                String[] s = stackTraceElements[1].getClassName().split("\\.");
                info.append(s[s.length - 1] + "第" + stackTraceElements[1].getLineNumber() + "行<--");
                String[] s2 = stackTraceElements[2].getClassName().split("\\.");
                info.append(s2[s2.length - 1] + "第" + stackTraceElements[2].getLineNumber() + "行<--");
                String[] s3 = stackTraceElements[3].getClassName().split("\\.");
                info.append(s3[s3.length - 1] + "第" + stackTraceElements[3].getLineNumber() + "行");
                // Goes through the static Log class rather than xlog directly; xlog was checked
                // only as an init guard.
                Log.d(tag, info.toString());
            }
        }

    }

    public static void detail(String msg) {
        // The extra hop means the first recorded frame is MDLog.detail(String), not the original
        // caller.
        detail(tag, msg);
    }


    public static void e(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Same caller lookup as d, written at error level through logE.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logE(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void e(String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Uses the shared default tag with the same caller lookup at error level.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logE(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Warning-level counterpart of d with an explicit tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logW(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void w(String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Warning level with the default tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logW(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void v(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Verbose level with an explicit tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logV(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void v(String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Verbose level with the default tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logV(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }


    public static void i(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Info level with an explicit tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logI(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void i(String msg) {
        if (msg == null) {
            return;
        }
        if (xlog != null) {
            // Info level with the default tag.
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StackTraceElement ste = null;
            if (stackTraceElements.length > 1) {
                ste = stackTraceElements[1];
                String[] s = ste.getClassName().split("\\.");
                xlog.logI(0, tag, s[s.length - 1], ste.getMethodName(),
                        ste.getLineNumber(), myPid, Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(), msg);
            }
        }
    }

    public static void d(Exception e) {
        if (e == null) {
            return;
        }
        // Writes the formatted stack trace at warning level through the static Log class, without
        // checking xlog.
        Log.w(tag, getStringForException(e));
    }

    public static void appenderFlush(long millis, boolean syncFlush) {
        if (xlog != null) {
            // Passes the wait time and sync flag straight to xlog; this does nothing before init.
            xlog.appenderFlush(millis, syncFlush);
        }
    }


}
