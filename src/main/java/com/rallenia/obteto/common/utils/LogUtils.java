/*
 * Routes app logging to CommonLogClient and to orhanobut Logger adapters under two switches: the
 * DEBUG flag and an atomic file-logging flag that is persisted in SharedPreferences. init must run
 * first, since it stores the Context, oemId and preferences that getLogPath(), enableLogToFile and
 * the saved switch rely on. enableLogToFile adds or clears the disk adapter and saves the choice,
 * and init restores it on the next start. uploadLog zips the numbered CSV files under the cached
 * log path on a background thread and passes the archive to a callback on the main thread.
 */
package com.rallenia.obteto.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.md.im.logic.utils.CommonLogClient;
import com.md.im.logic.utils.LogLevel;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.LogAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Logger utility. Use {@link LogUtils#isDebug()} and {@link #setDebug(boolean)} to read and change debug mode.
 */
public class LogUtils {

    /**
     * Public and mutable, set by init and setDebug. While it is on, canLog passes, init installs
     * the logcat adapter, and printStackTrace(e, true) rethrows.
     */
    public static boolean DEBUG;
    private static final String TAG = "LogUtils";

    /**
     * Cache directory for log files, filled the first time file logging is on and null until then;
     * uploadLog reads it through getCachedLogPath.
     */
    private static String LOG_PATH;
    private static String s_oemId;
    private static Context s_context;
    private static final String LOG_SETTING_FILE = "local_log_settings";
    public static final String ENABLED_TRACE_LOG = "enabled_trace_log";
    /**
     * Preferences that hold the file-logging switch. It is null before init, and then
     * enableLogToFile changes the flag without persisting it.
     */
    private static SharedPreferences sp;

    private static LogAdapter logcatAdapter;
    private static LogAdapter diskLogAdapter;

    /**
     * Atomic so the flag can be read and flipped from any thread; canLog and canLogToFile read it.
     */
    private static final AtomicBoolean enableLogFile = new AtomicBoolean(
        false);

    public static void d(String clazz, String text) {
        if (!canLog()) {
            return;
        }
    }

    /**
     * Drops the call when either argument is null. Unlike the three-argument overloads, this form
     * is not gated by canLog, so errors reach CommonLogClient even with debug and file logging
     * off.
     */
    public static void e(String clazz, String text) {
        if (null == text || clazz == null) {
            return;
        }

        CommonLogClient.getInstance().printf(LogLevel.ERROR, text, clazz);
    }

    /**
     * Needs only the given Context, not init, and returns the files directory with a log
     * subfolder.
     */
    public static String getLogPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "log";
    }

    public static void i(String clazz, String text) {
        if (!canLog()) {
            return;
        }
    }

    public static void printStackTrace(Throwable e) {
        printStackTrace(e, false);
    }

    /**
     * This two-argument form and the one for w below forward without checking canLog.
     */
    public static void v(String clazz, String text) {
        CommonLogClient.getInstance().printf(LogLevel.VERBOSE, text, clazz);
    }

    public static void w(String clazz, String text) {
        CommonLogClient.getInstance().printf(LogLevel.WARNING, text, clazz);
    }

    public static void d(String tag, String text, boolean showStackTrace) {
        if (!canLog()) {
            return;
        }
        // The trace is appended to the message text itself, with a tab before each frame and a
        // newline after it.
        d(tag, text + (showStackTrace ? getStackTrace() : ""));
    }

    public static void e(String tag, String text, boolean showStackTrace) {
        if (!canLog()) {
            return;
        }
        // Because canLog is checked first, this overload stays silent when logging is off, while
        // the two-argument e would still log.
        e(tag, text + (showStackTrace ? getStackTrace() : ""));
    }

    /**
     * Prefers the app-specific external files directory and falls back to internal storage when
     * getExternalFilesDir returns null. It reads s_context, which only init sets.
     */
    public static String getLogPath() {
        File externalDir = s_context.getExternalFilesDir(null);
        if (externalDir != null) {
            return externalDir.getAbsolutePath() + File.separator;
        }
        return s_context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static void i(String tag, String text, boolean showStackTrace) {
        if (!canLog()) {
            return;
        }
        i(tag, text + (showStackTrace ? getStackTrace() : ""));
    }

    public static void printStackTrace(Throwable e, boolean fatal) {
        if (e == null) {
            return;
        }
        // A fatal throwable is escalated only in debug mode, wrapped in a RuntimeException and
        // thrown; otherwise it is only printed.
        if (fatal && DEBUG) {
            throw new RuntimeException(e);
        }
        // An OutOfMemoryError while printing is swallowed so logging cannot crash the caller.
        try {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
            // ignore, do nothing.
        }
    }

    public static void v(String tag, String text, boolean showStackTrace) {
        if (!canLog()) {
            return;
        }
        v(tag, text + (showStackTrace ? getStackTrace() : ""));
    }

    public static void w(String tag, String text, boolean showStackTrace) {
        if (!canLog()) {
            return;
        }
        w(tag, text + (showStackTrace ? getStackTrace() : ""));
    }

    public static void e(String tag, String text, Throwable throwable) {
        // Joins the two with no separator: text "load failed: " and message "timeout" give "load
        // failed: timeout". This form is not gated by canLog.
        CommonLogClient.getInstance().printf(LogLevel.ERROR,
            text + throwable.getMessage(), tag);
    }

    @Deprecated
    public static void w(String tag, String text, Throwable throwable) {
        CommonLogClient.getInstance().printf(LogLevel.ERROR,
            text, tag);
    }

    public static String getCachedLogPath() {
        return LOG_PATH;
    }

    /**
     * True when either debug mode or file logging is on. It gates the three-argument overloads and
     * the two-argument d and i.
     */
    public static boolean canLog() {
        return DEBUG || enableLogFile.get();
    }

    public static boolean canLogToFile() {
        return enableLogFile.get();
    }

    public static void enableLog() {
        enableLogFile.set(true);
    }

    public static void enableLogToFile(boolean enable) {
        // A call that does not change the flag returns here, so adapters are not re-added and the
        // preference is not rewritten.
        if (enableLogFile.get() == enable) {
            return;
        }

        enableLogFile.set(enable);
        if (enable) {
            // The cache path is resolved once and reused on later toggles. The same DiskLogAdapter
            // instance is kept and re-added.
            if (TextUtils.isEmpty(LOG_PATH)) {
                LOG_PATH = StorageUtils.getCacheDirectory(s_context, s_oemId);
                if (DEBUG) {
                    d(TAG, "LOG_PATH = " + LOG_PATH);
                }
            }
            if (diskLogAdapter == null) {
                diskLogAdapter = new DiskLogAdapter();
            }
            com.orhanobut.logger.Logger.addLogAdapter(diskLogAdapter);
        } else if (diskLogAdapter != null) {
            // Clears every adapter registered with the orhanobut Logger, including the logcat
            // adapter that init installs in debug mode.
            com.orhanobut.logger.Logger.clearLogAdapters();
        }

        if (sp != null) {
            sp.edit().putBoolean(ENABLED_TRACE_LOG, enable).apply();
        }
    }

    private static String getStackTrace() {
        StackTraceElement[] stackTraceElements = Thread.currentThread()
            .getStackTrace();
        StringBuilder builder = new StringBuilder();
        // Starts at index 4 to leave out the frames of the stack capture and of this class, so the
        // trace begins near the caller.
        for (int i = 4; i < stackTraceElements.length; i++) {
            builder.append("\tat ");
            builder.append(stackTraceElements[i]);
            builder.append('\n');
        }
        return builder.toString();
    }

    public static void init(Context context, String oemId, boolean enabled) {
        DEBUG = enabled;
        s_context = context;
        s_oemId = oemId;
        if (DEBUG) {
            // The logcat adapter is installed only when debug mode is on during init; a later
            // setDebug(true) does not add it.
            logcatAdapter = new LogcatLogAdapter();
            com.orhanobut.logger.Logger.addLogAdapter(logcatAdapter);
        }
        // 读取上一次是否在手机中打开了Log的开关
        sp = context.getSharedPreferences(LOG_SETTING_FILE,
            Context.MODE_PRIVATE);
        boolean extraEnabled;
        if (sp != null) {
            extraEnabled = sp.getBoolean(ENABLED_TRACE_LOG, false);
        } else {
            extraEnabled = false;
        }
        // Restores the switch saved by enableLogToFile. When it is on, the path and disk adapter
        // are set up here directly rather than through enableLogToFile.
        enableLogFile.set(extraEnabled);
        if (enableLogFile.get()) {
            LOG_PATH = StorageUtils.getCacheDirectory(context, oemId);
            if (DEBUG) {
                d(TAG, "LOG_PATH = " + LOG_PATH);
            }
            diskLogAdapter = new DiskLogAdapter();
            com.orhanobut.logger.Logger.addLogAdapter(diskLogAdapter);
        }
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    @SuppressLint({"StaticFieldLeak"})
    public static void uploadLog(final IFileUploader uploader) {
        AsyncTask<Void, Void, File> task = new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                List<File> files = new ArrayList<File>();
                int index = 0;
                // Collects logs_0.csv, logs_1.csv and so on, stopping at the first missing index,
                // so any file after a gap is not picked up. If logs_0.csv is absent the result
                // stays null.
                File file = new File(getCachedLogPath(), String.format("%s_%s.csv", "logs", index));
                while (file.exists()) {
                    files.add(file);
                    file = new File(getCachedLogPath(), String.format("%s_%s.csv", "logs", ++index));
                }
                File zipFiles = null;
                if (!files.isEmpty()) {
                    zipFiles = new File(getCachedLogPath(), "log_target_" + System.currentTimeMillis() + ".zip");
                    try {
                        ZipUtils.zipFiles(files, zipFiles);
                        // Source files are deleted only after zipFiles returns without an
                        // IOException.
                        for (File f : files) {
                            f.delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return zipFiles;
            }

            @Override
            protected void onPostExecute(File file) {
                if (uploader != null) {
                    uploader.onZipFile(file);
                }
                d(TAG, "file = " + (file == null ? "" : file.getAbsolutePath()));
            }
        };

        // Uses the shared thread pool so the zip work does not queue behind other AsyncTasks on
        // the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface IFileUploader {
        void onZipFile(File file);
    }
}
